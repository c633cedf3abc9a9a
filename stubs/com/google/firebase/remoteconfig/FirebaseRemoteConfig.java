// Stand-in for Firebase Remote Config (firebase-config 21.5.0), whose dependency chain does not resolve here: see README "Stand-ins (stubs/)".
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Defaults come from the app's defaults XML; fetch asks the replacement server whose base URL the
 * system property "stubs.server.url" gives (GET {url}remote-config, a JSON object of values) and
 * fails as offline when it is unset. Fetches run on the calling thread.
 */
public class FirebaseRemoteConfig {
    public static final String SERVER_URL_PROPERTY = "stubs.server.url";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Drops the settings, so the fetch interval and timeout are never applied, unlike Firebase.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null) {
                            read.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(0L);
    }

    /**
     * The interval is ignored and every call downloads; Firebase returns its cached fetch while
     * that is younger than the interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        try {
            Map<String, String> values = download();
            synchronized (this) {
                fetched = values;
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** True when fetched values were newly applied. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        return activate();
    }

    public String getString(String key) {
        String value = lookup(key);
        return value == null ? "" : value;
    }

    /**
     * A present value that is no whole number throws IllegalArgumentException here; Firebase skips
     * it, trying the default and then returning 0.
     */
    public long getLong(String key) {
        return value(lookup(key)).asLong();
    }

    /**
     * Likewise a value matching neither boolean pattern throws here, where Firebase falls back to
     * the default and then false.
     */
    public boolean getBoolean(String key) {
        return value(lookup(key)).asBoolean();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, String> merged = new HashMap<>(defaults);
        merged.putAll(active);
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : merged.entrySet()) {
            all.put(entry.getKey(), value(entry.getValue()));
        }
        return all;
    }

    private synchronized String lookup(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static Map<String, String> download() throws IOException {
        String base = System.getProperty(SERVER_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("Offline: no config server (system property " + SERVER_URL_PROPERTY + " is unset)");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "remote-config").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("Config server answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException("Config server sent no JSON object", e);
        } finally {
            connection.disconnect();
        }
    }

    private static FirebaseRemoteConfigValue value(final String raw) {
        final String s = raw == null ? "" : raw;
        return new FirebaseRemoteConfigValue() {
            @Override
            public String asString() {
                return s;
            }

            @Override
            public long asLong() {
                if (raw == null) {
                    return 0L;
                }
                try {
                    return Long.parseLong(s.trim());
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a long.", e);
                }
            }

            @Override
            public double asDouble() {
                if (raw == null) {
                    return 0D;
                }
                try {
                    return Double.parseDouble(s.trim());
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a double.", e);
                }
            }

            @Override
            public boolean asBoolean() {
                if (raw == null) {
                    return false;
                }
                if (TRUE.matcher(s).matches()) {
                    return true;
                }
                if (FALSE.matcher(s).matches()) {
                    return false;
                }
                throw new IllegalArgumentException("[Value: " + s + "] cannot be interpreted as a boolean.");
            }
        };
    }
}
