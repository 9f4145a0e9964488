/*
 * Runs an in-process HTTP server on a free loopback port for Robolectric tests. Tests register
 * canned JSON per path, the apps read the server address from the base.url system property, and
 * every request is logged for later assertions. until pumps the main looper while answers arrive
 * on other threads. close stops the server and clears base.url, which is why tests use it in
 * try-with-resources.
 */
package com.renribex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renribex.stub.StubBackend;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The one test helper: a local backend that answers each path with the JSON a test gives it. */
public class TestBackend implements AutoCloseable {
    /**
     * Maps each path to a raw JSON body; it is concurrent because the server thread reads it while
     * the test thread writes.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Each request as "path?params" (form body or query string), in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TestBackend() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back below for base.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Drains the whole body, since a POST form carries its parameters there rather than in
            // the query string.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // A non-empty body wins over the query, so a POST that also has a query string is
            // logged with its body only.
            String params = body.size() > 0 ? body.toString("UTF-8") : (query == null ? "" : query);
            requests.add(path + "?" + URLDecoder.decode(params, "UTF-8"));
            // Unknown paths still get HTTP 200, carrying a JSON code of 404, so the apps see an
            // application-level error rather than a network failure.
            String answer = answers.getOrDefault(path, "{\"code\":404,\"msg\":\"not found\"}");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Answers path with {"code":code,"msg":msg,"data":data}. */
    public TestBackend answer(String path, int code, String msg, String data) {
        // msg goes in without escaping and data as raw JSON, so data must already be valid JSON,
        // such as "null", an array or an object.
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}");
        return this;
    }

    /** Starts the stand-in backend on stubs/backend at a free port and points the apps at it. */
    public static void standIn() throws Exception {
        int port;
        // Binding and closing a socket on port 0 yields a port number, which is then handed to
        // StubBackend.main after the socket is closed.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubBackend.main(new String[]{String.valueOf(port), "stubs/backend"});
        System.setProperty("base.url", "http://127.0.0.1:" + port);
    }

    /** Runs the main looper until the condition holds (answers arrive off the main thread). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Gives up with an AssertionError after five seconds, checking about every 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling the main looper first runs callbacks posted from background threads, so the
            // condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /** The last request to path, or null. */
    public String last(String path) {
        // Scans backwards so the newest match wins; the "?" suffix keeps "/a" from matching "/ab".
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).startsWith(path + "?")) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("base.url");
    }
}
