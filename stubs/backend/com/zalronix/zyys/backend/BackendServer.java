// Backend replacement: stand-in for the app's servers (not the real service). The in-memory HTTP server.
package com.zalronix.zyys.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers: answers POST on any path (the app posts to .../app/api/ and .../service/api/)
 * by dispatching on the form field {@code method}, and GET /images/&lt;name&gt; with uploaded images. Every
 * answer is computed from the {@link BackendState} and the request; replies are always HTTP 200 JSON
 * {"result":"true"|"false","errMsg":"...",...}.
 * <p>
 * Domains: each *Handlers class has {@code public static void install(BackendServer)}, called from
 * installDomains(), which registers its methods.
 */
public final class BackendServer {
    public static final String SEED_RESOURCE = "/zyys-seed.json";
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final BackendState state;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(JsonObject seed) throws IOException {
        state = new BackendState(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "zyys-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        installDomains();
    }

    /** Starts on 127.0.0.1 with a free port, seeded from the classpath resource /zyys-seed.json. */
    public static BackendServer start() {
        try (InputStream in = BackendServer.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("seed " + SEED_RESOURCE + " is not on the classpath");
            }
            return start(readJson(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts seeded from a seed file. */
    public static BackendServer start(File seed) {
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            return start(readJson(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BackendServer start(JsonObject seed) {
        try {
            BackendServer s = new BackendServer(seed);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject readJson(Reader in) {
        return new JsonParser().parse(in).getAsJsonObject();
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + a.getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public BackendState state() {
        return state;
    }

    /** The last SMS code sent to mobile (the SMS gateway stand-in), or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** Adds the handler of a remote method; a method may be registered once. */
    public void register(String method, Handler handler) {
        if (handlers.putIfAbsent(method, handler) != null) {
            throw new IllegalStateException("method registered twice: " + method);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            if ("GET".equals(verb) && path.startsWith("/images/")) {
                byte[] img = state.image(path.substring("/images/".length()));
                if (img == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img);
                }
            } else if ("POST".equals(verb)) {
                byte[] body = ex.getRequestBody().readAllBytes();
                JsonObject reply = answer(ex.getRequestHeaders().getFirst("Content-Type"), body);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decodes one POST body and answers it. */
    private JsonObject answer(String contentType, byte[] body) {
        String method = "";
        JsonObject out;
        try {
            Request r = Request.parse(this, contentType, body);
            method = r.method;
            out = call(r);
        } catch (Refusal e) {
            out = Reply.fail(e.getMessage());
        }
        System.out.println("[backend] " + method + " -> " + out.get("result").getAsString()
                + (out.get("errMsg").getAsString().isEmpty() ? "" : " " + out.get("errMsg").getAsString()));
        return out;
    }

    /** Runs a decoded request through its handler; the reply always has result and errMsg first. */
    private JsonObject call(Request r) {
        JsonObject out;
        try {
            if (r.reqError != null) {
                throw new Refusal(r.reqError);
            }
            Handler h = handlers.get(r.method);
            if (h == null) {
                throw new Refusal("未知的方法: " + r.method);
            }
            synchronized (state) {
                out = h.handle(r);
            }
        } catch (Refusal e) {
            out = Reply.fail(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = Reply.fail("服务器错误: " + e);
        }
        JsonObject reply = Reply.ok();
        if (out != null) {
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                reply.add(e.getKey(), e.getValue());
            }
        }
        return reply;
    }

    // ---- domains

    /** Each domain's handlers; a new domain class adds its install call here. */
    private void installDomains() {
        AccountHandlers.install(this);
        QuestionBankHandlers.install(this);
        AccountDataHandlers.install(this);
        CourseOrderHandlers.install(this);
        ProfileHandlers.install(this);
        PaperHandlers.install(this);
        CarouselHandlers.install(this);
        ShellHandlers.install(this);
    }

    /** Starts the server (seed: the file named by args[0], else the classpath resource) and prints its url. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = args.length > 0 ? start(new File(args[0])) : start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join(); // serve until the process is stopped
    }
}
