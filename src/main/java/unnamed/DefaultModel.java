package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

/** The ongoing notification of the running app: app name, "navigation" message, app icon. */
public final class DefaultModel extends NotificationModel {
    public DefaultModel() {
        super(AppBase.getStringByResId(R.string.app_name), AppBase.getStringByResId(R.string.app_name),
                AppBase.getStringByResId(R.string.aam_message_show_navigation),
                AppBase.getStringByResId(R.string.aam_message_show_navigation), R.drawable.ic_app_mono);
    }
}
