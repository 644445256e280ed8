// A stand-in for the shop's server (the business host's /k-occ paths and the CRM host's /k-crm paths),
// which can't be had here. One JDK HttpServer serves both on one port; the app reaches the CRM host
// through the JVM proxy settings (http.proxyHost/http.proxyPort), so requests may come in absolute form.
package standin;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {
    /** Values shared with the app's string resources. */
    public static final String REQUEST_DATA = "RequestData";
    public static final String SUCCESS = "200";
    public static final String NOTHING = "404";
    public static final String BAD_REQUEST = "400";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    final Store store;
    final File filesDir;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    ShopServer(Store store, File filesDir) {
        this.store = store;
        this.filesDir = filesDir;
    }

    /** Routes one path, e.g. "/k-occ/sync/table". */
    public void on(String path, Handler handler) {
        exact.put(path, handler);
    }

    /** Routes every path under a prefix, e.g. "/files/"; the longest prefix wins. */
    public void onPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ShopServer <seed.json> [port=8800] [bindAddress=127.0.0.1]");
            System.exit(2);
        }
        File seed = new File(args[0]).getAbsoluteFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8800;
        String bind = args.length > 2 ? args[2] : "127.0.0.1";
        HttpServer server = start(seed, port, bind);
        System.out.println("shop server stand-in on http://" + bind + ":" + server.getAddress().getPort() + " (seed " + seed + ")");
    }

    private static volatile ShopServer last;

    /**
     * Loads the seed and starts serving on the port (0 = any free port); stop it with stop(0).
     * Files (app versions) come from the "files" folder beside the seed.
     */
    public static HttpServer start(File seed, int port, String bind) throws IOException {
        File seedFile = seed.getAbsoluteFile();
        ShopServer shop = new ShopServer(new Store(seedFile), new File(seedFile.getParentFile(), "files"));
        JobsApi.register(shop);
        AdminApi.register(shop);
        PagesApi.register(shop);

        HttpServer server = HttpServer.create(new InetSocketAddress(bind, port), 0);
        server.createContext("/", shop::serve);
        server.start();
        last = shop;
        return server;
    }

    /** The store of the server started last, for tests to look into. */
    public static Store lastStore() {
        return last.store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            store.reloadIfChanged();
            Request request = new Request(exchange);
            Handler handler = find(request.path);
            reply = handler == null ? Reply.status(404, "no such path: " + request.path) : handler.handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler find(String path) {
        Handler handler = exact.get(path);
        String best = null;
        if (handler == null) {
            for (String prefix : prefixes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            handler = best == null ? null : prefixes.get(best);
        }
        return handler;
    }

    /** An incoming request: the path (also of an absolute-form URI), the form fields and the multipart parts. */
    public static class Request {
        public final String method;
        public final String path;
        public final String host;
        public final byte[] body;
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            // For "POST http://crm.example/k-crm/log/add HTTP/1.1" the URI is absolute and getPath() is
            // still "/k-crm/log/add".
            path = exchange.getRequestURI().getPath();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader != null ? hostHeader : exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            parseForm(exchange.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type);
            }
        }

        /** The JSON object sent in the RequestData form field, or an empty object. */
        public JsonObject requestData() {
            String json = form.get(REQUEST_DATA);
            if (json == null || json.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String type) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundaryText = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
            byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> marks = new ArrayList<>();
            for (int i = indexOf(body, boundary, 0); i >= 0; i = indexOf(body, boundary, i + boundary.length)) {
                marks.add(i);
            }
            for (int m = 0; m + 1 < marks.size(); m++) {
                int start = marks.get(m) + boundary.length + 2; // past "\r\n"
                int end = marks.get(m + 1) - 2; // before "\r\n"
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) {
                    continue;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
                String name = headerParam(headers, "name");
                if (name == null) {
                    continue;
                }
                String fileName = headerParam(headers, "filename");
                parts.put(name, new Part(fileName, content));
                if (fileName == null) {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static String headerParam(String headers, String param) {
            for (String piece : headers.split("[;\r\n]")) {
                String p = piece.trim();
                if (p.startsWith(param + "=")) {
                    return p.substring(param.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One multipart part; fileName is null for a plain field. */
    public static class Part {
        public final String fileName;
        public final byte[] content;

        Part(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** HTTP 200 with a JSON body. */
        public static Reply json(JsonElement element) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        /** The app's answer form {code, msg, data}; data is left out when null. */
        public static Reply answer(String code, String msg, JsonElement data) {
            JsonObject object = new JsonObject();
            object.addProperty("code", code);
            object.addProperty("msg", msg);
            if (data != null) {
                object.add("data", data);
            }
            return json(object);
        }

        public static Reply status(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }
    }
}
