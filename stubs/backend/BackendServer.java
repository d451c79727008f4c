// Stand-in for the delivery app's back end (no such server can be had): a small HTTP server on this
// machine answering the ten endpoints of common/net/CommonApi from data held in memory, loaded
// from seed.json beside this file. Every request carries q (its JSON), uid, c and v, in the query, or
// in a POST form for the two that carry a password (login, updatePassword); replies are
// {"code", "msg", "data"}, code "200" on success and "401" for a uid whose session is unknown or ended.
// Run alone: java -cp <class path> backend.BackendServer [port] [seed file]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    private static final String PREFIX = "/api/app/";

    private final HttpServer server;
    private final String seedFile;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    /** uid of each open session, to its rider's account. */
    private final Map<String, String> sessions = new HashMap<>();
    /** The reset codes sent, by mobile: the stand-in's text messages. */
    private final Map<String, String> sentCodes = new HashMap<>();

    public BackendServer(int port, String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        backend.start();
        System.out.println("back end stand-in on port " + backend.server.getAddress().getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Loads the seed again and ends every session. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(Files.readString(Paths.get(seedFile))).getAsJsonObject();
        sessions.clear();
        sentCodes.clear();
    }

    /** The last reset code sent to this mobile, or null. */
    public synchronized String sentCode(String mobile) {
        return sentCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean form = path.endsWith("/member/login") || path.endsWith("/member/updatePassword");
        Map<String, String> query = parseQuery(form ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        JsonObject reply;
        int status = 200;
        if (!(form ? "POST" : "GET").equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX)) {
            status = 404;
            reply = error("404", "无此接口");
        } else {
            JsonObject q = new JsonParser().parse(query.getOrDefault("q", "{}")).getAsJsonObject();
            synchronized (this) {
                reply = answer(path.substring(PREFIX.length()), q, query.getOrDefault("uid", ""));
            }
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, JsonObject q, String uid) {
        switch (endpoint) {
            case "mall/dispatcher/member/login":
                return login(text(q, "account"), text(q, "password"));
            case "mall/dispatcher/member/sendVerifyCode":
                return sendVerifyCode(text(q, "account"), text(q, "mobile"));
            case "mall/dispatcher/member/updatePassword":
                return updatePassword(text(q, "account"), text(q, "mobile"), text(q, "verifyCode"), text(q, "password"));
            case "common/getLastVersion":
                return lastVersion(q.has("sourceNum") ? q.get("sourceNum").getAsInt() : -1);
            case "mall/manager/goods/detail":
                return goodsDetail(text(q, "goodsId"));
            default:
                break;
        }
        String account = sessions.get(uid);
        if (account == null) {
            return error("401", "登录已失效，请重新登录");
        }
        switch (endpoint) {
            case "mall/dispatcher/member/logout":
                sessions.remove(uid);
                return success(null);
            case "mall/dispatcher/order/list":
                return orderList(account, text(q, "orderStatus"), intOf(q, "pageNo", 1), intOf(q, "pageSize", 20));
            case "mall/dispatcher/order/detail":
                JsonObject order = findOrder(account, text(q, "orderNo"));
                return order == null ? error("500", "订单不存在") : success(order);
            case "mall/dispatcher/order/statusUpdate":
                return statusUpdate(account, text(q, "orderNo"), text(q, "orderStatus"));
            case "mall/dispatcher/order/typeCount":
                return typeCount(account);
            default:
                return error("404", "无此接口");
        }
    }

    private JsonObject login(String account, String password) {
        JsonObject rider = findRider(account);
        if (rider == null || !text(rider, "password").equals(password)) {
            return error("500", "账号或密码错误");
        }
        String uid = UUID.randomUUID().toString();
        sessions.put(uid, account);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        for (String key : new String[]{"headUrl", "mobile", "userName", "hospitalName"}) {
            user.add(key, rider.get(key));
        }
        return success(user);
    }

    private JsonObject sendVerifyCode(String account, String mobile) {
        JsonObject rider = findRider(account);
        if (rider == null || !text(rider, "mobile").equals(mobile)) {
            return error("500", "账号与手机号不匹配");
        }
        sentCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return success(null);
    }

    private JsonObject updatePassword(String account, String mobile, String code, String password) {
        JsonObject rider = findRider(account);
        if (rider == null || !text(rider, "mobile").equals(mobile)) {
            return error("500", "账号与手机号不匹配");
        }
        if (code.isEmpty() || !code.equals(sentCodes.get(mobile))) {
            return error("500", "验证码错误");
        }
        if (password.isEmpty()) {
            return error("500", "密码不能为空");
        }
        sentCodes.remove(mobile);
        rider.addProperty("password", password);
        sessions.values().removeIf(account::equals);
        return success(null);
    }

    private JsonObject lastVersion(int sourceNum) {
        for (JsonElement version : data.getAsJsonArray("versions")) {
            if (version.getAsJsonObject().get("sourceNum").getAsInt() == sourceNum) {
                return success(version);
            }
        }
        return error("500", "无版本信息");
    }

    private JsonObject goodsDetail(String goodsId) {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (text(goods.getAsJsonObject(), "goodsId").equals(goodsId)) {
                return success(goods);
            }
        }
        return error("500", "商品不存在");
    }

    private JsonObject orderList(String account, String status, int pageNo, int pageSize) {
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement order : riderOrders(account)) {
            if (String.valueOf(order.getAsJsonObject().get("orderType").getAsInt()).equals(status)) {
                matching.add(order);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(matching.size(), from + pageSize); i++) {
            list.add(matching.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", matching.size());
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.add("list", list);
        return success(page);
    }

    /** A rider moves an order on one step at a time: 2 (to deliver) to 3, 3 (delivering) to 4. */
    private JsonObject statusUpdate(String account, String orderNo, String status) {
        JsonObject order = findOrder(account, orderNo);
        if (order == null) {
            return error("500", "订单不存在");
        }
        int current = order.get("orderType").getAsInt();
        if ((current != 2 && current != 3) || !String.valueOf(current + 1).equals(status)) {
            return error("500", "订单状态不能变更");
        }
        order.addProperty("orderType", current + 1);
        return success(null);
    }

    private JsonObject typeCount(String account) {
        int[] counts = new int[8];
        int all = 0;
        for (JsonElement order : riderOrders(account)) {
            int type = order.getAsJsonObject().get("orderType").getAsInt();
            if (type >= 0 && type < counts.length) {
                counts[type]++;
            }
            all++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("allCount", String.valueOf(all));
        count.addProperty("toBeDeliveredNum", String.valueOf(counts[2]));
        count.addProperty("deliveredIngNum", String.valueOf(counts[3]));
        count.addProperty("finishedNum", String.valueOf(counts[4]));
        return success(count);
    }

    private List<JsonElement> riderOrders(String account) {
        List<JsonElement> orders = new ArrayList<>();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (text(order.getAsJsonObject(), "dispatchId").equals(account)) {
                orders.add(order);
            }
        }
        return orders;
    }

    private JsonObject findOrder(String account, String orderNo) {
        for (JsonElement order : riderOrders(account)) {
            if (text(order.getAsJsonObject(), "orderNo").equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findRider(String account) {
        for (JsonElement rider : data.getAsJsonArray("riders")) {
            if (text(rider.getAsJsonObject(), "account").equals(account)) {
                return rider.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intOf(JsonObject object, String key, int fallback) {
        try {
            return Integer.parseInt(text(object, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
