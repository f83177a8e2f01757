// Stand-in for the app's backend: the fxw "frog" API (the relative v1/... paths of net/ApiService, under /frog/).
package ljt.com.ypsq.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.Map;
import ljt.com.ypsq.backend.BackendServer.Route;

final class FrogApi extends Json {
  private final Store st;
  private final Map<String, Route> m;

  private static JsonObject ok(String msg, Object... data) {
    return o("code", "200", "msg", msg, "data", data.length == 1 ? data[0] : o(data));
  }

  private void on(String path, Route r) {
    m.put("/frog/v1/" + path, r);
  }

  private JsonArray seed(String k) {
    return st.seed.getAsJsonArray(k);
  }

  FrogApi(Store st, Map<String, Route> routes) {
    this.st = st;
    this.m = routes;
    on("frogsendMessage", r -> {
      st.sendCode(r.s("mobile"));
      return ok("验证码已发送");
    });
    on("frogsignin", r -> {
      st.checkCode(r.s("mobile"), r.s("verifyCode"));
      JsonObject u = st.users.get(r.s("mobile")), parent = null;
      if (u != null && u.has("fxw")) throw fail("400", "该手机号已注册");
      for (JsonObject x : st.users.values()) if (s(x, "invite").equalsIgnoreCase(r.s("invitation_code"))) parent = x;
      if (parent == null && !r.s("invitation_code").isEmpty()) throw fail("400", "邀请码不存在");
      u = st.user(r.s("mobile"), true);
      u.addProperty("fxw", true);
      if (parent != null) u.add("parent", parent.get("telephone"));
      return ok("注册成功", "id", s(u, "memberid"));
    });
    on("froglogin", r -> {
      st.checkCode(r.s("mobile"), r.s("verifyCode"));
      JsonObject u = st.users.get(r.s("mobile"));
      if (!r.s("captcha").equalsIgnoreCase(String.valueOf(st.captcha)) || u == null || !u.has("fxw")) throw fail("400", u == null || !u.has("fxw") ? "该手机号未注册" : "图形验证码错误");
      u.addProperty("token", st.token());
      return ok("登录成功", "id", s(u, "memberid"), "mobile", s(u, "telephone"), "username", s(u, "nickname"), "logintoken", s(u, "token"));
    });
    on("froginvitation", r -> ok("ok", "identity", s(st.member(r), "memberid"), "invitation_code", s(st.member(r), "invite")));
    on("frogauthentication", r -> {
      JsonObject u = st.member(r);
      if (u.has("idcard") || r.s("name").trim().isEmpty() || !r.s("idcard").matches("\\d{17}[\\dXx]"))
        throw fail("400", u.has("idcard") ? "您已完成实名认证" : "请填写正确的姓名和身份证号");
      u.addProperty("name", r.s("name"));
      u.addProperty("idcard", r.s("idcard"));
      return ok("认证成功");
    });
    on("frogcardbag", r -> {
      JsonArray cards = new JsonArray();
      for (JsonObject u : st.users.values())
        if (s(u, "memberid").equals(r.s("id"))) for (JsonElement id : ja(u, "cards")) cards.add(find(seed("coupon_goods"), "id", id.getAsString()));
      return ok("ok", "goods_list", cards);
    });
    on("getclassifycouponinfo", r -> ok("ok", "coupon", pick(seed("coupon_goods"), "type", r.s("id"))));
    on("frogbusiness", r -> ok("ok", "category", seed("artcats")));
    on("frogcontent", r -> ok("ok", "contents", pick(seed("articles"), "cat", r.s("id").isEmpty() ? "3" : r.s("id"))));
    on("frogcontentdetail", r -> {
      JsonObject x = find(seed("articles"), "id", r.s("id"));
      if (x == null) throw fail("400", "文章不存在");
      return ok("ok", "content", s(x, "content"));
    });
    tasks();
    people();
    exchange();
  }

  /** Adds delta to a balance; tadpole changes also go to the member's ledger. */
  private static void add(JsonObject u, String key, double delta, String info) {
    u.addProperty(key, fmt(d(s(u, key)) + delta));
    if (key.equals("tadpole")) ja(u, "ledger").add(o("info", info, "finshtime", "" + System.currentTimeMillis(), "additionval", (delta > 0 ? "+" : "") + fmt(delta)));
  }

  private JsonArray friends(JsonObject u) {
    JsonArray a = new JsonArray();
    for (JsonObject x : st.users.values()) if (s(x, "parent").equals(s(u, "telephone"))) a.add(x);
    return a;
  }

  private double teamPop(JsonObject u) {
    double t = 0;
    for (JsonObject f : list(friends(u))) t += d(s(f, "popularity")) + teamPop(f);
    return t;
  }

