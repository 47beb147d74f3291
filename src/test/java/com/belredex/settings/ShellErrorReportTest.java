/*
 * Checks that an exception passed to Log reaches a loopback HTTP server only while the project's
 * error-reporting switch is on. Before each test a fresh server starts on a free port and the
 * sentry.dsn system property is pointed at it. Each test opens a new project under a temporary
 * home, initialises Sentry, logs an exception carrying a unique marker and then looks for that
 * marker in a recorded envelope request. After each test the SDK is closed before the property is
 * cleared and the server stopped.
 */
package com.belredex.settings;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.sun.net.httpserver.HttpServer;

import io.sentry.Sentry;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javafx.scene.control.ComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.settings.ShellFixture.fx;
import static org.junit.jupiter.api.Assertions.*;

/** Error reporting: exceptions go through the Sentry SDK to the DSN set outside the code, only while the project's switch is on. */
class ShellErrorReportTest {

    @TempDir
    Path home;
    private HttpServer server;
    /**
     * The server's handler threads append to this list while the test thread reads it, so it is a
     * thread-safe list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void startFx() {
        ShellFixture.startFx();
    }

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The SDK may gzip its request bodies, so they are unpacked to make the marker text
            // searchable.
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            // Each record is "path body", so reported can check the endpoint and the marker in one
            // string.
            received.add(exchange.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The DSN's trailing 1 is the project id, so the SDK posts envelopes to /api/1/envelope/,
        // which is the prefix that reported matches.
        System.setProperty("sentry.dsn", "http://key@localhost:" + server.getAddress().getPort() + "/1");
    }

    @AfterEach
    void stop() {
        // The SDK is closed first so it does not keep this test's DSN, because the next test's
        // server listens on a different port.
        Sentry.close();
        System.clearProperty("sentry.dsn");
        server.stop(0);
        ShellFixture.restoreHome();
    }

    private boolean reported(String marker) {
        return received.stream().anyMatch(r -> r.startsWith("/api/1/envelope/") && r.contains(marker));
    }

    @Test
    void exceptionIsReportedWhileReportingIsOn() throws Exception {
        ShellFixture.openNewProject(home, "proj");
        assertTrue(CoreUtils.settings.isErrorReportingEnabled(), "on by default");
        Log.initSentry();
        Log.logException(new IllegalStateException("shell-probe-on"));
        // The flush waits up to 5 seconds, and polling then goes on for up to 10 seconds because
        // the handler thread may record the request only after the flush returns.
        Sentry.flush(5000);
        long end = System.currentTimeMillis() + 10_000;
        while (!reported("shell-probe-on") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(reported("shell-probe-on"), "received: " + received);
    }

    @Test
    @SuppressWarnings("unchecked")
    void nothingIsSentOnceSwitchedOffForTheProject() throws Exception {
        ShellFixture.openNewProject(home, "proj");
        Log.initSentry();
        ErrorReportPane pane = fx(ErrorReportPane::new);
        // The first ComboBox among the pane's direct children is the on/off switch, and
        // applySettings stores the "No" choice for the project.
        fx(() -> {
            ((ComboBox<String>) pane.getChildren().stream().filter(n -> n instanceof ComboBox).findFirst().get())
                    .getSelectionModel().select("No");
            pane.applySettings();
        });
        Log.logException(new IllegalStateException("shell-probe-off"));
        Sentry.flush(2000);
        Thread.sleep(500);
        assertFalse(reported("shell-probe-off"), "received: " + received);
    }
}
