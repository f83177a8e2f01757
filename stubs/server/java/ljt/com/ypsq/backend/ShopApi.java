// Stand-in for the app's backend: the ypsq shop and community API (the absolute /app/... and /api/... paths of net/ApiService).
package ljt.com.ypsq.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import ljt.com.ypsq.backend.BackendServer.Req;
import ljt.com.ypsq.backend.BackendServer.Route;
import java.util.function.Predicate;

final class ShopApi extends Json {
  private static final String A = "/app/public/index.php/index/", U = "/api/public/index.php/user/";
  private static final String[] SHOP = {"", "", "待付款", "待发货", "待收货", "", "已完成", "已取消"}, GROUP = {"", "", "待付款", "待成团", "待发货", "待收货", "已完成", "已取消"};
  private final Store st;
  private final Map<String, Route> m;

  static JsonObject ok(Object result) {
    return o("statuscode", "1", "status", "1", "message", "ok", "result", result);
  }

  ShopApi(Store st, Map<String, Route> routes) {
    this.st = st;
    this.m = routes;
    for (JsonObject g : list(seed("goods"))) g.addProperty("thumb", st.base + "img/g" + s(g, "pro_id") + ".png");
    for (JsonObject od : list(st.orders)) {
      JsonArray beans = new JsonArray();
      for (JsonElement it : ja(od, "items"))
        beans.add(bean(it.getAsJsonArray().get(0).getAsString(), it.getAsJsonArray().get(1).getAsString(), s(od, "kind").equals("group"), ""));
      od.add("pro_info", beans);
      od.addProperty("pro_amount", fmt(amount(beans)));
      od.addProperty("amount", fmt(amount(beans) + d(s(od, "freight")) - d(s(od, "discount"))));
    }
    shop();
    cart();
    me();
    community();
  }

  private void on(String path, Route r) {
    m.put(path.replaceAll("/{2,}", "/"), r);
  }

  private JsonArray seed(String k) {
    return st.seed.getAsJsonArray(k);
  }

  private String bis(Req r) {
    return find(seed("shops"), "id", r.s("bis_id")) != null ? r.s("bis_id") : "1";
  }

  private JsonArray rows(String bis, Predicate<JsonObject> f) {
    JsonArray a = new JsonArray();
    for (JsonObject g : list(seed("goods"))) if ((bis == null || s(g, "bis").equals(bis)) && f.test(g)) a.add(g);
    return a;
  }

  /** Rows of n, never an empty outer array (the app reads result[0]). */
  private static JsonArray chunks(JsonArray a, int n) {
    JsonArray out = arr(new JsonArray());
    for (JsonElement e : a) {
      if (out.get(out.size() - 1).getAsJsonArray().size() == n) out.add(new JsonArray());
      out.get(out.size() - 1).getAsJsonArray().add(e);
    }
    return out;
  }

  private JsonObject goods(String id) {
    JsonObject g = find(seed("goods"), "pro_id", id);
    if (g == null) throw fail("商品不存在");
    return g;
  }

  private JsonObject goodsOfSpec(String con) {
    for (JsonObject g : list(seed("goods"))) if (spec(g, con) != null) return g;
    throw fail("请选择商品规格");
  }

  private static JsonArray spec(JsonObject g, String con) {
    for (JsonElement sp : ja(g, "specs")) if (sp.getAsJsonArray().get(0).getAsString().equals(con)) return sp.getAsJsonArray();
    return null;
  }

  private static String price(JsonArray sp, boolean group) {
    return sp.get(group && sp.size() > 3 ? 3 : 2).getAsString();
  }

  /** An order line in the app's GoodsEditOrderBean shape: pro_id = spec id, pro_ids = goods id. */
  private JsonObject bean(String con, String count, boolean group, String cartId) {
    JsonObject g = goodsOfSpec(con);
    JsonArray sp = spec(g, con);
    return o("cart_id", cartId, "pro_id", con, "pro_ids", s(g, "pro_id"), "p_name", s(g, "p_name"), "con_content1", sp.get(1).getAsString(), "con_content2", "",
        "associator_price", price(sp, group), "unit_price", price(sp, group), "count", count, "thumb", s(g, "thumb"), "selected", "1");
  }

