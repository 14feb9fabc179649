/*
 * Handles the sent-status broadcast for each part of a purchase SMS. It looks up the
 * PurchaseProcess by id and treats OK, or CANCELED from KitKat on, as success. Each other result
 * code becomes a localized SmsWasNotSent error plus a delayed failure dialog, and SmsGate is
 * reset. The part index then picks the follow-up. Part 2 on success runs the cancellation
 * bookkeeping, posts refresh events, and either binds the service code to this device or opens
 * AssignToDeviceDialog. Part 3 on failure runs the cancellation path. Any other part broadcasts
 * the outcome locally.
 */
package pl.galnovex.common.billing.orange;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;

import unnamed.Account;
import unnamed.Devices;
import unnamed.EventBus2;
import unnamed.LogTagFactory;
import unnamed.PhoneFormat;
import unnamed.PurchaseErrorType;
import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;
import unnamed.RefreshEvent;
import unnamed.SmsGate;
import unnamed.SubscriptionManager;

public class SendSmsReceiver extends BroadcastReceiver {

    private static final String TAG = LogTagFactory.forClass(SendSmsReceiver.class);

    /**
     * Built from this base class's name, so subclasses in other packages share the same action
     * string.
     */
    public static final String ACTION_SMS_SENT = SendSmsReceiver.class.getName() + ".SMS_SENT";

    /*
     * (non-Javadoc)
     * @see
     * android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String processId = intent.getStringExtra(PurchaseProcess.EXTRA_PROCESS_ID);
        // Broadcasts without a process id are ignored before any lookup.
        if (processId == null) {
            return;
        }
        String action = intent.getAction();
        int part = intent.getIntExtra(PurchaseProcess.EXTRA_PART_INDEX, 0);
        // Part 0, which is also the default when the extra is missing, is ignored. Part 2, part 3
        // and every other non-zero index each get their own handling below.
        if (part == 0) {
            return;
        }
        // When SmsGate is disabled the whole broadcast is dropped.
        if (SmsGate.isEnabled()) {
            PurchaseProcess process = PurchaseProcess.forProduct(context, processId);
            if (process == null) {
                return;
            }
            boolean readyToConfirm = false;
            // The process lookup above runs for any action, but only the sent action is acted on.
            if (action.equals(ACTION_SMS_SENT)) {
                // The phone-number extra serves as smsId. When it is non-empty it replaces the
                // account's phone number in the failure message.
                String smsId = intent.getStringExtra(PurchaseProcess.EXTRA_PHONE_NUMBER);
                int result = getResultCode();
                // from KitKat on a cancelled result is treated as sent
                if (result == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    result = Activity.RESULT_OK;
                }
                switch (result) {
                    case Activity.RESULT_OK: {
                        readyToConfirm = true;
                        // On a successful part-2 send, onSmsSubscriptionCancelled clears the
                        // process data and marks it cancelled before the device handling below.
                        if (part == 2) {
                            onSmsSubscriptionCancelled(processId, process);
                        }
                        break;
                    }
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE: {
                        handleSendError(process, R.string.s_dlg_orange_err_sms_generic_failure, "ERROR_GENERIC_FAILURE", smsId);
                        break;
                    }
                    case SmsManager.RESULT_ERROR_RADIO_OFF: {
                        handleSendError(process, R.string.s_dlg_orange_err_sms_radio_off, "ERROR_RADIO_OFF", smsId);
                        break;
                    }
                    case SmsManager.RESULT_ERROR_NULL_PDU: {
                        handleSendError(process, R.string.s_dlg_orange_err_sms_null_pdu, "ERROR_NULL_PDU", smsId);
                        break;
                    }
                    case SmsManager.RESULT_ERROR_NO_SERVICE: {
                        handleSendError(process, R.string.s_dlg_orange_err_sms_no_service, "ERROR_NO_SERVICE", smsId);
                        break;
                    }
                    case SmsManager.RESULT_ERROR_LIMIT_EXCEEDED: {
                        // There is no break here, so after the toast control falls through to
                        // default. Default records a radio-off error and uses the raw
                        // getResultCode(), giving the label "ERROR_? = 5".
                        showLackOfAgreementToast();
                    }
                    default:
                        // Unlisted codes land here, and so does RESULT_CANCELED before KitKat,
                        // which gives the label "ERROR_? = 0".
                        handleSendError(process, R.string.s_dlg_orange_err_sms_radio_off, "ERROR_? = " + getResultCode(), smsId);
                        break;
                }
                // Any failure resets SmsGate before the part-specific handling.
                if (!readyToConfirm) {
                    SmsGate.resetState();
                }
                if (part == 2) {
                    if (!readyToConfirm) {
                        // A failed part-2 send deactivates the process, and no device handling
                        // follows.
                        process.setActivated(false);
                    } else {
                        String serviceCode = intent.getStringExtra(PurchaseProcess.EXTRA_SERVICE_CODE);
                        // Without a service-code extra nothing more happens for part 2.
                        if (!TextUtils.isEmpty(serviceCode)) {

                            EventBus2.getInstance().post(new RefreshEvent());

                            // With no current device, or a service code equal to TRIAL in any
                            // letter case, the code is stored as the account's device at once and
                            // ACTION_DEVICE_ASSIGNED is broadcast. Otherwise the user confirms the
                            // code in AssignToDeviceDialog.
                            if (TextUtils.isEmpty(Devices.currentId()) || serviceCode.equalsIgnoreCase("TRIAL")) {
                                // no selected device (or trial) - switch to this device directly

                                AppBase.switchDeviceIdToDevice(true, true);
                                // A second RefreshEvent follows the device switch, after the one
                                // posted above.
                                EventBus2.getInstance().post(new RefreshEvent());
                                Account sett = Account.getInstance(AppBase.getAppCtx());
                                sett.setDevice(serviceCode);
                                AppBase.sendLocalBroadcast(new Intent(LogTagFactory.Actions.ACTION_DEVICE_ASSIGNED));
                            } else {
                                Bundle extras = new Bundle();

                                extras.putString(AssignToDeviceDialog.extraLicenseNumberToVerify, serviceCode);
                                extras.putBoolean(AssignToDeviceDialog.extraExitToMap, true);
                                Intent intent1 = new Intent(AppBase.getAppCtx(), AssignToDeviceDialog.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from the application context, not from an Activity.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.putExtras(extras);
                                AppBase.getAppCtx().startActivity(intent1);
                            }

                        }
                    }
                } else if (part == 3) {
                    // Part 3 acts only on failure: it runs the cancellation bookkeeping and
                    // announces ACTION_SUBSCRIPTION_CANCELLED locally.
                    if (!readyToConfirm) {
                        onSmsSubscriptionCancelled(processId, process);
                        AppBase.sendLocalBroadcast(new Intent(LogTagFactory.Actions.ACTION_SUBSCRIPTION_CANCELLED));
                    }
                } else {
                    // Every other part index reports the outcome as the boolean EXTRA_SUCCESS,
                    // true only for OK, or for CANCELED from KitKat on.
                    Intent intent1 = new Intent(LogTagFactory.Actions.ACTION_SMS_RESULT);
                    intent1.putExtra(LogTagFactory.Extras.EXTRA_SUCCESS, readyToConfirm);
                    AppBase.sendLocalBroadcast(intent1);
                }
            }
        }
    }

    /**
     * Shown only for RESULT_ERROR_LIMIT_EXCEEDED, just before the fall-through error handling.
     */
    private void showLackOfAgreementToast() {
        Toast.makeText(AppBase.getAppCtx(), R.string.sms_lack_of_agreement, Toast.LENGTH_LONG).show();
    }

