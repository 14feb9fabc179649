package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belmenix.cmg.model.CmgResponse;
import com.belmenix.cmg.processor.ServiceMain;

import java.util.Locale;

/**
 * The intent for a message's main action, its params in the form the notification buttons use:
 * SHOW_URL and SHOW_MARKET open actionParams (a market link without a store app opens the store's
 * web page), SHOW_ACTIVITY starts "package/class/key/value...", SEND_SMS ("number/text") goes to
 * ServiceMain as "com.belmenix.cmg.sendSms". Other actions give null.
 */
public final class ActionIntents {
    public static final String EXTRA_SMS_TO = "sms_to";
    public static final String EXTRA_SMS_BODY = "sms_body";

    public static Intent create(Context context, CmgResponse response) {
        String params = response.actionParams;
        if (response.actionType == null || params == null) {
            return null;
        }
        switch (response.actionType.toUpperCase(Locale.ENGLISH)) {
            case "SHOW_URL":
                String url = params.startsWith("http://") || params.startsWith("https://") ? params : "http://" + params;
                return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case "SHOW_MARKET":
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(params));
                if (context.getPackageManager().queryIntentActivities(market, 0).isEmpty()) {
                    market = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + params.substring(params.indexOf("id=") + 3)));
                }
                return market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case "SHOW_ACTIVITY":
                String[] parts = params.split("/");
                if (parts.length < 2) {
                    return null;
                }
                Intent activity = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(parts[0], parts[1]));
                for (int i = 2; i + 1 < parts.length; i += 2) {
                    activity.putExtra(parts[i], parts[i + 1]);
                }
                return activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case "SEND_SMS":
                int slash = params.indexOf('/');
                if (slash < 0) {
                    return null;
                }
                return new Intent("com.belmenix.cmg.sendSms").setClass(context, ServiceMain.class)
                    .putExtra(EXTRA_SMS_TO, params.substring(0, slash)).putExtra(EXTRA_SMS_BODY, params.substring(slash + 1));
            default:
                return null;
        }
    }
}
