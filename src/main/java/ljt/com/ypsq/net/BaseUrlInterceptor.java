package ljt.com.ypsq.net;

import c.b0;
import c.s;
import c.t;
import c.z;

import java.io.IOException;
import java.util.List;

public class BaseUrlInterceptor implements t {

    @Override
    public b0 intercept(t.a_2 chain) throws IOException {
        z request = chain.request();
        s url = request.n();
        z.b_2 build = request.m();
        // Only the first "urlname" value is read. A request without the header is forwarded
        // unchanged at the final return.
        List<String> allUrls = request.i("urlname");
        if (allUrls != null && allUrls.size() > 0) {
            // Drop the marker header and rebuild the request URL
            build.l("urlname");
            String oldUrl = allUrls.get(0);
            s.b_2 builder = url.r();
            builder.i(url.o());

            build.n(builder.c());
            return chain.a(build.g());
        }
        return chain.a(request);
    }
}