  private int level(JsonObject u) {
    int lv = 0;
    for (JsonObject x : list(seed("levels"))) lv += d(s(u, "energy")) >= d(s(x, "criterion_criterion")) ? 1 : 0;
    return lv - 1;
  }

  private static boolean signed(JsonObject u, LocalDate day) {
    return ja(u, "signs").contains(new JsonPrimitive(day.toString()));
  }

  /** Days signed in the current 7-day cycle: consecutive days up to today (or yesterday when today is not signed yet). */
  private static int cycleDays(JsonObject u) {
    boolean today = signed(u, LocalDate.now());
    int streak = 0;
    for (LocalDate day = LocalDate.now().minusDays(today ? 0 : 1); signed(u, day); day = day.minusDays(1)) streak++;
    return today ? (streak - 1) % 7 + 1 : streak % 7;
  }

  private JsonObject progress(JsonObject u) {
    String real = u.has("idcard") ? "1" : "0", fr = "" + Math.min(3, friends(u).size());
    return o("id", "1", "taskid", "1", "income", s(u, "income"), "reward_money", s(u, "income"), "taskoneinfo", "完成实名认证", "taskoneneednum", "1",
        "taskonefinishnum", real, "taskonestatus", real, "tasktwoinfo", "直推3位好友", "tasktwoneednum", "3", "tasktwofinishnum", fr, "tasktwostatus", fr.equals("3") ? "1" : "0");
  }

  private void tasks() {
    on("gettaskinfo", r -> {
      JsonObject u = st.member(r);
      JsonArray det = new JsonArray();
      for (int i = 1; i <= 7; i++) det.add(o("few_days", "" + i, "status", i <= cycleDays(u) ? "1" : "0"));
      return ok("ok", "memberinfo", o("tadpole", s(u, "tadpole"), "popularity", s(u, "popularity")),
          "signininfo", o("istodaysignin", signed(u, LocalDate.now()) ? 1 : 0, "checkinid", "CK" + s(u, "memberid"), "reward_currency", "1", "signin_details", det),
          "taskprogress", arr(progress(u)), "exclusivetask", o("authenticationstatus", u.has("idcard") ? "1" : "0", "invitecode", s(u, "invite"), "task", seed("tasks")));
    });
    on("signin", r -> {
      JsonObject u = st.member(r);
      if (!r.s("checkinid").equals("CK" + s(u, "memberid")) || signed(u, LocalDate.now())) throw fail("400", signed(u, LocalDate.now()) ? "今日已签到" : "签到信息有误");
      ja(u, "signs").add(LocalDate.now().toString());
      int reward = cycleDays(u) == 7 ? 3 : 1;
      add(u, "tadpole", reward, "每日签到");
      return ok("签到成功，获得" + reward + "个蝌蚪");
    });
    on("buytask", r -> {
      JsonObject u = st.member(r), t = find(seed("tasks"), "id", "" + r.i("taskid"));
      if (t == null || d(s(t, "boughttask")) >= d(s(t, "task_number")) || d(s(u, "tadpole")) < d(s(t, "consume_currency")))
        throw fail("400", t == null ? "任务不存在" : d(s(t, "boughttask")) >= d(s(t, "task_number")) ? "该任务已领完" : "蝌蚪不足");
      add(u, "tadpole", -d(s(t, "consume_currency")), "领取" + s(t, "task_name"));
      add(u, "popularity", d(s(t, "popularity")), "");
      add(u, "income", d(s(t, "reward_money")), "");
      add(t, "boughttask", 1, "");
      ja(u, "mytasks").add(o("taskid", s(t, "id"), "bought", System.currentTimeMillis()));
      return ok("领取成功");
    });
    on("mytask", r -> {
      JsonObject u = st.member(r);
      JsonArray box = new JsonArray();
      for (JsonObject mt : list(ja(u, "mytasks"))) {
        JsonObject t = find(seed("tasks"), "id", s(mt, "taskid")).deepCopy();
        long bought = mt.get("bought").getAsLong(), passed = (System.currentTimeMillis() - bought) / 86400000L;
        t.addProperty("days_passed", "" + passed);
        t.addProperty("finshtime", "" + (bought + (long) d(s(t, "cycle")) * 86400000L));
        box.add(t);
      }
      return ok("ok", "mytask", arr(progress(u)), "mybox", box);
    });
    on("gettadpoleaddition", r -> {
      JsonObject u = st.member(r);
      return ok("ok", "addition", o("tadpole", s(u, "tadpole"), "freezetadpole", s(u, "freezetadpole"), "list", reversed(ja(u, "ledger"))));
    });
    on("getleveaddition", r -> {
      JsonObject u = st.member(r);
      JsonArray lv = seed("levels");
      String total = s(lv.get(Math.min(level(u) + 1, lv.size() - 1)).getAsJsonObject(), "criterion_criterion");
      return ok("ok", "addition", o("name", s(lv.get(level(u)).getAsJsonObject(), "name"), "energy", s(u, "energy"), "energytotal", total,
          "energydiff", fmt(d(s(u, "energy")) - d(total)), "list", reversed(ja(u, "energylog"))));
    });
    on("froggrade", r -> ok("ok", "res", seed("levels"), "member_data", "" + (level(st.member(r)) + 1)));
  }

