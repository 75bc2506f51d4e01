/*
 * Keeps an in-memory map from host to cookies keyed by name@domain and mirrors every change into
 * SharedPreferences, so the constructor can rebuild the map on the next start. The preferences
 * hold three kinds of keys: a host key whose value is the comma-joined tokens for that host, a
 * cookie_ plus token key holding the hex-encoded serialized cookie, and the webCacheName key
 * holding only the session cookie's value. add and remove change the map and the preferences
 * together, and get drops expired cookies as it reads them. All overridden methods are
 * synchronized on the store.
 */
package com.galderel.guis.core.http.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galderel.guis.app.AppConfig;
import com.galderel.guis.app.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cookie仓库：按 host 保存 cookie，并写入 SharedPreferences "Cookies_Prefs"，应用重启后仍然有效。
 * 会话 cookie（GSZJ-JSESSIONID）的值另存在 AppConfig.webCacheName 下，供 WebView 同步登录状态。
 */
public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private static final String COOKIE_NAME_PREFIX = "cookie_";
    private static final String SESSION_COOKIE_NAME = "GSZJ-JSESSIONID";

    /**
     * The outer map is a plain HashMap guarded by the synchronized methods; the constructor fills
     * it before the object can be used.
     */
    private final Map<String, ConcurrentHashMap<String, HttpCookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore() {
        cookiePrefs = MyApplication.getInstance().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

        // 读取持久化的cookie：每个 host 对应一个逗号分隔的 cookie 名单
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Cookie bodies and the session value share the preferences file, so they are skipped
            // here; every other entry is taken as a host list and cast to String.
            String host = entry.getKey();
            if (host.startsWith(COOKIE_NAME_PREFIX) || host.equals(AppConfig.webCacheName)) {
                continue;
            }
            // A token whose body is missing or fails to decode is left out of memory, and it
            // disappears from the stored host list the next time add or remove rewrites that host.
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                String encodedCookie = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                if (encodedCookie == null) {
                    continue;
                }
                HttpCookie cookie = decodeCookie(encodedCookie);
                if (cookie != null) {
                    if (!cookies.containsKey(host)) {
                        cookies.put(host, new ConcurrentHashMap<>());
                    }
                    cookies.get(host).put(name, cookie);
                }
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String host = uri.getHost();
        // For example a cookie named sid with a null domain gets the token "sid@null", because
        // concatenating null yields "null".
        String name = getCookieToken(cookie);

        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<>());
        }
        // 过期的cookie（如服务端用 Max-Age=0 删除）不保留
        if (cookie.hasExpired()) {
            cookies.get(host).remove(name);
        } else {
            cookies.get(host).put(name, cookie);
        }

        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        // The list is rebuilt from the map after the change, so an expired add also takes its
        // token out of the stored list; a host whose last cookie went keeps an empty list.
        prefsWriter.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        if (cookie.hasExpired()) {
            prefsWriter.remove(COOKIE_NAME_PREFIX + name);
        } else {
            prefsWriter.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableHttpCookie(cookie)));
        }
        // Compares the bare name, not the token, so a session cookie from any domain updates the
        // webCacheName value.
        if (SESSION_COOKIE_NAME.equals(cookie.getName())) {
            if (cookie.hasExpired()) {
                prefsWriter.remove(AppConfig.webCacheName);
            } else {
                prefsWriter.putString(AppConfig.webCacheName, cookie.getValue());
            }
        }
        prefsWriter.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        ArrayList<HttpCookie> ret = new ArrayList<>();
        Map<String, HttpCookie> hostCookies = cookies.get(uri.getHost());
        if (hostCookies != null) {
            // Loops over a copy because remove edits hostCookies mid-loop; the call re-enters this
            // object's monitor, which Java locks allow.
            for (Map.Entry<String, HttpCookie> entry : new ArrayList<>(hostCookies.entrySet())) {
                if (entry.getValue().hasExpired()) {
                    remove(uri, entry.getValue());
                } else {
                    ret.add(entry.getValue());
                }
            }
        }
        return ret;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        ArrayList<HttpCookie> ret = new ArrayList<>();
        for (Map<String, HttpCookie> hostCookies : cookies.values()) {
            for (HttpCookie cookie : hostCookies.values()) {
                // Expired cookies are left out of the result but stay stored until get or remove
                // drops them.
                if (!cookie.hasExpired()) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    @Override
    public synchronized List<URI> getURIs() {
        ArrayList<URI> ret = new ArrayList<>();
        for (String host : cookies.keySet()) {
            try {
                // Each host becomes an http URI whatever scheme its cookies came with; a host that
                // cannot form a URI is printed and skipped.
                ret.add(new URI("http", host, null, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String host = uri.getHost();
        String name = getCookieToken(cookie);
        // The match is by name@domain only, so a cookie with a different value or path still
        // removes the stored one.
        if (cookies.containsKey(host) && cookies.get(host).containsKey(name)) {
            cookies.get(host).remove(name);

            SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
            prefsWriter.remove(COOKIE_NAME_PREFIX + name);
            prefsWriter.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
            if (SESSION_COOKIE_NAME.equals(cookie.getName())) {
                prefsWriter.remove(AppConfig.webCacheName);
            }
            prefsWriter.apply();
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean removeAll() {
        // True when any host key exists, even if all of that host's cookies are gone.
        boolean hadCookies = !cookies.isEmpty();
        cookies.clear();
        // Clears the whole preferences file, including the webCacheName session value.
        cookiePrefs.edit().clear().apply();
        return hadCookies;
    }

    /**
     * 同一 host 下以 名称@域名 区分cookie
     */
    private String getCookieToken(HttpCookie cookie) {
        return cookie.getName() + "@" + cookie.getDomain();
    }

    /**
     * cookie序列化为十六进制字符串
     */
    private String encodeCookie(SerializableHttpCookie cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // Masking with 0xff gives two lowercase hex digits per byte, so a byte of -1 becomes
            // "ff" instead of a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private HttpCookie decodeCookie(String cookieString) {
        int len = cookieString.length();
        byte[] bytes = new byte[len / 2];
        // The reverse of encodeCookie: each pair of characters becomes one byte, so "0aff" yields
        // the bytes 10 and -1.
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(cookieString.substring(i, i + 2), 16);
        }
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The stored object must be a SerializableHttpCookie; any read failure returns null,
            // which the constructor skips.
            return ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
