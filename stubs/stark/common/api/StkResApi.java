// Stand-in for the vendor resource API client: asks the resource server set by "stk.res.baseUrl" for tagged resources.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

/**
 * The path and query of the url the code passes are sent to the base url (system property "stk.res.baseUrl", default
 * http://127.0.0.1:8765) with the params added to the query. The server answers {"code":0,"msg":...,"data":...};
 * the callback gets (true, msg, data) on the main thread, or (false, reason, null) on any failure.
 */
public class StkResApi {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /** data: List<StkResBean>, one page of the tag's resources. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
            ResultCallback callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() { }.getType(), callback);
    }

    /** data: StkResSetBean whose articleList holds one page of the tag's articles matching keyword. */
    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword,
            Map<String, String> params, ResultCallback callback) {
        Map<String, String> all = new HashMap<>(params);
        all.put("keyword", keyword);
        request(owner, url, all, StkResSetBean.class, callback);
    }

    private static void request(LifecycleOwner owner, String url, Map<String, String> params, Type dataType,
            ResultCallback callback) {
        Uri given = Uri.parse(url);
        Uri.Builder builder = Uri.parse(System.getProperty("stk.res.baseUrl", "http://127.0.0.1:8765")).buildUpon()
                .encodedPath(given.getEncodedPath()).encodedQuery(given.getEncodedQuery());
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String target = builder.build().toString();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            boolean success = false;
            String msg;
            Object data = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    msg = "HTTP " + status;
                } else {
                    JsonObject body = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                    JsonElement msgElement = body.get("msg");
                    msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
                    if (body.get("code").getAsInt() == 0) {
                        data = GSON.fromJson(body.get("data"), dataType);
                        success = true;
                    }
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            boolean ok = success;
            String message = msg;
            Object result = data;
            main.post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, result);
                }
            });
        });
    }
}