  private void people() {
    on("frogfriend", r -> {
      JsonObject u = st.member(r), father = st.users.get(s(u, "parent"));
      JsonArray all = new JsonArray();
      double pop = 0;
      for (JsonObject f : list(friends(u))) {
        pop += d(s(f, "popularity"));
        all.add(o("username", s(f, "nickname"), "mobile", s(f, "telephone"), "popularity", s(f, "popularity"), "collection_sum", s(f, "tadpole"),
            "sum", o("sum", fmt(d(s(f, "popularity")) + teamPop(f))), "isauthentication", f.has("idcard") ? "1" : "0"));
      }
      return ok("ok", "friendAll", all, "relation", "" + all.size(), "my_friend_pop", fmt(pop), "friend_pop", fmt(teamPop(u)), "father", father == null ? "无" : s(father, "nickname"));
    });
    on("frogmaster", r -> {
      JsonObject u = st.member(r);
      int direct = friends(u).size(), tier = 0;
      for (JsonObject t : list(seed("masters"))) tier += direct >= d(s(t, "extension_num")) ? 1 : 0;
      return ok("ok", "Master", seed("masters"), "MasterPeople", "" + tier, "member_DirectFriend", "" + direct,
          "member_CommunityPopularity", fmt(teamPop(u)), "member_TeamPopularity", fmt(teamPop(u) + d(s(u, "popularity"))));
    });
  }

  /** An open exchange order of the type ("buy" or "sell"); status "1" open, "2" done, "3" frozen by an appeal. */
  private JsonObject xorder(String id, String type) {
    JsonObject x = find(st.xorders, "id", id);
    if (x == null || !s(x, "status").equals("1") || !s(x, "type").equals(type)) throw fail("400", "订单不存在或已成交");
    return x;
  }

  private static void checkPass(JsonObject u, String pass) {
    if (!s(u, "pay_pass").equals(pass) || pass.isEmpty()) throw fail(s(u, "pay_pass").isEmpty() ? "700" : "401", s(u, "pay_pass").isEmpty() ? "未设置交易密码" : "交易密码错误");
  }

  private JsonObject market() {
    JsonObject mk = st.seed.getAsJsonObject("market");
    double open = d(s(mk, "todayOpenprice")), last = open, max = open, min = open, sought = 0, done = 0;
    for (JsonObject x : list(st.xorders)) {
      double p = d(s(x, "price")), n = d(s(x, "number"));
      last = s(x, "status").equals("2") ? p : last;
      done += s(x, "status").equals("2") ? n : 0;
      sought += s(x, "status").equals("1") && s(x, "type").equals("buy") ? n : 0;
      max = Math.max(max, p);
      min = Math.min(min, p);
    }
    return o("consultprice", fmt(last), "todayOpenprice", fmt(open), "maxprice", fmt(max), "minprice", fmt(min), "quantitysought", fmt(sought),
        "transaction", fmt(done), "updown", fmt((last - open) * 100 / open) + "%");
  }

  /** Orders in the app's OrderBean / ChangeOrderBean shape, filtered by type (null = any), status and member (null = anyone's). */
  private JsonArray book(String type, String status, String tel) {
    JsonArray a = new JsonArray();
    for (JsonObject x : list(st.xorders))
      if ((type == null || s(x, "type").equals(type)) && s(x, "status").equals(status) && (tel == null || (s(x, "tel") + s(x, "buyer") + s(x, "seller")).contains(tel))) {
        JsonObject v = x.deepCopy();
        v.add("mobile", x.get("tel"));
        v.add("phone", x.get("tel"));
        v.addProperty("total_price", fmt(d(s(x, "price")) * d(s(x, "number"))));
        a.add(v);
      }
    return a;
  }

  private JsonObject order(JsonObject x, String amountKey, JsonObject payer) {
    return o("order", o("id", s(x, "id"), "price", s(x, "price"), "number", s(x, "number"), amountKey, fmt(d(s(x, "price")) * d(s(x, "number")))),
        "payment", o("bank_card", s(payer, "bank_card"), "mobile", s(payer, "telephone")));
  }

