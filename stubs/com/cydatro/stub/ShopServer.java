/*
 * Stand-in for the shop server the app talks to. It replaces the shop's api.php (every "do" of the
 * app and user services, the captcha image and the avatar upload), the privacy endpoint
 * (mobile_api_privacy.php), the CDN's category pictures and the app download, working on its own data (shop-data.json) and on
 * what members do. It listens on 127.0.0.1 only; SMS and captcha codes are written to its log.
 */
package com.cydatro.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {
    static final Logger LOG = Logger.getLogger(ShopServer.class.getName());
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String DATA = "com/cydatro/stub/shop-data.json";
    private static final Path DATA_FILE = Path.of("stubs", DATA);
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CAPTCHA_KEY = Pattern.compile("\\d{10,32}");
    /** The shop's own address, which the app names and under which the shop gives uploaded files. */
    private static final String SHOP_URL = "http://api.shop.example/";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String url;
    private final JsonObject data;
    private final Members members;
    private final Catalog catalog;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    private ShopServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = new JsonParser().parse(readData().replace("{base}", url)).getAsJsonObject();
        members = new Members(data, url);
        catalog = new Catalog(data, url, members);
        routeAll();
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        LOG.info("shop stand-in listening on " + url);
    }

    /** Starts a stand-in on 127.0.0.1:port (0 picks a free port). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return members.lastSmsCode(phone);
    }

    /** The code of the captcha with this key, or null if its image was never fetched (or the code was checked). */
    public synchronized String captchaCode(String key) {
        return members.shownCaptcha(key);
    }

    /** The member registered with this phone, or null. */
    public synchronized Member member(String phone) {
        return members.byPhone(phone);
    }

    /** Every trade id claimed by members ("find order"), each mapped to the claiming member's phone. */
    public synchronized Map<String, String> orders() {
        return catalog.orders();
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop stand-in: " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    private void routeAll() {
        routes.put("cms_info", catalog::appInfo);
        routes.put("cms_plugin_app_info", catalog::homePage);
        routes.put("cms_plugin_app_info2", catalog::homePage);
        routes.put("cms_plugin_app_recommend_list", catalog::recommend);
        routes.put("category_list", r -> catalog.categories("taobao"));
        routes.put("cms_jd_category_list", r -> catalog.categories("jd"));
        routes.put("cms_ddk_category_list", r -> catalog.categories("pdd"));
        routes.put("cms_items_list", r -> catalog.goodsList("taobao", r));
        routes.put("cms_jd_items_list", r -> catalog.goodsList("jd", r));
        routes.put("cms_ddk_items_list", r -> catalog.goodsList("pdd", r));
        routes.put("cms_items_info", r -> catalog.goodsInfo("taobao", r));
        routes.put("cms_jd_item_info", r -> catalog.goodsInfo("jd", r));
        routes.put("cms_ddk_item_info", r -> catalog.goodsInfo("pdd", r));
        routes.put("cms_item_share", r -> catalog.share("taobao", r));
        routes.put("cms_jd_item_share", r -> catalog.share("jd", r));
        routes.put("cms_ddk_item_share", r -> catalog.share("pdd", r));
        routes.put("cms_items_query_detect", catalog::detect);
        routes.put("cms_plugin_xsms_items_list", catalog::spikes);
        routes.put("cms_plugin_xsms_items_info", catalog::spikeInfo);
        routes.put("cms_plugin_xsms_items_buy", catalog::spikeBuy);
        routes.put("cms_plugin_xsms_records", catalog::spikeRecords);
        routes.put("cms_item_fav_add", r -> catalog.favourite(r, true));
        routes.put("cms_item_fav_delete", r -> catalog.favourite(r, false));
        routes.put("cms_item_footprint_add", catalog::footprint);
        routes.put("cms_member_order_submit", catalog::orderSubmit);
        routes.put("cms_last_6_trade_id_bind", catalog::last6Bind);
        routes.put("cms_member_info", members::inviter);
        routes.put("auth_sms_code", members::smsCode);
        routes.put("cms_member_reg", members::register);
        routes.put("cms_member_login", members::login);
        routes.put("cms_member_myinfo", members::myInfo);
        routes.put("cms_member_myinfo_edit", members::editInfo);
        routes.put("cms_member_mypassword_change", members::changePassword);
        routes.put("cms_member_password_reset", members::resetPassword);
        routes.put("cms_member_logout", members::logout);
        routes.put("cms_member_alipay_info_set", members::setAlipay);
        routes.put("cms_member_cancle_apply", members::cancelApply);
        routes.put("cms_member_invite_save", members::inviteSave);
        routes.put("cms_plugin_wxlogin_auth_nativeapp", members::wxAuth);
        routes.put("cms_plugin_wxlogin_member_bind", members::wxBind);
        routes.put("message_session_list", members::sessions);
        routes.put("message_session_detail", members::sessionDetail);
        routes.put("picture_add", this::pictureAdd);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (this) {
                reply = dispatch(ex.getRequestURI().getPath(), r);
            }
            LOG.fine(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "request failed: " + ex.getRequestURI(), e);
            reply = json(500, fail("500", "服务器错误"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        if (reply.range != null) ex.getResponseHeaders().set("Content-Range", reply.range);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(String path, Req r) {
        if (path.endsWith("/api.php")) {
            String action = r.get("do");
            if (action.equals("captcha")) {
                String key = r.get("r");
                if (!CAPTCHA_KEY.matcher(key).matches()) return text(400, "bad captcha key");
                return new Reply(200, "image/png", png(captchaImage(members.captcha(key))));
            }
            Function<Req, JsonObject> route = routes.get(action);
            return route == null ? json(404, fail("404", "未知接口: " + action)) : json(200, route.apply(r));
        }
        if (path.endsWith("/mobile_api_privacy.php")) return json(200, privacy());
        if (path.startsWith("/privacy/")) return privacyPage(path.substring("/privacy/".length()).replace(".html", ""));
        if (path.startsWith("/img/")) return new Reply(200, "image/png", picture(path.substring(5).replace(".png", "")));
        if (path.startsWith("/cms/public/images/")) return new Reply(200, "image/png", picture(path.substring(19).replace(".png", "")));
        if (path.startsWith("/uploads/")) {
            byte[] file = uploads.get(path.substring("/uploads/".length()));
            return file == null ? text(404, "no such file") : new Reply(200, imageType(file), file);
        }
        if (path.startsWith("/download/")) return download(r.range);
        if (path.equals("/auth/taobao")) {
            String back = members.completeTaobaoAuth(r.get("state"));
            return back == null ? text(400, "授权已失效") : new Reply(302, "text/plain", new byte[0], back, null);
        }
        return text(404, "not found");
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRemoteAddress().getAddress().getHostAddress(), ex.getRequestHeaders().getFirst("Range"));
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; ISO-8859-1 maps bytes 1:1, so file parts keep their exact bytes. */
    private static void multipart(byte[] body, String boundary, Req r) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = PART_NAME.matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (FILE_NAME.matcher(head).find()) r.files.put(name.group(1), bytes);
            else r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---- endpoints served here ----

    /** do=picture_add: stores an uploaded picture (PNG, JPEG or GIF) and answers its address on the shop's host. */
    private JsonObject pictureAdd(Req r) {
        if (members.session(r.get("sid")) == null) return Members.signedOut();
        byte[] file = r.files.get("picture");
        if (file == null || file.length == 0) return fail("1", "请选择图片");
        if (file.length > 5 << 20) return fail("1", "图片不能超过5M");
        String type = imageType(file);
        if (type == null) return fail("1", "只能上传图片");
        String name = r.get("type") + "-" + Members.token(String.valueOf(System.nanoTime()) + uploads.size()) + "." + type.substring(6);
        uploads.put(name, file);
        JsonObject o = ok();
        o.addProperty("file", SHOP_URL + "uploads/" + name);
        return o;
    }

    private JsonObject privacy() {
        JsonObject p = data.getAsJsonObject("privacy");
        JsonObject info = new JsonObject();
        info.addProperty("version", p.get("version").getAsString());
        info.addProperty("privacy_policy_url", url + "privacy/policy.html");
        info.addProperty("user_agent_url", url + "privacy/agreement.html");
        info.addProperty("permission_information_url", url + "privacy/permission.html");
        info.addProperty("revise_code", p.get("revise_code").getAsInt());
        return ok("info", info);
    }

    private Reply privacyPage(String name) {
        JsonArray page = data.getAsJsonObject("privacy").getAsJsonObject("pages").getAsJsonArray(name);
        if (page == null) return text(404, "not found");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get(0).getAsString() + "</title></head><body><h1>"
                + page.get(0).getAsString() + "</h1><p>" + page.get(1).getAsString() + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The newest app package: generated bytes of the size the store config names; honours "Range: bytes=N-". */
    private Reply download(String range) {
        byte[] apk = new byte[data.getAsJsonObject("cms").getAsJsonObject("android_app").get("size").getAsInt()];
        // The package is random bytes from a fixed seed with only its first two bytes set to "PK",
        // so it is not a working archive and cannot be installed, unlike the shop's real app
        // download. Because the seed is fixed, every request gets the same bytes, so a download
        // resumed with a range continues the same content.
        new Random(393).nextBytes(apk);
        apk[0] = 'P';
        apk[1] = 'K';
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) from = Math.min(apk.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        if (from == 0) return new Reply(200, "application/vnd.android.package-archive", apk);
        byte[] rest = Arrays.copyOfRange(apk, from, apk.length);
        return new Reply(206, "application/vnd.android.package-archive", rest, null, "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
    }

    // ---- images ----

    private static BufferedImage captchaImage(String code) {
        Random random = new Random();
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 235));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            double angle = (random.nextDouble() - 0.5) * 0.6;
            g.rotate(angle, 16 + i * 26, 22);
            g.drawString(String.valueOf(code.charAt(i)), 6 + i * 27, 33);
            g.rotate(-angle, 16 + i * 26, 22);
        }
        g.dispose();
        return image;
    }

    /** A picture for an image address of the shop's data (goods, banners, tab icons, QR codes) or the CDN's: a tile with its name. */
    private byte[] picture(String name) {
        return pictures.computeIfAbsent(name, n -> {
            int size = n.startsWith("tab-") ? 48 : 240;
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            Color color = Color.getHSBColor((n.replace("-on", "").hashCode() & 0xff) / 255f, 0.5f, n.endsWith("-on") ? 0.8f : 0.95f);
            g.setColor(color);
            g.fillRect(0, 0, size, size);
            g.setColor(Color.DARK_GRAY);
            g.setStroke(new BasicStroke(2));
            g.drawRect(1, 1, size - 3, size - 3);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size / 8));
            g.drawString(n, 6, size / 2);
            g.dispose();
            return png(image);
        });
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return null;
    }

    private static String readData() throws IOException {
        try (InputStream in = ShopServer.class.getClassLoader().getResourceAsStream(DATA)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(DATA_FILE);
    }

    // ---- shared helpers ----

    static JsonObject ok() {
        return fail("0", "成功");
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_message", message);
        return o;
    }

    /** A list answer of the page the request asks for ("page" from 1, "pagesize" default 20). */
    static JsonObject page(List<? extends JsonElement> all, Req r, int defaultSize) {
        int size = Math.max(1, Math.min(100, r.num("pagesize", defaultSize)));
        int page = Math.max(1, r.num("page", 1));
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(items::add);
        JsonObject o = ok("info", items);
        o.addProperty("recordcount", all.size());
        o.addProperty("pagecount", (all.size() + size - 1) / size);
        return o;
    }

    /** A list answer that is one whole page. */
    static JsonObject list(JsonArray items) {
        JsonObject o = ok("info", items);
        o.addProperty("recordcount", items.size());
        o.addProperty("pagecount", items.size() == 0 ? 0 : 1);
        return o;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** One request: query, form and multipart fields together (absent ones read as ""). */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String client;
        final String range;

        Req(String client, String range) {
            this.client = client;
            this.range = range;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

    }

    private record Reply(int status, String type, byte[] body, String location, String range) {
        Reply(int status, String type, byte[] body) {
            this(status, type, body, null, null);
        }
    }
}
