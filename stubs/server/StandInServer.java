/*
 * Server stand-in (test and local-run server, not app code). It answers, on 127.0.0.1, every
 * request the app sends: HTTPS on port 443 with the keystore made for res/raw/cert (server.p12)
 * and plain HTTP on port 80, any host name, routed by the last path segment (…/00_Faz_1/Omomi/X.php,
 * …/Omomi/-/X.php, …/00_Faz_1/RSA-<package>.php, get_data.php, …) plus generated media under
 * /media/. The app's host names reach it through a hosts file given to the JVM
 * (-Djdk.net.hosts.file=stubs/server/hosts). Replies are computed from the request and the
 * in-memory Model; JSON replies carry charset=utf-8 and Volley paths always get status 200.
 */
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** System-properties slot holding the bound servers, so that a copy of this class loaded by
     *  another class loader (Robolectric's sandbox) takes over the same sockets instead of failing
     *  to bind them a second time. The value is not a String, so string-property listings skip it. */
    private static final String SLOT = "server.StandInServer.sockets";
    private static final String PASSWORD = "portegal";
    private static StandInServer running;

    private volatile Model model = new Model();
    private final Map<String, Handler> routes = new HashMap<>();

    /** One endpoint: computes the reply (a JSON element, or a Reply) from the request. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply with its own status and type (media, refusals). */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private StandInServer() {
        ChatApi.register(routes);
        ListApi.register(routes);
        CoinApi.register(routes);
        BackendApi.register(routes);
    }

    /** Starts the server (HTTPS 443 and HTTP 80 on 127.0.0.1), or returns the one already running in this JVM. */
    public static synchronized StandInServer start() {
        if (running == null) running = new StandInServer();
        try {
            running.bind();
        } catch (Exception e) {
            running = null;
            throw new IllegalStateException("server stand-in could not start: " + e, e);
        }
        return running;
    }

    /** Clears all state (users, messages, purchases …) for test isolation. */
    public void reset() {
        model = new Model();
    }

    /** The in-memory state; read it again after reset(). */
    public Model state() {
        return model;
    }

    private void bind() throws Exception {
        HttpHandler handler = this::serve;
        Object[] sockets = (Object[]) System.getProperties().get(SLOT);
        if (sockets == null) {
            InetAddress local = InetAddress.getByName("127.0.0.1");
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread th = new Thread(r, "server-stand-in");
                th.setDaemon(true);
                return th;
            });
            HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 64);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            http.setExecutor(pool);
            https.setExecutor(pool);
            http.createContext("/", handler);
            https.createContext("/", handler);
            http.start();
            https.start();
            System.getProperties().put(SLOT, new Object[]{http, https, pool});
        } else {
            for (int i = 0; i < 2; i++) {
                HttpServer s = (HttpServer) sockets[i];
                s.removeContext("/");
                s.createContext("/", handler);
            }
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = keystore()) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** stubs/server/server.p12, looked up from the working directory upwards (or -Dstandin.keystore). */
    private static InputStream keystore() throws IOException {
        String given = System.getProperty("standin.keystore");
        if (given != null) return new FileInputStream(given);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/server.p12");
            if (f.isFile()) return new FileInputStream(f);
        }
        throw new IOException("stubs/server/server.p12 not found from " + System.getProperty("user.dir"));
    }

    private void serve(HttpExchange x) throws IOException {
        Reply reply;
        try {
            byte[] raw = x.getRequestBody().readAllBytes();
            Model m = model;
            Req r = new Req(m, x.getRequestMethod(), x.getRequestURI().getPath(), x.getRequestURI().getRawQuery(),
                    x.getRequestHeaders().getFirst("Content-Type"), raw);
            synchronized (m) {
                m.log.add(r.method + " " + r.path);
                reply = route(r);
            }
        } catch (Exception e) {
            reply = Reply.json(200, Req.err("server stand-in: " + e));
        }
        x.getResponseHeaders().set("Content-Type", reply.type);
        x.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) throws Exception {
        if (r.path.startsWith("/media/")) return BackendApi.media(r);
        if (!r.name.endsWith(".php")) {
            return Reply.json(404, Req.err("not found: " + r.path));
        }
        Object out;
        if (r.name.startsWith("RSA-")) {
            out = BackendApi.rsa(r, r.name.substring(4, r.name.length() - 4));
        } else {
            Handler h = routes.get(r.name);
            out = h != null ? h.handle(r) : Req.err("unknown endpoint " + r.name);
        }
        return out instanceof Reply ? (Reply) out : Reply.json(200, (JsonElement) out);
    }
}
