/*
 * Checks that BaseConnectionFactory.connection reaches a server that starts listening only after
 * the first connect. The test reserves a free loopback port and closes it again. Another thread
 * opens a server on that port 300 ms later. The connection must therefore succeed on a later
 * attempt within the given limits.
 */
package de.zalvenex.eid.core.tls;

import static org.junit.Assert.assertTrue;

import de.zalvenex.eid.core.Connection;
import de.zalvenex.eid.core.ProxyUsage;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.net.SocketFactory;

import org.junit.Test;

/** The TCP connection that the eService and eID server connections start from. */
public class BaseConnectionFactoryTest {

    @Test
    public void aServerThatListensOnlyAfterTheFirstAttemptIsReachedOnARetry() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; try-with-resources closes the socket, so the
        // port is unbound again before the connect.
        try (ServerSocket reserved = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = reserved.getLocalPort();
        }
        // A one-element array lets the lambda hand the server back to the test thread for closing.
        ServerSocket[] server = new ServerSocket[1];
        Thread later = new Thread(() -> {
            try {
                Thread.sleep(300);
                server[0] = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        later.start();
        try {
            Connection connection = BaseConnectionFactory.connection(null, SocketFactory.getDefault(), 2000, 3, 1000,
                    ProxyUsage.DISABLE, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            assertTrue(connection.isConnected());
            connection.getSocket().close();
        } finally {
            // Joins before closing so server[0] has been assigned; if the thread failed to bind,
            // server[0] stays null.
            later.join();
            server[0].close();
        }
    }
}
