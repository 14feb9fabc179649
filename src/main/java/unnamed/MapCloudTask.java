package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.core.mapcloud.MapCloudRegistry;

/**
 * A JSON request to the Map Cloud server, run on the sync executor. The body is built on the
 * engine's thread, posted up to ten times until a reply arrives, and the reply's code goes to the
 * callback (as AsyncJsonTask does for its requests).
 */
public abstract class MapCloudTask extends RetryingHttpPoster implements Runnable {
    public final WeakReference<Context> contextRef;
    public final ResultCallback10 callback;

    public MapCloudTask(Context appCtx, ResultCallback10 callback) {
        super();
        this.contextRef = new WeakReference<>(appCtx);
        this.callback = callback;
    }

    public abstract JSONObject buildJson(Context appCtx, MapCloudRegistry registry) throws JSONException;

    /** Called with 100 once the server has answered. */
    public abstract void onProgress(int progress);

    /** Called before the request is built. */
    public abstract void onStart();

    @Override
    public void run() {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        try {
            onStart();
            final StringBuilder request = new StringBuilder();
            Future future = EventBus2.getInstance().submit(new AbstractNativeTask() {
                public void runInNativeThread() {
                    try {
                        JSONObject json = buildJson(context, MapCloudRegistry.Companion.getLazyInstance());
                        if (json != null) {
                            request.append(json.toString());
                        }
                    } catch (JSONException exception) {
                    }
                }

                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.EXCLUSIVE;
                }
            });
            if (future != null) future.get();

            String response = "";
            for (int i = 0; i < 10; ++i) {
                response = post3(request.toString());
                if (!TextUtils.isEmpty(response)) {
                    break;
                }
            }
            onProgress(100);

            // Same reply rules as AsyncJsonTask: "code" wins, else "result" must be "ok".
            JSONObject json = new JSONObject(response);
            int code = 0;
            if (json.has("code")) {
                code = json.getInt("code");
            } else if (!json.has("result") || !"ok".equals(json.getString("result"))) {
                code = -1;
            }
            if (callback != null) {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, json.optString("message"));
                }
            }
        } catch (Exception exception) {
        } finally {
            cancel();
        }
    }
}