  private static double amount(JsonArray beans) {
    double t = 0;
    for (JsonObject b : list(beans)) t += d(s(b, "unit_price")) * d(s(b, "count"));
    return t;
  }

  private double weight(JsonArray beans) {
    double w = 0;
    for (JsonObject b : list(beans)) w += d(s(goods(s(b, "pro_ids")), "w")) * d(s(b, "count"));
    return w;
  }

  private static JsonObject line(JsonObject u, String list, String cartId) {
    JsonObject l = find(u.getAsJsonArray(list), "cart_id", cartId);
    if (l == null) throw fail("购物车商品不存在");
    return l;
  }

  private JsonArray selected(JsonObject u) {
    JsonArray beans = new JsonArray();
    for (JsonObject l : list(ja(u, "cart"))) if (l.get("selected").getAsBoolean()) beans.add(bean(s(l, "con"), s(l, "count"), false, s(l, "cart_id")));
    if (beans.size() == 0) throw fail("请勾选商品");
    return beans;
  }

  /** The address a_id, else the one chosen last, else the first; it becomes the chosen one. */
  private static JsonObject address(JsonObject u, String aId) {
    JsonArray as = ja(u, "addresses");
    JsonObject a = find(as, "id", aId) != null ? find(as, "id", aId) : find(as, "id", s(u, "curAddr"));
    if (a == null && as.size() > 0) a = as.get(0).getAsJsonObject();
    if (a != null) u.addProperty("curAddr", s(a, "id"));
    return a;
  }

  /** The user's unused coupons of shop bis (any when null) whose threshold the amount reaches. */
  private JsonArray myCoupons(JsonObject u, String bis, double amount) {
    JsonArray a = new JsonArray();
    for (JsonElement id : ja(u, "coupons")) {
      JsonObject c = find(seed("columns"), "cou_id", id.getAsString()).deepCopy();
      c.add("id", id);
      if ((bis == null || s(c, "bis").equals(bis)) && d(s(c, "conditions")) <= amount) a.add(c);
    }
    return a;
  }

  private JsonObject couriers(String bis) {
    return find(seed("shops"), "id", bis).getAsJsonObject("couriers");
  }

  private JsonObject quote(JsonObject u, JsonElement proInfo, JsonArray beans, Req r) {
    JsonObject shop = find(seed("shops"), "id", bis(r)), info = new JsonObject();
    for (Map.Entry<String, JsonElement> c : couriers(bis(r)).entrySet()) {
      JsonArray v = c.getValue().getAsJsonArray();
      info.add(c.getKey(), o("first_heavy", v.get(0), "continue_stage", v.get(1), "continue_heavy", v.get(2)));
    }
    return o("pro_info", proInfo, "pro_amount", fmt(amount(beans)), "total_weight", fmt(weight(beans)), "transport_type", s(shop, "transport_type"),
        "ykj_price", s(shop, "ykj_price"), "transportType", arr(info.keySet().toArray()), "transportInfo", info, "column", myCoupons(u, bis(r), amount(beans)),
        "address_info", address(u, r.s("a_id")));
  }

  /** {fee, courier}: first_heavy + continue_heavy * max(0, weight - continue_stage) of the courier whose fee the app sent, or the shop's flat price. */
  private String[] freight(String bis, double w, String fee) {
    JsonObject shop = find(seed("shops"), "id", bis);
    if (!s(shop, "transport_type").equals("1")) return new String[]{s(shop, "ykj_price"), "商家配送"};
    for (Map.Entry<String, JsonElement> c : couriers(bis).entrySet()) {
      JsonArray v = c.getValue().getAsJsonArray();
      double f = v.get(0).getAsDouble() + v.get(2).getAsDouble() * Math.max(0, w - v.get(1).getAsDouble());
      if (Math.abs(f - d(fee)) < 0.005) return new String[]{fmt(f), c.getKey()};
    }
    throw fail("请选择快递方式");
  }

