/*
 * Stand-in for the maker's HTTP API (the server the app's "server"/"server2" settings name): a
 * plain HTTP server on a loopback port, answering what the app's own client code sends, computed
 * from the data files beside this file and from each request:
 * - the licence check (hidden path) and the two activation calls always refuse, with the refusal
 *   answers the client recognises (licence.json names the codes and devices refused as banned or
 *   at their limit; any other request is "not found");
 * - info-bar messages for a language (info-messages.json);
 * - the update manifest, a version's notes and the APK it offers (update.json; the APK is made
 *   with aapt from the package, version and code named there);
 * - uploader settings (a fresh code, guid and free loopback port) and the QR image of the upload
 *   address (drawn with zxing);
 * - the ellalio answer: the indexes of the submitted packages that ellalio.json's rules name for
 *   the requested level.
 * The client's status words and hidden paths are encoded literals, copied here as opaque tokens.
 * Tests and the start command start it; requests() is what it got.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ApiServer implements AutoCloseable {
    /** The licence-check path (app/control/AuthStarter.kt), as the client names it. */
    static final String AUTH_PATH = "YWN 0a XZ hd Gl vb i9 hd XR oL XY xM TI =";
    /** The ellalio path (app/ellalio/RunEllalioTask.kt), as the client names it. */
    static final String ELLALIO_PATH = "cHJ vL 2F 2Y WR hL Wt lZ GF 2c mE xM TI =";
    /** Refusal words the client recognises (AuthLoginLambda, ActivationStarter), as it names them. */
    static final String NOT_FOUND = "bm9 0I GZ vd W5 k", BANNED = "YmF ub mV k", LIMIT = "bGl ta XQ =";

    /** One request as it came: method, path below address() (percent-decoded) and body. */
    public static final class Request {
        public final String method, path, body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    /** An answer with a status, a content type and bytes. */
    private static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A refused or malformed request: the status and the error text of the answer. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String error) {
            super(error);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject licence, infoMessages, update, ellalio;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Request> requests = new ArrayList<>();
    /** Activation tickets handed out by the first activation step: ticket -> hash of the code. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** Upload codes handed out: code -> the upload address the QR image carries. */
    private final Map<String, String> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private byte[] apk;

    /** Starts the stand-in on a free loopback port with the data files in dataDir. */
    public ApiServer(File dataDir) throws IOException {
        licence = read(new File(dataDir, "licence.json"));
        infoMessages = read(new File(dataDir, "info-messages.json"));
        update = read(new File(dataDir, "update.json"));
        ellalio = read(new File(dataDir, "ellalio.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** "http://127.0.0.1:port/", the base the app's "server" setting takes. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(new Request(method, path, body));
        }
        String kid = exchange.getRequestHeaders().getFirst("kid");
        Answer answer;
        try {
            answer = route(method, path, body, kid == null || kid.isEmpty() ? "k-" + UUID.randomUUID() : kid);
        } catch (Refusal r) {
            JsonObject error = new JsonObject();
            error.addProperty("error", r.getMessage());
            answer = new Answer(r.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | WriterException e) {
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.bytes);
        }
    }

    private Answer route(String method, String path, String body, String kid) throws Refusal, IOException, WriterException {
        boolean post = method.equals("POST");
        if (post && path.equals(AUTH_PATH)) {
            JsonObject request = object(body);
            String uid = field(request, "uid");
            String hid = request.has("hid") && !request.get("hid").isJsonNull() ? request.get("hid").getAsString() : "";
            return json(null, contains("bannedUids", uid) || contains("bannedDevices", hid) ? BANNED : NOT_FOUND, kid);
        }
        if (post && path.equals("main/activation-code")) {
            JsonObject request = object(body);
            String serialHash = field(request, "serialHash");
            field(request, "deviceModel");
            if (!serialHash.matches("[0-9a-f]{64}")) {
                throw new Refusal(400, "serialHash is not a SHA-256");
            }
            String ticket = "t-" + UUID.randomUUID();
            tickets.put(ticket, serialHash);
            return json(gson.toJsonTree(ticket), null, kid);
        }
        if (post && path.equals("main/activation")) {
            String hash = tickets.get(field(object(body), "uid"));
            String word = hash == null ? NOT_FOUND : codeIn("bannedCodes", hash) ? BANNED : codeIn("fullCodes", hash) ? LIMIT : NOT_FOUND;
            return json(null, word, kid);
        }
        if (post && path.equals("uploader/settings")) {
            String localIp = field(object(body), "localIp");
            String code = String.format("%06d", random.nextInt(1_000_000));
            String guid = UUID.randomUUID().toString();
            int port;
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            uploads.put(code, "http://" + localIp + ":" + port + "/" + guid);
            JsonObject settings = new JsonObject();
            settings.addProperty("code", code);
            settings.addProperty("qrUrl", address() + "uploader/qr/" + code + ".png");
            settings.addProperty("guid", guid);
            settings.addProperty("port", port);
            return json(settings, null, kid);
        }
        if (post && path.equals(ELLALIO_PATH)) {
            JsonObject request = object(body);
            String[] packages;
            try {
                packages = new String(Base64.getDecoder().decode(field(request, "Data")), StandardCharsets.UTF_8).split(";");
            } catch (IllegalArgumentException e) {
                throw new Refusal(400, "Data is not base64");
            }
            String level = field(request, "Lvl");
            if (!ellalio.has(level)) {
                throw new Refusal(400, "unknown level " + level);
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < packages.length; i++) {
                for (JsonElement rule : ellalio.getAsJsonArray(level)) {
                    String r = rule.getAsString();
                    if (!packages[i].isEmpty() && (r.endsWith("*") ? packages[i].startsWith(r.substring(0, r.length() - 1)) : packages[i].equals(r))) {
                        list.add(i);
                        break;
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", list.size() + " of " + packages.length);
            result.add("list", list);
            return json(result, null, kid);
        }
        if (post) {
            throw new Refusal(404, "no such call: POST " + path);
        }
        if (path.startsWith("main/info-messages/")) {
            String lang = path.substring("main/info-messages/".length());
            JsonArray chosen = messagesFor(lang);
            if (chosen.size() == 0) {
                chosen = messagesFor(infoMessages.get("fallback").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("messages", chosen);
            return json(data, null, kid);
        }
        if (path.equals("main/update-manifest")) {
            String version = update.get("version").getAsString();
            String manifest = "ver=" + version + ";url=" + address() + "download/" + apkName() + ";hash=" + sha256(apk());
            return json(gson.toJsonTree(manifest), null, kid);
        }
        if (path.startsWith("main/version-details/")) {
            JsonObject details = update.getAsJsonObject("details");
            String version = path.substring("main/version-details/".length());
            if (!details.has(version)) {
                throw new Refusal(404, "no such version " + version);
            }
            return json(details.get(version), null, kid);
        }
        if (path.equals("download/" + apkName())) {
            return new Answer(200, "application/vnd.android.package-archive", apk());
        }
        if (path.startsWith("uploader/qr/") && path.endsWith(".png")) {
            String target = uploads.get(path.substring("uploader/qr/".length(), path.length() - 4));
            if (target == null) {
                throw new Refusal(404, "no such code");
            }
            return new Answer(200, "image/png", qr(target));
        }
        throw new Refusal(404, "no such call: " + method + " " + path);
    }

    /** The info-bar messages whose locale is lang. */
    private JsonArray messagesFor(String lang) {
        JsonArray chosen = new JsonArray();
        for (JsonElement message : infoMessages.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("locale").getAsString().equals(lang)) {
                chosen.add(message);
            }
        }
        return chosen;
    }

    private String apkName() {
        return "adb-tv-" + update.get("version").getAsString() + ".apk";
    }

    /** The offered APK, made once with aapt from update.json's package, version and code. */
    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            File dir = Files.createTempDirectory("update-apk").toFile();
            File manifest = new File(dir, "AndroidManifest.xml");
            Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + update.get("package").getAsString() + "\" android:versionCode=\"" + update.get("versionCode").getAsInt()
                    + "\" android:versionName=\"" + update.get("version").getAsString() + "\"/>");
            File out = new File(dir, apkName());
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                    "/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath()).redirectErrorStream(true).start();
            String log = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (aapt.waitFor() != 0) {
                    throw new IOException("aapt failed: " + log);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            apk = Files.readAllBytes(out.toPath());
        }
        return apk;
    }

    /** A PNG of the QR code for text. */
    private static byte[] qr(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The app's answer shape (ServerResponseModel / ServerResponseTypedModel): message, kid, data. */
    private static Answer json(JsonElement data, String message, String kid) {
        JsonObject answer = new JsonObject();
        if (message != null) {
            answer.addProperty("message", message);
        }
        answer.addProperty("kid", kid);
        if (data != null) {
            answer.add("data", data);
        }
        return new Answer(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject object(String body) throws Refusal {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "the body is not a JSON object");
        }
    }

    /** A field the request must carry, as text. */
    private static String field(JsonObject request, String name) throws Refusal {
        JsonElement value = request.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive() || value.getAsString().isEmpty()) {
            throw new Refusal(400, name + " is missing");
        }
        return value.getAsString();
    }

    private boolean contains(String list, String value) {
        for (JsonElement e : licence.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Whether licence.json's list names the code whose SHA-256 is hash. */
    private boolean codeIn(String list, String hash) {
        for (JsonElement e : licence.getAsJsonArray(list)) {
            if (sha256(e.getAsString().trim().getBytes(StandardCharsets.UTF_8)).equals(hash)) {
                return true;
            }
        }
        return false;
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
