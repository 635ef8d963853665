package com.yuansu.onebox.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test setup on the stand-in server over plain HTTP (not through the app): registers an account
 * with an SMS code the server issued, as a person did earlier on another phone.
 */
public final class StandInAccounts {

    private StandInAccounts() {
    }

    /** Registers the account; returns the server's data: {token, userInfo, isNeedRegister}. */
    public static JSONObject register(StandInServer server, String account, String passwordMd5) throws Exception {
        post(server, "/union/app/commonability/sendMobileCaptcha", "mobile=" + account + "&sendType=1");
        JSONObject answer = post(server, "/union/app/user/registerV2", "account=" + account
                + "&password=" + passwordMd5 + "&captcha=" + server.captchaFor(account));
        if (answer.getIntValue("code") != 0) throw new IllegalStateException(answer.toJSONString());
        return answer.getJSONObject("data");
    }

    public static JSONObject post(StandInServer server, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
        }
        return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    public static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
