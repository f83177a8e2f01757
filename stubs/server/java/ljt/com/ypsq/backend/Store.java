// Stand-in for the app's backend: its in-memory state (seeded from seed.json), users, SMS codes and pay parameters.
package ljt.com.ypsq.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import ljt.com.ypsq.backend.BackendServer.Req;
import java.util.Random;
import java.util.Scanner;

final class Store extends Json {
  final String base;
  final JsonObject seed;
  final Map<String, JsonObject> users = new LinkedHashMap<>();
  final Map<String, String> codes = new HashMap<>();
  final JsonArray orders, reviews, xorders, cleanOrders = new JsonArray(), payOrders = new JsonArray(), repairs = new JsonArray();
  final Map<String, byte[]> uploads = new HashMap<>();
  private final Random rnd = new Random();
  private int seq = 500;
  boolean printCodes;
  String captcha;

  Store(String base) {
    this.base = base;
    Scanner in = new Scanner(Store.class.getResourceAsStream("/seed.json"), "UTF-8").useDelimiter("\\A");
    seed = JsonParser.parseString(in.next().replace("{img}", base + "img/")).getAsJsonObject();
    for (JsonObject u : list(ja(seed, "users"))) {
      u.addProperty("fxw", true);
      users.put(s(u, "telephone"), init(u));
    }
    orders = ja(seed, "orders");
    reviews = ja(seed, "reviews");
    xorders = ja(seed, "xorders");
  }

  String next() {
    return String.valueOf(++seq);
  }

  String orderNo(String prefix) {
    return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
  }

  /** "Sends" a random 4-6 digit SMS code to the phone (the gateway is outside; BackendServer.smsCode reads it). */
  void sendCode(String tel) {
    if (!phone(tel)) throw fail("请输入正确的手机号");
    int n = 4 + rnd.nextInt(3);
    codes.put(tel, String.format("%0" + n + "d", rnd.nextInt((int) Math.pow(10, n))));
    if (printCodes) System.out.println("SMS " + tel + ": " + codes.get(tel));
  }

  /** The image code the captcha page shows; the fxw login must quote the latest one. */
  String newCaptcha() {
    return captcha = Integer.toString(1000 + rnd.nextInt(9000));
  }

  void checkCode(String tel, String code) {
    if (code.isEmpty() || !code.equals(codes.get(tel))) throw fail("验证码错误");
  }

  String token() {
    return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
  }

  private JsonObject init(JsonObject u) {
    for (String k : new String[]{"addresses", "cart", "single", "history", "signs", "mytasks", "ledger", "coupons", "claimed", "energylog", "cards"})
      if (!u.has(k)) u.add(k, new JsonArray());
    if (ja(u, "claimed").size() == 0) ja(u, "claimed").addAll(ja(u, "coupons"));
    String[] defs = {"token", "", "code_url", base + "upload/avatar.png", "nickname", "用户" + s(u, "telephone").substring(7), "truename", "", "balance", "0",
        "tadpole", "0", "freezetadpole", "0", "popularity", "0", "energy", "0", "income", "0"};
    for (int i = 0; i < defs.length; i += 2) if (!u.has(defs[i])) u.addProperty(defs[i], defs[i + 1]);
    if (!u.has("memberid")) {
      int max = 1000;
      for (JsonObject x : users.values()) max = Math.max(max, x.get("memberid").getAsInt());
      u.addProperty("memberid", max + 1);
      u.addProperty("invite", "YP" + (max + 1));
    }
    return u;
  }

  JsonObject user(String tel, boolean create) {
    JsonObject u = users.get(tel);
    if (u == null && create) users.put(tel, u = init(o("telephone", tel)));
    return u;
  }

  /** ypsq: the user named by telephone + token in the request, else "未登录" (the app then opens its login). */
  JsonObject auth(Req r) {
    JsonObject u = users.get(r.s("telephone"));
    if (u == null || r.s("token").isEmpty() || !r.s("token").equals(s(u, "token"))) throw fail("未登录");
    return u;
  }

  /** fxw: the registered member named by memberid, else by mobile. */
  JsonObject member(Req r) {
    String key = r.p.has("memberid") ? "memberid" : "telephone", v = r.p.has("memberid") ? String.valueOf(r.i("memberid")) : r.s("mobile");
    for (JsonObject x : users.values()) if (x.has("fxw") && s(x, key).equals(v)) return x;
    throw fail("301", "登录已失效，请重新登录");
  }

  /** WeChat pay parameters: billing, handed out only; this server never marks anything paid. */
  JsonObject wechat(String orderNo, String amount) {
    String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = token(), prepay = "wx" + ts + next(), app = BackendServer.WX_APP_ID;
    String sign = md5("appid=" + app + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + orderNo + amount);
    return o("appid", app, "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign);
  }

  /** An Alipay app-pay order string (no braces, so the app reads it as a scalar result). */
  String alipay(String orderNo, String amount) {
    String s = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderNo + "&total_amount=" + amount;
    return s + "&sign_type=MD5&sign=" + md5(s);
  }

  private static String md5(String text) {
    try {
      return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