  private String makeOrder(JsonObject u, Req r, JsonArray beans, String kind) {
    JsonObject addr = address(u, "");
    if (addr == null) throw fail("请选择地址");
    double amt = amount(beans), dis = 0;
    String[] fr = freight(bis(r), weight(beans), r.s("transport_fee"));
    JsonObject c = find(myCoupons(u, bis(r), amt), "id", s(u, "curCoupon"));
    if (c != null) {
      dis = d(s(c, "money"));
      ja(u, "coupons").remove(c.get("id"));
    }
    u.remove("curCoupon");
    String no = st.orderNo("YP");
    st.orders.add(o("order_no", no, "kind", kind, "status", "2", "tel", s(u, "telephone"), "pro_info", beans, "pro_amount", fmt(amt), "freight", fr[0],
        "discount", fmt(dis), "amount", fmt(Math.max(0, amt + d(fr[0]) - dis)), "rec_name", r.s("rec_name").isEmpty() ? s(addr, "rec_name") : r.s("rec_name"),
        "mobile", r.s("mobile").isEmpty() ? s(addr, "mobile") : r.s("mobile"), "address", s(addr, "province") + s(addr, "city") + s(addr, "area") + s(addr, "address"),
        "remark", r.s("remark"), "create_time", now(), "pay_time", "", "post_mode", fr[1], "post_code", "", "express_no", "", "mention", "", "traces", new JsonArray()));
    return no;
  }

  private JsonObject order(Req r, String kind, boolean own) {
    JsonObject od = find(st.orders, "order_no", r.s("order_no"));
    if (od == null || kind != null && !s(od, "kind").equals(kind) || own && !s(od, "tel").equals(s(st.auth(r), "telephone"))) throw fail("订单不存在");
    return od;
  }

  private static JsonObject view(JsonObject od) {
    JsonObject v = od.deepCopy();
    v.addProperty("status_text", (s(od, "kind").equals("group") ? GROUP : SHOP)[Integer.parseInt(s(od, "status"))]);
    v.addProperty("pro_total_amount", s(od, "pro_amount"));
    v.addProperty("transport_fee", s(od, "freight"));
    v.addProperty("total_amount", s(od, "amount"));
    v.addProperty("payment_text", s(od, "pay_time").isEmpty() ? "未支付" : "微信支付");
    return v;
  }

  /** Shop tabs send type 1 (all), 2, 3, 4, 6; group tabs 2..6; a type is a status. */
  private JsonArray orderList(Req r, String kind) {
    String tel = s(st.auth(r), "telephone"), type = String.valueOf(r.i("type"));
    JsonArray a = new JsonArray();
    for (JsonObject od : list(st.orders))
      if (s(od, "tel").equals(tel) && s(od, "kind").equals(kind) && (type.equals("1") && kind.equals("shop") || s(od, "status").equals(type))) a.add(view(od));
    return reversed(a);
  }

  private JsonObject setStatus(Req r, String kind, String from, String to, String msg) {
    JsonObject od = order(r, kind, true);
    if (!from.contains(s(od, "status"))) throw fail(msg);
    od.addProperty("status", to);
    return ok("操作成功");
  }

  private JsonObject pay(Req r, boolean wx) {
    JsonObject od = order(r, r.s("fromGoodsType").equals("group") ? "group" : "shop", false);
    if (!s(od, "status").equals("2")) throw fail("订单状态不可支付");
    return ok(wx ? st.wechat(s(od, "order_no"), s(od, "amount")) : st.alipay(s(od, "order_no"), s(od, "amount")));
  }

  private static JsonObject member(JsonObject u, String msg) {
    return o("statuscode", "1", "status", "1", "message", msg, "res", arr(o("telephone", s(u, "telephone"), "code_url", s(u, "code_url"),
        "nickname", s(u, "nickname"), "balance", s(u, "balance"), "truename", s(u, "truename"))));
  }

  private String upload(JsonObject u, String[] file) {
    String path = "upload/" + s(u, "telephone") + "_" + st.next() + (file[0].contains(".") ? file[0].substring(file[0].lastIndexOf('.')) : ".png");
    st.uploads.put("/" + path, file[1].getBytes(StandardCharsets.ISO_8859_1));
    return st.base + path;
  }

