package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Stand-in for RxHttp's form request (RxHttp isn't served): b(type) sends the form with okhttp
 * and parses the JSON answer into type with Gson. Where a cache is set, each good answer is kept
 * under the request's url and params (the excluded ones left out), and a failed request is
 * answered from it.
 */
public class r extends p {

    r(String url) {
        super(url);
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> new Gson().fromJson(execute(), type));
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        File cache = cacheFile();
        log("POST " + url + " " + params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            String body = response.body().string();
            log(body);
            if (cache != null) {
                cache.getParentFile().mkdirs();
                Files.write(cache.toPath(), body.getBytes(StandardCharsets.UTF_8));
                trimCache(cache.getParentFile());
            }
            return body;
        } catch (IOException e) {
            if (cache != null && cache.exists()) {
                log("read from cache: " + e);
                return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
    }

    private File cacheFile() {
        File dir = l.e_2.getCacheDir();
        if (dir == null) {
            return null;
        }
        Map<String, String> key = new TreeMap<>(params);
        key.keySet().removeAll(l.e_2.getExcludedKeys());
        return new File(dir, ByteString.encodeUtf8(url + key).md5().hex());
    }

    private static void trimCache(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = Arrays.stream(files).mapToLong(File::length).sum();
        for (int i = 0; i < files.length - 1 && size > l.e_2.getCacheMaxSize(); i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
