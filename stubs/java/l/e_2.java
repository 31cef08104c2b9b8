package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;

/**
 * Stand-in for RxHttp's global settings (RxHttp isn't served): the cache folder, its size and
 * mode, the params left out of cache keys, and the domain that relative paths go to.
 */
public class e_2 {

    static File cacheDir;
    static long cacheMaxSize;
    static b cacheMode;
    static final Set<String> excludedKeys = new HashSet<>();
    static String domain = "";

    public static void h(File directory, long maxSize, b mode) {
        cacheDir = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static void setDomain(String url) {
        domain = url;
    }

    public static File getCacheDir() {
        return cacheMode == null ? null : cacheDir;
    }

    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public static Set<String> getExcludedKeys() {
        return excludedKeys;
    }

    public static String getDomain() {
        return domain;
    }
}