  private void shop() {
    on(U + "member/faMember", r -> {
      st.sendCode(r.s("telephone"));
      return ok("验证码已发送");
    });
    on(U + "member/Login", r -> {
      st.checkCode(r.s("telephone"), r.s("newcode"));
      JsonObject u = st.user(r.s("telephone"), true);
      u.addProperty("token", st.token());
      return ok(arr(o("bis_id", "1", "token", s(u, "token"), "telephone", s(u, "telephone"), "code_url", s(u, "code_url"))));
    });
    on(A + "index/getBannersInfo", r -> ok(o("shouye", pick(seed("banners"), "bis_id", bis(r)), "tuijian", arr(o("image", st.seed.getAsJsonObject("tuijian").get(bis(r)))))));
    on(U + "Announcement/getAnnouncement", r -> ok(pick(seed("notices"), "bis", bis(r))));
    for (String p : new String[]{"getGroupProInfo", "getRecProByGroup"}) on(A + "index/" + p, r -> ok(rows(bis(r), g -> g.has("pintuan_price"))));
    on(A + "index/getDanProInfo", r -> ok(rows(bis(r), g -> g.has("tj"))));
    on(A + "index/getNewProInfo", r -> ok(chunks(rows(bis(r), g -> true), 2)));
    on(A + "bis/getBisID", r -> ok(pick(seed("shops"), "city", r.s("city_name"))));
    on(A + "Product/getHotSearchWords", r -> {
      JsonArray a = new JsonArray();
      for (JsonElement w : seed("hot")) a.add(o("word", w));
      return ok(a);
    });
    on(A + "Product/historySearch", r -> {
      JsonArray a = new JsonArray();
      for (JsonObject u : st.users.values()) if (!r.s("token").isEmpty() && r.s("token").equals(s(u, "token"))) for (JsonElement w : ja(u, "history")) a.add(o("words", w));
      return ok(a);
    });
    on(A + "Product/getOrgProInfoBySearch", r -> {
      JsonObject u = st.users.get(r.s("telephone"));
      String w = r.s("param").trim();
      if (u != null && !w.isEmpty() && r.s("token").equals(s(u, "token"))) {
        JsonArray h = arr(w);
        for (JsonElement x : ja(u, "history")) if (!x.getAsString().equals(w) && h.size() < 10) h.add(x);
        u.add("history", h);
      }
      return ok(rows(r.p.has("bis_id") ? bis(r) : null, g -> (s(g, "p_name") + s(g, "brand")).toLowerCase().contains(w.toLowerCase())));
    });
    on(A + "/category/getFirstCatInfo", r -> ok(seed("cats")));
    on(A + "/category/getSecondCarInfoById", r -> {
      JsonObject c = find(seed("cats"), "cat_id", r.s("cat_id"));
      return ok(chunks(c == null ? new JsonArray() : ja(c, "sub"), 3));
    });
    on(A + "/category/getProInfoByFirstId", r -> ok(rows(null, g -> s(g, "cat").equals(r.s("cat_id")))));
    on(A + "/category/getProInfoBySecondId", r -> ok(rows(null, g -> s(g, "cat").equals(r.s("cat_id")) && s(g, "cat2").equals(r.s("cat2_id")))));
    Route detail = r -> {
      JsonObject g = goods(r.s("pro_id")).deepCopy();
      g.add("images", arr(s(g, "thumb"), s(g, "thumb")));
      g.add("des_images", arr(s(g, "thumb")));
      g.add("group_price", g.get("pintuan_price"));
      return ok(g);
    };
    on(A + "index/getProDetail", detail);
    on(A + "index/getProDetailOneDimensional", detail);
    on(A + "Evaluate/selectEvaluate", r -> {
      int[] n = new int[5];
      JsonArray res = new JsonArray();
      for (JsonObject v : list(pick(st.reviews, "pro", r.s("pro_id")))) {
        int kind = Integer.parseInt(s(v, "status")), type = r.i("type");
        n[0]++;
        n[kind]++;
        n[4] += v.has("image1") ? 1 : 0;
        if (type == 0 || type == kind || type == 4 && v.has("image1")) res.add(v);
      }
      return ok(o("shu", o("zong", n[0], "hao", n[1], "zhong", n[2], "cha", n[3], "tu", n[4]), "res", res,
          "pingjia", o("pingjia", n[0] == 0 ? "100%" : n[1] * 100 / n[0] + "%")));
    });
    for (final boolean group : new boolean[]{false, true}) {
      on(A + "product/getProConfigInfoOneDimensional" + (group ? "ByGroup" : ""), r -> {
        JsonObject g = goods(r.s("pro_id"));
        if (group && !g.has("pintuan_price")) throw fail("该商品不参与拼团");
        JsonArray items = new JsonArray();
        for (JsonElement sp : ja(g, "specs")) items.add(o("conid", sp.getAsJsonArray().get(0).getAsString(), "con_content", sp.getAsJsonArray().get(1)));
        return ok(o("thumb", s(g, "thumb"), "p_name", s(g, "p_name"), "brand", s(g, "brand"), "associator_price", s(g, group ? "pintuan_price" : "associator_price"),
            "original_price", s(g, "original_price"), "config1_info", o("content_name", "规格", "con_content", arr(items))));
      });
      for (String path : group ? new String[]{"getConByIdOneDimensionalByGroup"} : new String[]{"getSelectedProPrice", "getConByIdOneDimensional"})
        on(A + "product/" + path, r -> {
          JsonArray sp = spec(goods(r.s("pro_id")), r.s("con_id"));
          if (sp == null) throw fail("请选择商品规格");
          return ok(o("price", price(sp, group)));
        });
    }
  }

