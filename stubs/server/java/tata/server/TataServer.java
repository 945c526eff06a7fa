package tata.server;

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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's HTTP backend, on loopback. Routes come from stubs/server/routes/*.json (one file per part),
 * tables from stubs/server/data/*.json; every answer is computed from the tables (see README.md).
 * The app sends every request here when the system property tata.server holds this server's base URL.
 */
public final class TataServer {

    public static final String PROPERTY = "tata.server";
    private static TataServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Map<String, JsonObject> routes = new LinkedHashMap<>();
    final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    private final String url;

    private TataServer(int port, File root) throws IOException {
        store = new Store();
        File data = new File(root, "data");
        File[] dataFiles = data.listFiles((d, n) -> n.endsWith(".json"));
        if (dataFiles != null) {
            Arrays.sort(dataFiles);
            for (File f : dataFiles) store.seed(read(f));
        }
        File[] routeFiles = new File(root, "routes").listFiles((d, n) -> n.endsWith(".json"));
        if (routeFiles != null) {
            Arrays.sort(routeFiles);
            for (File f : routeFiles) {
                JsonObject o = read(f);
                JsonObject r = o.has("routes") ? o.getAsJsonObject("routes") : o;
                for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                    if (!e.getValue().isJsonObject()) continue;
                    if (routes.containsKey(normalize(e.getKey()))) {
                        System.err.println("[tata.server] route " + e.getKey() + " again in " + f.getName() + " (this one is used)");
                    }
                    JsonElement a = e.getValue().getAsJsonObject().get("action");
                    if (a != null && !Action.ACTIONS.contains(a.getAsString())) {
                        System.err.println("[tata.server] route " + e.getKey() + " in " + f.getName() + ": unknown action " + a);
                    }
                    routes.put(normalize(e.getKey()), e.getValue().getAsJsonObject());
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tata-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server with fresh tables on a free port. */
    public static TataServer start() throws IOException {
        return start(0);
    }

    public static TataServer start(int port) throws IOException {
        return new TataServer(port, root());
    }

    /** Starts (once per JVM) a server and points the app at it (sets the system property tata.server, and Qiniu). */
    public static synchronized String startForApp() throws IOException {
        if (shared == null) shared = start();
        System.setProperty(PROPERTY, shared.url());
        shared.pointQiniu();
        shared.proxyHttp();
        return shared.url();
    }

    /**
     * A safety net for the requests that do not pass through ServerUrl (image loaders, URL.openStream, other
     * clients): every plain-http request to a host other than loopback goes to this server as its HTTP proxy (the
     * server answers by path; the named host is never resolved nor reached). https and loopback are left as they are.
     */
    public void proxyHttp() {
        final ProxySelector previous = ProxySelector.getDefault();
        final Proxy self = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", http.getAddress().getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if ("http".equalsIgnoreCase(uri.getScheme()) && host != null && !host.equals("127.0.0.1")
                        && !host.equalsIgnoreCase("localhost") && !host.contains("::1")) {
                    return Collections.singletonList(self);
                }
                return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    /** The access key and bucket named in the upload tokens this server issues (Qiniu/tokennew). */
    static final String QINIU_AK = "standin", QINIU_BUCKET = "tata";

    /**
     * Points the Qiniu SDK (on the class path, used by the app as new UploadManager()) at this server: its default
     * zone (AutoZone.autoZone) caches the upload host per access key + bucket of a token; this puts this server
     * there for the key and bucket of the tokens issued here, so an upload with such a token posts to this server
     * and the SDK asks no outside host. Does nothing when the SDK is absent.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pointQiniu() {
        try {
            Class<?> auto = Class.forName("com.qiniu.android.common.AutoZone");
            java.lang.reflect.Field zones = auto.getDeclaredField("zones");
            zones.setAccessible(true);
            Map map = (Map) zones.get(auto.getField("autoZone").get(null));
            java.lang.reflect.Constructor<?> index = Class.forName("com.qiniu.android.common.AutoZone$ZoneIndex")
                    .getDeclaredConstructor(String.class, String.class);
            index.setAccessible(true);
            Object info = Class.forName("com.qiniu.android.common.FixedZone").getMethod("createZoneInfo", String[].class)
                    .invoke(null, (Object) new String[]{url.substring("http://".length())});
            map.put(index.newInstance(QINIU_AK, QINIU_BUCKET), info);
        } catch (ClassNotFoundException e) {
            // no Qiniu SDK on the class path
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot point the Qiniu SDK at the stand-in", e);
        }
    }

    /** The server startForApp() started, or null. */
    public static synchronized TataServer shared() {
        return shared;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Rows of a table (live list; read it to check what the app changed). */
    public List<JsonObject> table(String name) {
        return store.table(name);
    }

    /** The last verification code issued to this phone value (as the app sent it), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** Paths the app asked for that no route file names. */
    public List<String> unknownPaths() {
        return new ArrayList<>(unknown);
    }

    static File root() {
        String p = System.getProperty("tata.server.root");
        if (p != null) return new File(p);
        File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; d != null; d = d.getParentFile()) {
            File s = new File(d, "stubs/server");
            if (new File(s, "routes").isDirectory()) return s;
        }
        throw new IllegalStateException("stubs/server not found above " + System.getProperty("user.dir"));
    }

    static JsonObject read(File f) throws IOException {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalStateException("stubs/server: cannot read " + f + ": " + e.getMessage(), e);
        }
    }

    /** "/api//Home/Trendsnew" -> "home/trendsnew"; "/tt/red/redPay.do" -> "tt/red/redpay.do". */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("api/")) p = p.substring(4);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (ex.getRequestURI().getScheme() == null && ex.getRequestURI().getRawAuthority() != null) { // "//tt/x.do" parses as authority "tt": keep it as path
                rawPath = "/" + ex.getRequestURI().getRawAuthority() + (rawPath == null ? "" : rawPath);
            }
            if (rawPath.startsWith("/img/")) {
                send(ex, 200, "image/png", png(rawPath.hashCode()));
                return;
            }
            String fileKey = URLDecoder.decode(rawPath.substring(1), "UTF-8");
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(fileKey)) {
                // an uploaded file, asked for under its key (as the app builds its image URLs: CDN host + key)
                send(ex, 200, "application/octet-stream", files.get(fileKey));
                return;
            }
            if (rawPath.startsWith("/files/")) {
                byte[] b = files.get(URLDecoder.decode(rawPath.substring(7), "UTF-8"));
                if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", b);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && rawPath.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)")) {
                send(ex, 200, "image/png", png(rawPath.hashCode()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> upload = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, upload);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String key = normalize(rawPath);
            JsonObject route = routes.get(key);
            if (route == null) {
                unknown.add(key);
                System.err.println("[tata.server] no route for " + key + " " + params);
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"msg\":\"no route\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Action action = new Action(this, route, params, upload);
            String json;
            synchronized (store) {
                json = GSON.toJson(action.run()).replace("{server}", url);
            }
            send(ex, action.status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** multipart/form-data: text parts go to params, file parts to files (by field name). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?is).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) files.put(name, content);
            else params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 16x16 PNG of one colour (picked from the path), for the image URLs the data names ({server}/img/x.png). */
    static byte[] png(int seed) throws IOException {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            int o = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[o + 1 + x * 3] = (byte) (rgb >> 16);
                raw[o + 2 + x * 3] = (byte) (rgb >> 8);
                raw[o + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    /** Runs the stand-in until killed: java ... tata.server.TataServer [port]. */
    public static void main(String[] args) throws Exception {
        TataServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
