package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Information texts for the user. The online description of an internal load error is the text the
 * server sent last; nothing in this build receives one, so it is empty and the resource message stays.
 */
public final class ServerInfo {
    private static final ServerInfo INSTANCE = new ServerInfo();

    public static ServerInfo getInstance() {
        return INSTANCE;
    }

    public String getOnlineInfo() {
        return "";
    }

    public void showInfo(final Activity activity, final String text, final boolean longDuration) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
