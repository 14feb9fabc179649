package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Status reports of the CMG module (to the log), and registration of this device's token with the
 * CMG server.
 */
public final class CmgReporter {
    private static final CmgReporter INSTANCE = new CmgReporter();

    public static CmgReporter getInstance() {
        return INSTANCE;
    }

    public static void report(CmgStatus.Stage stage, CmgStatus.Code code, String message) {
        CmgLog.debug("n7.cmg.Status", stage + "/" + code + ": " + message);
    }

    /**
     * Sends the saved token to the server in the background. The attempt is recorded first, so a
     * failed registration is retried with the next token.
     */
    public void register(final Context context) {
        final String token = CmgPreferences.getToken(context);
        CmgPreferences.setRegistered(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CmgUtils.postJson(CmgConfig.getServerUrl(context) + "register",
                        new JSONObject().put("token", token).put("package", context.getPackageName()));
                    report(CmgStatus.Stage.REGISTER, CmgStatus.Code.INFO_STARTED, "Registered on CMG server.");
                } catch (Exception e) {
                    CmgLog.warn("n7.cmg.Register", "Registration failed: " + e);
                }
            }
        }, "cmgRegister").start();
    }
}
