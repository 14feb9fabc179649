/*
 * Processes incoming SMS under a wake lock to drive SMS purchase orders. doWakefulWork turns the
 * intent's PDUs into SmsMessageInfo items. If an active process exists but is not active, all
 * items go to it at once, provided a stored order request exists. Otherwise the items are scanned
 * for the first sender that matches the premium number or the name literal. That message either
 * feeds the stored order request or, when there is none, may create and send a new
 * PurchaseProcess.
 */
package pl.galnovex.common.billing.sms;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.async.WakefulIntentService;

import unnamed.Account;
import unnamed.DebugLog;
import unnamed.OrangeChannel;
import unnamed.OrderRequest;
import unnamed.PurchaseProcess;
import unnamed.SmsMessageInfo;

public class OrderIntegratorSmsIntentService extends WakefulIntentService {

	private static final String	TAG	= "OrderIntegratorSmsIntentService";

	public OrderIntegratorSmsIntentService() {
		super("OrderIntegratorSmsIntentService");
	}

	/**
	 * Returns an empty list when the intent has no extras. PDUs that parse to null, or messages
	 * without a sender, are skipped, so the list can be shorter than the PDU array.
	 */
	public List<SmsMessageInfo> extractSmsMessages(Intent intent) {

		List<SmsMessageInfo> smsMessages = new ArrayList<SmsMessageInfo>();

		SmsMessage msg = null;
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
		    Object[]	pdus ;
    		// "pdus" is the standard SMS-received extra: an array holding one byte array per PDU.
    		pdus = (Object[]) bundle.get("pdus");
    		for (int i = 0; i < pdus.length; i++) {
    			msg = SmsMessage.createFromPdu((byte[]) pdus[i]);
    			if (msg != null) {
    				String sender = msg.getOriginatingAddress();
    				if (sender != null) {
    					
    					// A null body stays null in the SmsMessageInfo rather than becoming an
    					// empty string.
    					String messageBody = (msg.getMessageBody() == null) ? null : msg.getMessageBody().toString();
    					
    					long receiveDate = msg.getTimestampMillis();
    					
    					int messageIndex = msg.getIndexOnIcc();
    					
    					smsMessages.add(new SmsMessageInfo(sender, messageBody, receiveDate, messageIndex));
    				}
    			}
    		}
		}
		return smsMessages;
	}

	@Override
    public void doWakefulWork(Intent intent) {
        boolean handled = false;
        List<SmsMessageInfo> smsItems = extractSmsMessages(intent);
        // The process is fetched once; its status is logged only for debugging and it picks the
        // branch below.
        PurchaseProcess order = PurchaseProcess.getActive(this);
        if (order != null) {
            DebugLog.log(TAG, "status is: " + order.getStatusText());
        }
        // A process that exists but is inactive takes every message in one call, but only when a
        // stored order request exists; otherwise the service returns.
        if (order != null && !order.isActive()) {
            OrderRequest orderInfo = PurchaseProcess.findOrderInfo(this);
            if (orderInfo == null) {
                return;
            }
            order.handleMessages(this, smsItems);
            handled = true;
        } else {
            for (SmsMessageInfo smsItem : smsItems) {
                // handled ends the scan once the first matching message has gone to handleOrder.
                if (handled) {
                    break;
                }
                // A sender matches when its address contains the premium number, or contains the
                // name literal in any letter case.
                if (smsItem.getAddress().contains(IntegratorPurchaseConst.getPremiumSmsNumber())
                        || smsItem.getAddress().toLowerCase().contains("Orange".toLowerCase())) {
                    // With no stored order request, the first matching message decides everything
                    // and the method returns afterwards.
                    OrderRequest orderInfo = PurchaseProcess.findOrderInfo(this);
                    if (orderInfo == null) {
                        StringBuilder builder = new StringBuilder();
                        String message = PurchaseProcess.buildMessageText(smsItem, builder);
                        // An empty built text ends processing without creating or reporting
                        // anything.
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }
                        boolean isOrder = PurchaseProcess.isOrderMessage(builder.toString());
                        boolean doSendNow;
                        // A recognised order message is created but not forced out. It is sent now
                        // only if shouldSendNow says so below.
                        if (isOrder) {
                            doSendNow = false;

                        } else {
                            // A non-order message still becomes an order that is sent at once when
                            // payment is not required, or when the account is on trial or
                            // subscribed. Otherwise it is reported as unmatched.
                            if (Account.isPaymentRequired()) {
                                Account account = Account.getInstance(AppBase.getAppCtx());
                                if (account.isTrial() || account.isSubscribed()) {
                                    isOrder = true;
                                    doSendNow = true;
                                } else {
                                    doSendNow = false;
                                }
                            } else {
                                isOrder = true;
                                doSendNow = true;
                            }
                        }
                        if (isOrder) {
                            // The request carries the built text and the premium number; its id is
                            // what startSending receives.
                            orderInfo = new OrderRequest(OrangeChannel.Kind.SMS, builder.toString(), 30, 0L,
                                    IntegratorPurchaseConst.getPremiumSmsNumber());
                            PurchaseProcess newOrder = new PurchaseProcess(this, builder.toString());
                            if (!doSendNow) {
                                doSendNow = PurchaseProcess.shouldSendNow();
                            }

                            // The calls keep this order: pending state and saved state are
                            // cleared, then startSending runs, then the optional sendNow.
                            PurchaseProcess.resetPending();
                            PurchaseProcess.clearState();
                            newOrder.startSending(orderInfo.getId(), message);
                            if (doSendNow) {
                                newOrder.sendNow(doSendNow, false);
                            }
                        } else {
                            PurchaseProcess.reportUnmatched(message, builder.toString());
                        }
                        return;
                    } else {
                        // With a stored order request, only this one matching message is handed
                        // over; later messages are skipped through handled.
                        PurchaseProcess.handleOrder(this, orderInfo, smsItem, true);
                        handled = true;
                    }
                }
            }
        }
    }

}
