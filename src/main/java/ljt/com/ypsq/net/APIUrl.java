/*
 * Works out the server addresses from a JVM system property, falling back to a local default when
 * the property is unset.
 */
package ljt.com.ypsq.net;

import okhttp3.HttpUrl;

/**
 * Server addresses. The base url comes from the "ypsq.base.url" setting; "v1/..." paths resolve
 * under it, "/app/..." and "/api/..." paths under its host.
 */
public class APIUrl {

    public static final String BASE_URL_KEY = "ypsq.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/frog/";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    //主机地址 如 http://127.0.0.1:8080/
    public static String getHostUrl() {
        // Resolving "/" drops the base path, so the "frog/" segment of the default base does not
        // appear; a malformed base url makes HttpUrl.get throw.
        return HttpUrl.get(getBaseUrl()).resolve("/").toString();
    }

    //公告详情页
    public static String getGongGaoMessage(String id) {
        return getHostUrl() + "api/public/index.php/user/Announcement/index?id=" + id;
    }
}
