// Stand-in for the shop's backend (the real server can't be had here): a small HTTP server on 127.0.0.1 that serves every
// endpoint of ApiService.IGetService in the {code, msg, data} envelope, with in-memory state seeded from seed.json.
// Payment is a billing stand-in: an order stays unpaid unless a test's own call to markPaid pays it.
// Start it alone as the README shows: standin.ShopServer [port]
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ShopServer {

    static class User {
        String phone;
        int points;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
    }

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject seed;
    private final HttpServer server;
    private final String base;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, JsonObject> products = new LinkedHashMap<>();
    private final Map<Long, JsonObject> boxes = new LinkedHashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, User> orderOwners = new HashMap<>();
    private final Map<Long, JsonObject> items = new LinkedHashMap<>();
    private final Map<Long, User> itemOwners = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> activations = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private long nextId = 1000;

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on " + s.baseUrl());
    }

    private ShopServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsLong(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("boxes")) {
            JsonObject b = e.getAsJsonObject();
            boxes.put(b.get("boxId").getAsLong(), b);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to this phone (what the SMS would carry). */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback received, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The install and activity reports received (eventType, channel, packageName), oldest first. */
    public synchronized List<JsonObject> activations() {
        return new ArrayList<>(activations);
    }

    /** Test-only: the next request to this path (e.g. "/api/box/list") fails with HTTP 500, as a server fault. */
    public synchronized void failNext(String path) {
        failures.merge(path, 1, Integer::sum);
    }

    /** Test-only: the shop ships an item the user applied to ship (status 2, 已发货). */
    public synchronized void markShipped(long itemId) {
        JsonObject item = items.get(itemId);
        if (item == null || item.get("status").getAsInt() != 1 || item.get("deliverStatus").getAsInt() != 1) {
            throw new IllegalStateException("no item to ship " + itemId);
        }
        item.addProperty("status", 2);
    }

    /** Test-only: the shipped item arrived (status 3, 已完成). */
    public synchronized void markDone(long itemId) {
        JsonObject item = items.get(itemId);
        if (item == null || item.get("status").getAsInt() != 2) {
            throw new IllegalStateException("no shipped item " + itemId);
        }
        item.addProperty("status", 3);
    }

    /** Test-only: the payment provider reports this order paid. A box order then draws its items by the box's odds. */
    public synchronized void markPaid(long orderId) {
        JsonObject order = orders.get(orderId);
        User user = orderOwners.get(orderId);
        if (order == null || order.get("status").getAsInt() != 0) {
            throw new IllegalStateException("no unpaid order " + orderId);
        }
        order.addProperty("status", 1);
        order.addProperty("paymentTime", now());
        if (order.has("couponId")) {
            for (JsonObject c : user.coupons) {
                if (c.get("id").getAsLong() == order.get("couponId").getAsLong()) {
                    // spent: the app lists used coupons under useStatus 3
                    c.addProperty("status", 3);
                }
            }
        }
        JsonArray list = new JsonArray();
        int quantity = order.get("quantity").getAsInt();
        for (int i = 0; i < quantity; i++) {
            JsonObject product = order.get("orderType").getAsInt() == 0
                    ? draw(boxes.get(order.get("boxId").getAsLong())) : products.get(order.get("productId").getAsLong());
            JsonObject item = new JsonObject();
            long id = nextId++;
            item.addProperty("id", id);
            item.addProperty("orderId", orderId);
            item.addProperty("orderSn", order.get("orderSn").getAsString());
            item.addProperty("productId", product.get("id").getAsLong());
            item.addProperty("productName", product.get("name").getAsString());
            item.addProperty("productPic", pic("product" + product.get("id").getAsLong()));
            item.add("productPrice", product.get("price"));
            item.add("productLevel", product.get("level"));
            item.addProperty("productQuantity", 1);
            if (order.has("boxId")) {
                JsonObject box = boxes.get(order.get("boxId").getAsLong());
                item.add("boxId", box.get("boxId"));
                item.add("boxName", box.get("name"));
                item.addProperty("boxPic", pic("box" + box.get("boxId").getAsLong()));
                item.add("boxPrice", box.get("price"));
                // sold back for a fifth of the product's price
                item.addProperty("boxRefundMoney", product.get("price").getAsBigDecimal()
                        .divide(BigDecimal.valueOf(5), 2, RoundingMode.DOWN));
            }
            item.add("orderType", order.get("orderType"));
            // shipping is free
            item.addProperty("freightAmount", new BigDecimal("0.00"));
            item.addProperty("status", 1);
            item.addProperty("payStatus", 1);
            item.addProperty("deliverStatus", 0);
            item.add("createTime", order.get("createTime"));
            items.put(id, item);
            itemOwners.put(id, user);
            list.add(item);
        }
        order.add("orderItemList", list);
    }

    private JsonObject draw(JsonObject box) {
        JsonArray odds = box.getAsJsonArray("hitProbability");
        double total = 0;
        for (JsonElement e : odds) {
            total += e.getAsJsonObject().get("probability").getAsDouble();
        }
        double r = random.nextDouble() * total;
        int level = 5;
        for (JsonElement e : odds) {
            r -= e.getAsJsonObject().get("probability").getAsDouble();
            if (r < 0) {
                level = e.getAsJsonObject().get("level").getAsInt();
                break;
            }
        }
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> atLevel = new ArrayList<>();
        for (JsonElement e : box.getAsJsonArray("products")) {
            JsonObject p = products.get(e.getAsLong());
            all.add(p);
            if (p.get("level").getAsInt() == level) {
                atLevel.add(p);
            }
        }
        List<JsonObject> from = atLevel.isEmpty() ? all : atLevel;
        return from.get(random.nextInt(from.size()));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (failures.getOrDefault(path, 0) > 0) {
            failures.merge(path, -1, Integer::sum);
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        if (path.startsWith("/img/")) {
            out = image(path);
            type = "image/png";
        } else {
            JsonObject result = new JsonObject();
            try {
                Object data = route(ex.getRequestMethod(), path, query(ex), ex);
                result.addProperty("code", 0);
                result.addProperty("msg", "success");
                result.add("data", gson.toJsonTree(data));
            } catch (Failure f) {
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            }
            out = result.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        switch (path) {
            case "/api/sso/getAuthCode":
                return sendCode(q.get("telephone"));
            case "/api/sso/login/phone":
                return login(q.get("phone"), q.get("code"));
            case "/api/sso/login/oneClick":
                throw new Failure(500, "一键登录暂不可用");
            case "/api/home/content":
                return homeContent();
            case "/api/home/mall/content":
                return mallContent();
            case "/api/box/list":
                return wrap(page(new ArrayList<>(boxes.values()), q, this::boxInfo));
            case "/api/box/boxProduct/list":
                return page(listOf(box(Long.parseLong(q.get("boxId"))).getAsJsonArray("products")), q, this::goodsInfo);
            case "/api/product/search":
                return wrap(page(listOf(subject(Long.parseLong(q.get("subjectId"))).getAsJsonArray("products")), q, this::goodsInfo));
            case "/api/sampleuser/Resource/raw/master/jsonapi/tips.json":
                return seed.get("tips");
            case "/app/user/activate":
                JsonObject report = new JsonObject();
                report.addProperty("eventType", Integer.parseInt(q.get("eventType")));
                report.addProperty("channel", q.get("channel"));
                report.addProperty("packageName", q.get("packageName"));
                activations.add(report);
                return "ok";
            default:
        }
        if (path.startsWith("/api/box/")) {
            return boxInfo(box(Long.parseLong(last)));
        }
        if (path.startsWith("/api/product/detail/")) {
            return productInfo(product(Long.parseLong(last)));
        }
        User user = user(ex);
        switch (path) {
            case "/api/sso/info":
                return userInfo(user);
            case "/api/member/coupon/list":
                return filter(user.coupons, "status", Integer.parseInt(q.get("useStatus")));
            case "/api/member/address/list":
                return user.addresses;
            case "/api/member/address/add":
                JsonObject address = body(ex);
                address.addProperty("id", nextId++);
                user.addresses.add(address);
                return address.get("id").getAsLong();
            case "/api/member/feedback/create":
                feedback.add(body(ex));
                return "感谢您的反馈";
            case "/api/app/pay/orderPay":
                return orderPay(user, body(ex));
            case "/api/app/pay/product/integration/exchange":
                return exchange(user, body(ex));
            case "/api/order/list":
                return wrap(page(filterItems(user, Integer.parseInt(q.get("status"))), q, o -> o));
            case "/api/order/refund":
                return refund(user, Long.parseLong(q.get("orderItemId")));
            case "/api/order/deliver":
                return deliver(user, Long.parseLong(q.get("orderItemId")), Long.parseLong(q.get("receiveAddressId")));
            default:
        }
        if (path.startsWith("/api/member/address/update/")) {
            JsonObject address = address(user, Long.parseLong(last));
            for (Map.Entry<String, JsonElement> e : body(ex).entrySet()) {
                address.add(e.getKey(), e.getValue());
            }
            address.addProperty("id", Long.parseLong(last));
            return Long.parseLong(last);
        }
        if (path.startsWith("/api/member/address/delete/")) {
            user.addresses.remove(address(user, Long.parseLong(last)));
            return "删除成功";
        }
        if (path.startsWith("/api/order/detail/")) {
            long id = Long.parseLong(last);
            if (orders.containsKey(id) && orderOwners.get(id) == user) {
                return orders.get(id);
            }
            JsonObject item = item(user, id);
            JsonObject order = orders.get(item.get("orderId").getAsLong()).deepCopy();
            JsonArray one = new JsonArray();
            one.add(item);
            order.add("orderItemList", one);
            return order;
        }
        throw new Failure(404, "接口不存在: " + method + " " + path);
    }

    private String sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(500, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // No message is sent to the phone. The six-digit code is only printed to standard output
        // and kept in codes. From there, smsCode reads it and the next successful login removes
        // it.
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return "验证码已发送";
    }

    private JsonObject login(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Failure(500, "验证码错误");
        }
        codes.remove(phone);
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.phone = phone;
            user.points = seed.get("startPoints").getAsInt();
            for (JsonElement c : seed.getAsJsonArray("coupons")) {
                JsonObject coupon = c.getAsJsonObject().deepCopy();
                coupon.addProperty("status", 0);
                coupon.addProperty("startTime", "2024-01-01 00:00:00");
                coupon.addProperty("endTime", "2099-12-31 23:59:59");
                user.coupons.add(coupon);
            }
            users.put(phone, user);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("phone", phone);
        return info;
    }

    private User user(HttpExchange ex) {
        User user = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        return user;
    }

    private JsonObject userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("phone", user.phone);
        info.addProperty("integration", user.points);
        info.addProperty("lockIntegration", 0);
        int waiting = 0;
        for (JsonObject item : filterItems(user, 1)) {
            if (item.get("deliverStatus").getAsInt() == 0) {
                waiting++;
            }
        }
        info.addProperty("boxNum", waiting);
        return info;
    }

    private Object orderPay(User user, JsonObject pay) {
        JsonObject order = new JsonObject();
        long id = nextId++;
        int productType = pay.get("productType").getAsInt();
        int quantity = pay.has("quantity") ? pay.get("quantity").getAsInt() : 1;
        BigDecimal unit;
        order.addProperty("id", id);
        order.addProperty("orderSn", "QB" + id);
        if (productType == 1) {
            JsonObject box = box(pay.get("boxId").getAsLong());
            unit = box.get("price").getAsBigDecimal();
            order.add("boxId", box.get("boxId"));
            order.add("boxName", box.get("name"));
            order.addProperty("boxPic", pic("box" + box.get("boxId").getAsLong()));
            order.addProperty("orderType", 0);
        } else {
            JsonObject product = product(pay.get("productId").getAsLong());
            unit = product.get("price").getAsBigDecimal();
            order.add("productId", product.get("id"));
            order.addProperty("orderType", 1);
            quantity = 1;
        }
        // five boxes cost four and a half, as the app shows
        BigDecimal total = quantity == 5 ? unit.multiply(new BigDecimal("4.5")) : unit.multiply(BigDecimal.valueOf(quantity));
        BigDecimal payAmount = total;
        if (pay.has("couponId")) {
            for (JsonObject c : user.coupons) {
                if (c.get("id").getAsLong() == pay.get("couponId").getAsLong() && c.get("status").getAsInt() == 0
                        && total.compareTo(c.get("minPoint").getAsBigDecimal()) >= 0) {
                    payAmount = total.subtract(c.get("amount").getAsBigDecimal());
                    order.add("couponId", c.get("id"));
                    order.add("couponAmount", c.get("amount"));
                }
            }
        }
        order.addProperty("quantity", quantity);
        order.addProperty("totalAmount", total);
        order.addProperty("payAmount", payAmount);
        order.add("payType", pay.get("payType"));
        order.addProperty("status", 0);
        order.addProperty("createTime", now());
        order.add("orderItemList", new JsonArray());
        orders.put(id, order);
        orderOwners.put(id, user);
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        answer.addProperty("payCode", 1);
        JsonObject response = new JsonObject();
        // The payment parameters here do not come from WeChat Pay or Alipay. appId and partnerid
        // are fixed text, prepayid is built from the order id, and paySign is only the hex hash
        // code of the order JSON. No provider confirms the payment, so the order stays at status 0
        // until markPaid is called.
        if (pay.has("payType") && pay.get("payType").getAsInt() == 2) {
            response.addProperty("appId", "stand-in");
            response.addProperty("partnerid", "stand-in");
            response.addProperty("prepayid", "prepay" + id);
            response.addProperty("nonceStr", Long.toHexString(random.nextLong()));
            response.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            response.addProperty("package1", "Sign=WXPay");
            response.addProperty("paySign", Integer.toHexString(order.toString().hashCode()));
        } else {
            response.addProperty("aliPayRes", "out_trade_no=QB" + id + "&total_amount=" + payAmount);
            response.addProperty("outTradeNo", "QB" + id);
            response.addProperty("orderPrice", payAmount.toPlainString());
        }
        answer.add("payResponse", response);
        return answer;
    }

    private String exchange(User user, JsonObject info) {
        long id = info.has("id") ? info.get("id").getAsLong() : info.get("productId").getAsLong();
        int cost = product(id).get("price").getAsBigDecimal()
                .multiply(seed.get("integrationMultiple").getAsBigDecimal()).intValue();
        if (user.points < cost) {
            throw new Failure(500, "趣豆不足");
        }
        user.points -= cost;
        JsonObject order = new JsonObject();
        long orderId = nextId++;
        order.addProperty("id", orderId);
        order.addProperty("orderSn", "QB" + orderId);
        order.addProperty("productId", id);
        order.addProperty("orderType", 1);
        order.addProperty("quantity", 1);
        order.addProperty("status", 0);
        order.addProperty("useIntegration", cost);
        order.addProperty("createTime", now());
        orders.put(orderId, order);
        orderOwners.put(orderId, user);
        markPaid(orderId);
        return "兑换成功";
    }

    private String refund(User user, long itemId) {
        JsonObject item = waitingItem(user, itemId);
        if (item.get("orderType").getAsInt() != 0) {
            throw new Failure(500, "该商品不支持回收");
        }
        item.addProperty("status", 6);
        user.points += item.get("boxRefundMoney").getAsBigDecimal().multiply(BigDecimal.valueOf(100)).intValue();
        return "回收成功";
    }

    private String deliver(User user, long itemId, long addressId) {
        JsonObject item = waitingItem(user, itemId);
        JsonObject a = address(user, addressId);
        item.addProperty("deliverStatus", 1);
        item.add("receiverName", a.get("name"));
        item.add("receiverPhone", a.get("phoneNumber"));
        item.add("receiverProvince", a.get("province"));
        item.add("receiverCity", a.get("city"));
        item.add("receiverRegion", a.get("region"));
        item.add("receiverDetailAddress", a.get("detailAddress"));
        return "提交成功";
    }

    private JsonObject waitingItem(User user, long itemId) {
        JsonObject item = item(user, itemId);
        if (item.get("status").getAsInt() != 1 || item.get("deliverStatus").getAsInt() != 0) {
            throw new Failure(500, "该商品已处理");
        }
        return item;
    }

    private JsonObject item(User user, long id) {
        if (!items.containsKey(id) || itemOwners.get(id) != user) {
            throw new Failure(404, "订单不存在");
        }
        return items.get(id);
    }

    private JsonObject address(User user, long id) {
        for (JsonObject a : user.addresses) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        throw new Failure(404, "地址不存在");
    }

    private List<JsonObject> filterItems(User user, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : items.entrySet()) {
            if (itemOwners.get(e.getKey()) == user && e.getValue().get("status").getAsInt() == status) {
                list.add(0, e.getValue());
            }
        }
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> all, String key, int value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) {
            if (o.get(key).getAsInt() == value) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject homeContent() {
        JsonObject home = new JsonObject();
        home.add("boxList", gson.toJsonTree(page(new ArrayList<>(boxes.values()), new HashMap<>(), this::boxInfo)));
        home.add("hotProductList", gson.toJsonTree(hotProducts()));
        home.add("advertiseList", banners());
        return home;
    }

    private JsonObject mallContent() {
        JsonObject mall = new JsonObject();
        mall.add("hotProductList", gson.toJsonTree(hotProducts()));
        mall.add("advertiseList", banners());
        JsonArray subjects = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            JsonObject s = new JsonObject();
            s.add("id", e.getAsJsonObject().get("id"));
            s.add("title", e.getAsJsonObject().get("title"));
            s.addProperty("pic", pic("subject" + e.getAsJsonObject().get("id").getAsLong()));
            subjects.add(s);
        }
        mall.add("subjectList", subjects);
        mall.add("integrationMultiple", seed.get("integrationMultiple"));
        return mall;
    }

    private List<JsonObject> hotProducts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("hotProducts")) {
            list.add(goodsInfo(product(e.getAsLong())));
        }
        return list;
    }

    private JsonArray banners() {
        JsonArray list = new JsonArray();
        int i = 1;
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("pic", pic("banner" + i++));
            list.add(b);
        }
        return list;
    }

    private JsonObject boxInfo(JsonObject box) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"boxId", "name", "price", "sale", "subTitle", "description"}) {
            info.add(key, box.get(key));
        }
        info.addProperty("pic", pic("box" + box.get("boxId").getAsLong()));
        info.addProperty("remark1", pic("box" + box.get("boxId").getAsLong()));
        info.addProperty("hitProbability", box.get("hitProbability").toString());
        info.addProperty("deleteStatus", 0);
        info.add("productList", gson.toJsonTree(listOf(box.getAsJsonArray("products")).stream()
                .map(this::goodsInfo).collect(Collectors.toList())));
        return info;
    }

    private JsonObject goodsInfo(JsonObject product) {
        JsonObject info = new JsonObject();
        info.add("id", product.get("id"));
        info.add("productId", product.get("id"));
        info.add("name", product.get("name"));
        info.add("price", product.get("price"));
        info.add("originalPrice", product.get("price"));
        info.add("level", product.get("level"));
        info.add("sale", product.get("sale"));
        info.addProperty("pic", pic("product" + product.get("id").getAsLong()));
        return info;
    }

    private JsonObject productInfo(JsonObject product) {
        JsonObject info = new JsonObject();
        info.add("id", product.get("id"));
        info.add("productId", product.get("id"));
        info.add("name", product.get("name"));
        info.add("price", product.get("price"));
        info.addProperty("integration", product.get("price").getAsBigDecimal()
                .multiply(seed.get("integrationMultiple").getAsBigDecimal()).intValue());
        String pic = pic("product" + product.get("id").getAsLong());
        info.addProperty("albumPics", pic + "," + pic);
        info.addProperty("detailMobileHtml", "<p>" + product.get("name").getAsString() + "</p>");
        return info;
    }

    private JsonObject box(long id) {
        if (!boxes.containsKey(id)) {
            throw new Failure(404, "盲盒不存在");
        }
        return boxes.get(id);
    }

    private JsonObject product(long id) {
        if (!products.containsKey(id)) {
            throw new Failure(404, "商品不存在");
        }
        return products.get(id);
    }

    private JsonObject subject(long id) {
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "专区不存在");
    }

    private List<JsonObject> listOf(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ids) {
            list.add(product(e.getAsLong()));
        }
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> q,
                                         Function<JsonObject, JsonObject> map) {
        int num = q.containsKey("pageNum") ? Integer.parseInt(q.get("pageNum")) : 1;
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : all.size();
        List<JsonObject> list = new ArrayList<>();
        for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) {
            list.add(map.apply(all.get(i)));
        }
        return list;
    }

    private static JsonObject wrap(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add("list", new Gson().toJsonTree(list));
        return o;
    }

    private String pic(String name) {
        return base + "img/" + name + ".png";
    }

    /**
     * The server has no real pictures. Every /img/ path gets a 64×64 PNG of one flat colour, with
     * its hue taken from the path's hash code, so the same path always gives the same colour.
     */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }
}
