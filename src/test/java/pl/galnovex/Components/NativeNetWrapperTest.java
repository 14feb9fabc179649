/*
 * Each test starts a LocalServer on a free loopback port and drives the wrapper returned by
 * NativeNetWrapperFactory.getInstance. It then checks two things: the raw request head and body
 * the server captured, and what the wrapper reports (error, status, headers, body). The server
 * thread finishes before the captured request is read. tearDown resets the factory and closes any
 * server after every test.
 */
package pl.galnovex.Components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.BrandConfig;

/**
 * The engine's HTTP connection (NativeNetWrapperFactory.getInstance, the Java half the native side drives): set headers
 * and post arguments, run request, read status, headers and body back - against a one-shot server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class NativeNetWrapperTest {

    /**
     * Method codes passed as the second argument of request.
     */
    private static final int GET = 1, POST = 2, MULTIPART = 3;
    /**
     * Argument types for addPostArguments. BINARY and MULTIPART share the value 3 but go to
     * different parameters.
     */
    private static final int BINARY = 3, TEXT = 4;

    /**
     * Stays null in the refused-connection test, which starts no server; tearDown checks for that.
     */
    private LocalServer server;

    @After
    public void tearDown() throws IOException {
        NativeNetWrapperFactory.reset();
        if (server != null) server.close();
    }

    @Test
    public void getRoundTripThroughTheEngineWrapper() throws Exception {
        // The etag header is sent in lower case on purpose, for the lookup under "ETag" below.
        server = new LocalServer("HTTP/1.1 200 OK\r\nX-Map-Version: 2411\r\netag: \"abc\"\r\nContent-Length: 5\r\n\r\nhello");
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();
        // Clears any custom headers first, so the request carries only the X-Device header that
        // the test checks for.
        net.clearCustomHeaders();
        net.addCustomHeader("X-Device", "dev-1");

        // timeout 5000 ms, "max response size" 0xFFFFFFFF (not set)
        assertTrue(net.request(server.url("/maps/list?c=pl"), GET, "AutoMapa/1.0", 0, 5000, 0xFFFFFFFFL, 0, 0));

        // Waits for the server thread, which finishes only after it has captured the request and
        // written the response.
        String sent = server.request();
        assertTrue(sent, sent.startsWith("GET /maps/list?c=pl HTTP/1.1\r\n"));
        assertTrue(sent, sent.contains("\r\nUser-Agent: AutoMapa/1.0\r\n"));
        assertTrue(sent, sent.contains("\r\nX-Device: dev-1\r\n"));
        assertEquals(0, net.getLastError());
        assertEquals(200, net.queryHTTPStatusCode());
        assertTrue(net.isSuccessStatusCode());
        assertEquals("hello", new String(net.queryHTTPResponse(), StandardCharsets.UTF_8));
        // The reported size equals the Content-Length of the canned response.
        assertEquals(5, net.queryHTTPResponseSize());
        assertEquals("2411", net.queryHTTPCustomHeaderString("X-Map-Version"));
        // a header the server sent in lower case is found under its usual spelling
        assertEquals("\"abc\"", net.queryHTTPCustomHeaderString("ETag"));
        // An absent header comes back as an empty string, not null.
        assertEquals("", net.queryHTTPCustomHeaderString("X-Missing"));
    }

    @Test
    public void postSendsTheFirstArgumentGzippedAsTheHeadersSay() throws Exception {
        server = new LocalServer("HTTP/1.1 201 Created\r\nContent-Length: 2\r\n\r\nok");
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();
        // These headers announce a gzipped JSON body. The test later gunzips the captured body and
        // finds only the first argument's bytes.
        net.addCustomHeader("Content-Type", "application/json");
        net.addCustomHeader("Content-Encoding", "gzip");
        net.initilizePostArguments();
        assertTrue(net.addPostArguments(TEXT, "body", "{\"a\":1}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(net.addPostArguments(BINARY, "second", new byte[] {9}));
        // Type 1 is neither TEXT nor BINARY, and it is refused with false.
        assertFalse(net.addPostArguments(1, "normal", new byte[] {1}));

        assertTrue(net.request(server.url("/report"), POST, "ignored", 0, 5000, 0, 0, 0));

        String sent = server.request();
        assertTrue(sent, sent.startsWith("POST /report HTTP/1.1\r\n"));
        // On this POST the user agent passed in ("ignored") is replaced by the package name.
        assertTrue(sent, sent.contains("\r\nUser-Agent: " + BrandConfig.getPackageName() + "\r\n"));
        assertTrue(sent, sent.contains("Content-Type: application/json"));
        assertArrayEquals("{\"a\":1}".getBytes(StandardCharsets.UTF_8), gunzip(server.body()));
        assertEquals(201, net.queryHTTPStatusCode());
        // The assertion pins 201 as not counting as success for isSuccessStatusCode.
        assertFalse(net.isSuccessStatusCode());
    }

    @Test
    public void multipartSendsEveryPart() throws Exception {
        server = new LocalServer("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n");
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();
        net.initilizePostArguments();
        net.addPostArguments(TEXT, "comment", "road closed".getBytes(StandardCharsets.UTF_8));
        net.addPostArguments(BINARY, "photo", new byte[] {'J', 'P', 'G'});

        assertTrue(net.request(server.url("/upload"), MULTIPART, "ignored", 0, 5000, 0, 0, 0));

        // a form post, as the method's name and its form-data parts say (the Apache client sends the same)
        assertTrue(server.request(), server.request().contains("\r\nContent-Type: multipart/form-data; boundary="));
        String body = new String(server.body(), StandardCharsets.UTF_8);
        // 11 is the byte length of "road closed" in UTF-8.
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"comment\"\r\nContent-Length: 11\r\n\r\nroad closed"));
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"photo\"; filename=\"photo\""));
        assertTrue(body, body.contains("\r\n\r\nJPG\r\n"));
    }

    @Test
    public void credentialsInTheUrlBecomeBasicAuthorization() throws Exception {
        server = new LocalServer("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n");
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();

        // The password itself contains a colon. The expected header encodes everything between the
        // scheme and "@" as "user:se:cret".
        assertTrue(net.request("http://user:se:cret@127.0.0.1:" + server.port() + "/auth", GET, "ua", 0, 5000, 0, 0, 0));

        String sent = server.request();
        // The credentials must not appear in the request line. Only the path reaches the server.
        assertTrue(sent, sent.startsWith("GET /auth HTTP/1.1\r\n"));
        String expected = "Basic " + Base64.getEncoder().encodeToString("user:se:cret".getBytes(StandardCharsets.ISO_8859_1));
        assertTrue(sent, sent.contains("\r\nAuthorization: " + expected + "\r\n"));
    }

    @Test
    public void refusedConnectionReportsIoError() throws Exception {
        int port;
        // Binds a socket and closes it at once, which yields a port where nothing listens, so the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();

        assertFalse(net.request("http://127.0.0.1:" + port + "/", GET, "ua", 0, 5000, 0, 0, 0));

        // Fixes the exact error and status values the wrapper reports when no connection was made.
        assertEquals(1116, net.getLastError());
        assertEquals(403, net.queryHTTPStatusCode());
        assertFalse(net.isSuccessStatusCode());
    }

    @Test
    public void requestTimeoutEndsACallTheServerNeverAnswers() throws Exception {
        // With a null response the server reads the request and then never writes. The socket
        // stays open until tearDown.
        server = new LocalServer(null);
        INativeNetWrapper net = NativeNetWrapperFactory.getInstance();

        long start = System.currentTimeMillis();
        // 500 goes in the timeout position, where the other tests pass 5000.
        assertFalse(net.request(server.url("/slow"), GET, "ua", 0, 500, 0, 0, 0));

        // the per-call 500 ms limit, not the client's 60 s
        assertTrue(System.currentTimeMillis() - start < 10000);
        // Checks only a lower bound on the error code for a timeout.
        assertTrue(net.getLastError() >= 1100);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            // Reads in 256-byte chunks until read returns 0 or less.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Answers one request on the loopback address with a canned response (none: keeps the connection silent). */
    static final class LocalServer implements AutoCloseable {
        /**
         * Written by the server thread and read by the test after join, hence the volatile fields.
         */
        private final ServerSocket socket;
        private final Thread thread;
        private volatile String head = "";
        private volatile byte[] body = new byte[0];
        private volatile Socket client;

        LocalServer(String response) throws IOException {
            // Port 0 gives a free port, and the backlog of 1 is enough for one connection.
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            thread = new Thread(() -> serve(response));
            thread.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        String url(String path) {
            return "http://127.0.0.1:" + port() + path;
        }

        String request() throws InterruptedException {
            // Waits at most 5 s. If the thread is still running then, the initial empty head is
            // returned.
            thread.join(5000);
            return head;
        }

        byte[] body() throws InterruptedException {
            thread.join(5000);
            return body;
        }

        private void serve(String response) {
            try {
                client = socket.accept();
                InputStream in = client.getInputStream();
                ByteArrayOutputStream h = new ByteArrayOutputStream();
                // Reads one byte at a time until the blank line, so no body bytes end up in the
                // head.
                while (!h.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    int b = in.read();
                    if (b < 0) break;
                    h.write(b);
                }
                String headText = h.toString("ISO-8859-1");
                int length = 0;
                for (String line : headText.split("\r\n")) {
                    // 15 is the length of "content-length:", so the rest of the line is the
                    // declared body size.
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                byte[] b = new byte[length];
                // read may return fewer bytes than asked, so it loops. If the stream ends early,
                // the rest of the array stays zero.
                for (int off = 0; off < length; ) {
                    int n = in.read(b, off, length - off);
                    if (n < 0) break;
                    off += n;
                }
                // Both captures are stored before the response is written, so the test sees them
                // as soon as the thread ends.
                body = b;
                head = headText;
                // Returns without closing the client, so the caller keeps waiting until close()
                // shuts the socket.
                if (response == null) return;
                OutputStream out = client.getOutputStream();
                out.write(response.getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                client.close();
            } catch (IOException ignored) {
                // closed by the test
            }
        }

        @Override
        public void close() throws IOException {
            // Closing the listening socket ends an accept that is still waiting, and the
            // IOException it raises is swallowed in serve.
            socket.close();
            if (client != null) client.close();
        }
    }
}
