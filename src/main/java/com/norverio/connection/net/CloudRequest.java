/*
 * get builds the full URL on the caller's thread, then reads and parses the reply on a new thread
 * per call and posts one callback to the main looper.
 */
package com.norverio.connection.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One GET to the cloud on a background thread. The answer is the envelope {"code","msg","data"}:
 * code 0 hands over data, any other code or a failed request hands over a message. Both on the main thread.
 */
public class CloudRequest {

    public interface Callback {
        void onSuccess(JsonElement data);

        void onFailure(String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, Map<String, String> params, Callback callback) {
        // Parameters are appended in the map's iteration order and percent-encoded by Uri.Builder;
        // an empty map leaves url as given.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String request = builder.build().toString();
        new Thread(() -> {
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(request).openConnection();
                con.setConnectTimeout(30 * 1000);
                con.setReadTimeout(30 * 1000);
                JsonObject body;
                // An HTTP status of 400 or above makes getInputStream throw, which ends in
                // onFailure with the exception's message.
                try (Reader reader = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(reader).getAsJsonObject();
                }
                // A missing code or msg, or a body that is not a JSON object, throws and is
                // reported through onFailure as well.
                if (body.get("code").getAsInt() == 0) {
                    JsonElement data = body.get("data");
                    MAIN.post(() -> callback.onSuccess(data));
                } else {
                    String msg = body.get("msg").getAsString();
                    MAIN.post(() -> callback.onFailure(msg));
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so this path never hands
                // onFailure a null.
                String msg = String.valueOf(e.getMessage());
                MAIN.post(() -> callback.onFailure(msg));
            } finally {
                // Runs on every path; con is still null only if the URL could not be built or
                // opened.
                if (con != null) con.disconnect();
            }
        }).start();
    }
}