  private void publish(JsonObject u, String pass, String type, double price, double n) {
    JsonObject mk = st.seed.getAsJsonObject("market");
    checkPass(u, pass);
    if (price < d(s(mk, "priceLower")) || price > d(s(mk, "maxprice")) || n < 1) throw fail("400", n < 1 ? "请输入数量" : "请输入单价范围内价格");
    if (type.equals("sell") && n > d(s(u, "tadpole"))) throw fail("400", "蝌蚪数量不足");
    st.xorders.add(o("id", st.next(), "type", type, "tel", s(u, "telephone"), "price", fmt(price), "number", fmt(n), "status", "1", "createtime", now()));
  }

  private void exchange() {
    on("getexchangeCentre", r -> ok("ok", "record", market()));
    on("getexchangecheck", r -> ok("ok", "sellbill", book("buy", "1", null)));
    on("getexchangesellbill", r -> ok("ok", "payzone", book("sell", "1", null)));
    on("verification", r -> {
      JsonObject u = st.member(r);
      return ok("ok", "isaccounts", s(u, "bank_card").isEmpty() ? "0" : "1", "isauthentication", u.has("idcard") ? "1" : "0", "tadpole", s(u, "tadpole"));
    });
    on("exchange", r -> {
      String tel = s(st.member(r), "telephone");
      return ok("ok", "purchaseinfo", pick(book("buy", "1", tel), "tel", tel), "sellbillinfo", pick(book("sell", "1", tel), "tel", tel),
          "inexchangeinfo", new JsonArray(), "finishinfo", book(null, "2", tel), "freezeinfo", book(null, "3", tel));
    });
    on("frogbuytadpole", r -> {
      JsonObject x = xorder(r.s("id"), "sell");
      return ok("ok", order(x, "income", st.users.get(s(x, "tel"))));
    });
    on("frogbuyorder", r -> {
      JsonObject u = st.member(r), x = xorder(r.s("id"), "buy");
      if (d(s(u, "tadpole")) < d(s(x, "number"))) return ok("ok", "code", "400", "message", "蝌蚪数量不足");
      return ok("ok", order(x, "total_price", u));
    });
    for (final boolean buy : new boolean[]{true, false})
      on(buy ? "frogbuytadpoleorder" : "frogPlaceOrder", r -> {
        JsonObject u = st.member(r);
        checkPass(u, r.s("transaction_pass"));
        JsonObject x = xorder(r.s("id"), buy ? "sell" : "buy"), other = st.users.get(s(x, "tel"));
        double n = d(s(x, "number"));
        if (other == u || !buy && d(s(u, "tadpole")) < n) throw fail(other == u ? "402" : "400", other == u ? "不能与自己的挂单交易" : "蝌蚪数量不足");
        add(u, "tadpole", buy ? n : -n, buy ? "购买蝌蚪" : "出售蝌蚪");
        add(other, buy ? "freezetadpole" : "tadpole", buy ? -n : n, "求购蝌蚪到账");
        x.addProperty("status", "2");
        x.addProperty(buy ? "buyer" : "seller", s(u, "telephone"));
        return ok("交易成功");
      });
    on("appeal", r -> {
      JsonObject x = find(st.xorders, "id", r.s("orderid"));
      if (x == null || r.s("appealinfo").trim().isEmpty()) throw fail("400", x == null ? "订单不存在" : "请填写申诉内容");
      x.addProperty("status", "3");
      x.addProperty("appeal", r.s("type") + ":" + r.s("appealinfo"));
      return ok("申诉已提交");
    });
    on("getexchangecheckinfo", r -> {
      JsonObject u = st.member(r), mk = st.seed.getAsJsonObject("market");
      return ok("ok", "priceLower", s(mk, "priceLower"), "maxprice", s(mk, "maxprice"), "bank_card", s(u, "bank_card"), "mobile", s(u, "telephone"));
    });
    on("getexchangesellbillinfo", r -> {
      JsonObject u = st.member(r);
      return ok("ok", "name", s(u, "name").isEmpty() ? s(u, "nickname") : s(u, "name"), "tadpole", s(u, "tadpole"), "price", s(market(), "consultprice"),
          "bank_card", s(u, "bank_card"), "mobile", s(u, "telephone"));
    });
    on("setexchangecheck", r -> {
      publish(st.member(r), r.s("transaction"), "buy", d(r.s("price")), d(r.s("number")));
      return ok("发布成功");
    });
    on("setexchangesellbill", r -> {
      JsonObject u = st.member(r);
      publish(u, r.s("transaction"), "sell", d(r.s("price")), d(r.s("number")));
      add(u, "tadpole", -d(r.s("number")), "挂单出售冻结");
      add(u, "freezetadpole", d(r.s("number")), "");
      return ok("发布成功");
    });
  }
}
