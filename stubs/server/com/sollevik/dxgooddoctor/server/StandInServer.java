/*
 * A stand-in for the app's web server (the real one cannot be had), written for this project with the JDK's
 * com.sun.net.httpserver and Gson. The app keeps its URLs on the host app.example and reaches this server
 * through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=port()), so request lines come
 * in absolute form. It serves:
 *  - the web API  http://app.example/app1dxhdf/<endpoint>?...  (JSON, see Backend; unknown endpoint = 404),
 *  - a small plain placeholder picture for any path ending in .png/.jpg/.jpeg/.gif,
 *  - article pages under /app1dxydt/ (?id=<aid>) and small pages for other .html paths.
 * Run alone: java -cp <classes>:<gson jar> com.sollevik.dxgooddoctor.server.StandInServer [port]
 */
package com.sollevik.dxgooddoctor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer implements HttpHandler {
    private static final String API = "/app1dxhdf/";
    private static final String PAGES = "/app1dxydt/";

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final Backend backend = new Backend();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.setExecutor(threads);
    }

    /** Starts a server with fresh data from data.json; port 0 takes a free port. */
    public static StandInServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** The questions sent with submitproblem, oldest first. */
    public List<String> questions() {
        return backend.stored(true);
    }

    /** The path and query of every request, oldest first. */
    public List<String> requests() {
        return new ArrayList<String>(asked);
    }

    /** The texts sent with feedback, oldest first. */
    public List<String> feedbacks() {
        return backend.stored(false);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in running on port " + server.port()
                + " (use it as HTTP proxy: http.proxyHost=127.0.0.1 http.proxyPort=" + server.port() + ")");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            asked.add(exchange.getRequestURI().toString());
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String lower = path.toLowerCase();
            if (lower.matches(".*\\.(png|jpe?g|gif)$")) {
                String format = lower.endsWith(".png") ? "png" : lower.endsWith(".gif") ? "gif" : "jpeg";
                send(exchange, 200, "image/" + format, picture(path, format));
            } else if (path.startsWith(PAGES)) {
                send(exchange, 200, "text/html; charset=utf-8", articlePage(query.get("id")).getBytes(StandardCharsets.UTF_8));
            } else if (lower.endsWith(".html")) {
                send(exchange, 200, "text/html; charset=utf-8", htmlPage(path).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply = path.startsWith(API) ? backend.call(path.substring(API.length()).replaceAll("/+$", ""), query) : null;
                if (reply == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** A small picture of one plain colour (chosen from the path), in the asked format. */
    private static byte[] picture(String path, String format) throws IOException {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The article page the app's web views and TestActivity load: the item with that id, with its comments. */
    private String articlePage(String id) {
        JsonObject it = id == null ? null : backend.item(id);
        if (it == null) return html("文章不存在", "<p>没有找到编号为 " + esc(id) + " 的文章。</p>");
        String title = first(it, "atitle", "dname", "hname", "mdrugname", "tagname");
        StringBuilder b = new StringBuilder();
        b.append("<p>").append(esc(first(it, "asource", "dhospital", "hgrade", "mcompanyname"))).append(' ')
                .append(esc(first(it, "adate"))).append("</p>");
        String img = first(it, "aimgurl", "dimgurl", "himgurl", "mimgurl");
        if (!img.isEmpty()) b.append("<img src=\"").append(esc(img)).append("\" width=\"100%\"/>");
        b.append("<p>").append(esc(first(it, "acontent", "adescribe", "ddesc", "hdesc", "mdesc"))).append("</p>");
        b.append("<table border=\"1\"><tr><th>点赞</th><th>评论</th></tr><tr><td>")
                .append(count(it, "alikenumber")).append("</td><td>").append(count(it, "acommentnumber"))
                .append("</td></tr></table>");
        for (JsonElement e : backend.commentsOf(id)) {
            JsonObject c = e.getAsJsonObject();
            b.append("<p><b>").append(esc(first(c, "ucname"))).append("</b> ").append(esc(first(c, "ucdate")))
                    .append("<br/>").append(esc(first(c, "uccontent"))).append("</p>");
        }
        return html(title, b.toString());
    }

    /** Pages named in data.json ("pages"), else a plain page naming the path; both offer the phone number. */
    private String htmlPage(String path) {
        JsonObject page = backend.page(path);
        String title = page == null ? "癫痫好大夫" : first(page, "title");
        String text = page == null ? "页面：" + path : first(page, "text");
        String phone = backend.phone();
        return html(title, "<p>" + esc(text) + "</p><p><a href=\"tel:" + esc(phone) + "\">拨打电话 " + esc(phone) + "</a></p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** The first of these fields the object has, or "". */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return "";
    }

    private static String count(JsonObject o, String key) {
        String n = first(o, key);
        return n.isEmpty() ? "0" : esc(n);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
