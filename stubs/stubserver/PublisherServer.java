/*
 * Stand-in for the publisher's web services and the YouTube Data API v3, neither of which can be
 * reached here: one small HTTP server on 127.0.0.1 that works on the data it is given.
 *   POST /catalog/web-service/xml-service.php  the category feed file, for a request with PackageName
 *   GET  /catalog/upload-images/NAME           NAME from the image folder
 *   POST /catalog/push/register.php            adds regId to the registered ids
 *   POST /catalog/push/unregister.php          removes regId from them
 *   GET  /youtube/v3/search                    videos whose title holds q
 *   GET  /youtube/v3/playlistItems             videos of playlistId
 * The two API resources page by maxResults and pageToken, give nextPageToken on every page but the
 * last, and answer the API's error JSON for a request they can't answer.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublisherServer {

    private final HttpServer server;
    private volatile File categoryFeed;
    private volatile File imageFolder;
    /** Each video as {playlistId, videoId, title}. */
    private final List<String[]> videos = new CopyOnWriteArrayList<>();
    private final Set<String> registeredIds = Collections.synchronizedSet(new LinkedHashSet<String>());

    public PublisherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/catalog/web-service/xml-service.php", post(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange);
                if (!form.containsKey("PackageName")) {
                    send(exchange, 200, "text/xml", "<categories><Exception>PackageName is required.</Exception></categories>");
                } else {
                    send(exchange, 200, "text/xml", new String(Files.readAllBytes(categoryFeed.toPath()), "UTF-8"));
                }
            }
        }));
        server.createContext("/catalog/upload-images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/catalog/upload-images/".length());
                File image = imageFolder == null ? null : new File(imageFolder, name);
                if (image == null || name.contains("/") || !image.isFile()) {
                    send(exchange, 404, "text/plain", "Not found");
                } else {
                    exchange.sendResponseHeaders(200, image.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(image.toPath(), out);
                    }
                }
            }
        });
        server.createContext("/catalog/push/register.php", post(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String regId = form(exchange).get("regId");
                if (regId == null || regId.isEmpty()) {
                    send(exchange, 400, "text/plain", "regId is required");
                } else {
                    registeredIds.add(regId);
                    send(exchange, 200, "text/plain", "OK");
                }
            }
        }));
        server.createContext("/catalog/push/unregister.php", post(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                registeredIds.remove(form(exchange).get("regId"));
                send(exchange, 200, "text/plain", "OK");
            }
        }));
        server.createContext("/youtube/v3/search", api("search"));
        server.createContext("/youtube/v3/playlistItems", api("playlistItems"));
        server.start();
    }

    /** The address of a path on this server, such as "/youtube/v3/". */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void setCategoryFeed(File feed) {
        this.categoryFeed = feed;
    }

    public void setImageFolder(File folder) {
        this.imageFolder = folder;
    }

    public void addVideo(String playlistId, String videoId, String title) {
        videos.add(new String[]{playlistId, videoId, title});
    }

    public Set<String> getRegisteredIds() {
        return registeredIds;
    }

    public void stop() {
        server.stop(0);
    }

    private HttpHandler api(final String resource) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
                try {
                    answer(exchange, resource, query);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private void answer(HttpExchange exchange, String resource, Map<String, String> query)
            throws IOException, JSONException {
        if (!query.containsKey("key") || query.get("key").isEmpty()) {
            sendError(exchange, 400, "The request is missing a valid API key.");
            return;
        }
        List<String[]> found = new ArrayList<>();
        if (resource.equals("search")) {
            String q = query.containsKey("q") ? query.get("q").toLowerCase() : "";
            for (String[] video : videos) {
                // Matching is a case-insensitive substring of the title only; the API's search
                // also looks at other fields and orders results by relevance.
                if (video[2].toLowerCase().contains(q)) {
                    found.add(video);
                }
            }
        } else {
            for (String[] video : videos) {
                if (video[0].equals(query.get("playlistId"))) {
                    found.add(video);
                }
            }
            if (found.isEmpty()) {
                sendError(exchange, 404, "The playlist identified with the request's playlistId parameter cannot be found.");
                return;
            }
        }
        int start;
        int max;
        try {
            // Tokens here are "p" plus the offset of the page's first item, so max 5 over 12
            // videos gives p5, then p10, and the third page, items 10 and 11, has none; the API's
            // tokens are opaque strings.
            start = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken").substring(1)) : 0;
            max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            sendError(exchange, 400, "Invalid value for a paging parameter.");
            return;
        }
        // A maxResults of 0 is refused here and no upper bound applies; the API accepts 0 to 50.
        if (start < 0 || start > found.size() || max < 1) {
            sendError(exchange, 400, "Invalid value for a paging parameter.");
            return;
        }
        JSONArray items = new JSONArray();
        for (String[] video : found.subList(start, Math.min(found.size(), start + max))) {
            JSONObject snippet = new JSONObject().put("title", video[2]).put("thumbnails", new JSONObject()
                    .put("default", new JSONObject().put("url", url("/catalog/upload-images/" + video[1] + ".jpg"))));
            JSONObject item = new JSONObject().put("snippet", snippet);
            if (resource.equals("search")) {
                item.put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video[1]));
            } else {
                snippet.put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", video[1]));
            }
            items.put(item);
        }
        JSONObject page = new JSONObject().put("items", items);
        if (start + max < found.size()) {
            page.put("nextPageToken", "p" + (start + max));
        }
        send(exchange, 200, "application/json", page.toString());
    }

    private static HttpHandler post(final HttpHandler handler) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!exchange.getRequestMethod().equals("POST")) {
                    send(exchange, 405, "text/plain", "POST only");
                } else {
                    handler.handle(exchange);
                }
            }
        };
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException, JSONException {
        // The body holds only code and message; the API's error also lists its errors in an errors
        // array.
        JSONObject error = new JSONObject().put("code", code).put("message", message);
        send(exchange, code, "application/json", new JSONObject().put("error", error).toString());
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return parse(body.toString("UTF-8"));
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
