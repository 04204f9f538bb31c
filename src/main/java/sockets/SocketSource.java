/*
 * Exposes the read side of a socket as an Okio Source, sharing a holder with a matching sink:
 * first holds the Socket, second an AtomicInteger counting closes.
 */
package sockets;

import app.state.ComponentHolder;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * Reads the socket in the holder's first. Closing shuts its input down; the second of source and
 * sink to close (counted in the holder's second) closes the socket.
 */
public final class SocketSource implements Source {
    private final ComponentHolder holder;
    private final Source in;

    public SocketSource(ComponentHolder holder) throws IOException {
        this.holder = holder;
        // Reads and timeouts go through this wrapper; first must hold a Socket.
        this.in = Okio.source((Socket) holder.first);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return in.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return in.timeout();
    }

    @Override
    public void close() throws IOException {
        Socket socket = (Socket) holder.first;
        // Example: the first close takes the count from 0 to 1 and only shuts input, leaving the
        // write direction open; the close that reaches 2 closes the socket.
        if (((AtomicInteger) holder.second).incrementAndGet() == 2) {
            socket.close();
        } else {
            socket.shutdownInput();
        }
    }
}
