package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.orange.AlarmProcessReceiver;
import pl.galnovex.common.billing.orange.AlarmResponseInboxReaderReceiver;
import pl.galnovex.common.billing.orange.DeliveredSmsReceiver;
import pl.galnovex.common.billing.orange.SendSmsReceiver;
import pl.galnovex.common.billing.sms.IntegratorPurchaseConst;

/**
 * The purchase of an SMS licence for one product (map type key, e.g. "pl"): the order or stop SMS
 * the user asked for goes out through SmsManager, its sent and delivery reports come back to
 * SendSmsReceiver and DeliveredSmsReceiver, then the operator's reply with the licence code is
 * awaited (OrderSmsReceiver, and the inbox is read again on alarms) and the code is registered.
 * Each waiting step ends by an alarm (AlarmProcessReceiver -> onTimeout). The state is kept in the
 * preferences under keys ending with the product key, so every component sees the same process.
 */
public class PurchaseProcess {

    private static final String TAG = LogUtils2.tagFor(PurchaseProcess.class);

    public static final String EXTRA_PROCESS_ID = BrandConfig.withPackageSegment("EXTRA_PROCESS_ID");
    public static final String EXTRA_PART_INDEX = BrandConfig.withPackageSegment("EXTRA_PART_INDEX");
    public static final String EXTRA_PHONE_NUMBER = BrandConfig.withPackageSegment("EXTRA_PHONE_NUMBER");
    public static final String EXTRA_SERVICE_CODE = BrandConfig.withPackageSegment("EXTRA_SERVICE_CODE");
    public static final String EXTRA_SMS_TYPE = BrandConfig.withPackageSegment("EXTRA_SMS_TYPE");
    public static final String EXTRA_STATUS = BrandConfig.withPackageSegment("EXTRA_STATUS");

    /** EXTRA_PART_INDEX of the order SMS and of the SMS that stops the subscription. */
    public static final int PART_ORDER = 1;
    public static final int PART_CANCEL = 2;

    /** The operator's number and the text its licence SMS starts with ("...: A1234567890"). */
    public static final String LICENSE_SENDER = "80205";
    public static final String LICENSE_SMS_PREFIX = "Twoj kod licencji";

    /** How often and how many times the inbox is read again while the licence SMS is awaited. */
    private static final long INBOX_READ_INTERVAL = 60 * 1000L;
    public static final int INBOX_READ_COUNT = 30;

    private static final String PREFIX = "AM_SMS_PURCHASE_";
    private static final String KEY_ACTIVE = PREFIX + "ACTIVE";
    private static final String KEY_ORDER = PREFIX + "PENDING_ORDER";
    private static final String KEY_ORDER_TIME = PREFIX + "PENDING_ORDER_TIME";

    private final Context context;
    private final String processId;

    public PurchaseProcess(Context context, String processId) {
        this.context = context.getApplicationContext();
        this.processId = processId.toLowerCase(Locale.US);
    }

    public static PurchaseProcess forProduct(Context context, String productKey) {
        return new PurchaseProcess(context, productKey);
    }

    /** The process started last, whatever its state, or null when none was. */
    public static PurchaseProcess getActive(Context context) {
        String id = prefs().getString(KEY_ACTIVE, null);
        return TextUtils.isEmpty(id) ? null : new PurchaseProcess(context, id);
    }

    /** The offer the last process bought, or null. */
    public static BillingConfig getActiveConfig(Context context) {
        PurchaseProcess process = getActive(context);
        return process != null ? process.getConfig() : null;
    }

    /**
     * Takes the licence code out of the operator's SMS ("Twoj kod licencji: CODE") and, with
     * register, registers it.
     */
    public static void handleLicenseCode(PurchaseProcess process, BillingConfig config, SmsMessageInfo msg, String[] bodyParts, boolean register) {
        final String license = bodyParts[1].trim();
        process.setData(config.toBundle());
        process.setLicense(license);
        process.setError(PurchaseErrorType.None, "");
        process.setState(PurchaseStepState.SmsWithLicenseReceived);
        process.makeActive();
        DebugLog.log(TAG, "licence SMS from " + msg.getAddress());
        if (register) {
            process.sendLicense(config.getProductId(), license);
        }
    }

    /** Drops the reply the process still had to send. */
    public static void removeSms(String processId) {
        PreferenceStore2.removeValue(key("PENDING_SMS", processId.toLowerCase(Locale.US)));
    }

