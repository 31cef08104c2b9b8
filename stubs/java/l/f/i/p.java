package l.f.i;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's request builder (RxHttp isn't served): the client every request uses,
 * debug logging, and n(path), a form POST to the configured domain plus that path, with d(key,
 * value) adding its params.
 */
public class p {

    static OkHttpClient client = new OkHttpClient();
    static boolean debug;
    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    p(String url) {
        this.url = url.startsWith("http") ? url : l.e_2.getDomain() + url;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }

    public static p n(String url) {
        return new r(url);
    }

    public p d(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    static void log(String message) {
        if (debug) {
            Log.d("RxHttp", message);
        }
    }
}
