package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserManager;
import android.telephony.TelephonyManager;

import pl.galnovex.common.AppBase;

/**
 * Phone calls to the support line: whether this device can place one, and the dial itself.
 */
public final class PhoneCallHelper {

    public static boolean canCall() {
        TelephonyManager telephony = (TelephonyManager) AppBase.getAppCtx().getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.isVoiceCapable();
    }

    /** The user of this profile may not place outgoing calls. */
    public static boolean isCallRestricted() {
        UserManager users = (UserManager) AppBase.getAppCtx().getSystemService(Context.USER_SERVICE);
        return users != null && users.hasUserRestriction(UserManager.DISALLOW_OUTGOING_CALLS);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void call(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
