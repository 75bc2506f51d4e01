// Stands in for the app's server: an HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that
// answers every ApiService endpoint in the app's envelope, serves the captcha image, pages and uploaded
// files, and offers a test's own calls (SMS outbox, captcha, paying orders, opening accounts, cards).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final String SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final Backend backend;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with the seed data of stubs/server/seed.json. */
    public static BackendServer start(int port) throws IOException {
        Backend backend = new Backend(Backend.readSeed(Paths.get(SEED)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, backend);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    /** For example "http://127.0.0.1:8080": the value for the app's setting guis.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- a test's own calls ----

    /** Registers a member whose device imei is already known, so a password login from it goes straight in. */
    public void addMember(String phone, String password, String imei) {
        synchronized (backend) {
            backend.addMember(phone, password, imei);
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSms(String phone) {
        synchronized (backend) {
            return backend.lastSms(phone);
        }
    }

    /** The code of the last captcha image served. */
    public String lastCaptcha() {
        synchronized (backend) {
            return backend.lastCaptcha;
        }
    }

    /** Marks an open deposit, withdrawal or purchase order paid; false if there is no such open order. */
    public boolean markPaid(long orderId) {
        synchronized (backend) {
            return backend.markPaid(orderId);
        }
    }

    /** Gives the member one more coupon of each seed template, as registering does. */
    public void grantCoupons(String phone) {
        synchronized (backend) {
            backend.grantCoupons(backend.memberOf(phone));
        }
    }

    /** Makes the member's waiting return plans due now; the member's next request settles them. */
    public void makePlansDue(String phone) {
        synchronized (backend) {
            backend.makePlansDue(phone);
        }
    }

    /** Opens the member's bank account (identification 1). */
    public void openAccount(String phone) {
        synchronized (backend) {
            backend.openAccount(phone);
        }
    }

    /** Binds a bank card for the member; answers the card's id. */
    public long bindCard(String phone, String bankName, String cardNo, String mobile) {
        synchronized (backend) {
            return backend.bindCard(phone, bankName, cardNo, mobile);
        }
    }

    /** Sets the member's real name and ID number (isRealName 1). */
    public void setRealName(String phone, String realName, String certNo) {
        synchronized (backend) {
            backend.setRealName(phone, realName, certNo);
        }
    }

    /** Sets the member's system-user flag (1 shows the good-news tab). */
    public void setSysUser(String phone, int sysUser) {
        synchronized (backend) {
            backend.memberOf(phone).sysUser = sysUser;
        }
    }

    /** Sets the member's channel flag (not 0: a channel member, whom the Select tab refuses). */
    public void setChannel(String phone, int isChannel) {
        synchronized (backend) {
            backend.memberOf(phone).isChannel = isChannel;
        }
    }

    /** Sets the Android version /param/app_index offers (e.g. "1.1") and whether its download is forced ("1"). */
    public void setAppVersion(String androidVersion, String androidForceDownload) {
        synchronized (backend) {
            backend.setAppVersion(androidVersion, androidForceDownload);
        }
    }

    /** Runs the steps while the server holds back its replies, as a slow network would; they come after. */
    public void holdReplies(Runnable steps) {
        synchronized (backend) {
            steps.run();
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Backend.Req r = new Backend.Req(backend);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = host == null ? baseUrl() : "http://" + host;
            parse(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), r.params);
            }
            synchronized (backend) {
                backend.attach(r, cookie(ex));
                answer(ex, method, path, body, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String method, String path, byte[] body, Backend.Req r) throws IOException {
        boolean get = "GET".equals(method) || "HEAD".equals(method);
        Backend.Route route = backend.route(method, path);
        if (route != null) {
            Backend.Reply reply = backend.handle(route, r);
            JsonObject json = new JsonObject();
            json.addProperty("httpCode", reply.httpCode);
            json.addProperty("msg", reply.msg);
            if (reply.data != null) {
                json.add("data", reply.data);
            }
            if (reply.rows != null) {
                json.add("rows", reply.rows);
            }
            if (reply.ticket != null) {
                json.addProperty("ticket", reply.ticket);
                json.addProperty("phone", reply.phone);
            }
            sendWithCookie(ex, r, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        } else if (backend.hasPath(path)) {
            send(ex, 405, "text/plain; charset=utf-8", ("method " + method + " not allowed").getBytes(StandardCharsets.UTF_8));
        } else if (get && "/member/verification/code".equals(path)) {
            byte[] png = backend.captcha(r);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            sendWithCookie(ex, r, "image/png", png);
        } else if (get && path.startsWith("/img/")) {
            String name = path.substring(5).replaceAll("\\.[A-Za-z]+$", "");
            send(ex, 200, "image/png", Images.placeholder(name, r.number("w", 600), r.number("h", 300)));
        } else if (get && path.matches("/sign/\\d+\\.png")) {
            byte[] png = backend.signature(Long.parseLong(path.replaceAll("\\D", "")));
            send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
        } else if (get && path.startsWith("/h5/")) {
            String html = backend.html(path.substring(4), r.params);
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
        } else if (get && path.startsWith("/media/")) {
            send(ex, 200, "video/mp4", new byte[0]);
        } else if ("PUT".equals(method) && path.indexOf('/', 1) > 0) {
            Backend.StoredFile file = new Backend.StoredFile();
            file.bytes = body;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            file.type = type == null ? "application/octet-stream" : type;
            file.etag = "\"" + md5(body) + "\"";
            backend.files.put(path, file);
            ex.getResponseHeaders().set("ETag", file.etag);
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
            send(ex, 200, "text/plain", new byte[0]);
        } else if (get && backend.files.containsKey(path)) {
            Backend.StoredFile file = backend.files.get(path);
            ex.getResponseHeaders().set("ETag", file.etag);
            send(ex, 200, file.type, file.bytes);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("no " + method + " " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendWithCookie(HttpExchange ex, Backend.Req r, String type, byte[] bytes) throws IOException {
        if (r.newSession) {
            ex.getResponseHeaders().add("Set-Cookie", Backend.COOKIE + "=" + r.session.id + "; Path=/; HttpOnly");
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && Backend.COOKIE.equals(kv[0])) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            into.putIfAbsent(key, kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server alone: port from the first argument (default 8080); prints its URL and each SMS. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (start the app with -Dguis.server=" + server.baseUrl() + ")");
    }
}
