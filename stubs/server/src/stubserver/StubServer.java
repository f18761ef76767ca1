/*
 * Stand-in for the chat app's backend, which is not to be had: one small HTTP server on loopback that
 * plays both the API host (the Retrofit service ChatApiService and FileApiService, StreamHttpClient's
 * chat stream and translation) and the cloud config host (the three chat-config JSON files). Point the
 * app at it with the system property app.api.host=http://localhost:<port> (read by Ls.HostProvider).
 *
 * Every answer is computed from the request and from the data files in stubs/server/data:
 * roles.json (categories and roles, and how many photos and videos each role has), products.json
 * (VIP products), replies.json (phrases of the chat reply) and translations.json (word tables).
 * - The chat reply stands in for a language model: text made from the role's name and the user's
 *   message, another variant when reply_again is set, streamed as plain text in chunks; a message
 *   asking for a photo or a video gets a link .../media/<role>/photo_<n>.jpg or .../video_<n>.mp4.
 * - Media are made on request: a JPEG drawn from the path for *.jpg, and for *.mp4 a bare MP4 header
 *   (a placeholder: it has no frames to play). Both are sent with Content-Length.
 * - State (users by device id, custom roles, feedback, uploads) is kept in memory only.
 * API replies are HttpResult JSON {"error":0,"msg":"ok","data":...}; a failure has another code
 * (1001 unknown role in a user update, 1002 unknown custom role, 404 unknown path).
 *
 * Run: java stubserver.StubServer <port> [dataDir]; tests call start(port) and stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * handle joins the method and path to pick a route, sends each JSON result as error 0, turns an
 * ApiError into its code and message, and passes any unmatched request to files, which serves
 * uploads, generated media or a 404; every exchange is closed in handle's finally block.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] USER_FIELDS =
            {"name", "interests", "pronoun", "role_id", "role_name", "role_image", "is_first_open", "locale"};
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    private final JsonObject roles;
    private final JsonObject products;
    private final JsonObject replies;
    private final JsonObject translations;

    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> customRoles = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> feedback = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private HttpServer server;
    private ExecutorService executor;

    private StubServer(Path dataDir) throws IOException {
        roles = read(dataDir.resolve("roles.json"));
        products = read(dataDir.resolve("products.json"));
        replies = read(dataDir.resolve("replies.json"));
        translations = read(dataDir.resolve("translations.json"));
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : defaultData());
        System.out.println("stub server on http://localhost:" + stub.port());
    }

    /** Starts on the loopback port (0 picks a free one) with the data in stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultData());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static Path defaultData() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    // ---- routing -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            switch (method + " " + path) {
                case "GET /chat-config/role_list_config.json" -> sendJson(ex, roleList(base));
                case "GET /chat-config/roles_chat_config.json" -> sendJson(ex, roleMedia(base));
                case "GET /chat-config/vip_purchase.json" -> sendJson(ex, vipProducts());
                case "POST /api/chat/stream" -> chatStream(ex, body(ex), base);
                case "POST /api/text/translate" -> sendJson(ex, result(translate(body(ex))));
                case "POST /api/user/update" -> sendJson(ex, result(updateUser(body(ex))));
                case "POST /api/role/custom/save" -> sendJson(ex, result(saveRole(body(ex))));
                case "POST /api/role/custom/delete" -> sendJson(ex, result(deleteRole(body(ex))));
                case "POST /api/feedback/add" -> sendJson(ex, result(addFeedback(body(ex))));
                case "POST /api/feedback/list" -> sendJson(ex, result(listFeedback(body(ex))));
                case "POST /api/upload/url" -> sendJson(ex, result(uploadUrl(base)));
                default -> files(ex, method, path);
            }
        } catch (ApiError e) {
            sendJson(ex, wrapper(e.code, e.getMessage(), null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private void files(HttpExchange ex, String method, String path) throws IOException {
        String[] parts = path.split("/");
        String id = parts.length > 2 ? parts[2] : "";
        if (("PUT".equals(method) || "POST".equals(method)) && path.startsWith("/upload/")
                && uploadTypes.containsKey(id)) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            uploads.put(id, ex.getRequestBody().readAllBytes());
            uploadTypes.put(id, type == null ? "application/octet-stream" : type);
            sendJson(ex, result(new JsonObject()));
        } else if ("GET".equals(method) && path.startsWith("/files/") && uploads.containsKey(id)) {
            send(ex, 200, uploadTypes.get(id), uploads.get(id));
        } else if ("GET".equals(method) && path.startsWith("/media/") && path.endsWith(".jpg")) {
            send(ex, 200, "image/jpeg", jpeg(path, path.contains("_preview") ? 192 : 384));
        } else if ("GET".equals(method) && path.startsWith("/media/") && path.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", mp4(path));
        } else {
            byte[] json = GSON.toJson(wrapper(404, "not found: " + method + " " + path, null))
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 404, "application/json; charset=utf-8", json);
        }
    }

    // ---- config files --------------------------------------------------------------------------

    /** {"category_roles":[{tag_id, tag_name, roles:[RoleItem]}]} from roles.json. */
    private JsonObject roleList(String base) {
        JsonArray categories = new JsonArray();
        for (JsonElement c : roles.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("tag_id", str(c.getAsJsonObject(), "tag_id"));
            category.addProperty("tag_name", str(c.getAsJsonObject(), "tag_name"));
            JsonArray items = new JsonArray();
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("roles")) {
                items.add(roleItem(dataRole(id.getAsString()), base));
            }
            category.add("roles", items);
            categories.add(category);
        }
        JsonObject list = new JsonObject();
        list.add("category_roles", categories);
        return list;
    }

    private JsonObject roleItem(JsonObject role, String base) {
        String id = str(role, "role_id");
        String media = base + "/media/" + id + "/";
        JsonObject item = new JsonObject();
        for (String key : new String[]{"role_id", "role_name", "role_type", "role_system", "gender", "is_vip",
                "interests", "questions"}) {
            item.add(key, role.get(key));
        }
        JsonObject prologue = new JsonObject();
        prologue.addProperty("text", str(role, "prologue"));
        prologue.addProperty("image", media + "prologue.jpg");
        prologue.addProperty("preview", media + "prologue_preview.jpg");
        prologue.addProperty("animation", "");
        item.add("prologue", prologue);
        item.add("role_avatars", strings(media + "avatar_1.jpg", media + "avatar_2.jpg"));
        item.add("vip_role_avatars", strings(media + "avatar_vip.jpg"));
        item.add("role_animations", role.get("videos").getAsInt() > 0 ? strings(media + "animation.mp4") : strings());
        item.add("vip_role_animations", strings());
        item.addProperty("role_image", media + "image.jpg");
        item.addProperty("role_icon", media + "icon.jpg");
        JsonArray tags = new JsonArray();
        for (JsonElement c : roles.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().getAsJsonArray("roles").contains(new JsonPrimitive(id))) {
                tags.add(str(c.getAsJsonObject(), "tag_name"));
            }
        }
        item.add("role_tags", tags);
        item.addProperty("is_custom_role", false);
        return item;
    }

    /** {"chat_photo":[{role_id, photos}], "chat_video":[{role_id, videos}]}: the media each role has. */
    private JsonObject roleMedia(String base) {
        JsonArray photos = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonElement e : roles.getAsJsonArray("roles")) {
            JsonObject role = e.getAsJsonObject();
            String id = str(role, "role_id");
            photos.add(mediaEntry(id, "photos", base, "photo_", ".jpg", role.get("photos").getAsInt()));
            videos.add(mediaEntry(id, "videos", base, "video_", ".mp4", role.get("videos").getAsInt()));
        }
        JsonObject config = new JsonObject();
        config.add("chat_photo", photos);
        config.add("chat_video", videos);
        return config;
    }

    private static JsonObject mediaEntry(String id, String key, String base, String name, String ext, int count) {
        JsonArray urls = new JsonArray();
        for (int i = 1; i <= count; i++) {
            urls.add(base + "/media/" + id + "/" + name + i + ext);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("role_id", id);
        entry.add(key, urls);
        return entry;
    }

    /** {"default":[VipProduct]}: prices formatted, discount worked out from price and origin_price. */
    private JsonObject vipProducts() {
        String currency = str(products, "currency");
        JsonArray list = new JsonArray();
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            double price = p.get("price").getAsDouble();
            double origin = p.get("origin_price").getAsDouble();
            long discount = Math.round((1 - price / origin) * 100);
            JsonObject product = new JsonObject();
            product.addProperty("product_id", str(p, "product_id"));
            product.addProperty("type", str(p, "type"));
            product.addProperty("title", str(p, "title"));
            product.addProperty("price", currency + String.format(Locale.US, "%.2f", price));
            product.addProperty("origin_price", currency + String.format(Locale.US, "%.2f", origin));
            product.addProperty("discount", discount > 0 ? String.valueOf(discount) : "");
            product.addProperty("discount_str", discount > 0 ? "Save " + discount + "%" : "");
            list.add(product);
        }
        JsonObject config = new JsonObject();
        config.add("default", list);
        return config;
    }

    // ---- chat and translation ------------------------------------------------------------------

    private void chatStream(HttpExchange ex, JsonObject request, String base) throws IOException, InterruptedException {
        String reply = reply(request, base);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            // Two chunks per word, split at its middle byte as a network may split them (a character
            // of several bytes then arrives in two parts), flushed, a little apart: the client sees
            // the text grow.
            for (String piece : reply.split("(?<= )")) {
                byte[] bytes = piece.getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length / 2);
                out.flush();
                Thread.sleep(15);
                out.write(bytes, bytes.length / 2, bytes.length - bytes.length / 2);
                out.flush();
                Thread.sleep(15);
            }
        }
    }

    private String reply(JsonObject request, String base) {
        String roleId = str(request, "role_id");
        JsonObject role = findRole(roleId);
        String name = role == null ? "your friend" : str(role, "role_name");
        String message = str(request, "content");
        if (message.isEmpty()) message = str(request, "question");
        if (message.isEmpty()) message = str(request, "text");
        // Links in the message are not echoed: the app would take them for media.
        message = message.replaceAll("https?://\\S+", "(link)").trim();
        if (message.length() > 80) message = message.substring(0, 80) + "...";
        if (message.isEmpty()) return str(replies, "greeting").replace("{name}", name);

        int pick = Math.floorMod(message.toLowerCase(Locale.ROOT).hashCode(), 1 << 16)
                + ("true".equals(str(request, "reply_again")) ? 1 : 0);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{"openers", "bodies", "closers"}) {
            JsonArray phrases = replies.getAsJsonArray(part);
            if (text.length() > 0) text.append(' ');
            text.append(phrases.get(pick % phrases.size()).getAsString());
        }
        String out = text.toString().replace("{name}", name).replace("{message}", message);
        int photos = role != null && role.has("photos") ? role.get("photos").getAsInt() : 0;
        int videos = role != null && role.has("videos") ? role.get("videos").getAsInt() : 0;
        String media = base + "/media/" + roleId + "/";
        if (photos > 0 && asksFor(message, "photo_words")) {
            out += "\n" + str(replies, "photo") + "\n" + media + "photo_" + (1 + pick % photos) + ".jpg";
        }
        if (videos > 0 && asksFor(message, "video_words")) {
            out += "\n" + str(replies, "video") + "\n" + media + "video_" + (1 + pick % videos) + ".mp4";
        }
        return out;
    }

    private boolean asksFor(String message, String wordsKey) {
        JsonArray words = replies.getAsJsonArray(wordsKey);
        Matcher m = WORD.matcher(message.toLowerCase(Locale.ROOT));
        while (m.find()) {
            String w = m.group();
            if (words.contains(new JsonPrimitive(w)) || (w.endsWith("s")
                    && words.contains(new JsonPrimitive(w.substring(0, w.length() - 1))))) {
                return true;
            }
        }
        return false;
    }

    /** {from_lang, to_lang, text}: the words translations.json knows for the locale, the rest kept. */
    private JsonObject translate(JsonObject request) {
        String locale = str(request, "locale");
        String text = str(request, "text");
        JsonObject table = translations.getAsJsonObject(locale.split("[-_]")[0]);
        StringBuilder out = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int last = 0;
        while (m.find()) {
            String word = m.group();
            JsonElement t = table == null ? null : table.get(word.toLowerCase(Locale.ROOT));
            String to = t == null ? word : t.getAsString();
            if (t != null && Character.isUpperCase(word.charAt(0))) {
                to = to.substring(0, 1).toUpperCase(Locale.ROOT) + to.substring(1);
            }
            out.append(text, last, m.start()).append(to);
            last = m.end();
        }
        out.append(text.substring(last));
        JsonObject data = new JsonObject();
        data.addProperty("from_lang", "en");
        data.addProperty("to_lang", locale);
        data.addProperty("text", out.toString());
        return data;
    }

    // ---- user, custom roles, feedback, upload ---------------------------------------------------

    /** Merges the known fields into the record kept for the device id; an unknown role is an error. */
    private JsonObject updateUser(JsonObject request) {
        String roleId = str(request, "role_id");
        if (!roleId.isEmpty() && findRole(roleId) == null) throw new ApiError(1001, "role not found: " + roleId);
        String did = str(request, "did");
        JsonObject user = users.computeIfAbsent(did, k -> new JsonObject());
        synchronized (user) {
            user.addProperty("did", did);
            for (String key : USER_FIELDS) {
                if (request.has(key)) user.add(key, request.get(key));
            }
            return user.deepCopy();
        }
    }

    /** An empty role_id adds a role with a new id; any other id is saved under that id. */
    private JsonObject saveRole(JsonObject request) {
        String id = str(request, "role_id");
        if (id.isEmpty()) id = String.format(Locale.ROOT, "309%05d", ids.incrementAndGet());
        JsonObject role = new JsonObject();
        role.addProperty("role_id", id);
        role.addProperty("role_name", str(request, "role_name"));
        role.addProperty("role_system", str(request, "role_system"));
        JsonObject prologue = new JsonObject();
        prologue.addProperty("text", str(request, "prologue"));
        role.add("prologue", prologue);
        role.addProperty("role_type", "custom");
        role.addProperty("gender", 0);
        role.addProperty("is_custom_role", true);
        customRoles.put(id, role);
        JsonObject data = new JsonObject();
        data.add("role", role);
        return data;
    }

    private JsonObject deleteRole(JsonObject request) {
        String id = str(request, "role_id");
        if (customRoles.remove(id) == null) throw new ApiError(1002, "role not found: " + id);
        JsonObject data = new JsonObject();
        data.addProperty("role_id", id);
        return data;
    }

    /** Stores each message of the conversation as a user message; answers {"items": the stored ones}. */
    private JsonObject addFeedback(JsonObject request) {
        List<JsonObject> list = feedback.computeIfAbsent(str(request, "conversation_id"), k -> new ArrayList<>());
        JsonArray added = new JsonArray();
        JsonArray messages = request.has("messages") && request.get("messages").isJsonArray()
                ? request.getAsJsonArray("messages") : new JsonArray();
        synchronized (list) {
            for (JsonElement e : messages) {
                JsonObject item = new JsonObject();
                item.addProperty("message_id", ids.incrementAndGet());
                item.addProperty("text", str(e.getAsJsonObject(), "text"));
                item.addProperty("image", str(e.getAsJsonObject(), "image"));
                item.addProperty("message_type", "1");
                item.addProperty("state", 1);
                item.addProperty("create_time", System.currentTimeMillis());
                list.add(item);
                added.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", added);
        return data;
    }

    private JsonObject listFeedback(JsonObject request) {
        List<JsonObject> list = feedback.getOrDefault(str(request, "conversation_id"), new ArrayList<>());
        JsonArray items = new JsonArray();
        synchronized (list) {
            list.forEach(items::add);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    private JsonObject uploadUrl(String base) {
        String id = "f" + ids.incrementAndGet();
        uploadTypes.put(id, "application/octet-stream");
        JsonObject data = new JsonObject();
        data.addProperty("upload_url", base + "/upload/" + id);
        data.addProperty("view_url", base + "/files/" + id);
        return data;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private JsonObject dataRole(String id) {
        for (JsonElement e : roles.getAsJsonArray("roles")) {
            if (id.equals(str(e.getAsJsonObject(), "role_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findRole(String id) {
        JsonObject role = dataRole(id);
        return role != null ? role : customRoles.get(id);
    }

    /** The request as JSON: a JSON body, or form fields (lists written "[a, b]", booleans "true"/"false"). */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (value.startsWith("[") && value.endsWith("]")) {
                JsonArray list = new JsonArray();
                for (String v : value.substring(1, value.length() - 1).split(", ")) {
                    if (!v.isEmpty()) list.add(v);
                }
                form.add(key, list);
            } else if (value.equals("true") || value.equals("false")) {
                form.addProperty(key, Boolean.parseBoolean(value));
            } else {
                form.addProperty(key, value);
            }
        }
        return form;
    }

    /** A field as text; missing, null and the app's "empty" all read as "". */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return "empty".equals(s) ? "" : s;
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }

    private static JsonObject result(JsonElement data) {
        return wrapper(0, "ok", data);
    }

    private static JsonObject wrapper(int error, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A square JPEG whose colours come from the path: the same path always gives the same image. */
    private static byte[] jpeg(String key, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int h = key.hashCode();
        Color from = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.95f);
        Color to = Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.6f, 0.55f);
        g.setPaint(new GradientPaint(0, 0, from, size, size, to));
        g.fillRect(0, 0, size, size);
        g.setColor(new Color(255, 255, 255, 150));
        g.fillOval(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** A placeholder MP4: the ftyp box and a free box naming the path, no tracks. */
    private static byte[] mp4(String key) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(512);
        out.writeBytes("isommp41");
        byte[] note = ("stand-in video " + key).getBytes(StandardCharsets.UTF_8);
        out.writeInt(8 + note.length);
        out.writeBytes("free");
        out.write(note);
        return bytes.toByteArray();
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