    /**
     * Shared by part-2 success and part-3 failure. It drops the process data and the stored SMS
     * for this id. Subscription listeners are notified only when SmsGate.shouldNotify allows it.
     */
    private void onSmsSubscriptionCancelled(String processId, PurchaseProcess process) {
        process.setData((Bundle) null);
        process.setCancelRequested(true);
        process.setState(PurchaseStepState.CancellationSuccessfull);
        PurchaseProcess.removeSms(processId);
        if (SmsGate.shouldNotify())
            SubscriptionManager.notifySubscriptionChanged(true);
    }

    /**
     * id is a string resource. Its text becomes the SmsWasNotSent error, and foobar is passed on
     * as the code label for the dialog.
     */
    private void handleSendError(PurchaseProcess process, int id, String foobar, String smsId) {
        String error = AppBase.getStringByResId(id);
        process.setError(PurchaseErrorType.SmsWasNotSent, error);
        showSendFailureMessage(foobar, smsId);
    }

    private void showSendFailureMessage(String code, String smsId) {

        StringBuilder sb = new StringBuilder();
        sb.append(AppBase.getStringByResId(R.string.s_dlg_orange_err_unable_to_send_sms)).append(".\n");

        // The account phone number is read even when smsId replaces it below.
        String phone = Account.getInstance(AppBase.getAppCtx()).getPhoneNumber();

        // A non-empty smsId wins. Otherwise the account's number is formatted with PhoneFormat.
        phone = (TextUtils.isEmpty(smsId)) ? PhoneFormat.format(phone) : smsId;

        // The resource text is used as a format string, with the chosen phone as its only
        // argument.
        sb.append(
                String.format(AppBase.getStringByResId(R.string.s_abonament_mode_disable_manual), phone));

        final Intent i = new Intent(LogTagFactory.Actions.ACTION_SHOW_MESSAGE);
        i.putExtra(LogTagFactory.Extras.EXTRA_MESSAGE, sb.toString());
        i.putExtra(LogTagFactory.Extras.EXTRA_SHOW_DIALOG, true);
        i.putExtra(LogTagFactory.Extras.EXTRA_CLOSABLE, true);

        // The message goes out one second later on the main-loop handler, as a global broadcast
        // rather than a local one.
        AppBase.mainloopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppBase.getAppCtx().sendBroadcast(i);
                    }
                }, 1000L);

    }

}
