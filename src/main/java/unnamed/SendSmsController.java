package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.text.format.DateFormat;
import android.util.Pair;

import java.util.Calendar;
import java.util.Date;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.sendsms.SendSmsReceiver;
import pl.galnovex.common.sendsms.dialog.SendSmsWarningDialog;

/**
 * The send-SMS choice of the navigation under way, as the warning dialog shown at its start sees
 * it. Fed with each navigation step: a navigation start shows the warning when a sending mode is
 * set, and once the warning is gone the ETA message goes out the first time the chosen condition
 * holds (driven the set meters, the set time of day reached, or the set minutes left), once per
 * navigation.
 */
public final class SendSmsController {
    private static final SendSmsController instance = new SendSmsController();

    private volatile boolean warningShown = true;
    private boolean navigating;
    private boolean sent;
    private double startMetersToFinish;

    public static SendSmsController getInstance() {
        return instance;
    }

    public boolean isWarningShown() {
        return warningShown;
    }

    public void onWarningDialogStopped() {
        warningShown = false;
    }

    /**
     * No message goes out until the user picks a sending mode again.
     */
    public void disableSending() {
        PreferenceStore2.putValue("amSendSmsSelection", SendSmsMode.DISABLED.name());
    }

    public synchronized void onNavigationInfo(NavigationInfo info) {
        if (!info.isRouteCalculated() || info.isDemo()) {
            navigating = false;
            return;
        }
        Context ctx = AppBase.getAppCtx();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SendSmsMode mode;
        try {
            mode = SendSmsMode.valueOf(prefs.getString("amSendSmsSelection", SendSmsMode.DISABLED.name()));
        } catch (IllegalArgumentException e) {
            mode = SendSmsMode.DISABLED;
        }
        double metersToFinish = toMeters(info.getDistanceToFinish(), info.getDistanceToFinishUnits());
        if (!navigating) {
            navigating = true;
            sent = false;
            startMetersToFinish = metersToFinish;
            if (mode != SendSmsMode.DISABLED) {
                warningShown = true;
                ctx.startActivity(new Intent(ctx, SendSmsWarningDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        if (sent || warningShown) {
            return;
        }
        boolean due;
        switch (mode) {
            case AFTER_START:
                due = startMetersToFinish - metersToFinish >= prefs.getInt("amSendSmsMoving", 100);
                break;
            case AFTER_TIME:
                Calendar now = Calendar.getInstance();
                due = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                        >= prefs.getInt("amSendSmsAfterTimeHour", 12) * 60 + prefs.getInt("amSendSmsAfterTimeMin", 0);
                break;
            case BEFORE_DESTINATION:
                due = info.getEtaToFinishInSeconds() <= prefs.getInt("amSendSmsBeforeDest", 10) * 60;
                break;
            default:
                due = false;
        }
        if (due && PermissionRequester.getInstance().canSendSms(ctx)) {
            sent = true;
            send(ctx, prefs.getString("amSendSmsMsisdn", null), info);
        }
    }

    /**
     * Sends the arrival time and the distance left to the stored recipient; SendSmsReceiver
     * reports the sent and delivered results.
     */
    private static void send(Context ctx, String msisdn, NavigationInfo info) {
        Pair<String, String> nameAndNumber = MsisdnParser.parse(msisdn);
        String number = nameAndNumber.second == null ? nameAndNumber.first : nameAndNumber.second;
        if (number == null) {
            return;
        }
        String arrival = DateFormat.getTimeFormat(ctx).format(new Date(System.currentTimeMillis() + info.getEtaToFinishInSeconds() * 1000L));
        String body = ctx.getString(R.string.send_sms_eta_text, arrival, info.getDistanceToFinish() + " " + info.getDistanceToFinishUnits());
        OutgoingSms sms = new OutgoingSms(number, nameAndNumber.second == null ? null : nameAndNumber.first, body);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        PendingIntent sentIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(SendSmsReceiver.ACTION_SMS_SENT)
                .setPackage(ctx.getPackageName()).putExtra("AqSMS", sms), flags);
        PendingIntent deliveredIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(SendSmsReceiver.ACTION_SMS_DELIVERED)
                .setPackage(ctx.getPackageName()), flags);
        SmsManager.getDefault().sendTextMessage(number, null, body, sentIntent, deliveredIntent);
    }

    /** The engine gives the distance in its display units. */
    private static double toMeters(double distance, String units) {
        if ("km".equals(units)) {
            return distance * 1000;
        } else if ("mi".equals(units)) {
            return distance * 1609.344;
        } else if ("ft".equals(units)) {
            return distance * 0.3048;
        } else if ("yd".equals(units)) {
            return distance * 0.9144;
        }
        return distance;
    }
}
