package l.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's file-backed cookie store (RxHttp isn't served): each line of the file is
 * a request url and a cookie it set, so cookies outlive the process.
 */
public class a implements CookieJar {

    private final File file;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = read();
        for (Cookie cookie : cookies) {
            lines.removeIf(line -> {
                Cookie old = parse(line);
                return old == null || (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path()));
            });
            lines.add(url + "\t" + cookie);
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : read()) {
            Cookie cookie = parse(line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<String> read() {
        try {
            return file.exists() ? new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
                    : new ArrayList<>();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static Cookie parse(String line) {
        String[] parts = line.split("\t", 2);
        HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
        return url == null ? null : Cookie.parse(url, parts[1]);
    }
}
