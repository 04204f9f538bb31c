/*
 * Checks that ComponentHolder exposes one Socket as an Okio sink and source, exchanges a line each
 * way with a loopback peer, and reports the socket's own toString.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Test;

public class SocketStreamsTest {
  @Test
  public void sourceAndSinkShareTheSocketWhichClosesWithTheSecondOfThem() throws Exception {
    // Port 0 picks any free port and a backlog of 1 is enough for the single client; all three
    // resources close when the block ends.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
        Socket peer = server.accept()) {
      ComponentHolder pair = new ComponentHolder(client);
      assertEquals(client.toString(), pair.toString());
      BufferedSink sink = Okio.buffer(pair.sink());
      sink.writeUtf8("ping\n").flush();
      BufferedReader peerIn = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
      assertEquals("ping", peerIn.readLine());
      peer.getOutputStream().write("pong\n".getBytes(StandardCharsets.UTF_8));
      BufferedSource source = Okio.buffer(pair.source());
      assertEquals("pong", source.readUtf8LineStrict());

      // Closing the sink only shuts down output. The socket itself closes once the source is
      // closed too, whichever of the pair closes second.
      sink.close();
      assertTrue(client.isOutputShutdown());
      assertFalse(client.isClosed());
      source.close();
      assertTrue(client.isClosed());
    }
  }
}
