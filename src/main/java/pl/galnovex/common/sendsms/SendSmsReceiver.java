/*
 * Receives the status broadcasts for an outgoing SMS and shows the outcome as a short toast. A
 * "sent" status is read from the broadcast result code, with the OutgoingSms carried in the
 * "AqSMS" extra. A successful send also stores the message in the sent folder. A "delivered"
 * status is read from a PDU status report. Every text comes from string resources, with its '@'
 * replaced by the recipient's name or number. Any exception in either path is swallowed, so a
 * failing broadcast never reaches the caller.
 */
package pl.galnovex.common.sendsms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.widget.Toast;

import java.util.Vector;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import pl.galnovex.common.brand.BrandUtil;
import unnamed.ContactSuggestion;
import unnamed.LogTagFactory;
import unnamed.OutgoingSms;
import unnamed.PermissionStateNotifier;

/**
 * Odbiera informacje o statusie wysłanej wiadomości SMS i wyswietla ją na ekranie.
 */
public class SendSmsReceiver extends BroadcastReceiver {
  @SuppressWarnings({"UnusedDeclaration"})
  private static final String LOG_TAG = LogTagFactory.getTag(SendSmsReceiver.class);

  /**
   * Akcja wysyłająca status wysyłki smsa.
   */
  public static final String ACTION_SMS_SENT = BrandUtil.getPackageName() + ".sendsms."
      + SendSmsReceiver.class.getSimpleName() + ".SMS_SENT";

  /**
   * Akcja wysyłająca podsumowanie dostarczenia smsa
   */
  public static final String ACTION_SMS_DELIVERED = BrandUtil.getPackageName() + ".sendsms."
      + SendSmsReceiver.class.getSimpleName() + ".SMS_DELIVERED";
  /**
   * Lista akcji na które zareaguje klasa.
   */
  private static final Vector<String> ACTIONS = new Vector<String>();

  static {
    // onReceive returns at once for any action not in this list.
    ACTIONS.add(ACTION_SMS_SENT);
    ACTIONS.add(ACTION_SMS_DELIVERED);
  }

  @Override
  public void onReceive(Context context, Intent sentInent) {
    try {
      String action = sentInent.getAction();
      if (!ACTIONS.contains(action)) {
        return;
      }

      Context ctx = AppBase.getAppCtx();
      Resources res = ctx.getResources();

      String txt = null;
      String number = null;

      // The recipient label prefers the display name and falls back to the raw address when the
      // name is null.
      if (ACTION_SMS_SENT.equals(action)) {
        /* Sms wysłany. W parametrach zawsze jest przekazywany sms */
        OutgoingSms sms = (OutgoingSms) sentInent.getSerializableExtra("AqSMS");
        if (sms == null) {
          return; // brak smsa
        }

        number = (sms.getDisplayName() == null) ? sms.getAddress() : sms.getDisplayName();

        // The result code is the one set for the PendingIntent broadcast. RESULT_OK gives the
        // success text and saves the message, the no-service and radio-off codes get their own
        // texts, and any other code gets the generic error text.
        int rc = getResultCode();
        switch (rc) {
        case Activity.RESULT_OK:
          txt = res.getString(R.string.send_sms_send_ok);
          saveToSentFolder(sms);
          break;

        case SmsManager.RESULT_ERROR_NO_SERVICE:
          txt = res.getString(R.string.send_sms_send_err_no_service);
          break;
        case SmsManager.RESULT_ERROR_RADIO_OFF:
          txt = res.getString(R.string.send_sms_send_err_radio_off);
          break;
        default:
          txt = res.getString(R.string.send_sms_send_err);
          break;
        }
      }
      else if (ACTION_SMS_DELIVERED.equals(action)) {
        /* Sms dostarczony do odbiorcy */
        int rc = getResultCode();
        switch (rc) {
        // Text is set only when the "pdu" extra is a byte array that parses into a status report
        // with status 0x00 and a non-null recipient address. That inner break leaves the switch.
        // Every other case runs into default with txt still null, so no toast is shown.
        case Activity.RESULT_OK:
          Object pduO = sentInent.getExtras().get("pdu");
          if (pduO instanceof byte[]) {
            SmsMessage deliverReport = SmsMessage.createFromPdu((byte[]) pduO, sentInent.getStringExtra("format"));
            if (deliverReport != null && deliverReport.isStatusReportMessage()) {
              if (deliverReport.getStatus() == 0x00) {
                String obj = deliverReport.getRecipientAddress();
                if (obj != null) {
                  txt = res.getString(R.string.send_sms_deliver_ok);
                  // If the resolver returns null, the address formatted by ContactSuggestion is
                  // used instead.
                  number = PermissionStateNotifier.getInstance().resolve(obj);
                  if (number == null) {
                    number = ContactSuggestion.format(obj);
                  }
                  break;
                }
              }
            }
          }
        default: // no default handling.
          break;
        }
      }
      // A null or blank text, as in an unhandled delivery report, ends processing without a toast.
      if (txt == null) {
        return;
      }

      if (txt.trim().length() == 0) {
        return;
      }

      /* podmianka znaku @ w texcie na numer telefonu */
      txt = txt.replaceAll("@", (number == null) ? "" : number);
      // The toast uses the application context rather than the receiver's context.
      Toast.makeText(ctx, txt, Toast.LENGTH_SHORT).show();
    }
    catch (Throwable e) {
    }
  }

  /**
   * Zapisuje wiadomość sms do folderu sent jeśli jest to uwzględnione przez ustawienia.
   *
   * @param sms wiadomość do zapisania do folderu sent
   */
  private void saveToSentFolder(final OutgoingSms sms) {
    // onReceive checks for null before calling this, so this exception marks a misuse by a new
    // caller.
    if (sms == null) {
      throw new NullPointerException("sms is null");
    }
    try {
      SharedPreferences sharedPref = PreferenceManager.
          getDefaultSharedPreferences(AppBase.getAppCtx());
      // The preference defaults to true, so saving happens unless the user has turned it off.
      boolean saveEnabled = sharedPref.getBoolean("amSendSmsSaveToSent", true);

      if (saveEnabled) {
        ContentValues values = new ContentValues();
        values.put("address", sms.getAddress());
        values.put("body", sms.getBody());
        // Only the address and body are written to the sent provider, and any insert failure is
        // ignored by the catch below.
        AppBase.getAppCtx().getContentResolver().insert(Uri.parse("content://sms/sent"), values);
      }
    }
    catch (Throwable ignore) {
    }
  }

}
