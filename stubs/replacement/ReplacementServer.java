// Stand-in for the app's outside servers (Remote Config values, frame files, face-swap API, push results): see README "Stand-ins (stubs/)".
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 (port chosen at start). Paths under the base URL:
 * <ul>
 * <li>GET remote-config: a JSON object of string config values; its URLs point back here.</li>
 * <li>GET frames/...: a placeholder PNG (a coloured border around a clear window; the colour
 * follows the name) for any frame, thumbnail or icon path. The config's frame URLs carry an
 * "https" segment, since the app takes only URLs that contain "https" for remote frames.</li>
 * <li>POST faceswap/{endpoint}: multipart upload (part "sourceImage"); answers {"request_id": N}.</li>
 * <li>GET result/{N}: the upload N with its colours inverted, as PNG (the stand-in for the swap).</li>
 * <li>GET output/{name}: the same result by name as a push names it ("N", "N.jpg", ...).</li>
 * </ul>
 */
public final class ReplacementServer {
    public static final String URL_PROPERTY = "stubs.server.url";

    private static final int MAX_UPLOAD = 16 * 1024 * 1024;
    private static final int MAX_RESULTS = 64;

    private static HttpServer server;
    private static String baseUrl;
    private static final AtomicLong nextId = new AtomicLong(1000);
    private static final Map<String, byte[]> results = new LinkedHashMap<String, byte[]>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > MAX_RESULTS;
        }
    };

    private ReplacementServer() {
    }

    /** Starts the server once, sets the system property stubs.server.url and returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ReplacementServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.equals("/remote-config")) {
                send(exchange, 200, "application/json", config().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.startsWith("/frames/")) {
                send(exchange, 200, "image/png", placeholder(path));
            } else if (method.equals("POST") && path.startsWith("/faceswap/")) {
                byte[] image = uploadedPart(exchange);
                if (image == null) {
                    send(exchange, 400, "application/json", "{\"error\": \"no sourceImage part\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Ids count up from 1000 in this JVM and are not reset by stop(), and the stored
                // results outlive a restart of the server in the same process.
                long id = nextId.getAndIncrement();
                byte[] result = inverted(image);
                synchronized (results) {
                    results.put(String.valueOf(id), result);
                }
                send(exchange, 200, "application/json", ("{\"request_id\": " + id + "}").getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && (path.startsWith("/result/") || path.startsWith("/output/"))) {
                String name = path.substring(path.indexOf('/', 1) + 1);
                int dot = name.indexOf('.');
                byte[] result;
                synchronized (results) {
                    // A name is matched only up to its first dot, so "1000", "1000.jpg" and
                    // "1000.png" all give the same bytes, which are always PNG whatever the
                    // extension says. Only the latest 64 results are kept, so an older id answers
                    // 404 here.
                    result = results.get(dot < 0 ? name : name.substring(0, dot));
                }
                if (result == null) {
                    send(exchange, 404, "text/plain", "unknown result".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", result);
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The content of the multipart part named "sourceImage", or null. */
    private static byte[] uploadedPart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] body = readAll(exchange.getRequestBody());
        if (body == null) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"sourceImage\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
        if (end < 0) {
            return null;
        }
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_UPLOAD) {
                return null;
            }
        }
        return out.toByteArray();
    }

    /** The uploaded image with inverted colours; bytes that are no image give a colour from their checksum. */
    private static byte[] inverted(byte[] upload) throws IOException {
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(upload));
        } catch (IOException | RuntimeException ignored) {
        }
        if (image == null) {
            return png(64, 64, colour(upload), 0);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (~pixels[i] & 0xffffff);
        }
        return png(width, height, pixels);
    }

    private static byte[] placeholder(String name) throws IOException {
        return png(240, 320, colour(name.getBytes(StandardCharsets.UTF_8)), 24);
    }

    private static int colour(byte[] seed) {
        CRC32 crc = new CRC32();
        crc.update(seed);
        return 0xff000000 | ((int) crc.getValue() & 0x7f7f7f) | 0x303030;
    }

    /** A solid colour; with border > 0, only a border of that width, the inside clear. */
    private static byte[] png(int width, int height, int argb, int border) throws IOException {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inside = border > 0 && x >= border && y >= border && x < width - border && y < height - border;
                pixels[y * width + x] = inside ? 0 : argb;
            }
        }
        return png(width, height, pixels);
    }

    /** Encodes ARGB pixels as an 8-bit RGBA PNG. */
    private static byte[] png(int width, int height, int[] argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 4];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = argb[y * width + x];
                    row[1 + x * 4] = (byte) (p >> 16);
                    row[2 + x * 4] = (byte) (p >> 8);
                    row[3 + x * 4] = (byte) p;
                    row[4 + x * 4] = (byte) (p >>> 24);
                }
                deflate.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 6, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** The config values: every key SplashActivity.assignValuesRemote reads, and the keys of the fetch path. */
    private static String config() {
        String b = baseUrl;
        StringBuilder apps = new StringBuilder("{");
        for (int i = 1; i <= 9; i++) {
            apps.append(i > 1 ? ", " : "").append(quote("ourApp" + i + "Link")).append(": ")
                    .append(quote("https://play.google.com/store/apps/details?id=com.example.app" + i)).append(", ")
                    .append(quote("ourApp" + i + "icon")).append(": ").append(quote(b + "frames/https/icons/app" + i + ".png"));
        }
        String ourApps = apps.append("}").toString();
        // {"Category": {"templateName": "imageUrl", ...}, ...}, the form SaveActivity.getCatList and FaceSwapFramesActivity read.
        StringBuilder templates = new StringBuilder("{");
        for (String category : new String[]{"Nature", "Beach"}) {
            String name = category.toLowerCase();
            templates.append(templates.length() > 1 ? ", " : "").append(quote(category)).append(": {")
                    .append(quote(name + "_1")).append(": ").append(quote(b + "frames/https/faceswap/" + name + "_1.png")).append(", ")
                    .append(quote(name + "_2")).append(": ").append(quote(b + "frames/https/faceswap/" + name + "_2.png")).append("}");
        }
        String categories = templates.append("}").toString();

        Map<String, String> frames = new LinkedHashMap<>();
        frames.put("geag_upgrade_appVersion", "1");
        frames.put("AdRotationPolicy", "true");
        frames.put("AdRotationPolicyNative", "true");
        frames.put("InterstitialOnlyFB", "false");
        frames.put("InterstitialOnlyGoogle", "false");
        frames.put("NativeOnlyFB", "false");
        frames.put("NativeOnlyGoogle", "false");
        frames.put("geag_contactEmail", "contact@mail.example");
        frames.put("geag_packageName", "com.braviria.naturephotoeditor.nature.photo.frames.editor");
        frames.put("geag_ratingDelay", "7000");
        frames.put("geag_ratingFrequency", "1");
        frames.put("geag_showInterstitialAd", "true");
        frames.put("geag_showNativeAd", "true");
        frames.put("geag_showNativeAdOnMainScreen", "true");
        frames.put("geag_showOurAppIcons", "true");
        frames.put("geag_showOurAppInterstitials", "true");
        frames.put("geag_showOurAppSlides", "false");
        frames.put("geag_upgrade_appMessage", "Improved quality, please update the app");
        frames.put("geag_showBannerAd", "true");
        frames.put("geag_showInterstitialOnLaunch", "false");
        frames.put("geag_showInterstitialOnLaunchFBAd", "false");
        frames.put("frameUrl", b + "frames/https/single/");
        frames.put("frameCount", "0");
        frames.put("newFrameCount", "40");
        frames.put("serverCoordinates", "2_250;100,1_850;50");
        frames.put("geag_appOpenAdFrequency", "2");
        frames.put("EnableWatermarkReward", "true");
        frames.put("interstitialAfterDownload", "true");
        frames.put("interstitialAfterSave", "true");
        frames.put("downloadDialogDelay", "5000");
        // The server's entry at the head of each bundled list (SplashActivity.preparData).
        for (String kind : new String[]{"Single", "Double", "Blend"}) {
            frames.put("promoImg" + kind, b + "frames/https/" + kind.toLowerCase() + "/" + kind.toLowerCase() + "_frame.png");
            frames.put("promoUrl" + kind, "");
        }
        frames.put("OccationFeature", "true");
        frames.put("OccationBanner", b + "frames/https/occasion/banner.png");
        frames.put("OccationName", "occasion");
        frames.put("OccationPath", b + "frames/https/occasion/");
        frames.put("OccationCount", "3");
        frames.put("OccasionHeader", "Occasion");
        frames.put("Ourpromotion", "");
        // Within the 50 entries of SelectImageActivity's trending coordinate tables.
        frames.put("TrendingSingleCount", "50");
        frames.put("downloadframefromeditscreen", "false");
        frames.put("downloadframefromeditscreenvalue", "2");
        frames.put("rewardAtDownload", "true");
        frames.put("nativeOnFeatures", "true");
        frames.put("enableAppopenAd", "");
        frames.put("newBlendCount", "20");
        frames.put("blendUrl", b + "frames/https/blend/");
        frames.put("OurAppsInterstitial", ourApps);
        frames.put("OurApps", ourApps);

        Map<String, String> values = new LinkedHashMap<>(frames);
        values.put("nature_frames_remote_config", json(frames));
        String fourApps = ourApps.substring(0, ourApps.indexOf(", \"ourApp5Link\"")) + "}";
        values.put("IndianOurApps", fourApps);
        values.put("NonIndianOurApps", fourApps);
        values.put("mainFramePath", b + "frames/https/main/");
        values.put("thumbFramePath", b + "frames/https/thumbs/");
        values.put("faceSwapUrl", b + "faceswap/");
        values.put("faceSwapApiId", b + "faceswap/");
        values.put("resultBaseUrl", b + "result/");
        values.put("baseUrl", b + "output/");
        values.put("outputImageBaseUrl", b + "output/");
        values.put("faceSwapCategoriesJson", categories);
        values.put("NewSinglefaceSwapCategoriesJson", categories);
        values.put("DoublefaceSwapCategoriesJson", categories);
        values.put("enableFaceSwap", "true");
        values.put("enableDoubleFaceSwap", "true");
        values.put("enableFramesCategories", "true");
        values.put("splashdelay", "8");
        values.put("dailyLimit", "10");
        values.put("apiProcessingTime", "30");
        values.put("showRatingDialogCount", "2");
        // The other keys that SplashActivity$7$1 reads: frames beyond the first three unlock through a
        // rewarded ad, the banner shows, and a first run shows the tutorial.
        values.put("rewardCount", "2");
        values.put("rewardAtDownload", "true");
        values.put("enableTutorial", "true");
        for (String key : new String[]{"showInterstitialAd", "interstitialAfterDownload", "interstitialAfterSave", "showBannerAd",
                "showBannerAdOnMainscreen", "showNativeAd", "showNativeAdOnMainScreen", "nativeOnFeatures", "nativeAdOnDownloadDailog",
                "removeWatermarkOnReward", "ratingAfterShare", "ratingAtHome", "enableNewOurApps", "rewardAd", "rewardToRemoveWaterMark",
                "enableScreenInterstitials"}) {
            values.put(key, "true");
        }
        for (String key : new String[]{"showInterstitialOnLaunch", "enableToonifyFeature", "showInterstitialAtCFilters",
                "showReawardforFilters", "enableIAPDailogfromGallery", "enableInterstitialOnClosingIAPInEditScreen",
                "enableIAPDailogAfterSplash", "rewardAtenhancer", "enableFaceSwapWithEnhancer", "appCheckEnable"}) {
            values.put(key, "false");
        }
        values.put("clickCountForAd", "3");
        values.put("rewardAdAfterCount", "2");
        // Keys whose values no screen uses: empty.
        for (String key : new String[]{"giftBox", "crtnurlfromFB", "arcaneUrl", "comicUrl", "pixarUrl", "caricatureUrl",
                "illustrationUrl", "natureToonBaseurl", "cartoonurl", "toonifyCartoon", "toonifyCaricature", "toonifyPixar",
                "enhancerSuburl", "enhancerBaseurl", "appJson", "faceSwapCategoriesThumbsJson", "faceSwapTookenUrl", "enhanceUrlNew"}) {
            values.put(key, "");
        }
        values.put("ad_banner", "standin-banner");
        values.put("ad_interstitial", "standin-interstitial");
        values.put("ad_native", "standin-native");
        values.put("ad_reward", "standin-rewarded");
        return json(values);
    }

    private static String json(Map<String, String> values) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            out.append(out.length() > 1 ? ",\n" : "\n").append(quote(entry.getKey())).append(": ").append(quote(entry.getValue()));
        }
        return out.append("\n}").toString();
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c == '\n') {
                out.append("\\n");
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
