// A stand-in for the app's servers: a loopback HTTP server answering the app's calls from stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Use: {@code System.setProperty("reader.server", StandIn.start());} before the Application is
 * created. start() binds a free loopback port once per JVM and returns "http://127.0.0.1:PORT".
 * Alone: {@code main [port]}. Endpoints come from the parts listed in {@link Parts}.
 */
public final class StandIn {

    private static HttpServer server;
    private static String url;
    private static Router router;
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> UNMATCHED = Collections.synchronizedList(new ArrayList<>());

    private StandIn() {
    }

    /** Starts the stand-in on a free port (once per JVM) and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (url != null) {
            return url;
        }
        Router r = new Router();
        for (Endpoints part : Parts.ALL) {
            part.register(r);
        }
        router = r;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in: cannot bind", e);
        }
        server.createContext("/", StandIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    /** The base URL, or null before start(). */
    public static synchronized String url() {
        return url;
    }

    /** Every request so far, as "METHOD host/path?query". */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    /** Requests no endpoint answered (pictures and web pages excepted). */
    public static List<String> unmatched() {
        synchronized (UNMATCHED) {
            return new ArrayList<>(UNMATCHED);
        }
    }

    /** Forgets sign-ins, tokens, per-account memory and the request logs. */
    public static void reset() {
        Accounts.reset();
        ArticleEndpoints.reset();
        StartEndpoints.reset();
        REQUESTS.clear();
        UNMATCHED.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        Req req = null;
        try {
            req = new Req(exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("X-Original-Host"),
                    exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            REQUESTS.add(req.toString());
            Router.Handler handler = router.find(req);
            if (handler != null) {
                answer = handler.handle(req);
            } else if (Placeholder.isImage(req)) {
                answer = Placeholder.picture();
            } else if (req.path().toLowerCase(Locale.ROOT).matches(".*\\.html?$") && "GET".equals(req.method())) {
                answer = Placeholder.page("示例页面");
            } else {
                UNMATCHED.add(req.toString());
                System.err.println("stand-in: no endpoint for " + req);
                answer = Answer.status(404, "stand-in: no endpoint for " + req);
            }
        } catch (Exception e) {
            System.err.println("stand-in: " + req + " failed: " + e);
            e.printStackTrace();
            answer = Answer.status(500, "stand-in: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(answer.status, head ? -1 : answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head && answer.gate != null) {
                out.write(answer.body, 0, answer.heldAfter);
                out.flush();
                try {
                    answer.gate.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(answer.body, answer.heldAfter, answer.body.length - answer.heldAfter);
            } else if (!head) {
                out.write(answer.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in for the app's servers at " + base);
        System.out.println("use -Dreader.server=" + base);
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
