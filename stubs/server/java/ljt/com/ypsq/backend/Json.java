// Stand-in for the app's backend: the JSON helpers its classes share.
package ljt.com.ypsq.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

abstract class Json {
  /** A refused request: ypsq answers statuscode 0 and the message, fxw answers the code and the message. */
  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;

    Fail(String code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  static Fail fail(String msg) {
    return new Fail("0", msg);
  }

  static Fail fail(String code, String msg) {
    return new Fail(code, msg);
  }

  static JsonObject o(Object... kv) {
    JsonObject j = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
    return j;
  }

  static JsonArray arr(Object... items) {
    JsonArray a = new JsonArray();
    for (Object x : items) a.add(el(x));
    return a;
  }

  static JsonElement el(Object v) {
    if (v == null || v instanceof JsonElement) return v == null ? JsonNull.INSTANCE : (JsonElement) v;
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    return v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
  }

  static JsonArray ja(JsonObject j, String k) {
    return j.getAsJsonArray(k);
  }

  static String s(JsonObject j, String k) {
    JsonElement e = j == null ? null : j.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double d(String v) {
    try {
      return Double.parseDouble(v.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  static String fmt(double v) {
    return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  static List<JsonObject> list(JsonArray a) {
    List<JsonObject> l = new ArrayList<>();
    if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
    return l;
  }

  static JsonObject find(JsonArray a, String k, String v) {
    for (JsonObject x : list(a)) if (!v.isEmpty() && s(x, k).equals(v)) return x;
    return null;
  }

  static JsonArray pick(JsonArray a, String k, String v) {
    JsonArray out = new JsonArray();
    for (JsonObject x : list(a)) if (s(x, k).equals(v)) out.add(x);
    return out;
  }

  static JsonArray reversed(JsonArray a) {
    JsonArray r = new JsonArray();
    for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
    return r;
  }

  static boolean phone(String p) {
    return p.matches("1\\d{10}");
  }
}
