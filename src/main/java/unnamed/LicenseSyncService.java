package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

/**
 * Reads the Map Cloud server's replies to the licence and login requests and the login page's
 * messages. A reply follows the server's rule (AsyncJsonTask, MapCloudTask): "code" wins, else
 * "result" must be "ok"; an error goes on with its code and "message". An empty or unreadable reply
 * is error -1.
 */
public final class LicenseSyncService {

    /**
     * The licence origin reply (LicenseSyncTask): on success the reply's "origin" goes to onLicense.
     */
    public static void sync(String response, Consumer<String> onLicense, DConsumer<Integer, String> onError) {
        JSONObject json = read(response, onError);
        if (json != null) {
            onLicense.accept(json.optString("origin"));
        }
    }

    /**
     * The silent login reply (AccountSyncTask): on success it is kept as the silent login JSON and its
     * account token and e-mail are stored.
     */
    public static void sync(String response, MapCloudSettings settings, Runnable onSuccess, DConsumer<Integer, String> onError) {
        JSONObject json = read(response, onError);
        if (json != null) {
            settings.setSilentLoginJsonToken(response);
            storeAccount(json, settings);
            onSuccess.run();
        }
    }

    /**
     * The licence list reply (LicenseSyncTask2): it is kept as the licence restore JSON that
     * MapCloudSettings.getLicenses reads. autoAcceptFirst is the first licence's auto-accept flag.
     * The reply names no licence to take without asking, so the second flag is false (nothing is
     * picked beyond what the caller decides itself).
     */
    public static void processResponse(String response, MapCloudSettings settings, DConsumer<Boolean, Boolean> onData,
                                       DConsumer<Integer, String> onError) {
        JSONObject json = read(response, onError);
        if (json == null) {
            return;
        }
        if (json.optJSONArray("licenses") == null) {
            onError.accept(-1, json.optString("message"));
            return;
        }
        settings.putLicenseRestoreJson(response);
        List<License> licenses = settings.getLicenses();
        onData.accept(!licenses.isEmpty() && licenses.get(0).isAutoAccept(), false);
    }

    /**
     * A login page message, in the form the app sends the page (LoginFragment.sendResultToWeb):
     * {"origin":..,"data":[{"action":..,"app":..,"data":{..}}]}. Each item's action runs its callback;
     * "external" passes its "app". The other action names are the callbacks' own (the page's names
     * are not in the app). A successful login stores the message and the account's token and e-mail.
     */
    public static void dispatchMessage(String message, MapCloudSettings settings, Runnable onLogin, Runnable onCancel,
                                       Consumer<String> onExternal, Runnable onRegister, Runnable onSkip,
                                       Runnable onSessionFinished, Runnable onClose, Runnable onReady, Runnable onBusy,
                                       Runnable onIdle) {
        JSONArray items;
        try {
            items = new JSONObject(message).getJSONArray("data");
        } catch (JSONException | NullPointerException e) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            switch (item.optString("action")) {
                case "login":
                    settings.setLoginJsonToken(message);
                    JSONObject account = item.optJSONObject("data");
                    if (account != null) {
                        storeAccount(account, settings);
                    }
                    onLogin.run();
                    break;
                case "cancel":
                    onCancel.run();
                    break;
                case "external":
                    onExternal.accept(item.optString("app"));
                    break;
                case "register":
                    onRegister.run();
                    break;
                case "skip":
                    onSkip.run();
                    break;
                case "sessionFinished":
                    onSessionFinished.run();
                    break;
                case "close":
                    onClose.run();
                    break;
                case "ready":
                    onReady.run();
                    break;
                case "busy":
                    onBusy.run();
                    break;
                case "idle":
                    onIdle.run();
                    break;
                default:
                    break;
            }
        }
    }

    /** The reply when its code is 0, else null after onError. */
    private static JSONObject read(String response, DConsumer<Integer, String> onError) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException | NullPointerException e) {
            onError.accept(-1, "");
            return null;
        }
        int code = 0;
        if (json.has("code")) {
            code = json.optInt("code", -1);
        } else if (!"ok".equals(json.optString("result"))) {
            code = -1;
        }
        if (code != 0) {
            onError.accept(code, json.optString("message"));
            return null;
        }
        return json;
    }

    /** The account token and e-mail under the names the app's own requests give them ("uu", "email"). */
    private static void storeAccount(JSONObject json, MapCloudSettings settings) {
        String uu = json.optString("uu");
        if (!TextUtils.isEmpty(uu)) {
            settings.setUuToken(uu);
        }
        String email = json.optString("email");
        if (!TextUtils.isEmpty(email)) {
            settings.setUserEmail(email);
        }
    }
}
