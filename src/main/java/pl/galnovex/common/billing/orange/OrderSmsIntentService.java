/*
 * Runs on the background worker started by the SMS receiver and turns the broadcast's PDUs into
 * SmsMessageInfo records. With no active purchase, it looks for a license-code message from one
 * fixed sender. If the billing status is unset or a failure, it builds a new PurchaseProcess from
 * the active or default config and hands it the code. With an active purchase that has a config,
 * every parsed message goes to that process instead. The intent extras must carry the "pdus" array
 * copied over by the receiver.
 */
package pl.galnovex.common.billing.orange;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.async.WakefulIntentService;

import unnamed.AppLog;
import unnamed.BillingConfig;
import unnamed.BillingManager;
import unnamed.BillingStatus;
import unnamed.PurchaseProcess;
import unnamed.SmsMessageInfo;

/**
 * IntentService.
 * <p>
 * Przetwarza odebrane SMS-y z kodem licencji Orange.
 */
public class OrderSmsIntentService extends WakefulIntentService {

	private static final String TAG = OrderSmsReceiver.class.getSimpleName();

	public OrderSmsIntentService() {
		super("OrderSmsIntentService");
	}

	/**
	 * Builds one SmsMessageInfo per PDU in the "pdus" extra and skips messages with no originating
	 * address. Each PDU is a byte array as delivered in the SMS broadcast. An intent with no
	 * extras gives an empty list.
	 */
	public List getSmsMessages(Intent intent) {
		final List<SmsMessageInfo> msgs = new ArrayList<SmsMessageInfo>();
		final Bundle bundle = intent.getExtras();

		if (null != bundle) {
			final Object[] pdusObj = (Object[]) bundle.get("pdus");

			for (int i = 0; i < pdusObj.length; i++) {
				final SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
				final String address = sms.getOriginatingAddress();
				if (null != address) {
					final String body = sms.getMessageBody().toString();
					final long timestampMillis = sms.getTimestampMillis();
					final int indexOnIcc = sms.getIndexOnIcc();
					msgs.add(new SmsMessageInfo(address, body, timestampMillis, indexOnIcc));
				}
			}
		}
		return msgs;
	}

	@Override
	protected void doWakefulWork(Intent intent) {
		if (AppLog.isLoggable()) {
			AppLog.log(TAG, "OrangeProcess OrderSmsIntentService.doWakefulWork");
		}
		List msgs = getSmsMessages(intent);
		PurchaseProcess purchaseProcess = PurchaseProcess.getActive(this);
		if (null == purchaseProcess) {
			// The billing status is read only in the no-active-purchase branch, where it decides
			// whether an unsolicited license SMS may be applied.
			BillingStatus billingStatus = BillingManager.getInstance(AppBase.getAppCtx()).getStatus();
			if (billingStatus.isSet() && !billingStatus.isFailure())         // try to find sms again only if status is not set or is a failure
				return;

			for (Object smsMessageInfo : msgs) {
				final SmsMessageInfo msg = (SmsMessageInfo) smsMessageInfo;
				// Only the first message whose sender equals "80205" exactly and whose body starts
				// with the license prefix is used. The method returns after that message, whether
				// or not a code was applied.
				if (msg.getAddress().equals("80205") && msg.getBody().startsWith("Twoj kod licencji")) {
					if (AppLog.isLoggable()) {
						AppLog.log(TAG, "I got mesg from: " + msg.getAddress() + ", body: " + msg.getBody());
					}

					BillingConfig config = PurchaseProcess.getActiveConfig(this);
					if (config == null) {
						//jesli nie istnieje config z aktywnego zakupu, wczytaj domyślny
						config = BillingConfig.createDefault();
					}

					final PurchaseProcess newPurchaseProcess = new PurchaseProcess(this, config.getProductId());
					// The code is expected after a colon. A body such as "Twoj kod licencji: X"
					// splits into two parts and is handled. A body without a colon gives one part
					// and is dropped.
					final String[] bodyParts = msg.getBody().split(":");
					if (bodyParts.length >= 2) {
						PurchaseProcess.handleLicenseCode(newPurchaseProcess, config, msg, bodyParts, true);
					}
					return;
				}
			}
		} else {
			if (AppLog.isLoggable()) {
				AppLog.log(TAG, "OrangeProcess PurchaseProcess known");
			}
			// With an active process but no active config, the messages are dropped without being
			// handled.
			if (PurchaseProcess.getActiveConfig(this) != null) {
				if (AppLog.isLoggable()) {
					AppLog.log(TAG, "OrangeProcess billing product known");
				}
				purchaseProcess.handleMessages(this, msgs);
			}
		}

	}
}
