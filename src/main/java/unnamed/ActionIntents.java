package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belmenix.cmg.NotificationBuilder;
import com.belmenix.cmg.model.CmgResponse;
import com.belmenix.cmg.processor.ServiceMain;

import java.util.Locale;

/**
 * The intent for a message's main action: SHOW_URL, SHOW_MARKET and SHOW_ACTIVITY are built as the
 * notification buttons build them (NotificationBuilder.createActionIntent), SEND_SMS ("number/text") goes to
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
            case "SHOW_MARKET":
            case "SHOW_ACTIVITY":
                return NotificationBuilder.createActionIntent(context, response.actionType, params, response, 0);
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