  private void cart() {
    for (final boolean group : new boolean[]{false, true})
      on(A + (group ? "shoppingcart/addGroupProIntoCart" : "shoppingCart/addProIntoCart"), r -> {
        JsonObject u = st.auth(r), g = goodsOfSpec(r.s("pro_id")), l = group ? null : find(ja(u, "cart"), "con", r.s("pro_id"));
        int n = r.i("count") + (l == null ? 0 : l.get("count").getAsInt());
        if (r.i("count") < 1 || n > d(s(g, "inventory"))) throw fail(r.i("count") < 1 ? "请选择购买数量" : "库存不足");
        if (l == null) u.getAsJsonArray(group ? "single" : "cart").add(l = o("cart_id", st.next(), "con", r.s("pro_id")));
        l.addProperty("count", n);
        l.addProperty("selected", true);
        return ok(s(l, "cart_id"));
      });
    on(A + "/shoppingCart/getShoppingCartInfo", r -> {
      JsonArray a = new JsonArray();
      for (JsonObject l : list(st.auth(r).getAsJsonArray("cart"))) {
        JsonObject b = bean(s(l, "con"), s(l, "count"), false, s(l, "cart_id"));
        b.add("selected", l.get("selected"));
        a.add(b);
      }
      return ok(a);
    });
    on(A + "shoppingCart/updateSelectedStatus", r -> {
      line(st.auth(r), "cart", r.s("cart_id")).addProperty("selected", r.s("selected_status").equals("1"));
      return ok("操作成功");
    });
    on(A + "shoppingCart/updateAllSelectedStatus", r -> {
      for (JsonObject l : list(st.auth(r).getAsJsonArray("cart"))) l.addProperty("selected", r.s("selected_status").equals("1"));
      return ok("操作成功");
    });
    on(A + "shoppingCart/updateSelectedCount", r -> {
      JsonObject l = line(st.auth(r), "cart", r.s("cart_id"));
      int n = l.get("count").getAsInt() + (r.s("type").equals("add") ? 1 : -1);
      if (n < 1 || n > d(s(goodsOfSpec(s(l, "con")), "inventory"))) throw fail(n < 1 ? "商品数量不能少于1件" : "库存不足");
      l.addProperty("count", n);
      return ok(String.valueOf(n));
    });
    on(A + "shoppingCart/deleteCartById", r -> {
      JsonObject u = st.auth(r);
      ja(u, "cart").remove(line(u, "cart", r.s("cart_id")));
      return ok("删除成功");
    });
    on(A + "shoppingcart/getSelectedCartInfo", r -> {
      JsonObject u = st.auth(r);
      JsonArray beans = selected(u);
      return ok(quote(u, beans, beans, r));
    });
    on(A + "shoppingcart/getSelectedCartInfoBySingle", r -> {
      JsonObject u = st.auth(r), l = line(u, "single", r.s("cart_id")), b = bean(s(l, "con"), s(l, "count"), r.s("from").equals("group"), s(l, "cart_id"));
      return ok(quote(u, b, arr(b), r));
    });
    on(A + "Address/chooseAddress", r -> {
      JsonObject u = st.auth(r), a = find(ja(u, "addresses"), "id", r.s("a_id"));
      if (a == null) throw fail("地址不存在");
      u.addProperty("curAddr", s(a, "id"));
      return ok(a);
    });
    on(A + "coupon/chooseColumn", r -> {
      JsonObject u = st.auth(r);
      if (find(myCoupons(u, null, Double.MAX_VALUE), "id", r.s("column_id")) == null) throw fail("优惠券不可用");
      u.addProperty("curCoupon", r.s("column_id"));
      return ok("选择成功");
    });
    on(A + "index/getTransportType", r -> ok(arr(couriers(bis(r)).keySet().toArray())));
    on(A + "order/makeOrder", r -> {
      JsonObject u = st.auth(r);
      JsonArray beans = selected(u);
      String no = makeOrder(u, r, beans, "shop");
      for (JsonObject b : list(beans)) ja(u, "cart").remove(line(u, "cart", s(b, "cart_id")));
      return ok(no);
    });
    on(A + "order/makeOrderBySingle", r -> {
      JsonObject u = st.auth(r);
      String pi = r.s("pro_info").trim();
      JsonElement e = pi.startsWith("[") || pi.startsWith("{") ? JsonParser.parseString(pi) : o();
      if (e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : o();
      JsonObject l = line(u, "single", s(e.getAsJsonObject(), "cart_id"));
      String no = makeOrder(u, r, arr(bean(s(l, "con"), s(l, "count"), !r.s("from").equals("single"), s(l, "cart_id"))), "group");
      ja(u, "single").remove(l);
      return ok(no);
    });
    for (String p : new String[]{"Alipay/pay", "Alipays/pay", "Appandpay/wxpay", "Appandpaygroup/wxpay"}) on(A + p, r -> pay(r, p.contains("wx")));
    for (String k : new String[]{"", "BySingle"}) on(A + "order/getOrderInfo" + k, r -> ok(orderList(r, k.isEmpty() ? "shop" : "group")));
    on(A + "order/getOrderDetailInfo", r -> ok(view(order(r, "shop", true))));
    on(A + "order/getGroupOrderDetailInfo", r -> ok(view(order(r, "group", true))));
    on(A + "mention/getMentionInfo", r -> {
      JsonObject od = order(r, null, true);
      if (s(od, "mention").isEmpty()) throw fail("该订单暂无自提码");
      return ok(o("mention", s(od, "mention")));
    });
    on(A + "order/cancelOrder", r -> setStatus(r, "shop", "23", "7", "该订单不能取消"));
    on(A + "order/cancelOrderBySingle", r -> setStatus(r, "group", "234", "7", "该订单不能取消"));
    on(A + "order/confirmOrder", r -> setStatus(r, "shop", "4", "6", "订单尚未发货"));
    on(A + "order/confirmGroupOrder", r -> setStatus(r, "group", "5", "6", "订单尚未发货"));
    on(A + "order/getLogisticInfo", r -> {
      JsonObject od = find(st.orders, "express_no", r.s("logisticCode"));
      if (od == null || ja(od, "traces").size() == 0) throw fail("暂无物流信息");
      JsonArray tr = new JsonArray();
      for (JsonElement t : ja(od, "traces")) tr.add(o("AcceptTime", t.getAsJsonArray().get(0), "AcceptStation", t.getAsJsonArray().get(1)));
      return o("Success", true, "ShipperCode", s(od, "post_code"), "LogisticCode", s(od, "express_no"), "State", "2", "Reason", "", "Traces", reversed(tr));
    });
    on(A + "Evaluate/addEvaluate", r -> {
      JsonObject u = st.auth(r), g = find(seed("goods"), "pro_id", r.s("pro_id")) != null ? goods(r.s("pro_id")) : goodsOfSpec(r.s("pro_id"));
      if (r.i("score") < 1) throw fail("请对商品做出评价");
      JsonObject v = o("id", st.next(), "pro", s(g, "pro_id"), "tel", s(u, "telephone"), "nickname", s(u, "nickname"), "anonymous", r.s("anonymous"), "describe", r.s("describe"),
          "score", r.s("score"), "status", r.s("status").matches("[123]") ? r.s("status") : "1", "code_url", s(u, "code_url"), "create_time", now());
      int i = 0;
      for (String[] f : r.files.values()) v.addProperty("image" + ++i, upload(u, f));
      st.reviews.add(v);
      return ok(s(v, "id"));
    });
  }

  private void me() {
    on(U + "member/selectMember", r -> member(st.auth(r), "ok"));
    on(U + "member/fileTop", r -> {
      JsonObject u = st.auth(r);
      if (!r.files.containsKey("code_url")) throw fail("请选择图片");
      return ok(upload(u, r.files.get("code_url")));
    });
    on(U + "member/updateMember", r -> {
      JsonObject u = st.auth(r);
      for (String k : new String[]{"truename", "nickname", "code_url"}) if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
      return member(u, "修改成功");
    });
    on(A + "Address/getAddressInfo", r -> ok(st.auth(r).getAsJsonArray("addresses")));
    for (final boolean del : new boolean[]{false, true})
      on(A + (del ? "Address/deleteAddress" : "Address/getAddressInfoById"), r -> {
        JsonObject u = st.auth(r), a = find(ja(u, "addresses"), "id", r.s("a_id"));
        if (a == null) throw fail("地址不存在");
        if (del) ja(u, "addresses").remove(a);
        return ok(del ? "删除成功" : a);
      });
    for (final boolean add : new boolean[]{true, false})
      on(A + (add ? "Address/addAddress" : "Address/updateAddress"), r -> {
        JsonObject u = st.auth(r), a = add ? o("id", st.next()) : find(ja(u, "addresses"), "id", r.s("a_id"));
        String[] keys = {"rec_name", "mobile", "province", "city", "area", "address"};
        if (a == null) throw fail("地址不存在");
        for (String k : keys) if (r.s(k).trim().isEmpty()) throw fail("请填写完整的地址信息");
        if (!phone(r.s("mobile"))) throw fail("请正确输入联系电话");
        for (String k : keys) a.addProperty(k, r.s(k));
        if (add) ja(u, "addresses").add(a);
        return ok(s(a, "id"));
      });
    on(A + "coupon/getCoupon", r -> ok(o("weiyou", myCoupons(st.auth(r), null, Double.MAX_VALUE))));
    on(A + "couponcolumn/getAllCouponColumn", r -> {
      JsonObject u = st.users.get(r.s("member"));
      JsonArray all = pick(seed("columns"), "bis", bis(r)), a = new JsonArray();
      int page = Math.max(1, r.i("page")), size = 2;
      for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
        JsonObject c = all.get(i).getAsJsonObject().deepCopy();
        c.addProperty("sf_ling", u != null && ja(u, "claimed").contains(c.get("cou_id")) ? "1" : "0");
        a.add(c);
      }
      JsonObject res = ok(a);
      res.addProperty("has_more", page * size < all.size());
      return res;
    });
    on(A + "couponcolumn/addCouponColumn", r -> {
      JsonObject u = st.auth(r), c = find(seed("columns"), "cou_id", r.s("column_id"));
      if (c == null || ja(u, "claimed").contains(c.get("cou_id"))) throw fail(c == null ? "优惠券不存在" : "您已领取过该优惠券");
      ja(u, "claimed").add(c.get("cou_id"));
      ja(u, "coupons").add(c.get("cou_id"));
      return ok("领取成功");
    });
  }

