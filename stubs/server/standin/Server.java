package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the services the app talks to, none of which can be reached here:
 * the app's config backend (/config.json), the cloud file-sharing host (folder pages, filemoreajax.php, search/s.php,
 * file share pages and the files themselves), the direct-link ("jiexi") API of config lanzou.parsing, the haodanku
 * coupon API (jd_hot_rank, sales_list, supersearch on v2/v3.api.haodanku.com, and the config's diyshop1/diyshop2 lists),
 * images (generated PNGs), web pages for jumps and the article text. One handler answers on every port and host name;
 * the test JVM reaches it through a hosts file and a trusted test certificate (tools/standin-cert.sh).
 * Data: plain files in stubs/server/data (-Dstandin.data); "${base}" in them becomes the origin of the request.
 * Runs in the test JVM (standin.StandInListener) or on its own:
 *   java stubs/server/standin/Server.java [server.jks] [https port] [http ports...]   (default 443, 80 8080)
 *   java stubs/server/standin/Server.java --names      (prints the host names the app uses, for the hosts file and certificate)
 */
public class Server {
    private static final List<HttpServer> running = new ArrayList<>();
    static final int FOLDER_PAGE = 5;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--names")) {
            System.out.println(String.join(" ", names()));
            return;
        }
        String ks = args.length > 0 ? args[0] : System.getProperty("standin.keystore", "target/standin/server.jks");
        int https = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        int[] http = args.length > 2 ? Arrays.stream(args, 2, args.length).mapToInt(Integer::parseInt).toArray() : new int[] {80, 8080};
        start(ks, "changeit", https, http);
        System.out.println("stand-in ready (data " + dataDir().toAbsolutePath() + ")");
    }

    /** host names the app reaches: the file host's from config.lanzou ("lanzou" + host, head + ".lanzou" + host), the coupon API, localhost */
    static List<String> names() throws IOException {
        Map<String, Object> lanzou = map(json("config.json", "").get("lanzou"));
        LinkedHashSet<String> n = new LinkedHashSet<>(List.of("localhost", "v2.api.haodanku.com", "v3.api.haodanku.com"));
        for (Object h : list(lanzou.get("host"))) {
            n.add("lanzou" + h);
            n.add(lanzou.get("head") + ".lanzou" + h);
        }
        return new ArrayList<>(n);
    }

    public static synchronized void start(String keystore, String pass, int httpsPort, int... httpPorts) throws Exception {
        if (!running.isEmpty()) return;
        long t0 = System.nanoTime();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pass.toCharArray()); }
        // SunJSSE explicitly, and its static tables initialised now: once Robolectric has put Conscrypt first,
        // a first SunJSSE init fails (ECFieldF2m) and breaks TLS for the whole JVM
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        try {
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            serve(s, "https");
            for (int p : httpPorts) serve(HttpServer.create(new InetSocketAddress("127.0.0.1", p), 50), "http");
        } catch (IOException e) {
            stop();
            throw e;
        }
        System.out.printf("stand-in: https :%d, http %s in %d ms%n", httpsPort, Arrays.toString(httpPorts), (System.nanoTime() - t0) / 1_000_000);
    }

    public static synchronized void stop() {
        for (HttpServer s : running) s.stop(0);
        running.clear();
    }

    private static void serve(HttpServer s, String scheme) {
        s.createContext("/", ex -> {
            try {
                handle(ex, scheme);
            } catch (Exception e) {
                System.out.println("stand-in: error " + e);
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        s.start();
        running.add(s);
    }

    // ---------------------------------------------------------------- routing

    private static void handle(HttpExchange ex, String scheme) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String base = scheme + "://" + host;
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(form(body));
        System.out.printf("stand-in: %s %s%s%s%s%n", ex.getRequestMethod(), base, ex.getRequestURI(),
                body.isEmpty() ? "" : " body=", body.length() > 200 ? body.substring(0, 200) : body);
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (path) {
            case "/config.json": json(ex, json("config.json", base)); return;
            case "/filemoreajax.php": json(ex, folderAjax(q, base)); return;
            case "/search/s.php": json(ex, search(body, base)); return;
            case "/jiexi": json(ex, jiexi(q.getOrDefault("url", ""), base)); return;
            case "/jd_hot_rank": json(ex, coupon(q, "jd_products.json", base, "todaysale", 10)); return;
            case "/sales_list": json(ex, coupon(q, "tb_products.json", base, "2".equals(q.get("sale_type")) ? "itemsale" : "todaysale", 20)); return;
            case "/supersearch": json(ex, superSearch(q, base)); return;
            case "/diyshop/jd": json(ex, diyShop(q, "jd_products.json", base)); return;
            case "/diyshop/tb": json(ex, diyShop(q, "tb_products.json", base)); return;
            default:
        }
        if (path.startsWith("/img/")) { send(ex, 200, "image/png", png(name, intOr(q.get("w"), 96), intOr(q.get("h"), 96))); return; }
        if (path.startsWith("/files/")) { file(ex, path.substring(7), base); return; }
        if (path.startsWith("/page/")) { html(ex, "<html><head><title>" + esc(name) + "</title></head><body><h1>" + esc(name)
                + "</h1><p>stand-in page " + esc(base + path) + "</p></body></html>"); return; }
        if (path.startsWith("/article/") && Files.isRegularFile(dataDir().resolve("article").resolve(name))) {
            send(ex, 200, "text/plain; charset=utf-8", text("article/" + name, base).getBytes(StandardCharsets.UTF_8)); return; }
        if (path.lastIndexOf('/') == 0) { // one segment: a folder page (its url) or a file's share page (its id)
            Map<String, Object> folder = folder(name), app = app(name, base);
            if (folder != null) { html(ex, folderPage(folder)); return; }
            if (app != null) { html(ex, filePage(app, base)); return; }
        }
        send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- file host

    /** tokens of a folder page: t and k are checked by filemoreajax.php, the sign by search/s.php */
    static String token(String kind, Object fid) {
        return Integer.toHexString((kind + ":" + fid).hashCode() & 0x7fffffff);
    }

    static List<Map<String, Object>> folders(String base) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object f : list(parse(text("folders.json", base)))) out.add(map(f));
        return out;
    }

    static Map<String, Object> folder(String url) throws IOException {
        for (Map<String, Object> f : folders("")) if (url.equals(f.get("url"))) return f;
        return null;
    }

    static Map<String, Object> app(String id, String base) throws IOException {
        for (Map<String, Object> f : folders(base)) for (Object a : list(f.get("apps"))) if (id.equals(map(a).get("id"))) return map(a);
        return null;
    }

    static String folderPage(Map<String, Object> f) {
        Object fid = f.get("fid");
        StringBuilder form = new StringBuilder("<form id=\"filemore\" action=\"filemoreajax.php\" method=\"post\">\n");
        String[][] fields = {{"lx", "2"}, {"fid", String.valueOf(fid)}, {"uid", String.valueOf(f.get("uid"))}, {"pg", "1"},
                {"rep", "0"}, {"t", token("t", fid)}, {"k", token("k", fid)}, {"up", "1"}};
        for (String[] kv : fields) form.append("<input type=\"hidden\" name=\"").append(kv[0]).append("\" value=\"").append(kv[1]).append("\">\n");
        int n = list(f.get("apps")).size();
        return "<html><head><title>" + esc(f.get("name")) + "</title></head><body>\n<div class=\"user-title\">" + esc(f.get("name"))
                + "</div>\n<div class=\"count\">" + n + " files</div>\n" + form + "</form>\n"
                // the markers are the hidden-string stand-in's placeholder, the app cuts the sign out from between them
                + "<script>var searchSign = '#000000" + token("s", fid) + "#000000';</script>\n</body></html>";
    }

    /** filemoreajax.php: the folder's apps, page pg, for the fields of the folder page */
    static Map<String, Object> folderAjax(Map<String, String> q, String base) throws IOException {
        for (Map<String, Object> f : folders(base)) {
            Object fid = f.get("fid");
            if (!String.valueOf(fid).equals(q.get("fid"))) continue;
            if (!token("t", fid).equals(q.get("t")) || !token("k", fid).equals(q.get("k"))) return obj("zt", 0, "info", "sign error", "text", List.of());
            List<Object> page = page(list(f.get("apps")), (intOr(q.get("pg"), 1) - 1) * FOLDER_PAGE, FOLDER_PAGE);
            return page.isEmpty() ? obj("zt", 2, "info", "no more files", "text", page) : obj("zt", 1, "info", "success", "text", page);
        }
        return obj("zt", 0, "info", "folder not found", "text", List.of());
    }

    /**
     * search/s.php: body "key=sign<sep>key=keyword" (keys and separator are hidden strings in the app). A folder's sign in the body
     * limits the search to that folder; the keyword is the value of the last pair. Names are matched without case.
     */
    static Map<String, Object> search(String body, String base) throws IOException {
        String keyword = URLDecoder.decode(body.substring(body.lastIndexOf('=') + 1), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        List<Object> hits = new ArrayList<>();
        List<Map<String, Object>> folders = folders(base);
        folders.stream().filter(f -> body.contains(token("s", f.get("fid")))).findFirst().ifPresent(f -> folders.retainAll(List.of(f)));
        for (Map<String, Object> f : folders) for (Object a : list(f.get("apps")))
            if (!keyword.isEmpty() && String.valueOf(map(a).get("name_all")).toLowerCase(Locale.ROOT).contains(keyword)) hits.add(a);
        return obj("zt", 1, "item", hits, "msg", hits.isEmpty() ? "no match" : hits.size() + " found", "total", hits.size());
    }

    static String filePage(Map<String, Object> a, String base) {
        String url = fileUrl(a, base);
        return "<html><head><title>" + esc(a.get("name_all")) + "</title></head><body>\n<div class=\"n_box\"><div class=\"n_file\">"
                + esc(a.get("name_all")) + "</div><span class=\"size\">" + esc(a.get("size")) + "</span><span class=\"time\">" + esc(a.get("time"))
                // the description between two placeholder markers, as the app page cuts it out
                + "</span></div>\n<div class=\"desc\">#000000" + esc(a.getOrDefault("desc", a.get("name_all"))) + "#000000</div>\n"
                + "<a id=\"download\" href=\"" + esc(url) + "\">download</a>\n</body></html>";
    }

    /** direct-link API: the share link's last path segment is the file id */
    static Map<String, Object> jiexi(String shareUrl, String base) throws IOException {
        String s = shareUrl.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        Map<String, Object> a = app(s.substring(s.lastIndexOf('/') + 1), base);
        if (a == null) return obj("code", 404, "msg", "file not found: " + shareUrl, "data", List.of());
        return obj("code", 200, "msg", "ok", "data", List.of(obj("fileName", a.get("name_all"), "fileSize", a.get("size"), "fileTime", a.get("time"),
                "fileAuthor", "stand-in", "fileUrl", fileUrl(a, base))));
    }

    static String fileUrl(Map<String, Object> a, String base) {
        return base + "/files/" + a.get("id") + "/" + URLEncoder.encode(String.valueOf(a.get("name_all")), StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** /files/<id>/<name>: the app's file, as long as its size says ("36.0 K"); any other name: 4 K */
    static void file(HttpExchange ex, String rest, String base) throws IOException {
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        Map<String, Object> a = app(id, base);
        String name = a != null ? String.valueOf(a.get("name_all")) : rest.substring(rest.lastIndexOf('/') + 1);
        long len = 4096;
        if (a != null) {
            String[] sz = String.valueOf(a.get("size")).trim().split("\\s+");
            double unit = sz.length > 1 && sz[1].startsWith("M") ? 1 << 20 : sz.length > 1 && sz[1].startsWith("K") ? 1024 : 1;
            len = (long) (Double.parseDouble(sz[0]) * unit);
        }
        byte[] line = ("stand-in file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[(int) len];
        for (int i = 0; i < out.length; i++) out[i] = line[i % line.length];
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        send(ex, 200, "application/octet-stream", out);
    }

    // ---------------------------------------------------------------- coupon API

    static boolean keyOk(Map<String, String> q) throws IOException {
        return String.valueOf(map(json("config.json", "").get("shop")).get("apikey")).equals(q.get("apikey"));
    }

    static List<Object> products(String file, String base) throws IOException {
        return list(parse(text(file, base)));
    }

    static double num(Object product, String key) {
        try { return Double.parseDouble(String.valueOf(map(product).get(key))); } catch (NumberFormatException e) { return 0; }
    }

    /** jd_hot_rank / sales_list: ranked by the sales field, optional cid, paged by min_id (a cursor, see below) and back */
    static Map<String, Object> coupon(Map<String, String> q, String file, String base, String rankBy, int back) throws IOException {
        if (!keyOk(q)) return obj("code", 0, "msg", "apikey error", "min_id", 1, "data", List.of());
        List<Object> all = products(file, base);
        String cid = q.getOrDefault("cid", "0");
        if (!cid.equals("0") && !cid.isEmpty()) all.removeIf(p -> !cid.equals(String.valueOf(map(p).get("cid"))));
        all.sort(Comparator.comparingDouble(p -> -num(p, rankBy)));
        List<Object> data = cursor(all, idKey(file), q.get("min_id"), intOr(q.get("back"), back));
        return obj("code", 1, "msg", "ok", "min_id", data.remove(data.size() - 1), "data", data);
    }

    static String idKey(String file) {
        return file.startsWith("jd") ? "skuid" : "itemid";
    }

    /**
     * min_id is a cursor: the id of the first product of the page, as the previous page returned it; 0 is past the end, and
     * any other value (1, the first request) starts at the top. Returns the page with the next cursor added at its end.
     */
    static List<Object> cursor(List<Object> all, String idKey, String minId, int n) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (String.valueOf(map(all.get(i)).get(idKey)).equals(minId)) from = i;
        List<Object> data = "0".equals(minId) ? new ArrayList<>() : page(all, from, n);
        int next = from + data.size();
        data.add(next < all.size() && !data.isEmpty() ? intOr(String.valueOf(map(all.get(next)).get(idKey)), 0) : 0);
        return data;
    }

    /** supersearch: keyword words all in the title or shop; is_coupon, is_tmall, startprice, endprice; sort 2 sales, 4 price up, 5 down */
    static Map<String, Object> superSearch(Map<String, String> q, String base) throws IOException {
        if (!keyOk(q)) return obj("code", 0, "msg", "apikey error", "data", List.of(), "min_id", 1, "tb_p", 1);
        List<Object> all = products("tb_products.json", base);
        String[] words = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        Predicate<Object> keep = p -> {
            String text = (map(p).get("itemtitle") + " " + map(p).get("itemshorttitle") + " " + map(p).get("shopname")).toLowerCase(Locale.ROOT);
            for (String w : words) if (!text.contains(w)) return false;
            if ("1".equals(q.get("is_coupon")) && num(p, "couponmoney") <= 0) return false;
            if ("1".equals(q.get("is_tmall")) && !"B".equals(map(p).get("shoptype"))) return false;
            double start = intOr(q.get("startprice"), 0), end = intOr(q.get("endprice"), 0), price = num(p, "itemendprice");
            return price >= start && (end <= 0 || price <= end);
        };
        all.removeIf(keep.negate());
        String sort = q.getOrDefault("sort", "0");
        if (sort.equals("2")) all.sort(Comparator.comparingDouble(p -> -num(p, "itemsale")));
        if (sort.equals("4")) all.sort(Comparator.comparingDouble(p -> num(p, "itemendprice")));
        if (sort.equals("5")) all.sort(Comparator.comparingDouble(p -> -num(p, "itemendprice")));
        List<Object> data = cursor(all, "itemid", q.get("min_id"), intOr(q.get("back"), 20));
        Object next = data.remove(data.size() - 1);
        return obj("code", data.isEmpty() ? 0 : 1, "msg", data.isEmpty() ? "no result" : "ok", "data", data, "min_id", next, "tb_p", 1);
    }

    /** diyshop lists (bare arrays): the products with a coupon, the biggest first, optional cid, back of them */
    static List<Object> diyShop(Map<String, String> q, String file, String base) throws IOException {
        List<Object> all = products(file, base);
        String cid = q.getOrDefault("cid", "");
        all.removeIf(p -> num(p, "couponmoney") <= 0 || !cid.isEmpty() && !cid.equals(String.valueOf(map(p).get("cid"))));
        all.sort(Comparator.comparingDouble(p -> -num(p, "couponmoney")));
        return page(all, 0, intOr(q.get("back"), 6));
    }

    // ---------------------------------------------------------------- images

    /** a w x h PNG (RGB), two colours from the name: diagonal stripes */
    static byte[] png(String name, int w, int h) throws IOException {
        w = Math.min(Math.max(w, 1), 1024);
        h = Math.min(Math.max(h, 1), 1024);
        int c = name.hashCode();
        int[] a = {c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff}, b = {255 - a[0] / 2, 255 - a[1] / 2, 255 - a[2] / 2};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) for (int i = 0; i < 3; i++) z.write(((x + y) / 12) % 2 == 0 ? a[i] : b[i]);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- helpers

    static Path dataDir() {
        return Path.of(System.getProperty("standin.data", "stubs/server/data"));
    }

    static String text(String file, String base) throws IOException {
        return Files.readString(dataDir().resolve(file)).replace("${base}", base);
    }

    static Map<String, Object> json(String file, String base) throws IOException {
        return map(parse(text(file, base)));
    }

    static List<Object> page(List<Object> all, int from, int n) {
        return from >= all.size() || from < 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(n, 0))));
    }

    static int intOr(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return (List<Object>) o; }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", write(o, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, String s) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { if (!head) os.write(bytes); }
    }

    // ---------------------------------------------------------------- minimal JSON (objects keep their key order)

    static Object parse(String s) {
        return value(s, new int[] {0});
    }

    private static Object value(String s, int[] at) {
        skip(s, at);
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++;
            while (true) {
                skip(s, at);
                if (s.charAt(at[0]) == '}') { at[0]++; return m; }
                String k = (String) value(s, at);
                skip(s, at);
                at[0]++; // ':'
                m.put(k, value(s, at));
                skip(s, at);
                if (s.charAt(at[0]) == ',') at[0]++;
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++;
            while (true) {
                skip(s, at);
                if (s.charAt(at[0]) == ']') { at[0]++; return l; }
                l.add(value(s, at));
                skip(s, at);
                if (s.charAt(at[0]) == ',') at[0]++;
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char d = s.charAt(at[0]);
                if (d != '\\') { b.append(d); continue; }
                d = s.charAt(++at[0]);
                if (d == 'u') { b.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                else b.append(d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d);
            }
            at[0]++;
            return b.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(at[0])) < 0) at[0]++;
        String w = s.substring(start, at[0]);
        if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
        if (w.equals("null")) return null;
        return w.matches("-?\\d+") ? (Object) Long.valueOf(w) : (Object) Double.valueOf(w);
    }

    private static void skip(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
    }

    static StringBuilder write(Object o, StringBuilder b) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { write(e.getKey(), b.append(sep)).append(':'); write(e.getValue(), b); sep = ","; }
            return b.append('}');
        }
        if (o instanceof List) {
            b.append('[');
            String sep = "";
            for (Object e : (List<?>) o) { write(e, b.append(sep)); sep = ","; }
            return b.append(']');
        }
        if (o instanceof String) {
            b.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"');
        }
        return b.append(o);
    }
}
