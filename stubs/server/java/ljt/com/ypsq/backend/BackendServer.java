// Stand-in for the app's backend (ypsq shop API and fxw "frog" API): serves the paths of net/ApiService on 127.0.0.1.
package ljt.com.ypsq.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
  /** The WeChat app id in the pay parameters (the app's MyApplication.wxAppId must equal it); -Dbackend.wxAppId overrides it. */
  public static final String WX_APP_ID = System.getProperty("backend.wxAppId", "wx0000000000000000");
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

  interface Route {
    JsonElement run(Req r);
  }

  private final HttpServer http;
  private final Store st;
  private final Map<String, Route> routes = new HashMap<>();

  private BackendServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    st = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
    new ShopApi(st, routes);
    new FrogApi(st, routes);
    http.createContext("/", this::handle);
    http.createContext("/api/public/index.php/user/Announcement/index", this::notice);
    http.createContext("/captcha.html", ex -> {
      synchronized (st) {
        page(ex, "<b id=\"captcha\">" + st.newCaptcha() + "</b>");
      }
    });
    http.createContext("/agreement/", ex -> {
      String name = ex.getRequestURI().getPath().replaceAll(".*/|\\.html$", "");
      page(ex, "<h3>" + (name.equals("user") ? "用户协议" : name.equals("regist") ? "注册协议" : "交易规则") + "</h3>");
    });
    http.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "backend");
      t.setDaemon(true);
      return t;
    }));
    http.start();
  }

  /** Starts on the port (0 = any free port), bound to 127.0.0.1 only. */
  public static BackendServer start(int port) {
    try {
      return new BackendServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/frog/";
  }

  public void stop() {
    http.stop(0);
  }

  /** The last SMS code "sent" to this phone (ypsq member/faMember or fxw v1/frogsendMessage), or null. */
  public String smsCode(String phone) {
    synchronized (st) {
      return st.codes.get(phone);
    }
  }

  /** The repair requests stored so far (JSON array), for tests. */
  public String repairs() {
    synchronized (st) {
      return st.repairs.toString();
    }
  }

  public static void main(String[] args) {
    BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    s.st.printCodes = true;
    System.out.println(s.baseUrl());
  }

  private static void page(HttpExchange ex, String body) throws IOException {
    byte[] page = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    ex.sendResponseHeaders(200, page.length);
    ex.getResponseBody().write(page);
    ex.close();
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
    Route route = routes.get(path);
    boolean img = path.startsWith("/img/") || path.startsWith("/upload/");
    int code = route == null && !img ? 404 : 200;
    byte[] out = PNG;
    if (img) synchronized (st) {
      out = st.uploads.getOrDefault(path, PNG);
    } else {
      JsonElement res = Json.o("statuscode", "0", "code", "404", "message", "no such path");
      try {
        Req q = new Req(ex);
        if (route != null) synchronized (st) {
          res = route.run(q);
        }
      } catch (Json.Fail f) {
        res = path.startsWith("/frog/") ? Json.o("code", f.code, "msg", f.getMessage()) : Json.o("statuscode", "0", "status", "0", "message", f.getMessage());
      } catch (RuntimeException e) {
        code = 500;
        res = Json.o("statuscode", "0", "code", "500", "message", String.valueOf(e));
      }
      out = res.toString().getBytes(StandardCharsets.UTF_8);
    }
    ex.getResponseHeaders().set("Content-Type", img ? "image/png" : "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, out.length);
    ex.getResponseBody().write(out);
    ex.close();
  }

  /** The announcement page the app opens in its WebView (APIUrl.getGongGaoMessage). */
  private void notice(HttpExchange ex) throws IOException {
    JsonObject n;
    synchronized (st) {
      n = Json.find(st.seed.getAsJsonArray("notices"), "id", new Req(ex).s("id"));
    }
    byte[] out = (n == null ? "<html><body>公告不存在</body></html>" : "<html><head><title>" + Json.s(n, "title") + "</title></head><body><h3>"
        + Json.s(n, "title") + "</h3><p>" + Json.s(n, "create_time") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    ex.sendResponseHeaders(n == null ? 404 : 200, out.length);
    ex.getResponseBody().write(out);
    ex.close();
  }

  /** One request's parameters (query string, JSON body, form or multipart text fields) and file parts (name -> {file name, bytes as ISO-8859-1 text}). */
  static final class Req {
    final JsonObject p = new JsonObject();
    final Map<String, String[]> files = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
      form(ex.getRequestURI().getRawQuery());
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      InputStream in = ex.getRequestBody();
      byte[] b = new byte[8192];
      for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
      b = buf.toByteArray();
      String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), text = new String(b, StandardCharsets.UTF_8).trim();
      if (ct.startsWith("multipart/")) {
        String all = new String(b, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
          int h = part.indexOf("\r\n\r\n");
          String name = h < 0 ? null : attr(part.substring(0, h), "name"), file = h < 0 ? null : attr(part.substring(0, h), "filename");
          String body = h < 0 ? "" : part.substring(h + 4).replaceAll("\r\n\\z", "");
          if (file != null) files.put(name, new String[]{file, body});
          else if (name != null) p.addProperty(name, new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
      } else if (text.startsWith("{")) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
      } else if (!text.equals("null")) {
        form(text);
      }
    }

    String s(String k) {
      return Json.s(p, k);
    }

    int i(String k) {
      return (int) Json.d(s(k));
    }

    private void form(String q) throws IOException {
      if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
        int e = kv.indexOf('=');
        if (e > 0) p.addProperty(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
      }
    }

    private static String attr(String head, String key) {
      Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
      return m.find() ? m.group(1) : null;
    }
  }
}