  private JsonArray houses(Req r, boolean check) {
    JsonObject c = find(seed("communities"), "community_code", r.s("community_code"));
    JsonObject b = c == null ? null : find(ja(c, "buildings"), "building_code", r.s("building_code"));
    JsonArray h = b == null ? new JsonArray() : ja(b, "houses");
    if (check && find(h, "house_code", r.s("house_code")) == null) throw fail("请选择房屋");
    return h;
  }

  /** The house's bills, owed first, as the app reads them: pay_data 1 owed / 2 paid, sf_pay 1 paid (ints). */
  private JsonArray bills(Predicate<JsonObject> f) {
    JsonArray a = new JsonArray();
    for (int pass = 0; pass < 2; pass++)
      for (JsonObject b : list(seed("bills")))
        if (f.test(b) && b.get("paid").getAsBoolean() == (pass == 1)) {
          JsonObject v = b.deepCopy();
          v.addProperty("pay_data", pass + 1);
          v.addProperty("sf_pay", pass);
          a.add(v);
        }
    return a;
  }

  private Predicate<JsonObject> house(Req r) {
    houses(r, true);
    return b -> (s(b, "community_code") + s(b, "building_code") + s(b, "house_code")).equals(r.s("community_code") + r.s("building_code") + r.s("house_code"));
  }

