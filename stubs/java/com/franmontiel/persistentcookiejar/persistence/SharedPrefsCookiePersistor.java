// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: keeps the persistent cookies in a
// SharedPreferences file, one entry per cookie, so they outlive the process.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The library's own key has no host-only mark.
     */
    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|host" : "");
    }

    /** Stored as the cookie's Set-Cookie form, read back against its own domain. */
    private static String encode(Cookie cookie) {
        // The library stores the cookie's serialized fields instead; here the Set-Cookie text is
        // parsed again on load, against an https URL of its domain.
        return cookie.domain() + "\n" + cookie.toString();
    }

    private static Cookie decode(String value) {
        int cut = value.indexOf('\n');
        if (cut <= 0) return null;
        try {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(value.substring(0, cut)).build();
            return Cookie.parse(url, value.substring(cut + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Cookie cookie = entry.getValue() instanceof String ? decode((String) entry.getValue()) : null;
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(keyOf(cookie), encode(cookie));
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(keyOf(cookie));
        }
        editor.apply();
    }
}
