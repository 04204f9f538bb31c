/*
 * Adapts the socket in holder.first to an okio Sink. Writes, flushes and timeouts pass straight to
 * Okio's socket sink. The AtomicInteger in holder.second is shared with the matching source and
 * counts closes, so the socket closes only after both sides are done.
 */
package sockets;

import app.state.ComponentHolder;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/**
 * Writes to the socket in the holder's first. Closing flushes and shuts its output down; the second
 * of source and sink to close (counted in the holder's second) closes the socket.
 */
public final class SocketSink implements Sink {
    private final ComponentHolder holder;
    private final Sink out;

    public SocketSink(ComponentHolder holder) throws IOException {
        this.holder = holder;
        // Built once from holder.first; Okio.sink asks the socket for its output stream here, so
        // the socket must already be connected.
        this.out = Okio.sink((Socket) holder.first);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        out.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public Timeout timeout() {
        return out.timeout();
    }

    @Override
    public void close() throws IOException {
        Socket socket = (Socket) holder.first;
        // Flushes first so that buffered bytes reach the socket before output is shut down or the
        // socket closes.
        out.flush();
        // Suppose the source closes first and the count goes from 0 to 1 there. This close then
        // makes it 2 and closes the socket. If this sink closes first, the count becomes 1, so
        // only output is shut down and reading can continue.
        if (((AtomicInteger) holder.second).incrementAndGet() == 2) {
            socket.close();
        } else {
            // shutdownOutput sends end-of-stream to the peer while leaving input open.
            socket.shutdownOutput();
        }
    }
}
