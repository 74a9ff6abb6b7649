// Stand-in for the weather server the app talks to through urls.Contants (HOST + "/appPro/v1/rest/..."),
// which can't be had here. It answers every endpoint in the JSON shapes the app's beans read, from the data
// under stubs/server/data/, and keeps users, reports, photos and comments in memory.
package server;

import com.dranomex.changzhouair.urls.Contants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String REST = "/appPro/v1/rest/";
    private static final String STATIC = "/appPro/static/";
    /** The version the server offers; a System property so that every class loader of a test run sees it. */
    private static final String VERSION_PROPERTY = "changzhouair.server.version";
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static HttpServer server;
    private static File dir;
    private static Map<String, Object> home, forecast, images, pdf, reports, menu, setting;
    private static List<Object> users, disasters, photos;
    private static final List<Object> comments = new ArrayList<>();
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static int nextId = 100;

    /** Starts the server once per JVM on the address of Contants.HOST; returns quietly if that port is taken. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            URI host = URI.create(Contants.HOST);
            HttpServer s = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort() < 0 ? 80 : host.getPort()), 0);
            load();
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (BindException e) {
            // Already served, by another class loader of this JVM or by a server started on its own.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sets the version the version endpoint answers (the app's own is "3.0"). */
    public static void setVersion(String version) {
        System.setProperty(VERSION_PROPERTY, version);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (server == null) {
            System.err.println("Port of " + Contants.HOST + " is in use");
            System.exit(1);
        }
        System.out.println("Stand-in server on " + Contants.HOST + ", data in " + dir.getAbsolutePath());
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static void load() throws IOException {
        dir = new File(System.getProperty("changzhouair.server.data", "stubs/server/data"));
        home = (Map<String, Object>) read("home.json");
        forecast = (Map<String, Object>) read("forecast.json");
        images = (Map<String, Object>) read("images.json");
        pdf = (Map<String, Object>) read("pdf.json");
        reports = (Map<String, Object>) read("reports.json");
        menu = (Map<String, Object>) read("menu.json");
        setting = (Map<String, Object>) read("setting.json");
        users = (List<Object>) read("users.json");
        disasters = l(reports.get("disasters"));
        photos = l(reports.get("photos"));
    }

    private static Object read(String name) throws IOException {
        return new Json(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).value();
    }

    // ---- requests ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            readParams(ex, p, files);
            if (path.startsWith(STATIC)) {
                serveFile(ex, path.substring(STATIC.length()));
                return;
            }
            String name = path.startsWith(REST) ? path.substring(REST.length()) : "";
            if (name.startsWith("page/") && name.endsWith(".html")) {
                servePage(ex, name.substring(5));
                return;
            }
            if (!Contants.KEY.equals(p.get("key")) || !md5(Contants.PRIVATE_KEY + p.get("timestamp")).equals(p.get("sign"))) {
                send(ex, 403, "application/json;charset=UTF-8", Json.write(result(403, "key或sign错误")));
                return;
            }
            if (name.startsWith("page/")) {
                servePage(ex, name.substring(5) + ".html");
                return;
            }
            Object answer = answer(name, p, files);
            if (answer == null) answer = result(404, "接口不存在");
            send(ex, 200, "application/json;charset=UTF-8", Json.write(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e));
        }
    }

    private static synchronized Object answer(String name, Map<String, String> p, Map<String, byte[]> files) {
        switch (name) {
            case "live/awsByLatLon": return aws(nearest(p.get("lat"), p.get("lon")));
            case "live/shikuangById": return byId(p.get("obtid"));
            case "live/count": return ok(home.get("life"));
            case "live/history": return ok(home.get("history"));
            case "live/stations": return ok(stationGroups());
            case "aqi/index": {
                Map<String, Object> r = result(200, "成功");
                r.put("aqi", String.valueOf(m(home.get("aqi")).get("aqi")));
                r.put("aqiDes", home.get("aqi"));
                return r;
            }
            case "aqi/detail": return ok(pick(m(home.get("aqi")), "level", "tips", "aqi", "update", "forcast"));
            case "forecast/spcc": return ok(map("spccForecast", spcc()));
            case "forecast/otherCity": return ok(map("datalist", otherCities(p.get("areaids"))));
            case "forecast/weather": return ok(forecast.get("weather"));
            case "forecast/report": return ok(forecast.get("reportTags"));
            case "forecast/times24": return times24();
            case "pdf/list": return pdfList(p.get("pdfName"), p.get("pageNo"));
            case "image/radar": return frames("radar", p.get("type"));
            case "image/satellite": return frames("satellite", p.get("type"));
            case "image/ec": return model("EC", p);
            case "image/grapes": return model("GRAPES", p);
            case "image/gfs": return model("GFS", p);
            case "picture/disasterType": {
                List<Object> types = new ArrayList<>();
                for (Object t : l(reports.get("disasterTypes"))) types.add(map("typename", t));
                return ok(types);
            }
            case "picture/zqzbList": return ok(byStatus(disasters, p.get("status")));
            case "picture/sspList": return ok(byStatus(photos, p.get("status")));
            case "picture/zqzbCheck": return check(disasters, p);
            case "picture/sspCheck": return check(photos, p);
            case "picture/zqzbUpload": return uploadDisaster(p, files);
            case "picture/sspUpload": return uploadPhoto(p, files);
            case "user/login": return login(p.get("mobile"), p.get("pwd"));
            case "user/delete": return deleteUser(p.get("mobile"), p.get("password"));
            case "setting/menu": return ok(map("menuList", menuFor("")));
            case "setting/version": {
                Map<String, Object> data = pick(setting, "version", "downurl", "bugs");
                data.put("version", System.getProperty(VERSION_PROPERTY, s(setting.get("version"))));
                return ok(data);
            }
            case "setting/comment": {
                if (isEmpty(p.get("des"))) return result(500, "意见内容不能为空");
                comments.add(map("tel", p.get("tel"), "email", p.get("email"), "des", p.get("des"), "createDate", now()));
                return result(200, "提交成功，感谢您的意见");
            }
            default: return null;
        }
    }

    // ---- home page ----

    /** The station nearest to lat/lon; outside the city (more than a degree from every station) the first one. */
    private static Map<String, Object> nearest(String lat, String lon) {
        List<Object> stations = l(home.get("stations"));
        Map<String, Object> best = m(stations.get(0));
        double bestD = 1;
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
            for (Object o : stations) {
                Map<String, Object> st = m(o);
                double d = Math.hypot(la - num(st.get("lat")), lo - num(st.get("lon")));
                if (d < bestD) {
                    bestD = d;
                    best = st;
                }
            }
        } catch (RuntimeException e) {
            // no position: the first station
        }
        return best;
    }

    private static Map<String, Object> live(Map<String, Object> st) {
        Map<String, Object> live = map("stationName", st.get("station_name"));
        live.putAll(m(st.get("live")));
        live.put("warnings", st.get("warnings"));
        return live;
    }

    private static Map<String, Object> aws(Map<String, Object> st) {
        Map<String, Object> data = map("bgCode", st.get("bgCode"), "live", live(st));
        data.putAll(pick(home, "importantReport", "tqzbReport", "sevenDayForcast", "sevenDayProductTime", "voice"));
        return ok(data);
    }

    private static Map<String, Object> byId(String obtid) {
        for (Object o : l(home.get("stations"))) {
            Map<String, Object> st = m(o);
            if (!st.get("obtid").equals(obtid)) continue;
            Map<String, Object> live = live(st);
            live.put("obtid", obtid);
            live.put("sevenDayProuductTime", home.get("sevenDayProductTime"));
            live.put("sevenDayForcast", home.get("sevenDayForcast"));
            Map<String, Object> data = map("bgCode", st.get("bgCode"), "live", live);
            data.putAll(pick(home, "importantReport", "tqzbReport"));
            return ok(data);
        }
        return result(404, "站点不存在");
    }

    private static List<Object> stationGroups() {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Object o : l(home.get("stations"))) {
            Map<String, Object> st = m(o);
            groups.computeIfAbsent(s(st.get("country_name")), k -> new ArrayList<>())
                    .add(pick(st, "station_name", "obtid", "lon", "lat"));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((country, list) -> out.add(map("country_name", country, "data", list)));
        return out;
    }

    private static List<Object> spcc() {
        Map<String, Object> sp = m(home.get("spcc"));
        List<Object> columns = l(sp.get("columns"));
        LocalDateTime start = LocalDateTime.parse(s(sp.get("startTime")), SECONDS);
        List<Object> out = new ArrayList<>();
        List<Object> hours = l(sp.get("hours"));
        for (int i = 0; i < hours.size(); i++) {
            Map<String, Object> e = pick(sp, "startTime");
            e.put("forecast_time", start.plusHours(i + 1).format(SECONDS));
            e.put("time_of_validity", String.valueOf(i + 1));
            e.putAll(pick(sp, "forecast_model", "longitude", "latitude"));
            List<Object> row = l(hours.get(i));
            for (int c = 0; c < columns.size(); c++) e.put(s(columns.get(c)), row.get(c));
            out.add(e);
        }
        return out;
    }

    // ---- forecasts ----

    private static List<Object> otherCities(String areaids) {
        Map<String, Object> cities = m(forecast.get("cities"));
        List<Object> columns = l(cities.get("columns"));
        List<Object> out = new ArrayList<>();
        for (String id : (areaids == null ? "" : areaids).split("/")) {
            if (id.isEmpty()) continue;
            Map<String, Object> city = m(m(cities.get("list")).get(id));
            List<Object> f1 = new ArrayList<>();
            for (Object day : l(city == null ? cities.get("default") : city.get("days"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                for (int c = 0; c < columns.size(); c++) d.put(s(columns.get(c)), l(day).get(c));
                f1.add(d);
            }
            out.add(map("c", map("c1", id, "c3", city == null ? id : city.get("name")), "f", map("f1", f1)));
        }
        return out;
    }

    private static Map<String, Object> times24() {
        Map<String, Object> t = m(forecast.get("times24"));
        List<Object> columns = l(t.get("columns"));
        Map<String, Object> terms = new LinkedHashMap<>();
        List<Object> rows = l(t.get("terms"));
        for (int i = 0; i < rows.size(); i++) {
            List<Object> row = l(rows.get(i));
            Map<String, Object> term = map("code", String.format("%02d", i + 1));
            for (int c = 1; c < columns.size(); c++) term.put(s(columns.get(c)), row.get(c));
            terms.put(s(row.get(0)), term);
        }
        Map<String, Object> r = ok(map("des", t.get("des"), "data", List.of(terms)));
        r.put("des", t.get("des"));
        return r;
    }

    private static Map<String, Object> pdfList(String pdfName, String pageNo) {
        int size = (int) num(pdf.get("pageSize"));
        int page = isEmpty(pageNo) ? 0 : Integer.parseInt(pageNo);
        List<Object> rows = l(m(pdf.get("lists")).get(pdfName));
        List<Object> out = new ArrayList<>();
        for (int i = page * size; rows != null && i < Math.min(rows.size(), (page + 1) * size); i++) {
            List<Object> row = l(rows.get(i));
            out.add(map("filename", row.get(0), "fileurl", "/appPro/static/pdf/" + row.get(1),
                    "pdfName", pdfName, "updateDate", row.get(2)));
        }
        return ok(out);
    }

    // ---- images ----

    private static Map<String, Object> frames(String kind, String type) {
        Map<String, Object> k = m(images.get(kind));
        Object count = m(k.get("frames")).get(type);
        if (count == null) return result(404, "暂无该类产品");
        LocalDateTime start = LocalDateTime.parse(s(k.get("start")), MINUTES);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < num(count); i++) {
            String time = start.plusMinutes((long) num(k.get("stepMinutes")) * i).format(DateTimeFormatter.ofPattern("HH:mm"));
            out.add(map("url", STATIC + kind + "/" + type + "_" + i + ".png", "time", time));
        }
        return ok(out);
    }

    private static Map<String, Object> model(String name, Map<String, String> p) {
        Map<String, Object> models = m(images.get("models"));
        String type = p.get("type") == null ? "" : p.get("type");
        List<Object> heights = l(m(models.get(name)).get(type));
        if (heights == null) return result(404, "暂无该类产品");
        String height = p.get("height");
        if (!heights.isEmpty() && !heights.contains(height)) return result(404, "暂无该层次产品");
        int interval = isEmpty(p.get("interval")) ? 6 : Integer.parseInt(p.get("interval"));
        if (interval != 3 && interval != 6 && interval != 12) return result(404, "暂无该时效产品");
        LocalDateTime start = LocalDateTime.parse(s(models.get("start")), MINUTES);
        String folder = STATIC + "model/" + (type.isEmpty() ? name : name + "_" + type) + "/"
                + (heights.isEmpty() ? "" : height + "/") + interval + "/";
        List<Object> out = new ArrayList<>();
        for (int h = interval; h <= num(models.get("hours")); h += interval) {
            String prescription = String.format("%03d", h);
            out.add(map("fileurl", folder + prescription + ".png", "forecastTime", start.plusHours(h).format(MINUTES),
                    "startForecastTime", start.format(MINUTES), "prescription", prescription));
        }
        return ok(out);
    }

    // ---- disaster reports and photos ----

    private static List<Object> byStatus(List<Object> items, String status) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            if (isEmpty(status) || String.valueOf(m(o).get("status")).equals(status)) out.add(o);
        }
        return out;
    }

    private static Map<String, Object> check(List<Object> items, Map<String, String> p) {
        String status = p.get("status");
        if (!"1".equals(status) && !"-1".equals(status)) return result(400, "审核状态错误");
        for (Object o : items) {
            if (m(o).get("id").equals(p.get("id"))) {
                m(o).put("status", Long.parseLong(status));
                return result(200, "1".equals(status) ? "审核通过" : "拒绝审核");
            }
        }
        return result(404, "记录不存在");
    }

    private static Map<String, Object> uploadDisaster(Map<String, String> p, Map<String, byte[]> files) {
        String id = String.valueOf(nextId++);
        List<Object> pics = new ArrayList<>();
        for (byte[] file : files.values()) pics.add(map("fileurl", store("zq" + id + "_" + (pics.size() + 1), file)));
        Map<String, Object> r = map("id", id, "status", 0L, "disasterType", p.get("disasterType"), "des", p.get("des"),
                "localte", p.get("locate"), "createDate", now(), "tel", p.get("tel"), "name", p.get("name"));
        r.put("apiZqzbPics", pics);
        disasters.add(0, r);
        return result(200, "上传成功");
    }

    private static Map<String, Object> uploadPhoto(Map<String, String> p, Map<String, byte[]> files) {
        if (files.get("file") == null) return result(400, "请添加图片");
        String id = String.valueOf(nextId++);
        photos.add(0, map("id", id, "status", 0L, "fileurl", store("ssp" + id, files.get("file")), "createDate", now(),
                "des", p.get("des"), "locate", p.get("locate")));
        return result(200, "上传成功");
    }

    private static String store(String name, byte[] file) {
        uploads.put(name + ".png", file);
        return STATIC + "upload/" + name + ".png";
    }

    // ---- users and menu ----

    private static Map<String, Object> user(String mobile) {
        for (Object u : users) if (m(u).get("mobile").equals(mobile)) return m(u);
        return null;
    }

    private static Map<String, Object> login(String mobile, String pwd) {
        Map<String, Object> u = user(mobile);
        if (u == null) return result(404, "用户名不存在");
        if (!u.get("pwd").equals(pwd)) return result(500, "用户名或密码不正确");
        Map<String, Object> r = result(200, "登录成功");
        r.put("data", map("menuList", menuFor(s(u.get("role"))), "user", pick(u, "mobile", "name", "role")));
        return r;
    }

    private static Map<String, Object> deleteUser(String mobile, String password) {
        Map<String, Object> u = user(mobile);
        if (u == null) return map("msg", "fail", "data", "用户不存在", "code", 2);
        if (!u.get("pwd").equals(password)) return map("msg", "fail", "data", "密码错误", "code", 1);
        users.remove(u);
        return map("msg", "success", "data", "注销成功", "code", 0);
    }

    /** The menu for a role: the review items (menu.json's adminOnly) only for "admin". */
    private static List<Object> menuFor(String role) {
        List<Object> adminOnly = l(menu.get("adminOnly"));
        List<Object> out = new ArrayList<>();
        for (Object g : l(menu.get("menuList"))) {
            List<Object> childs = new ArrayList<>();
            for (Object c : l(m(g).get("childs"))) {
                if ("admin".equals(role) || !adminOnly.contains(m(c).get("name"))) childs.add(c);
            }
            out.add(map("name", m(g).get("name"), "childs", childs));
        }
        return out;
    }

    // ---- files and pages ----

    private static void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] bytes = uploads.get(rel.startsWith("upload/") ? rel.substring(7) : "");
        if (bytes == null) {
            if (rel.startsWith("model/")) rel = "model/" + rel.split("/")[1] + ".png";
            File f = new File(new File(dir, "static"), rel);
            if (rel.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", "not found");
                return;
            }
            bytes = Files.readAllBytes(f.toPath());
        }
        String type = rel.endsWith(".png") ? "image/png" : rel.endsWith(".pdf") ? "application/pdf"
                : rel.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void servePage(HttpExchange ex, String file) throws IOException {
        File f = new File(new File(dir, "pages"), file);
        if (file.contains("..") || !f.isFile()) send(ex, 404, "text/plain", "not found");
        else send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(f.toPath()));
    }

    // ---- HTTP ----

    private static void readParams(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (b.find()) multipart(body, b.group(1), p, files);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void decodeForm(String form, Map<String, String> p) {
        if (isEmpty(form)) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILENAME.matcher(head).find()) files.put(name.group(1), content);
                else p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    private static Map<String, Object> result(int code, String message) {
        return map("result", code, "message", message);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = result(200, "成功");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, from.get(k));
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> m(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> l(Object o) {
        return (List<Object>) o;
    }

    private static String s(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(SECONDS);
    }

    /** Minimal JSON reader and writer (the server runs on its own without the app's libraries). */
    static class Json {
        private final String src;
        private int i;

        Json(String src) {
            this.src = src;
        }

        Object value() {
            skip();
            char c = src.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (src.charAt(i) == '}') { i++; return map; }
                while (true) {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    map.put(k, value());
                    skip();
                    if (src.charAt(i++) == '}') return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (src.charAt(i) == ']') { i++; return list; }
                while (true) {
                    list.add(value());
                    skip();
                    if (src.charAt(i++) == ']') return list;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while ((c = src.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = src.charAt(i++);
                        switch (c) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(src.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(c);
                        }
                    } else {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
            int start = i;
            while (i < src.length() && ",}] \n\r\t".indexOf(src.charAt(i)) < 0) i++;
            String word = src.substring(start, i);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                default:
                    return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            }
        }

        private void skip() {
            while (i < src.length() && Character.isWhitespace(src.charAt(i))) i++;
        }

        /** Writes JSON; a string naming a server path ("/appPro/...") is written as a full URL on Contants.HOST. */
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object o, StringBuilder sb) {
            if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(e.getKey(), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object v : (List<Object>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    write(v, sb);
                }
                sb.append(']');
            } else if (o instanceof String) {
                String s = (String) o;
                if (s.startsWith("/appPro/")) s = Contants.HOST + s;
                sb.append('"');
                for (char c : s.toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c == '\n') sb.append("\\n");
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(o);
            }
        }
    }
}
