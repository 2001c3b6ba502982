package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's own REST server (test code, not part of the app; that server cannot be had). It serves
 * the api/v1, api/v2 and api/v25 endpoints that cn.raltano.pyro.api.ApiUtil calls, with the JSON shapes the app's
 * model classes read, from in-memory state seeded from data/seed.json; writes change that state. It also serves
 * files: a short WAV for every track (files/audio/{slug}.wav), generated PNGs for image URLs and uploaded images.
 * <p>
 * In-process: {@code StubServer s = StubServer.start(0); s.baseUrl()} gives "http://127.0.0.1:PORT/", the value for
 * the app's SharedPreferences "raltano" key "server_root". As a process: {@link #main(String[])}.
 * Billing stands in as unpaid: only {@link #setSubscribed(int, Date)}, a Java call, makes a user subscribed.
 * SMS and e-mail codes are not sent anywhere: they are printed and kept for {@link #lastCode(String)}.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router = new Router();
    private final String baseUrl;
    private volatile boolean logRequests;
    private HttpsServer https;
    private final Object fileGate = new Object();
    private boolean filesHeld;

    private StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        store = Store.load();
        AccountApi.register(router, store);
        BrowseApi.register(router, store);
        TrackApi.register(router, store);
        PlaylistApi.register(router, store);
        SocialApi.register(router, store);
        ShowApi.register(router, store);
        BillingApi.register(router, store);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/": what the app's server_root preference is set to. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        executor.shutdownNow();
    }

    public void setLogRequests(boolean logRequests) {
        this.logRequests = logRequests;
    }

    /** The last SMS code made by send_code for this number (as the app sends it, e.g. "+8613800000002"). */
    public String lastCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(Store.normalizePhone(phone));
            return code == null ? null : code.code;
        }
    }

    /** The last e-mail code made by recoveries (the no-password form) for this address. */
    public String lastEmailCode(String email) {
        synchronized (store) {
            return email == null ? null : store.emailCodes.get(email.toLowerCase());
        }
    }

    /** Test-only billing switch: the user (profile id) is subscribed until expiry; null clears it. */
    public void setSubscribed(int userId, Date expiry) {
        synchronized (store) {
            store.profile(userId);
            if (expiry == null) {
                store.subscriptions.remove(userId);
            } else {
                Store.Subscription sub = new Store.Subscription();
                sub.expiry = expiry.getTime();
                store.subscriptions.put(userId, sub);
            }
        }
    }

    /**
     * Serves the files over HTTPS too (a certificate made now for 127.0.0.1, returned for the client to trust), on a
     * port of its own, and track file_url points there from now on, as a file host speaking TLS only would.
     */
    public synchronized X509Certificate serveFilesOverHttps() {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        try {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start HTTPS", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build().sslContext()));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-https");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/", this::handle);
        https.start();
        synchronized (store) {
            store.filesBase = "https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + https.getAddress().getPort() + "/";
        }
        return certificate.certificate();
    }

    /** Holds the track files' answers (true) until released (false), as a slow file host would. */
    public void holdFiles(boolean hold) {
        synchronized (fileGate) {
            filesHeld = hold;
            fileGate.notifyAll();
        }
    }

    /** Times the track was reported downloaded (POST tracks/{id}/downloads). */
    public int downloadsOf(int trackId) {
        synchronized (store) {
            return store.tracks.get(trackId).downloads;
        }
    }

    /** Ping++ charges made so far (all unpaid). */
    public int pingppCharges() {
        synchronized (store) {
            return store.pingppCharges.size();
        }
    }

    /** Profile id of the account with this phone number, or -1. */
    public int userIdByPhone(String phone) {
        synchronized (store) {
            Store.Profile p = store.profileByMobile(Store.normalizePhone(phone));
            return p == null ? -1 : p.id;
        }
    }

    /** A field (display_name, email, password, providers, avatar) of the account with this phone number, or null. */
    public String accountField(String phone, String field) {
        synchronized (store) {
            Store.Profile p = store.profileByMobile(Store.normalizePhone(phone));
            if (p == null) {
                return null;
            }
            switch (field) {
                case "display_name": return p.display_name;
                case "email": return p.email;
                case "password": return p.password;
                case "providers": return String.join(",", p.providers);
                case "avatar": return p.avatar;
                default: throw new IllegalArgumentException(field);
            }
        }
    }

    /** Runs the server; args[0] = port (default 8080). Prints the base URL and serves until killed. */
    /** Marks a track (by slug) as allowed or not allowed to play, as the server would for a region or rights. */
    public void setAllowedToPlay(String slug, boolean allowed) {
        synchronized (store) {
            store.track(slug).not_allowed_to_play = !allowed;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 8080);
        StubServer server = start(port);
        server.setLogRequests(true);
        System.out.println("[stub-server] listening: " + server.baseUrl());
        System.out.println("[stub-server] set SharedPreferences \"raltano\" key \"server_root\" to " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) {
                    segs.add(decode(s));
                }
            }
            if (logRequests) {
                System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            if (segs.size() >= 3 && segs.get(0).equals("files")) {
                serveFile(ex, segs);
                return;
            }
            if (segs.size() == 2 && segs.get(0).matches("pages|news|tickets|videos")) {
                servePage(ex, segs.get(0), segs.get(1));
                return;
            }
            if (segs.size() < 3 || !segs.get(0).equals("api") || !segs.get(1).matches("v\\d+")) {
                throw ApiError.notFound("Path " + rawPath);
            }
            int version = Integer.parseInt(segs.get(1).substring(1));
            String[] path = segs.subList(2, segs.size()).toArray(new String[0]);
            Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject json = null;
            Map<String, String> form = new LinkedHashMap<>();
            if (text.startsWith("{")) {
                JsonElement parsed = new JsonParser().parse(text);
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } else if (!text.isEmpty()) {
                for (Map.Entry<String, List<String>> e : parseQuery(text).entrySet()) {
                    form.put(e.getKey().trim(), e.getValue().get(0));
                }
            }
            JsonElement answer;
            synchronized (store) {
                Store.Profile viewer = store.authenticate(ex.getRequestHeaders().getFirst("X-API-Email"),
                        ex.getRequestHeaders().getFirst("X-API-Token"));
                Req req = new Req(ex.getRequestMethod(), version, query, form, json, viewer,
                        new Views(store, baseUrl, viewer));
                Router.Handler handler = router.find(ex.getRequestMethod(), path, req);
                if (handler == null) {
                    throw ApiError.notFound("Path " + rawPath);
                }
                answer = handler.handle(req);
            }
            if (answer == null) {
                send(ex, 204, null, null);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            sendError(ex, e.status, e.messages);
        } catch (RuntimeException e) {
            e.printStackTrace();
            List<String> messages = new ArrayList<>();
            messages.add("Internal error: " + e);
            sendError(ex, 500, messages);
        } finally {
            ex.close();
        }
    }

    private void sendError(HttpExchange ex, int status, List<String> messages) throws IOException {
        JsonObject o = new JsonObject();
        JsonArray all = new JsonArray();
        for (String m : messages) {
            all.add(m);
        }
        o.add("all_errors", all);
        o.add("messages", all);
        o.addProperty("error", messages.isEmpty() ? "" : messages.get(0));
        o.addProperty("status", status);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, List<String> segs) throws IOException {
        String kind = segs.get(1);
        String name = segs.get(segs.size() - 1);
        byte[] data;
        String type;
        synchronized (store) {
            if (kind.equals("audio") && name.endsWith(".wav") && store.findTrack(name.substring(0, name.length() - 4)) != null) {
                data = store.audio;
                type = "audio/wav";
            } else if (kind.equals("images") && name.endsWith(".png")) {
                data = Media.png(name);
                type = "image/png";
            } else if (kind.equals("uploads") && store.uploads.containsKey(name)) {
                data = store.uploads.get(name);
                type = Media.imageType(data);
            } else {
                throw ApiError.notFound("File " + name);
            }
        }
        if (kind.equals("audio")) {
            synchronized (fileGate) {
                while (filesHeld) {
                    try {
                        fileGate.wait();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, -1);
            return;
        }
        // A resumed download asks for the rest of the file: "Range: bytes=N-".
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > 0 && from < data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                send(ex, 206, type, java.util.Arrays.copyOfRange(data, from, data.length));
                return;
            }
        }
        send(ex, 200, type, data);
    }

    /** The web pages the app opens in its WebView: static pages, news posts, show tickets, videos. */
    private void servePage(HttpExchange ex, String kind, String slug) throws IOException {
        String title = null;
        String text = "";
        synchronized (store) {
            if (kind.equals("pages")) {
                for (JsonElement e : store.staticPages) {
                    if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                        title = e.getAsJsonObject().get("title").getAsString();
                        text = "A made-up page of the stand-in server.";
                    }
                }
            } else if (kind.equals("news")) {
                for (Store.Post p : store.posts) {
                    if (p.slug.equals(slug)) {
                        title = p.title;
                        text = p.content;
                    }
                }
            } else if (kind.equals("tickets")) {
                for (Store.Show sh : store.shows.values()) {
                    if (sh.slug.equals(slug)) {
                        title = "Tickets: " + sh.name;
                        text = "Tickets are not sold by the stand-in server.";
                    }
                }
            } else {
                for (Store.Video v : store.videos.values()) {
                    if (v.youku_id.equals(slug)) {
                        title = v.title;
                        text = "No video player on the stand-in server.";
                    }
                }
            }
        }
        if (title == null) {
            throw ApiError.notFound("Page " + slug);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (data == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            List<String> values = map.get(k);
            if (values == null) {
                values = new ArrayList<>();
                map.put(k, values);
            }
            values.add(v);
        }
        return map;
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String segment) {
        return decodeForm(segment.replace("+", "%2B"));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