  private void community() {
    on(A + "house/getCommunity", r -> ok(pick(seed("communities"), "city", r.s("city_name"))));
    on(A + "house/getBuilding", r -> {
      JsonObject c = find(seed("communities"), "community_code", r.s("community_code"));
      return ok(c == null ? new JsonArray() : ja(c, "buildings"));
    });
    on(A + "house/getHouse", r -> ok(houses(r, false)));
    on(A + "Repair/addRepair", r -> {
      houses(r, true);
      for (String k : new String[]{"device_name", "repair_name", "desc"}) if (r.s(k).trim().isEmpty()) throw fail("请填写完整的报修信息");
      if (!phone(r.s("repair_telephone"))) throw fail("请正确输入联系电话");
      JsonObject rep = r.p.deepCopy();
      rep.addProperty("id", st.next());
      rep.addProperty("create_time", now());
      st.repairs.add(rep);
      return ok(s(rep, "id"));
    });
    on(A + "Expenses/getExpenses", r -> ok(bills(house(r))));
    on(A + "Appnewpay/wx", r -> {
      Predicate<JsonObject> h = house(r);
      JsonObject b = null;
      for (JsonObject x : list(seed("bills"))) if (h.test(x) && s(x, "project_code").equals(r.s("project_code"))) b = x;
      if (b == null || b.get("paid").getAsBoolean()) throw fail(b == null ? "缴费项目不存在" : "该项目已缴费");
      String no = st.orderNo("JF");
      st.payOrders.add(o("order_no", no, "bill", b));
      return ok(o("order_no", no));
    });
    on(A + "Appnewjfpay/wxpay", r -> {
      JsonObject u = st.auth(r), po = find(st.payOrders, "order_no", r.s("order_no"));
      if (po == null || po.getAsJsonObject("bill").get("paid").getAsBoolean()) throw fail("订单不存在或已缴费");
      po.getAsJsonObject("bill").addProperty("payer", s(u, "telephone"));
      return ok(st.wechat(s(po, "order_no"), s(po.getAsJsonObject("bill"), "now_pay")));
    });
    on(A + "order/getJfOrder", r -> {
      String tel = s(st.auth(r), "telephone");
      return ok(bills(b -> s(b, "telephone").equals(tel) || s(b, "payer").equals(tel)));
    });
    on(A + "house/GetRentalList", r -> ok(pick(seed("rentals"), "city", r.s("city_name"))));
    on(A + "mention/getAllMentionInfo", r -> ok(pick(seed("mentions"), "bis", bis(r))));
    on(U + "serorder/makeOrder", r -> {
      JsonObject u = st.auth(r);
      int q = r.i("quantity");
      boolean hourly = r.s("type").equals("1");
      double agent = d(r.s("cleaning_agent_count"));
      if (r.s("address").trim().isEmpty() || r.s("ser_time").trim().isEmpty()) throw fail("请选择地址和服务时间");
      if (hourly ? q < 3 || q > 6 || agent != 0 && agent != 5 * q : q <= 0 || agent != 0) throw fail("服务类型错误");
      String no = st.orderNo("BJ");
      st.cleanOrders.add(o("order_no", no, "tel", s(u, "telephone"), "type_text", hourly ? "计时保洁" : "计平米保洁", "quantity_text", q + (hourly ? "小时" : "平米"),
          "cleaning_agent_count", fmt(agent), "ser_time", r.s("ser_time"), "amount", fmt(hourly ? 40 * q + agent : 3 * q), "order_status", "待付款",
          "user_name", s(u, "truename").isEmpty() ? s(u, "nickname") : s(u, "truename"), "mobile", r.s("mobile"), "address", r.s("address"), "remark", r.s("remark")));
      return ok(o("order_no", no));
    });
    on(U + "serorder/getOrders", r -> ok(reversed(pick(st.cleanOrders, "tel", s(st.auth(r), "telephone")))));
    on(U + "appbjandpay/wxpay", r -> {
      JsonObject c = find(st.cleanOrders, "order_no", r.s("order_no"));
      if (c == null || !s(c, "order_status").equals("待付款")) throw fail("订单不存在或已支付");
      return ok(st.wechat(s(c, "order_no"), s(c, "amount")));
    });
  }
}
