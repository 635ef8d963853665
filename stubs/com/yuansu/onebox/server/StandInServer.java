// Stand-in for the app's server (account, profile, backup list, member items, orders) and its Aliyun OSS bucket: one local HTTP server on 127.0.0.1.
package com.yuansu.onebox.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves every endpoint the app calls, at the base URL that app.config.SiteConfig.siteUrl is set to
 * (url()). It keeps what it is given in memory: accounts with the password form the app sends
 * (MD5 hex), the SMS codes it issued, session tokens (the app sends its token in the "token"
 * header; calls for a user answer code 401 without a known one), profiles, backup urls, orders and
 * uploaded objects. Answers have the app's ResponseBean form: {code: 0 success, msg, data}.
 * Billing: an order is created unpaid and nothing here ever pays it.
 * OSS: GET /oss/ hands out credentials, PUT /bucket/key stores an object, GET /bucket/key returns it
 * (the OSS client uses path-style urls for an IP endpoint).
 */
public class StandInServer {

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JSONObject> users = new LinkedHashMap<>();      // account -> user
    private final Map<String, String> passwords = new HashMap<>();            // account -> password as sent
    private final Map<String, String> captchas = new HashMap<>();             // mobile -> code issued
    private final Map<String, String> tokens = new HashMap<>();               // token -> account
    private final Map<String, Integer> logins = new HashMap<>();              // account -> logins
    private final Map<String, List<JSONObject>> backups = new HashMap<>();    // userId -> backup urls
    private final List<JSONObject> items = new ArrayList<>();                 // member items
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();     // order_no -> charge
    private final Map<String, byte[]> objects = new HashMap<>();              // bucket/key -> bytes
    private int nextUserId = 10001;
    private int nextBackupId = 1;

