// Stand-in for the app's PHP API server (POST Index/<method> with form field jsons), run on 127.0.0.1.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers {@code <base>Index/<method>} with {@code {code, message, data}} (HTTP 200; code 200 on
 * success, else a readable message) by the handler registered under the method name; serves
 * uploaded files under /uploads/, the data's images, courseware and videos under /files/ (from
 * stubs/apiserver/files), and the agreement pages at {@code Index/agreement?type=N}.
 */
public class ApiServer {

    /** One API method: returns the data of a code-200 answer, or throws ApiError. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A refused call: its code and message go into the envelope with data null. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(String message) {
            this(400, message);
        }

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One call: the decoded jsons map and the uploaded files by part name. */
    public static class Req {
        public final JsonObject params;
        public final Map<String, Upload> files;

        Req(JsonObject params, Map<String, Upload> files) {
            this.params = params;
            this.files = files;
        }

        /** The first present key's value as text (numbers too); null when none is present. */
        public String str(String... keys) {
            for (String k : keys) {
                JsonElement e = params.get(k);
                if (e != null && !e.isJsonNull()) return e.getAsString();
            }
            return null;
        }
    }

    private static final String API = "/app/api.php/Index/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store = Store.load();
    /** Method name → handler; each API group adds its own. */
    public final Map<String, Handler> handlers = new HashMap<>();
    private final OrderApi orders = new OrderApi(store);
    private final int port;
    private HttpServer server;
    private File uploads;
    private int uploadCount;

    public ApiServer(int port) {
        this.port = port;
        new AccountApi(store).register(handlers);
        orders.register(handlers);
        new VipApi(store, orders).register(handlers);
        TeacherApi teachers = new TeacherApi(store);
        teachers.register(handlers);
        LessonApi lessons = new LessonApi(store);
        lessons.register(handlers);
        new PartnerApi(store).register(handlers);
        handlers.put("indexChange", r -> "1".equals(r.str("type")) ? teachers.favourite(r) : orders.submit(r));
        handlers.put("courseChange", r -> "1".equals(r.str("type")) ? teachers.cancel(r) : lessons.rate(r));
        handlers.put("uploadimage", this::uploadImage);
    }

    /**
     * The platform's review of a payment proof: the order (class hours or VIP) awaiting review is
     * paid. No route, setting or start path calls this; only a test's own call does.
     */
    public void approve(String orderId) throws ApiError {
        synchronized (store) {
            orders.approve(orderId);
        }
    }

    /** Starts listening on 127.0.0.1 and returns the bound port. */
    public int start() {
        try {
            uploads = Files.createTempDirectory("apiserver-uploads").toFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        for (File f : uploads.listFiles()) f.delete();
        uploads.delete();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/api.php/";
    }

    /** The last SMS code "sent" to this phone (null if none). */
    public String smsCode(String phone) {
        return store.sms.get(phone);
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        s.start();
        System.out.println("[apiserver] base " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/") || path.startsWith("/files/")) {
                File dir = path.startsWith("/files/") ? new File(Store.dir(), "files") : uploads;
                File f = new File(dir, path.substring(path.indexOf('/', 1) + 1));
                if (f.getName().matches("[\\w.-]+") && f.getParentFile().equals(dir) && f.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals(API + "agreement")) {
                Map<String, String> q = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), q);
                JsonObject a = store.data.getAsJsonObject("agreements").getAsJsonObject(String.valueOf(q.get("type")));
                send(ex, a == null ? 404 : 200, "text/html; charset=utf-8", page(a).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API)) {
                call(ex, path.substring(API.length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, String method) throws IOException {
        int code = 200;
        String message = "成功";
        Object data = null;
        try {
            Handler h = handlers.get(method);
            if (h == null) throw new ApiError(404, "接口不存在：" + method);
            Req req = read(ex);
            synchronized (store) {
                data = h.handle(req);
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (IllegalArgumentException e) {
            // A date or number the request sends in a form the server cannot read.
            code = 400;
            message = "请求参数错误";
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            message = "服务器错误，请稍后再试";
        }
        System.out.println("[apiserver] " + method + " -> " + code + (code == 200 ? "" : " " + message));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", code == 200 ? data : null);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the form (urlencoded or multipart; the query too) and decodes its jsons field. */
    private Req read(HttpExchange ex) throws IOException, ApiError {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        Map<String, String> form = new HashMap<>();
        Map<String, Upload> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(buf.toByteArray(), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form, files);
        } else {
            parseForm(buf.toString("UTF-8"), form);
        }
        try {
            String jsons = form.get("jsons");
            return new Req(jsons == null ? new JsonObject() : new JsonParser().parse(jsons).getAsJsonObject(), files);
        } catch (RuntimeException e) {
            throw new ApiError("请求参数错误");
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to form. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> files) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        for (int at = indexOf(b, delim, 0); at >= 0; ) {
            int start = at + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next);
            if (fileName != null) files.put(name, new Upload(fileName, content));
            else form.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** uploadimage: keeps the "image" part and answers ImageBean {image_path: "/uploads/<name>"}. */
    private Object uploadImage(Req r) throws ApiError {
        Upload up = r.files.get("image");
        if (up == null || up.bytes.length == 0) throw new ApiError("请选择要上传的图片");
        String ext = up.name.matches(".*\\.[A-Za-z0-9]{1,5}") ? up.name.substring(up.name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "img" + (++uploadCount) + ext;
        try {
            Files.write(new File(uploads, name).toPath(), up.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Collections.singletonMap("image_path", "/uploads/" + name);
    }

    /** The H5 page of one agreement (title and paragraphs from the data file). */
    private static String page(JsonObject a) {
        String title = a == null ? "未找到" : esc(a.get("title").getAsString());
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>");
        for (String p : (a == null ? "没有该协议" : a.get("content").getAsString()).split("\n")) {
            s.append("<p>").append(esc(p)).append("</p>");
        }
        return s.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
