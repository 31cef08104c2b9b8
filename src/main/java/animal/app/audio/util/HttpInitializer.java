/*
 * Builds an OkHttp client with 10-second connect, read and write timeouts and a cookie jar made
 * from the RxHttpCookie file under the external cache, and hands it to p.m. Then sets a cache
 * directory RxHttpCache of size 100000 and uses ApiConfig.baseUrl as the domain.
 */
package animal.app.audio.util;

import android.app.Application;

import animal.awejht.audio.entity.ApiConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    public static void init(Application context) {
        File file = new File(context.getExternalCacheDir(), "RxHttpCookie");
        p.m(new OkHttpClient.Builder().cookieJar(new l.f.e.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        p.p(true, true);
        //全局设置缓存的路径以及缓存模式
        File cacheDirectory = new File(context.getExternalCacheDir(), "RxHttpCache");
        //请求网络失败后读取缓存
        l.e_2.h(cacheDirectory, 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
        l.e_2.setDomain(ApiConfig.baseUrl);
    }
}
