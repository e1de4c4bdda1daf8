/*
 * Test helper that runs the JDK HTTP server on a free loopback port. It answers each request from
 * a map of canned replies keyed by path and records every request for assertions. useAsSdkServer
 * points the SDK at it through Robolectric's package manager shadow. waitFor drives the main
 * looper until background work has posted its results. Use it in try-with-resources so that close
 * stops the server.
 */
package com.dorrevik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper: an HTTP server on 127.0.0.1 answering by path, recording each request; and the SDK server setting. */
public final class LocalServer implements AutoCloseable {
    /** One request as the server saw it. */
    public static final class Seen {
        /**
         * body is decoded as UTF-8. uri keeps the query string, while answers are matched on the
         * path alone.
         */
        public final String method, uri, body;
        public final Map<String, List<String>> headers;

        Seen(String method, String uri, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.uri = uri;
            this.body = body;
            this.headers = headers;
        }
    }

    private final HttpServer server;
    /**
     * Each value is {status, body}, or {status, body, true} for a chunked reply. It is a plain
     * HashMap, so set answers before requests arrive.
     */
    private final Map<String, Object[]> answers = new HashMap<>();
    public final List<Seen> requests = new ArrayList<>();

    public LocalServer() throws Exception {
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Server threads add under the list's lock, so readers of requests should take it too,
            // as count does.
            synchronized (requests) {
                requests.add(new Seen(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        body.toString("UTF-8"), new HashMap<>(exchange.getRequestHeaders())));
            }
            // Unmatched paths get 404 with an empty body. The lookup ignores the query, so /a?x=1
            // uses the answer for /a.
            Object[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new Object[] {404, new byte[0]});
            byte[] bytes = (byte[]) answer[1];
            // For the JDK server, 0 means chunked and -1 means no body. A 3-byte body is sent with
            // Content-Length 3, an empty body with none, and a chunked answer always uses 0.
            long length = answer.length > 2 ? 0 : bytes.length == 0 ? -1 : bytes.length; // 0: chunked
            exchange.sendResponseHeaders((Integer) answer[0], length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Closing the stream completes the exchange.
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Answer requests to this path with this status and body. */
    public LocalServer answer(String path, int status, byte[] body) {
        answers.put(path, new Object[] {status, body});
        return this;
    }

    /** Answer with this body in chunks, with no Content-Length. */
    public LocalServer answerChunked(String path, byte[] body) {
        answers.put(path, new Object[] {200, body, true});
        return this;
    }

    public LocalServer answer(String path, String body) {
        return answer(path, 200, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int count() {
        synchronized (requests) {
            return requests.size();
        }
    }

    /** Points the SDK server setting (manifest meta-data DORREVIK_SERVER) at this server. */
    public LocalServer useAsSdkServer(Context context) {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("DORREVIK_SERVER", url(""));
        return this;
    }

    /** Runs the main looper until the condition holds (work from other threads posts there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling runs the tasks already posted to the main looper, and the 10 ms sleep gives
            // worker threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs anything posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
