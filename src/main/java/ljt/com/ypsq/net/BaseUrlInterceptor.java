/*
 * Lets one request go to another server: when it carries a urlname header, the header is dropped
 * and the URL's scheme, host and port are swapped for those parsed from the header's first value.
 */
package ljt.com.ypsq.net;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;
import java.util.List;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Request.Builder build = request.newBuilder();
        List<String> allUrls = request.headers("urlname");
        if (allUrls != null && allUrls.size() > 0) {
            // Drop the marker header and rebuild the request URL
            build.removeHeader("urlname");
            String oldUrl = allUrls.get(0);
            HttpUrl newUrl = HttpUrl.parse(oldUrl);
            HttpUrl.Builder builder = url.newBuilder();
            // The path and query stay as they are, so any path in the header value is ignored.
            builder.scheme(newUrl.scheme()).host(newUrl.host()).port(newUrl.port());

            build.url(builder.build());
            return chain.proceed(build.build());
        }
        // Requests without the header pass through unchanged.
        return chain.proceed(request);
    }
}