    private StandInServer(HttpServer server) {
        this.server = server;
        addMemberItem(1, 1, "7天会员", "7天会员", 600, 300);
        addMemberItem(2, 3, "月度会员", "月度会员", 1800, 1200);
        addMemberItem(3, 6, "年度会员", "年度会员", 12800, 6800);
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final StandInServer standIn = new StandInServer(http);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                standIn.handle(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return standIn;
    }

    /** Runs the server alone until the process is stopped; prints its base URL. */
    public static void main(String[] args) throws Exception {
        StandInServer standIn = start();
        System.out.println(standIn.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addMemberItem(int itemId, int memberType, String itemName, String itemDesc,
                                           int price, int discountPrice) {
        JSONObject item = new JSONObject(true);
        item.put("itemId", itemId);
        item.put("memberType", memberType);
        item.put("itemName", itemName);
        item.put("itemDesc", itemDesc);
        item.put("price", price);
        item.put("discountPrice", discountPrice);
        items.add(item);
    }

    /** The last SMS code issued to this mobile, or null. */
    public synchronized String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    /** The stored user (without password) of this account, or null. */
    public synchronized JSONObject user(String account) {
        JSONObject user = users.get(account);
        return user == null ? null : user.clone();
    }

    /** The password stored for this account, as the app sent it. */
    public synchronized String password(String account) {
        return passwords.get(account);
    }

    public synchronized int loginCount(String account) {
        Integer n = logins.get(account);
        return n == null ? 0 : n;
    }

    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** A stored object by "bucket/key", or null. */
    public synchronized byte[] object(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/union/")) {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                JSONObject answer;
                synchronized (this) {
                    answer = api(path, form, exchange.getRequestHeaders().getFirst("token"));
                }
                send(exchange, 200, "application/json;charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/oss/") || path.equals("/oss")) {
                JSONObject sts = new JSONObject(true);
                sts.put("StatusCode", 200);
                // These credentials are fixed, with a far-off expiry, and no STS call is made, so
                // the OSS client never needs to refresh them. Real STS credentials are temporary
                // and expire after a limited session time.
                sts.put("AccessKeyId", "STS.standin");
                sts.put("AccessKeySecret", "standin");
                sts.put("SecurityToken", "standin");
                sts.put("Expiration", "2099-12-31T00:00:00Z");
                send(exchange, 200, "application/json;charset=utf-8", sts.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else {
                object(exchange, method, path.substring(1), body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void object(HttpExchange exchange, String method, String key, byte[] body) throws Exception {
        exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(random.nextLong()));
        // Whatever body arrives is stored as is. The Authorization signature and any Content-MD5
        // header are never checked, while OSS verifies both and rejects a mismatch.
        if ("PUT".equals(method)) {
            synchronized (this) {
                objects.put(key, body);
            }
            exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
            send(exchange, 200, null, new byte[0]);
            return;
        }
        // Every method other than PUT, such as DELETE or POST, is answered as a read. So a DELETE
        // returns the object and keeps it, where OSS would remove it and answer 204.
        byte[] data;
        synchronized (this) {
            data = objects.get(key);
        }
        if (data == null) {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>0</RequestId>"
                    + "<HostId>127.0.0.1</HostId></Error>";
            send(exchange, 404, "application/xml", error.getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(data) + "\"");
        // The Content-Type given at upload is not kept, so reads always come back as octet-stream,
        // and a Range header is ignored. OSS returns the stored type and honours ranges.
        send(exchange, 200, "application/octet-stream", "HEAD".equals(method) ? null : data);
    }

    private JSONObject api(String path, Map<String, String> form, String token) {
        switch (path) {
            case "/union/app/commonability/sendMobileCaptcha": {
                String mobile = form.get("mobile");
                if (isEmpty(mobile)) return fail(1, "手机号不能为空");
                String code = String.valueOf(100000 + random.nextInt(900000));
                captchas.put(mobile, code);
                JSONObject data = new JSONObject(true);
                data.put("mobile", mobile);
                data.put("captcha", code);
                return ok(data);
            }
            case "/union/app/user/registerV2": {
                String account = form.get("account");
                if (isEmpty(account) || isEmpty(form.get("password"))) return fail(1, "账号和密码不能为空");
                if (!useCaptcha(account, form.get("captcha"))) return fail(1, "验证码错误");
                if (users.containsKey(account)) return fail(1, "该手机号已注册");
                JSONObject user = new JSONObject(true);
                user.put("userId", String.valueOf(nextUserId++));
                user.put("account", account);
                user.put("username", account);
                user.put("nickName", account);
                user.put("email", "");
                user.put("avatar", "");
                user.put("vipType", 0);
                users.put(account, user);
                passwords.put(account, form.get("password"));
                return ok(loginResult(account));
            }
            case "/union/app/user/loginV2": {
                String account = form.get("account");
                if (!users.containsKey(account)) return fail(1, "账号未注册");
                if (!passwords.get(account).equals(form.get("password"))) return fail(1, "账号或密码错误");
                logins.put(account, loginCount(account) + 1);
                return ok(loginResult(account));
            }
            case "/union/app/user/resetPasswordV2": {
                String account = form.get("account");
                if (isEmpty(form.get("password"))) return fail(1, "密码不能为空");
                if (!useCaptcha(account, form.get("captcha"))) return fail(1, "验证码错误");
                if (!users.containsKey(account)) return fail(1, "账号未注册");
                passwords.put(account, form.get("password"));
                // Sessions made with the old password end.
                tokens.values().removeIf(account::equals);
                return ok(null);
            }
            case "/union/app/item/queryMemberItemList": {
                JSONObject data = new JSONObject(true);
                data.put("itemInfoList", new JSONArray(new ArrayList<Object>(items)));
                return ok(data);
            }
            default:
                break;
        }
        // The rest act for the user of the session token.
        String account = token == null ? null : tokens.get(token);
        if (account == null) return fail(401, "登录已过期，请重新登录");
        JSONObject user = users.get(account);
        switch (path) {
            case "/union/app/user/update": {
                if (form.containsKey("avatar")) user.put("avatar", form.get("avatar"));
                if (form.containsKey("nickName")) user.put("nickName", form.get("nickName"));
                return ok(user.clone());
            }
            case "/union/app/user/logoutUser": {
                // Deregisters the account: the user, its sessions and its backup list go.
                users.remove(account);
                passwords.remove(account);
                tokens.values().removeIf(account::equals);
                backups.remove(user.getString("userId"));
                return ok(null);
            }
            case "/union/app/user/addBackUpUrl": {
                String url = form.get("backUpUrl");
                if (isEmpty(url)) return fail(1, "备份地址不能为空");
                JSONObject item = new JSONObject(true);
                item.put("id", nextBackupId++);
                item.put("app", "onebox");
                item.put("backUpUrl", url);
                item.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                item.put("userId", user.getString("userId"));
                List<JSONObject> list = backups.get(user.getString("userId"));
                if (list == null) {
                    list = new ArrayList<>();
                    backups.put(user.getString("userId"), list);
                }
                list.add(item);
                return ok(item);
            }
            case "/union/app/user/queryBackUpUrlList": {
                List<JSONObject> list = backups.get(user.getString("userId"));
                List<Object> newestFirst = new ArrayList<>();
                if (list != null) {
                    int limit = form.containsKey("limit") ? Integer.parseInt(form.get("limit")) : list.size();
                    for (int i = list.size() - 1; i >= 0 && newestFirst.size() < limit; i--) {
                        newestFirst.add(list.get(i));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("userBackUpList", new JSONArray(newestFirst));
                return ok(data);
            }
            case "/union/app/charge/createPingppOrder": {
                JSONObject item = null;
                for (JSONObject each : items) {
                    if (String.valueOf(each.getIntValue("itemId")).equals(form.get("itemId"))) item = each;
                }
                if (item == null) return fail(1, "商品不存在");
                String orderNo = "standin" + System.currentTimeMillis() + random.nextInt(1000);
                JSONObject credential = new JSONObject(true);
                credential.put("object", "credential");
                credential.put(form.get("payChannel"), new JSONObject());
                JSONObject charge = new JSONObject(true);
                charge.put("id", "ch_" + orderNo);
                charge.put("object", "charge");
                charge.put("livemode", false);
                charge.put("paid", false);
                charge.put("channel", form.get("payChannel"));
                charge.put("order_no", orderNo);
                charge.put("amount", item.getIntValue("discountPrice"));
                charge.put("currency", "cny");
                charge.put("subject", item.getString("itemName"));
                charge.put("body", item.getString("itemDesc"));
                charge.put("credential", credential);
                charge.put("extra", new JSONObject());
                JSONObject metadata = new JSONObject(true);
                metadata.put("userId", user.getString("userId"));
                charge.put("metadata", metadata);
                orders.put(orderNo, charge);
                JSONObject data = new JSONObject(true);
                data.put("charge", charge.toJSONString());
                return ok(data);
            }
            default:
                return fail(404, "no such api: " + path);
        }
    }

    private JSONObject loginResult(String account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, account);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        data.put("userInfo", users.get(account).clone());
        data.put("isNeedRegister", 0);
        return data;
    }

    /** A code is good once, for the mobile it was issued to. */
    private boolean useCaptcha(String mobile, String captcha) {
        if (isEmpty(captcha) || !captcha.equals(captchas.get(mobile))) return false;
        captchas.remove(mobile);
        return true;
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
    }
}
