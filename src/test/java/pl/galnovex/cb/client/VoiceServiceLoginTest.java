/*
 * Runs a local HttpServer that answers every /v1/ request with a fixed JSON body and records the
 * last request URI. It points a VoiceService at that server through ClientParams and checks login
 * and logout. A reply with an id and a timeout connects the service, and the later logout puts
 * that id in its path. A reply without an id leaves the service disconnected. A new server is
 * created in each test and stopped after it.
 */
package pl.galnovex.cb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CB voice chat: the client logs in to a CB server (here a local one) and keeps the session it gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceServiceLoginTest {

    /**
     * Set by startServer. It is still null if a test failed before that, which stopServer allows
     * for.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence atomic. It holds
     * only the latest URI, and the tests reset it to null to wait for the next request.
     */
    private final AtomicReference<String> request = new AtomicReference<>();

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    private ClientParams startServer(String reply) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below through getAddress. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /v1/ gets the same reply, so login and logout both see it.
        server.createContext("/v1/", exchange -> {
            request.set(exchange.getRequestURI().toString());
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count of the body, which is what the response stream
            // receives.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // owner-7 shows up in the login path that the test checks, and LIC-1 shows up as its lic
        // parameter. The alternate port equals the main one, and secure false matches the
        // plain-HTTP server.
        ClientParams.Builder builder = ClientParams.Builder.create("owner-7");
        builder.host = "127.0.0.1";
        builder.port = server.getAddress().getPort();
        builder.altPort = builder.port;
        builder.secure = false;
        builder.licence = "LIC-1";
        return builder.build();
    }

    /**
     * Idles the main looper between polls, since the service may post its state change there. The
     * loop ends when isConnected matches the wanted value and a request has arrived, or after 200
     * × 25 ms = 5 s. The last idle runs anything posted during the final sleep.
     */
    private void runUntil(VoiceService service, boolean connected) throws InterruptedException {
        // In the test that expects no session, connected never becomes true, so the loop runs the
        // full 5 s.
        for (int i = 0; i < 200 && (service.isConnected() != connected || request.get() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginKeepsTheSessionAndSendsTheLicence() throws Exception {
        VoiceService service = new VoiceService();
        // The reply's id 42 is the session id that reappears in the logout path below.
        service.init2(startServer("{\"id\":42,\"timeout\":20000}"), RuntimeEnvironment.getApplication());
        runUntil(service, true);
        assertTrue(service.isConnected());
        assertTrue(request.get().startsWith("/v1/login/owner-7.json?"));
        assertTrue(request.get().contains("lic=LIC-1"));
        // Cleared so the wait below ends only on the logout request, not on the earlier login.
        request.set(null);
        service.logout();
        // Polls for up to 5 s without idling the main looper.
        for (int i = 0; i < 200 && request.get() == null; i++) {
            Thread.sleep(25);
        }
        assertEquals("/v1/logout/42.json", request.get());
    }

    @Test
    public void replyWithoutSessionIdDoesNotConnect() throws Exception {
        VoiceService service = new VoiceService();
        // This reply has no id field, so there is no session to keep.
        service.init2(startServer("{\"error\":\"denied\"}"), RuntimeEnvironment.getApplication());
        runUntil(service, true);
        assertFalse(service.isConnected());
        // Logout is still called after the failed login; here it only has to not throw.
        service.logout();
    }
}
