package network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the OkHttp client behind the TMDB Retrofit instances. When the system property
 * tmdb.host names a host:port, requests addressed to TMDB go there over plain HTTP instead (the
 * TMDB stand-in of stubs/ on this machine); unset, they go to TMDB itself.
 */
public class HttpClientFactory {
    static final String TMDB_HOST = "api.themoviedb.org";

    public static OkHttpClient create(boolean retryOnConnectionFailure) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                .build();
    }

    private static Request redirect(Request request) {
        String target = System.getProperty("tmdb.host");
        if (target == null || !TMDB_HOST.equals(request.url().host())) {
            return request;
        }
        HttpUrl base = HttpUrl.get("http://" + target + "/");
        HttpUrl url = request.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }
}
