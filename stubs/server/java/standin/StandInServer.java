/*
 * Stand-in for the app's backend, which can't be had. A small HTTP server (JDK com.sun.net.httpserver,
 * Gson) that answers every path the app's request classes name, from state kept in memory and seeded
 * from stubs/server/data.json. Not part of the app: it is compiled with the tests only.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server. {@link #main} serves on 127.0.0.1:18080 (or the port given as first argument)
 * until killed. Tests call {@link #start(int)} (idempotent within one JVM, even across class loaders),
 * {@link #stop()}, and read what the server stored with {@link #records(String)} /
 * {@link #records(String, String)}; {@link #reset()} seeds the state again. Record kinds are the keys
 * of data.json (users, enterprises, orders, reservations, cars, cart, claims, questions, ...); a
 * user's records carry his id as "userId".
 */
public class StandInServer implements HttpHandler, Runnable {

    public static final int PORT = 18080;
    /** Holds the running server (as a Runnable that stops it) for every class loader of this JVM. */
    private static final String KEY = "standin.server";
    private static StandInServer running;

    private final HttpServer http;
    private final String base;
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private String levelDefinition;
    private String agreement;
    private volatile boolean stopped;

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Stand-in server listening on " + s.base);
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1:port, unless this class's server already runs there. */
    public static synchronized StandInServer start(int port) throws IOException {
        if (running != null && !running.stopped && running.http.getAddress().getPort() == port) {
            return running;
        }
        Object current = System.getProperties().get(KEY);
        if (current instanceof Runnable) {
            ((Runnable) current).run();
        }
        running = new StandInServer(port);
        System.getProperties().put(KEY, running);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.run();
            running = null;
        }
    }

    /** Stops this server (also when called from another class loader's copy of this class). */
    @Override
    public void run() {
        stopped = true;
        http.stop(0);
        System.getProperties().remove(KEY, this);
    }

    /** The running server. */
    public static StandInServer get() {
        return running;
    }

    private StandInServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    // ---------------------------------------------------------------- state, for tests

    /** Seeds the state again from data.json; remembered codes and uploads are dropped, the users' ssids kept. */
    public static void reset() {
        synchronized (running) {
            running.seed();
        }
    }

    /** Copies of all records of a kind. */
    public static List<JsonObject> records(String kind) {
        synchronized (running) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : running.all(kind)) {
                copy.add(o.deepCopy());
            }
            return copy;
        }
    }

    /** Copies of the records of a kind that belong to a user. */
    public static List<JsonObject> records(String kind, String userId) {
        List<JsonObject> list = records(kind);
        list.removeIf(o -> !userId.equals(str(o, "userId")));
        return list;
    }

    /** A copy of the user with that mobile (with password and ssid), or null. */
    public static JsonObject user(String mobile) {
        synchronized (running) {
            JsonObject u = running.find("users", "mobile", mobile);
            return u == null ? null : u.deepCopy();
        }
    }

    /** The code last made for a mobile by app/userinfo/sendCode, or null. */
    public static String code(String mobile) {
        synchronized (running) {
            return running.codes.get(mobile);
        }
    }

    /** What the backend's staff do: adds a record of a kind, e.g. a part put on sale. */
    public static void add(String kind, JsonObject record) {
        synchronized (running) {
            running.all(kind).add(record);
        }
    }

    /** What the bank (UnionPay, "0" → "1") or the store (pay at the store, "2" → "1") reports: the order is paid. */
    public static boolean paid(String orderNo) {
        synchronized (running) {
            JsonObject o = running.find("orders", "orderNo", orderNo);
            if (o == null || !(is(o, "payType", "4") && is(o, "orderStatus", "0") || is(o, "payType", "1") && is(o, "orderStatus", "2"))) {
                return false;
            }
            o.addProperty("orderStatus", "1");
            return true;
        }
    }

    /** What the enterprise reports: the reservation is repaired (accept "3", a repair number and time). */
    public static boolean repaired(String reservationId) {
        synchronized (running) {
            JsonObject r = running.find("reservations", "id", reservationId);
            if (r == null) {
                return false;
            }
            r.addProperty("accept", "3");
            r.addProperty("repairNo", "WX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + reservationId);
            r.addProperty("repairTime", now());
            return true;
        }
    }

    /** What an expert does: answers a question. */
    public static boolean answer(String questionId, String expertId, String text) {
        synchronized (running) {
            JsonObject q = running.find("questions", "id", questionId);
            if (q == null) {
                return false;
            }
            q.addProperty("isAnswered", "1");
            q.addProperty("toExpertId", expertId);
            q.addProperty("answer", text);
            q.addProperty("answerTime", now());
            return true;
        }
    }

    private void seed() {
        String text;
        try {
            text = new String(Files.readAllBytes(new File(System.getProperty("standin.data", "stubs/server/data.json")).toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data.json not found (run from the project folder)", e);
        }
        JsonObject root = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        Map<String, String> ssids = new HashMap<>();
        for (JsonObject u : all("users")) {
            ssids.put(str(u, "mobile"), str(u, "ssid"));
        }
        kinds.clear();
        codes.clear();
        uploads.clear();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    list.add(r.getAsJsonObject());
                }
                kinds.put(e.getKey(), list);
            }
        }
        levelDefinition = str(root, "levelDefinition");
        agreement = str(root, "agreement");
        for (JsonObject u : all("users")) {
            if (str(u, "ssid").isEmpty()) {
                u.addProperty("ssid", ssids.containsKey(str(u, "mobile")) ? ssids.get(str(u, "mobile")) : newSsid());
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** A non-zero status with the text the screen shows (and, for status 1 of sendCode, data). */
    private static class Fail extends RuntimeException {
        final int status;
        final JsonElement data;

        Fail(int status, String content, JsonElement data) {
            super(content, null, false, false);
            this.status = status;
            this.data = data;
        }
    }

    private static Fail fail(int status, String content) {
        return new Fail(status, content, null);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                byte[] img = image(path.substring(4));
                send(ex, img == null ? 404 : 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", img == null ? new byte[0] : img);
                return;
            }
            Map<String, String> p = form(ex.getRequestBody());
            JsonObject reply = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    data = call(path, p);
                }
                reply.addProperty("status", 0);
                reply.addProperty("content", "成功");
                reply.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                reply.addProperty("status", f.status);
                reply.addProperty("content", f.getMessage());
                if (f.data != null) {
                    reply.add("data", f.data);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private JsonElement call(String path, Map<String, String> p) {
        switch (path) {
            // account
            case "app/userinfo/login": return login(p);
            case "app/userinfo/sendCode": return sendCode(p);
            case "app/userinfo/register": return register(p);
            case "app/userinfo/forgetPassword": return forgetPassword(p);
            case "app/permission/userinfo/updatePassword": return updatePassword(p);
            case "app/permission/userinfo/personalData": return userOut(user(p, "id"));
            case "app/permission/userinfo/saveInfo": return saveInfo(p);
            case "app/permission/userinfo/memberGrade": return memberGrade(p);
            case "app/userinfo/levelDefinition": return obj("content", levelDefinition);
            case "app/userinfo/agreement": return obj("content", agreement);
            // home and enterprises
            case "app/index/home": return home();
            case "app/enterprise/list": return enterpriseList(p);
            case "app/enterprise/filters": return filters();
            case "app/enterprise/window": return enterpriseWindow(p);
            case "app/enterprise/info": return enterpriseOut(enterprise(p.get("enterpriseId")));
            case "app/enterprise/dynamicList": return page(sorted(where("articles", "enterpriseId", p.get("enterpriseId")), "createTime"), p, this::articleOut);
            case "app/enterprise/dynamicDetail": return article(p);
            case "app/enterprise/coupons": return enterpriseCoupons(p);
            case "app/permission/coupon/receive": return receiveCoupon(p);
            case "app/enterprise/maintenanceItems": return enterprise(p.get("id")).get("emList").deepCopy();
            case "app/permission/reserve/add": return reserve(p);
            case "app/enterprise/physicalStores": return list(where("enterprises", "store", "1"), this::enterpriseOut);
            case "app/permission/safeguard/enterprises": return list(all("enterprises"), this::enterpriseOut);
            case "app/permission/safeguard/add": return addSafeguard(p);
            // articles and questions
            case "app/article/list": return page(sorted(where("articles", "type", p.get("type")), "createTime"), p, this::articleOut);
            case "app/article/detail": return article(p);
            case "app/question/list": return questionList(p);
            case "app/question/detail": return questionOut(found(find("questions", "id", p.get("id")), "该问题不存在"));
            case "app/permission/question/add": return addQuestion(p);
            case "app/permission/question/mine": return page(sorted(where("questions", "userId", user(p, "fromUserId").get("id").getAsString()), "createTime"), p, this::questionOut);
            // parts shop, cart, orders
            case "app/parts/list": return partsList(p);
            case "app/parts/brands": return list(all("brands"), b -> pick(b, "id", "name", "imgPath"));
            case "app/parts/types": return list(all("partTypes"), t -> pick(t, "id", "name"));
            case "app/parts/detail": return partOut(part(p.get("id")));
            case "app/parts/evaluations": return partEvaluations(p);
            case "app/permission/myInfo/addShopping": return addShopping(p);
            case "app/permission/myInfo/hqgwcsl": return cartCount(p);
            case "app/permission/myInfo/shopping": return cart(p);
            case "app/permission/myInfo/dlgwj": return cartDelete(p);
            case "app/permission/trade/index": return tradeIndex(p);
            case "app/permission/trade/unifiedOrder": return unifiedOrder(p);
            case "app/permission/trade/myOrders": return myOrders(p);
            case "app/permission/trade/pay": return pay(p);
            case "app/permission/trade/confirm": return confirm(p);
            case "app/permission/trade/evaluateParts": return orderOut(order(p.get("orderId"))).get("parts");
            case "app/permission/trade/evaluate": return evaluateOrderPart(p);
            // my records
            case "app/permission/myInfo/repairs": return page(sorted(where(where("reservations", "userId", user(p, "userId").get("id").getAsString()), "accept", "3"), "repairTime"), p, this::reservationOut);
            case "app/permission/myInfo/repairEvaluate": return evaluateRepair(p);
            case "app/permission/myInfo/repairEvaluateAgain": return evaluateRepairAgain(p);
            case "app/permission/myInfo/reserves": return page(sorted(where("reservations", "userId", user(p, "userId").get("id").getAsString()), "createTime"), p, this::reservationOut);
            case "app/permission/myInfo/reserveDetail": return reservationOut(found(find("reservations", "id", p.get("id")), "该预约不存在"));
            case "app/permission/myInfo/safeguards": return page(sorted(where("safeguards", "userId", user(p, "userId").get("id").getAsString()), "createDate"), p,
                    s -> pick(s, "id", "legalDescribe", "imagePath", "createDate", "status", "disposeResult"));
            case "app/permission/myInfo/coupons": return myCoupons(p);
            // cars
            case "app/permission/car/list": return carList(p);
            case "app/permission/car/detail": return carOut(car(p));
            case "app/permission/car/add": return saveCar(p, null);
            case "app/permission/car/edit": return saveCar(p, car(p));
            case "app/permission/car/delete": return deleteCar(p);
            default:
                throw fail(404, "未知接口: " + path);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonElement login(Map<String, String> p) {
        JsonObject u = find("users", "mobile", p.get("mobile"));
        if (u == null || !str(u, "password").equals(p.get("password"))) {
            throw fail(3, "账号或密码错误");
        }
        return userOut(u);
    }

    private JsonElement sendCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            throw fail(4, "您输入的手机号不合法");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        throw new Fail(1, "验证码已发送", new JsonPrimitive(code));
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw fail(8, "验证码错误");
        }
    }

    /** Register step 1: checks the code and that the mobile is free; step 2 (saveInfo without id) creates the user. */
    private JsonElement register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        checkCode(mobile, p.get("validateCode"));
        if (find("users", "mobile", mobile) != null) {
            throw fail(7, "该手机号已注册");
        }
        return null;
    }

    private JsonElement forgetPassword(Map<String, String> p) {
        JsonObject u = find("users", "mobile", p.get("mobile"));
        if (u == null) {
            throw fail(4, "该手机号未注册");
        }
        checkCode(p.get("mobile"), p.get("validateCode"));
        u.addProperty("password", p.getOrDefault("password", ""));
        return null;
    }

    private JsonElement updatePassword(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        if (!str(u, "password").equals(p.get("oldPassword"))) {
            throw fail(5, "原密码错误");
        }
        u.addProperty("password", p.getOrDefault("password", ""));
        return null;
    }

    private JsonElement saveInfo(Map<String, String> p) {
        JsonObject u = p.containsKey("id") ? user(p, "id") : null;
        if (u == null) {
            register(p);
            u = obj("id", newId("users"), "mobile", p.get("mobile"), "password", p.getOrDefault("password", ""), "nickName", "",
                    "sex", "", "birthday", "", "city", "", "license", "", "cardNo", "", "carType", "", "imgPath", "", "level", "1", "ssid", newSsid());
            all("users").add(u);
        }
        for (String k : new String[] {"nickName", "sex", "birthday", "city", "license", "cardNo", "carType"}) {
            if (p.containsKey(k)) {
                u.addProperty(k, p.get(k));
            }
        }
        if (!p.getOrDefault("base64str", "").isEmpty()) {
            u.addProperty("imgPath", upload(p.get("base64str")));
        }
        return null;
    }

    private JsonElement memberGrade(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        JsonObject level = find("levels", "id", str(u, "level"));
        return obj("mlName", level == null ? "" : str(level, "name"),
                "mlList", list(all("levels"), l -> pick(l, "name", "items")),
                "mInfoList", list(all("privileges"), v -> pick(v, "id", "name")));
    }

    private JsonObject userOut(JsonObject u) {
        return pick(u, "id", "mobile", "nickName", "ssid", "license", "imgPath", "sex", "birthday", "city", "cardNo", "carType");
    }

    // ---------------------------------------------------------------- home and enterprises

    private JsonElement home() {
        List<JsonObject> ents = all("enterprises");
        return obj("carouselInfoList", list(all("banners"), b -> pick(b, "title", "imgPath", "applink")),
                "brandInfoList", list(all("brands"), b -> pick(b, "id", "name", "imgPath")),
                "enterpriseInfoList", list(ents.subList(0, Math.min(6, ents.size())), e -> pick(e, "id", "name", "img")));
    }

    private JsonElement enterpriseList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : all("enterprises")) {
            boolean ok = str(e, "name").contains(p.getOrDefault("enterpriseName", ""));
            for (String flag : new String[] {"isCredible", "isGreenMechanics", "isJiangsuFastRepair", "isRescue"}) {
                ok &= !"true".equals(p.get(flag)) || is(e, flag, "1");
            }
            ok &= blank(p.get("scope")) || e.getAsJsonArray("sList").contains(new JsonPrimitive(p.get("scope")));
            ok &= blank(p.get("differential")) || e.getAsJsonArray("dList").contains(new JsonPrimitive(p.get("differential")));
            ok &= blank(p.get("level")) || is(e, "level", p.get("level"));
            if (ok) {
                rows.add(e);
            }
        }
        return page(rows, p, this::enterpriseOut);
    }

    private JsonElement filters() {
        return obj("bslist", list(all("scopes"), s -> pick(s, "id", "name")), "bdlist", list(all("features"), f -> pick(f, "id", "name")));
    }

    private JsonElement enterpriseWindow(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : all("enterprises")) {
            if (str(e, "name").contains(p.getOrDefault("enterpriseName", ""))) {
                rows.add(e);
            }
        }
        return page(rows, p, this::enterpriseOut);
    }

    private JsonObject enterprise(String id) {
        return found(find("enterprises", "id", id), "该企业不存在");
    }

    private JsonObject enterpriseOut(JsonObject e) {
        JsonObject o = pick(e, "id", "name", "img", "address", "telephone", "rescueCall", "rescuePrice", "introduction", "createTime",
                "isCredible", "isJiangsuFastRepair", "isGreenMechanics", "isRescue", "creditLevel", "level", "emList");
        o.add("sList", named("scopes", e.getAsJsonArray("sList")));
        o.add("dList", named("features", e.getAsJsonArray("dList")));
        if (!o.get("emList").isJsonArray()) {
            o.add("emList", new JsonArray());
        }
        return o;
    }

    /** The {id, name} records of a kind whose ids are listed. */
    private JsonArray named(String kind, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject r = find(kind, "id", id.getAsString());
            if (r != null) {
                a.add(pick(r, "id", "name"));
            }
        }
        return a;
    }

    private JsonElement enterpriseCoupons(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : sorted(where("coupons", "enterpriseId", p.get("enterpriseId")), "createTime")) {
            if (str(c, "stopDate").compareTo(today()) >= 0) {
                rows.add(c);
            }
        }
        return page(rows, p, c -> couponOut(c, "0"));
    }

    private JsonObject couponOut(JsonObject c, String isUsed) {
        JsonObject o = pick(c, "id", "title", "?description", "imgPath", "stopDate", "enterpriseId");
        JsonObject e = find("enterprises", "id", str(c, "enterpriseId"));
        o.addProperty("enterpriseName", e == null ? "" : str(e, "name"));
        o.addProperty("isUsed", isUsed);
        return o;
    }

    private JsonElement receiveCoupon(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        JsonObject c = found(find("coupons", "id", p.get("couponId")), "该优惠券不存在");
        if (str(c, "stopDate").compareTo(today()) < 0) {
            throw fail(4, "该优惠券已过期");
        }
        for (JsonObject cl : where("claims", "userId", str(u, "id"))) {
            if (is(cl, "couponId", str(c, "id"))) {
                throw fail(3, "您已领取过该优惠券");
            }
        }
        all("claims").add(obj("id", newId("claims"), "userId", str(u, "id"), "couponId", str(c, "id"), "isUsed", "0", "createTime", now()));
        return null;
    }

    private JsonElement reserve(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        JsonObject e = enterprise(p.get("enterpriseId"));
        checkCode(p.get("phone"), p.get("validateCode"));
        boolean offered = false;
        for (JsonElement item : e.getAsJsonArray("emList")) {
            offered |= !blank(p.get("maintenanceName")) && p.get("maintenanceName").equals(str(item.getAsJsonObject(), "maintenanceName"));
        }
        if (!offered) {
            throw fail(9, "您无权预约该项目");
        }
        String id = newId("reservations");
        all("reservations").add(obj("id", id, "userId", str(u, "id"), "appointNo", "YY" + stamp() + id, "companyId", str(e, "id"),
                "maintenanceName", p.get("maintenanceName"), "phone", p.getOrDefault("phone", ""), "plateNo", p.getOrDefault("plateNo", ""),
                "cardNo", str(u, "cardNo"), "remark", p.getOrDefault("remark", ""), "accept", "0", "createTime", now(),
                "repairNo", "", "repairTime", "", "evaluateStatus", "0"));
        return null;
    }

    private JsonObject reservationOut(JsonObject r) {
        JsonObject o = pick(r, "id", "appointNo", "createTime", "companyId", "maintenanceName", "phone", "plateNo", "cardNo", "accept",
                "repairNo", "repairTime", "?evaluateId", "evaluateStatus");
        JsonObject e = find("enterprises", "id", str(r, "companyId"));
        o.addProperty("companyName", e == null ? "" : str(e, "name"));
        o.addProperty("maintenanceTel", e == null ? "" : str(e, "telephone"));
        o.addProperty("maintenanceAddres", e == null ? "" : str(e, "address"));
        return o;
    }

    private JsonElement addSafeguard(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        if (blank(p.get("legalDescribe"))) {
            throw fail(4, "请填写维权内容");
        }
        List<String> urls = new ArrayList<>();
        for (String img : p.getOrDefault("imgFile", "").split(",")) {
            if (!img.trim().isEmpty() && urls.size() < 4) {
                urls.add(upload(img));
            }
        }
        all("safeguards").add(obj("id", newId("safeguards"), "userId", str(u, "id"), "enterpriseId", p.getOrDefault("enterpriseId", ""),
                "legalDescribe", p.get("legalDescribe"), "imagePath", String.join(",", urls), "createDate", now(), "status", "0", "disposeResult", ""));
        return null;
    }

    // ---------------------------------------------------------------- articles and questions

    private JsonElement article(Map<String, String> p) {
        return articleOut(found(find("articles", "id", p.get("id")), "该文章不存在"));
    }

    private JsonObject articleOut(JsonObject a) {
        return pick(a, "id", "artTitle", "artContent", "createTime", "realName");
    }

    private JsonElement questionList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : sorted(all("questions"), "createTime")) {
            if (str(q, "content").contains(p.getOrDefault("searchContent", ""))) {
                rows.add(q);
            }
        }
        return page(rows, p, this::questionOut);
    }

    private JsonObject questionOut(JsonObject q) {
        JsonObject o = pick(q, "id", "content", "createTime", "isAnswered", "answer", "answerTime", "toExpertId");
        o.addProperty("fromUserId", str(q, "userId"));
        JsonObject u = find("users", "id", str(q, "userId"));
        if (u != null && !is(q, "anonymity", "1")) {
            o.addProperty("fromUserNickname", str(u, "nickName"));
            o.addProperty("fromUserImg", str(u, "imgPath"));
        }
        JsonObject x = find("experts", "id", str(q, "toExpertId"));
        o.addProperty("toExpertName", x == null ? "" : str(x, "name"));
        o.addProperty("toExpertImg", x == null ? "" : str(x, "img"));
        return o;
    }

    private JsonElement addQuestion(Map<String, String> p) {
        JsonObject u = user(p, "fromUserId");
        if (blank(p.get("content"))) {
            throw fail(4, "请输入问题内容");
        }
        all("questions").add(obj("id", newId("questions"), "userId", str(u, "id"), "anonymity", "1".equals(p.get("anonymity")) ? "1" : "0",
                "content", p.get("content"), "createTime", now(), "isAnswered", "0"));
        return null;
    }

    // ---------------------------------------------------------------- parts, cart, orders

    private JsonObject part(String id) {
        return found(find("parts", "id", id), "该配件不存在");
    }

    private JsonObject partOut(JsonObject p) {
        JsonObject o = pick(p, "id", "name", "price", "imgPath", "content");
        List<JsonObject> evs = where("evaluations", "partId", str(p, "id"));
        double sum = 0;
        for (JsonObject e : evs) {
            sum += Double.parseDouble(str(e, "grade"));
        }
        o.addProperty("averageScore", evs.isEmpty() ? "0" : new BigDecimal(sum / evs.size()).setScale(1, RoundingMode.HALF_UP).toPlainString());
        int sold = Integer.parseInt(str(p, "sold").isEmpty() ? "0" : str(p, "sold"));
        for (JsonObject order : all("orders")) {
            for (JsonElement line : order.getAsJsonArray("parts")) {
                if (is(line.getAsJsonObject(), "partId", str(p, "id"))) {
                    sold += Integer.parseInt(str(line.getAsJsonObject(), "num"));
                }
            }
        }
        o.addProperty("turnoverCount", String.valueOf(sold));
        return o;
    }

    private JsonElement partsList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject part : all("parts")) {
            if ((blank(p.get("brandId")) || is(part, "brandId", p.get("brandId"))) && (blank(p.get("partsType")) || is(part, "typeId", p.get("partsType")))) {
                rows.add(part);
            }
        }
        if (rows.isEmpty()) {
            throw fail(2, "暂无相关配件");
        }
        return page(rows, p, this::partOut);
    }

    private JsonElement partEvaluations(Map<String, String> p) {
        List<JsonObject> rows = sorted(where("evaluations", "partId", part(p.get("id")).get("id").getAsString()), "createDate");
        JsonObject page = page(rows, p, e -> {
            JsonObject o = pick(e, "grade", "evaluate", "evaluateAgain", "createDate", "againDate", "anonymity");
            o.addProperty("evaluateId", str(e, "id"));
            JsonObject u = find("users", "id", str(e, "userId"));
            boolean named = u != null && !is(e, "anonymity", "1");
            o.addProperty("memberName", named ? str(u, "nickName") : "");
            o.addProperty("memberPath", named ? str(u, "imgPath") : "");
            o.addProperty("mobile", named ? str(u, "mobile") : "");
            return o;
        });
        int size = size(p);
        page.addProperty("currentpage", String.valueOf(pageNo(p) + 1));
        page.addProperty("totalnum", String.valueOf(rows.size()));
        page.addProperty("totalpage", String.valueOf((rows.size() + size - 1) / size));
        page.addProperty("pageTime", now());
        return page;
    }

    private JsonElement addShopping(Map<String, String> p) {
        JsonObject u = find("users", "id", p.get("userId"));
        if (u == null) {
            throw fail(6, "用户不存在");
        }
        JsonObject part = find("parts", "id", p.get("partsId"));
        if (part == null) {
            throw fail(1, "加入购物车失败");
        }
        for (JsonObject line : where("cart", "userId", str(u, "id"))) {
            if (is(line, "partsId", str(part, "id"))) {
                line.addProperty("num", String.valueOf(Integer.parseInt(str(line, "num")) + 1));
                return null;
            }
        }
        all("cart").add(obj("id", newId("cart"), "userId", str(u, "id"), "partsId", str(part, "id"), "num", "1"));
        return null;
    }

    private JsonElement cartCount(Map<String, String> p) {
        List<JsonObject> lines = where("cart", "userId", p.getOrDefault("userId", ""));
        if (lines.isEmpty()) {
            throw fail(2, "");
        }
        return obj("count", String.valueOf(lines.size()));
    }

    private JsonElement cart(Map<String, String> p) {
        List<JsonObject> lines = where("cart", "userId", p.getOrDefault("userId", ""));
        if (lines.isEmpty()) {
            throw fail(2, "购物车是空的");
        }
        return list(lines, l -> {
            JsonObject part = find("parts", "id", str(l, "partsId"));
            return obj("id", str(l, "id"), "partsId", str(l, "partsId"), "partsName", str(part, "name"), "partsPrice", str(part, "price"),
                    "partsImg", str(part, "imgPath"), "num", str(l, "num"));
        });
    }

    private JsonElement cartDelete(Map<String, String> p) {
        JsonObject line = found(find("cart", "id", p.get("id")), "该商品已不在购物车中");
        all("cart").remove(line);
        return null;
    }

    /** The lines of a trade content "partId^num|partId^num|" as {part, num}; non-zero when it names no part or an unknown one. */
    private List<JsonObject> trade(String content) {
        List<JsonObject> lines = new ArrayList<>();
        for (String item : (content == null ? "" : content).split("\\|")) {
            String[] f = item.split("\\^");
            if (item.isEmpty()) {
                continue;
            }
            JsonObject part = find("parts", "id", f[0]);
            if (part == null || f.length != 2 || !f[1].matches("[1-9]\\d{0,3}")) {
                throw fail(4, "订单内容有误");
            }
            lines.add(obj("partId", f[0], "num", f[1]));
        }
        if (lines.isEmpty()) {
            throw fail(4, "请选择要购买的配件");
        }
        return lines;
    }

    private static BigDecimal lineTotal(JsonObject part, String num) {
        return new BigDecimal(str(part, "price")).multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonElement tradeIndex(Map<String, String> p) {
        JsonArray dtos = new JsonArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject line : trade(p.get("tradeContent"))) {
            JsonObject part = find("parts", "id", str(line, "partId"));
            BigDecimal t = lineTotal(part, str(line, "num"));
            total = total.add(t);
            dtos.add(obj("part", partOut(part), "num", str(line, "num"), "partTotalPrice", t.toPlainString()));
        }
        return obj("enterpriseInfos", list(where("enterprises", "store", "1"), this::enterpriseOut), "tradeDtos", dtos, "totalPrice", total.toPlainString());
    }

    private JsonElement unifiedOrder(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        JsonObject e = enterprise(p.get("enterpriseId"));
        List<JsonObject> lines = trade(p.get("tradeContent"));
        String payType = p.getOrDefault("payType", "");
        if (!payType.equals("1") && !payType.equals("4")) {
            throw fail(4, "请选择支付方式");
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        JsonArray parts = new JsonArray();
        for (JsonObject line : lines) {
            total = total.add(lineTotal(find("parts", "id", str(line, "partId")), str(line, "num")));
            line.addProperty("evaluateStatus", "1");
            parts.add(line);
            for (JsonObject c : where("cart", "userId", str(u, "id"))) {
                if (is(c, "partsId", str(line, "partId"))) {
                    all("cart").remove(c);
                }
            }
        }
        String id = newId("orders");
        JsonObject order = obj("id", id, "userId", str(u, "id"), "orderNo", "QC" + stamp() + id, "enterpriseId", str(e, "id"),
                "receiverName", p.getOrDefault("receiverName", ""), "payType", payType, "orderStatus", payType.equals("4") ? "0" : "2",
                "remark", p.getOrDefault("remark", ""), "createTime", now(), "totalPrice", total.toPlainString(), "parts", parts);
        all("orders").add(order);
        if (payType.equals("1")) {
            return null;
        }
        order.addProperty("tn", newTn());
        return obj("tn", str(order, "tn"), "orderNo", str(order, "orderNo"));
    }

    private JsonObject order(String id) {
        return found(find("orders", "id", id), "该订单不存在");
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject out = pick(o, "userId", "orderNo", "totalPrice", "payType", "orderStatus", "remark", "createTime", "?logisticsCompanyNo", "?logisticsNo");
        JsonObject e = find("enterprises", "id", str(o, "enterpriseId"));
        out.addProperty("enterpriseName", e == null ? "" : str(e, "name"));
        out.add("parts", list(jsonObjects(o.getAsJsonArray("parts")), l -> {
            JsonObject part = find("parts", "id", str(l, "partId"));
            return obj("orderId", str(o, "id"), "partId", str(l, "partId"), "partName", str(part, "name"), "partImgPath", str(part, "imgPath"),
                    "num", str(l, "num"), "evaluateStatus", str(l, "evaluateStatus"));
        }));
        return out;
    }

    private JsonElement myOrders(Map<String, String> p) {
        String f = p.getOrDefault("orderStatus", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : sorted(where("orders", "userId", user(p, "userId").get("id").getAsString()), "createTime")) {
            boolean card = is(o, "payType", "4");
            String s = str(o, "orderStatus");
            if (f.isEmpty() || f.equals("1") && (card ? s.equals("0") : s.equals("2")) || f.equals("2") && (s.equals("1") || card && s.equals("2"))
                    || f.equals("3") && s.equals("3")) {
                rows.add(o);
            }
        }
        if (rows.isEmpty()) {
            throw fail(2, "暂无订单");
        }
        return page(rows, p, this::orderOut);
    }

    private JsonElement pay(Map<String, String> p) {
        JsonObject o = found(find("orders", "orderNo", p.get("orderNo")), "该订单不存在");
        if (!is(o, "payType", "4") || !is(o, "orderStatus", "0")) {
            throw fail(4, "该订单不需要在线付款");
        }
        o.addProperty("tn", newTn());
        return obj("tn", str(o, "tn"), "orderNo", str(o, "orderNo"));
    }

    private JsonElement confirm(Map<String, String> p) {
        JsonObject o = order(p.get("orderId"));
        String s = str(o, "orderStatus");
        if (!(s.equals("1") || is(o, "payType", "4") && s.equals("2"))) {
            throw fail(4, "该订单当前不能确认");
        }
        o.addProperty("orderStatus", "3");
        return null;
    }

    private JsonElement evaluateOrderPart(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        JsonObject o = order(p.get("orderId"));
        JsonObject line = null;
        for (JsonObject l : jsonObjects(o.getAsJsonArray("parts"))) {
            line = is(l, "partId", p.get("partsId")) ? l : line;
        }
        if (line == null || !is(o, "orderStatus", "3")) {
            throw fail(4, "该订单不能评价此配件");
        }
        if (!is(line, "evaluateStatus", "1")) {
            throw fail(4, "您已评价过该配件");
        }
        all("evaluations").add(obj("id", newId("evaluations"), "partId", str(line, "partId"), "userId", str(u, "id"), "orderId", str(o, "id"),
                "grade", grade(p.get("grade")), "evaluate", p.getOrDefault("evaluate", ""), "evaluateAgain", "", "createDate", now(), "againDate", "",
                "anonymity", "1".equals(p.get("anonymity")) ? "1" : "0"));
        line.addProperty("evaluateStatus", "2");
        boolean done = true;
        for (JsonObject l : jsonObjects(o.getAsJsonArray("parts"))) {
            done &= is(l, "evaluateStatus", "2");
        }
        if (done) {
            o.addProperty("orderStatus", "4");
        }
        return null;
    }

    /** A rating "0".."5" as a whole number (the app's rating bars may send "4.0"). */
    private static String grade(String g) {
        try {
            return String.valueOf(Math.max(0, Math.min(5, Math.round(Float.parseFloat(g)))));
        } catch (RuntimeException e) {
            throw fail(4, "评分有误");
        }
    }

    // ---------------------------------------------------------------- my records

    private JsonElement evaluateRepair(Map<String, String> p) {
        JsonObject u = user(p, "memberId");
        JsonObject r = null;
        for (JsonObject x : where("reservations", "userId", str(u, "id"))) {
            r = !blank(p.get("repairNo")) && is(x, "repairNo", p.get("repairNo")) ? x : r;
        }
        if (r == null) {
            throw fail(4, "该维修记录不存在");
        }
        if (!is(r, "evaluateStatus", "0")) {
            throw fail(4, "您已评价过该维修");
        }
        String id = newId("serviceEvaluations");
        JsonObject ev = obj("id", id, "userId", str(u, "id"), "enterpriseId", str(r, "companyId"), "repairNo", str(r, "repairNo"),
                "evaluate", p.getOrDefault("evaluate", ""), "anonymity", "1".equals(p.get("anonymity")) ? "1" : "0", "createDate", now());
        for (String k : new String[] {"corporateImage", "maintenance", "serviceAttitude", "serviceTimely", "priceRational", "troubleRemoval"}) {
            ev.addProperty(k, grade(p.getOrDefault(k, "0")));
        }
        all("serviceEvaluations").add(ev);
        r.addProperty("evaluateId", id);
        r.addProperty("evaluateStatus", "1");
        return new JsonPrimitive(id);
    }

    private JsonElement evaluateRepairAgain(Map<String, String> p) {
        JsonObject ev = found(find("serviceEvaluations", "id", p.get("id")), "该评价不存在");
        JsonObject r = find("reservations", "evaluateId", str(ev, "id"));
        if (!str(ev, "evaluateAgain").isEmpty() || r != null && is(r, "evaluateStatus", "2")) {
            throw fail(4, "您已追加过评价");
        }
        ev.addProperty("evaluateAgain", p.getOrDefault("evaluateAgain", ""));
        ev.addProperty("againDate", now());
        if (r != null) {
            r.addProperty("evaluateStatus", "2");
        }
        return new JsonPrimitive(str(ev, "id"));
    }

    private JsonElement myCoupons(Map<String, String> p) {
        return page(sorted(where("claims", "userId", user(p, "userId").get("id").getAsString()), "createTime"), p, cl -> {
            JsonObject c = find("coupons", "id", str(cl, "couponId"));
            String state = str(c, "stopDate").compareTo(today()) < 0 ? "2" : str(cl, "isUsed");
            JsonArray pair = new JsonArray();
            pair.add(couponOut(c, state));
            pair.add(couponOut(c, state));
            return pair;
        });
    }

    // ---------------------------------------------------------------- cars

    /** The user named by userId, when ssid is the one login gave him. */
    private JsonObject carOwner(Map<String, String> p) {
        JsonObject u = user(p, "userId");
        if (!str(u, "ssid").equals(p.get("ssid"))) {
            throw fail(10, "登录已失效，请重新登录");
        }
        return u;
    }

    private JsonObject car(Map<String, String> p) {
        JsonObject u = carOwner(p);
        JsonObject c = find("cars", "id", p.get("id"));
        if (c == null || !is(c, "userId", str(u, "id"))) {
            throw fail(4, "该车辆不存在");
        }
        return c;
    }

    private JsonObject carOut(JsonObject c) {
        return pick(c, "id", "license", "carCode", "carEngine", "carType", "cardNo", "carRemark", "createTime");
    }

    private JsonElement carList(Map<String, String> p) {
        List<JsonObject> cars = sorted(where("cars", "userId", str(carOwner(p), "id")), "createTime");
        JsonObject page = page(cars, p, this::carOut);
        page.remove("currentpage");
        page.addProperty("totalnum", String.valueOf(cars.size()));
        return page;
    }

    private JsonElement saveCar(Map<String, String> p, JsonObject car) {
        JsonObject u = carOwner(p);
        if (blank(p.get("license"))) {
            throw fail(4, "请输入车牌号");
        }
        if (car == null) {
            car = obj("id", newId("cars"), "userId", str(u, "id"), "cardNo", "", "createTime", now());
            all("cars").add(car);
        } else if (!str(car, "cardNo").isEmpty()) {
            throw fail(4, "已建档的车辆不能修改");
        }
        for (String k : new String[] {"license", "carCode", "carEngine", "carType", "carRemark"}) {
            car.addProperty(k, p.getOrDefault(k, ""));
        }
        return null;
    }

    private JsonElement deleteCar(Map<String, String> p) {
        JsonObject c = car(p);
        if (!str(c, "cardNo").isEmpty()) {
            throw fail(4, "已建档的车辆不能删除");
        }
        all("cars").remove(c);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private interface Out {
        JsonElement of(JsonObject record);
    }

    private List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private JsonObject find(String kind, String key, String value) {
        for (JsonObject o : all(kind)) {
            if (value != null && is(o, key, value)) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> where(String kind, String key, String value) {
        return where(all(kind), key, value);
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list) {
            if (value != null && is(o, key, value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** Newest first: by the time field, then by id. */
    private static List<JsonObject> sorted(List<JsonObject> list, String timeKey) {
        List<JsonObject> rows = new ArrayList<>(list);
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).thenComparingLong(o -> num(str(o, "id"))));
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject found(JsonObject o, String content) {
        if (o == null) {
            throw fail(4, content);
        }
        return o;
    }

    private JsonObject user(Map<String, String> p, String key) {
        return found(find("users", "id", p.get(key)), "用户不存在");
    }

    private static JsonArray list(List<JsonObject> rows, Out out) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(out.of(o));
        }
        return a;
    }

    private static List<JsonObject> jsonObjects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int pageNo(Map<String, String> p) {
        return Math.max(0, (int) num(p.getOrDefault("currentPage", p.getOrDefault("currentpage", "0"))));
    }

    private static int size(Map<String, String> p) {
        int n = (int) num(p.getOrDefault("currentNum", p.getOrDefault("currentnum", "15")));
        return n > 0 ? n : 15;
    }

    /** Page p (0-based) of the rows, p*size to p*size+size: {info, currentpage}. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> p, Out out) {
        int from = Math.min(rows.size(), pageNo(p) * size(p));
        return obj("info", list(rows.subList(from, Math.min(rows.size(), from + size(p))), out), "currentpage", String.valueOf(pageNo(p)));
    }

    /** The named keys of a record, "" for a missing one; a key marked "?" is left out when missing or empty. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            boolean optional = k.startsWith("?");
            k = optional ? k.substring(1) : k;
            JsonElement v = src.get(k);
            if (v != null && !v.isJsonNull() && !(optional && v.isJsonPrimitive() && v.getAsString().isEmpty())) {
                o.add(k, v.deepCopy());
            } else if (!optional) {
                o.addProperty(k, "");
            }
        }
        return o;
    }

    /** An object of key/value pairs; values are strings or JSON elements. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(v == null ? "" : v.toString()));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean is(JsonObject o, String key, String value) {
        return str(o, key).equals(value);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String newId(String kind) {
        long max = 0;
        for (JsonObject o : all(kind)) {
            max = Math.max(max, num(str(o, "id")));
        }
        return String.valueOf(max + 1);
    }

    private String newSsid() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private String newTn() {
        return stamp() + String.format("%07d", random.nextInt(10000000));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    // ---------------------------------------------------------------- images

    /** Saves an uploaded Base64 JPEG; returns the address it is served at. */
    private String upload(String base64) {
        String name = "u" + (uploads.size() + 1) + ".jpg";
        try {
            uploads.put(name, Base64.getMimeDecoder().decode(base64.trim()));
        } catch (IllegalArgumentException e) {
            throw fail(4, "图片格式有误");
        }
        return base + "img/" + name;
    }

    /** An uploaded image, or a small solid-colour PNG made from the name for any other "*.png". */
    private byte[] image(String name) throws IOException {
        if (name.endsWith(".jpg")) {
            synchronized (this) {
                return uploads.get(name);
            }
        }
        if (!name.endsWith(".png")) {
            return null;
        }
        int rgb = name.hashCode() & 0x7f7f7f | 0x808080, w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < w; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(w);
        h.writeInt(w);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