    /** The operator's order the user has not answered yet, or null. */
    public static OrderRequest findOrderInfo(Context context) {
        String text = prefs().getString(KEY_ORDER, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return new OrderRequest(OrangeChannel.Kind.SMS, text, BillingOffer.LONG_PERIOD, prefs().getLong(KEY_ORDER_TIME, 0L),
                IntegratorPurchaseConst.getPremiumSmsNumber());
    }

    /**
     * Returns the text of an operator SMS and puts its upper-case form without blanks into out, in
     * which isOrderMessage looks for an order.
     */
    public static String buildMessageText(SmsMessageInfo sms, StringBuilder out) {
        String text = sms.getBody() == null ? "" : sms.getBody().trim();
        out.append(text.replaceAll("\\s+", "").toUpperCase(Locale.US));
        return text;
    }

    /** True when the text names a subscription (PL7, PL30, EU7, EU30). */
    public static boolean isOrderMessage(String text) {
        for (IntegratorPurchaseConst.IntegratorAbonamentType type : IntegratorPurchaseConst.IntegratorAbonamentType.values()) {
            if (type != IntegratorPurchaseConst.IntegratorAbonamentType.UNKNOWN && text.contains(type.getKey())) {
                return true;
            }
        }
        return false;
    }

    /** True once the user has answered the subscription offer of the current product. */
    public static boolean shouldSendNow() {
        Context context = AppBase.getAppCtx();
        return SubscriptionManager.isEnabled(context, BillingManager.getInstance(context).getProductKey());
    }

    public static void resetPending() {
        PreferenceStore2.removeValue(KEY_ORDER);
        PreferenceStore2.removeValue(KEY_ORDER_TIME);
    }

    /** Forgets which process was started last. */
    public static void clearState() {
        PreferenceStore2.removeValue(KEY_ACTIVE);
    }

    public static void reportUnmatched(String message, String text) {
        DebugLog.log(TAG, "operator SMS matches no order: " + message + " [" + text + "]");
    }

    /**
     * The operator's answer to a pending order: it is shown by the last process (a licence code in
     * it is taken) and the order is settled.
     */
    public static void handleOrder(Context context, OrderRequest order, SmsMessageInfo sms, boolean notify) {
        PurchaseProcess process = getActive(context);
        resetPending();
        if (process == null) {
            return;
        }
        process.setOperatorMessage(sms.getBody());
        process.handleMessages(context, java.util.Collections.singletonList(sms));
        if (notify) {
            process.save();
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceStore2.getPreferences();
    }

    private static String key(String name, String processId) {
        return PREFIX + name + "_" + processId;
    }

    private String key(String name) {
        return key(name, processId);
    }

    public PurchaseStepState getState() {
        return PurchaseStepState.Unknown.fromCode((byte) prefs().getInt(key("STATE"), 0));
    }

    public void setState(PurchaseStepState state) {
        PreferenceStore2.putValue(key("STATE"), (int) state.getCode());
        cancelAlarm();
        if (state.getTimeoutMillis() > 0) {
            scheduleTimeout(state);
        }
        if (state == PurchaseStepState.WaitingForSmsResponse) {
            scheduleInboxRead(0, System.currentTimeMillis());
        }
        save();
    }

    public PurchaseErrorType getError() {
        return PurchaseErrorType.fromCode(prefs().getInt(key("ERROR"), PurchaseErrorType.None.getCode()));
    }

    public String getErrorDetail() {
        return prefs().getString(key("ERROR_TEXT"), "");
    }

    public void setError(PurchaseErrorType error, String detail) {
        PreferenceStore2.putValue(key("ERROR"), (int) error.getCode());
        PreferenceStore2.putValue(key("ERROR_TEXT"), detail);
        save();
    }

    public String getOperatorMessage() {
        return prefs().getString(key("OPERATOR_MSG"), "");
    }

    private void setOperatorMessage(String message) {
        PreferenceStore2.putValue(key("OPERATOR_MSG"), message);
    }

    public String getLicense() {
        return prefs().getString(key("LICENSE"), "");
    }

    public void setLicense(String license) {
        PreferenceStore2.putValue(key("LICENSE"), license);
    }

    /** Between the order SMS and the licence code; the process then waits for something. */
    public boolean isActive() {
        PurchaseStepState state = getState();
        return state != PurchaseStepState.Unknown && state != PurchaseStepState.LicenseRegistrationCompleted
                && state != PurchaseStepState.CancellationSuccessfull;
    }

    /** The subscription was bought and registered, and not stopped since. */
    public boolean isSubscriptionActive() {
        return prefs().getBoolean(key("ACTIVATED"), false) && !prefs().getBoolean(key("CANCELLED"), false);
    }

    public void setActivated(boolean activated) {
        PreferenceStore2.putValue(key("ACTIVATED"), activated);
    }

    public boolean isCancelRequested() {
        return prefs().getBoolean(key("CANCEL"), false);
    }

    public void setCancelRequested(boolean cancel) {
        PreferenceStore2.putValue(key("CANCEL"), cancel);
    }

    /** Records that the subscription was stopped (or, with false, that it runs again). */
    public void markCancelled(boolean cancelled) {
        PreferenceStore2.putValue(key("CANCELLED"), cancelled);
        if (cancelled) {
            setActivated(false);
        }
    }

    /** Keeps the offer being bought (a BillingOffer bundle); null forgets it. */
    public void setData(Bundle data) {
        BillingConfig config = BillingConfig.fromBundle(data);
        PreferenceStore2.putValue(key("PRODUCT"), config != null ? config.getProductId() : null);
        PreferenceStore2.putValue(key("DAYS"), config != null ? Integer.valueOf(config.getDays()) : null);
        PreferenceStore2.putValue(key("PRICE"), config != null ? config.getPrice(true) : null);
        PreferenceStore2.putValue(key("NUMBER"), config != null ? config.getSmsNumber() : null);
    }

    /** The offer being bought, or null when none is kept. */
    public BillingConfig getConfig() {
        String product = prefs().getString(key("PRODUCT"), null);
        if (product == null) {
            return null;
        }
        return new BillingConfig(product, prefs().getInt(key("DAYS"), BillingOffer.LONG_PERIOD), prefs().getString(key("PRICE"), null),
                prefs().getString(key("NUMBER"), IntegratorPurchaseConst.getPremiumSmsNumber()), false);
    }

    /**
     * The delivery report of the process's SMS. A delivered order still waiting for it goes on to
     * wait for the reply (next Unknown), or to the given step.
     */
    public void setResult(int resultCode, PurchaseStepState next) {
        if (resultCode != Activity.RESULT_OK) {
            setError(PurchaseErrorType.SmsWasNotDelivered, "");
        } else if (next != PurchaseStepState.Unknown) {
            setState(next);
        } else if (!isCancelRequested() && (getState() == PurchaseStepState.WaitingForSmsDeliveryConfirm
                || getState() == PurchaseStepState.ExtendedWaitingForSmsDeliveryConfirm)) {
            setState(PurchaseStepState.WaitingForSmsResponse);
        }
    }

    /** Tells the screens that the process changed. */
    public void save() {
        AppBase.sendLocalBroadcast(BroadcastActions.Action.PURCHASE_STATE_CHANGED);
    }

    public String getStatusText() {
        return processId + ": " + getState().name() + ", " + getError().name() + (isActive() ? ", active" : "");
    }

    /**
     * Looks through received SMS for the operator's licence code; any other text of the operator is
     * kept as its message.
     */
    public void handleMessages(Context context, List msgs) {
        for (Object item : msgs) {
            SmsMessageInfo msg = (SmsMessageInfo) item;
            String body = msg.getBody() == null ? "" : msg.getBody();
            if (!msg.getAddress().contains(LICENSE_SENDER)) {
                continue;
            }
            String[] bodyParts = body.split(":");
            if (body.startsWith(LICENSE_SMS_PREFIX) && bodyParts.length >= 2) {
                BillingConfig config = getConfig();
                handleLicenseCode(this, config != null ? config : BillingConfig.createDefault(), msg, bodyParts, true);
                return;
            }
            setOperatorMessage(body);
            save();
        }
    }

    /** Goes on with the purchase: a licence code already received is registered. */
    public void startPurchase(String productKey) {
        String license = getLicense();
        if (getState() == PurchaseStepState.SmsWithLicenseReceived && !TextUtils.isEmpty(license)) {
            sendLicense(productKey, license);
        }
    }

    /**
     * Sends the order SMS of the offer (or, with cancel, the SMS that stops the subscription) to the
     * offer's premium number. Only a user's request may lead here.
     */
    public void order(BillingConfig offer, String deviceId, boolean cancel) {
        if (offer == null) {
            setError(PurchaseErrorType.UnableToSendSms, "");
            return;
        }
        setData(offer.toBundle());
        PreferenceStore2.putValue(key("DEVICE_ID"), deviceId);
        setCancelRequested(cancel);
        setLicense("");
        setOperatorMessage("");
        setError(PurchaseErrorType.None, "");
        makeActive();
        send(offer.getSmsNumber(), cancel ? offer.getStopText() : offer.getOrderText(deviceId), cancel ? PART_CANCEL : PART_ORDER);
    }

    /** Sends the process's SMS again, as the user asked after an error. */
    public void retry() {
        order(getConfig(), prefs().getString(key("DEVICE_ID"), null), isCancelRequested());
    }

    /** Registers the licence code with the licence server; the answer comes as a licence broadcast. */
    public void sendLicense(String productKey, String license) {
        DebugLog.log(TAG, "register licence of " + productKey);
        LicenseManager.getOrCreateInstance().registerWithNumber(license);
    }

    /** The end of a step's time: a wait is extended once, then the step fails with Timeout. */
    public void onTimeout(PurchaseStepState state) {
        if (getState() != state) {
            return;
        }
        if (state == PurchaseStepState.WaitingForSmsDeliveryConfirm) {
            setState(PurchaseStepState.ExtendedWaitingForSmsDeliveryConfirm);
        } else if (state == PurchaseStepState.WaitingForSmsResponse) {
            setState(PurchaseStepState.ExtendedWaitingForSmsResponse);
        } else {
            setError(PurchaseErrorType.Timeout, "");
        }
    }

    /** Keeps the order the operator asked for and the operator's text, as this process's. */
    public void startSending(String orderId, String message) {
        PreferenceStore2.putValue(KEY_ORDER, orderId);
        PreferenceStore2.putValue(KEY_ORDER_TIME, System.currentTimeMillis());
        PreferenceStore2.putValue(key("PENDING_SMS"), orderId);
        setOperatorMessage(message);
        makeActive();
        save();
    }

    /**
     * With now, the order is handed to the user's SMS app, addressed to the premium number; the user
     * sends it there.
     */
    public void sendNow(boolean now, boolean retry) {
        String text = prefs().getString(key("PENDING_SMS"), null);
        if (!now || TextUtils.isEmpty(text)) {
            return;
        }
        Intent intent = new Intent(BroadcastActions.Action.SEND_SMS);
        intent.putExtra(BroadcastActions.Extras.SMS_NUMBER, IntegratorPurchaseConst.getPremiumSmsNumber());
        intent.putExtra(BroadcastActions.Extras.SMS_TEXT, text);
        AppBase.sendLocalBroadcast(intent);
        if (!retry) {
            removeSms(processId);
        }
    }

    /** Reads the inbox again after a while for the licence SMS (AlarmResponseInboxReaderReceiver). */
    public void scheduleInboxRead(int count, long since) {
        Intent intent = new Intent(context, AlarmResponseInboxReaderReceiver.class);
        intent.putExtra(EXTRA_PROCESS_ID, processId);
        intent.putExtra(AlarmResponseInboxReaderReceiver.EXTRA_ALARM_TIMEOUT, count);
        intent.putExtra(AlarmResponseInboxReaderReceiver.EXTRA_ALARM_TIMESTAMP, since);
        intent.putExtra(EXTRA_SMS_TYPE, getState().getCode());
        setAlarm(System.currentTimeMillis() + INBOX_READ_INTERVAL, PendingIntent.getBroadcast(context, processId.hashCode() + 1, intent,
                PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    private void makeActive() {
        PreferenceStore2.putValue(KEY_ACTIVE, processId);
    }

    private void send(String number, String text, int part) {
        setState(PurchaseStepState.SendPurchaseSms);
        Intent sent = new Intent(SendSmsReceiver.ACTION_SMS_SENT).setPackage(context.getPackageName());
        sent.putExtra(EXTRA_PROCESS_ID, processId);
        sent.putExtra(EXTRA_PART_INDEX, part);
        sent.putExtra(EXTRA_PHONE_NUMBER, number);
        Intent delivered = new Intent(DeliveredSmsReceiver.ACTION_SMS_DELIVERED).setPackage(context.getPackageName());
        int flags = PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            SmsGate.open();
            SmsManager.getDefault().sendTextMessage(number, null, text,
                    PendingIntent.getBroadcast(context, part, sent, flags), PendingIntent.getBroadcast(context, part + 10, delivered, flags));
            setState(PurchaseStepState.WaitingForSmsDeliveryConfirm);
        } catch (RuntimeException e) {
            SmsGate.resetState();
            setError(PurchaseErrorType.UnableToSendSms, e.getMessage());
        }
    }

    private void scheduleTimeout(PurchaseStepState state) {
        setAlarm(System.currentTimeMillis() + state.getTimeoutMillis(), timeoutIntent(state));
    }

    private void cancelAlarm() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(timeoutIntent(PurchaseStepState.Unknown));
    }

    /** One alarm per process: a new step's alarm replaces the last one. */
    private PendingIntent timeoutIntent(PurchaseStepState state) {
        Intent intent = new Intent(context, AlarmProcessReceiver.class);
        intent.putExtra(EXTRA_PROCESS_ID, processId);
        intent.putExtra(EXTRA_STATUS, state.getCode());
        return PendingIntent.getBroadcast(context, processId.hashCode(), intent,
                PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void setAlarm(long time, PendingIntent operation) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, time, operation);
    }
}
