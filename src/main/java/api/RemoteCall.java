/*
 * One call on a client that completes task; it may throw RemoteException from the remote side.
 */
package api;

import android.os.RemoteException;

/**
 * A call made on a connected client's remote service; the task is completed by the service's
 * reply.
 */
public interface RemoteCall {
    void accept(Object client, Object task) throws RemoteException;
}
