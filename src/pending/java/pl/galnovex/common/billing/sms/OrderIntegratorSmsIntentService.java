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
import unnamed.OrangeSmsProcess;
import unnamed.OrderRequest;
import unnamed.Settings;
import unnamed.SmsConfig;
import unnamed.SmsItem;

public class OrderIntegratorSmsIntentService extends WakefulIntentService {

	private static final String	TAG	= "OrderIntegratorSmsIntentService";

	public OrderIntegratorSmsIntentService() {
		super("OrderIntegratorSmsIntentService");
	}

	public List<SmsItem> extractSmsMessages(Intent intent) {

		List<SmsItem> smsMessages = new ArrayList<SmsItem>();

		SmsMessage msg = null;
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
		    Object[]	pdus ;
    		pdus = (Object[]) bundle.get("pdus");
    		for (int i = 0; i < pdus.length; i++) {
    			msg = SmsMessage.createFromPdu((byte[]) pdus[i]);
    			if (msg != null) {
    				String sender = msg.getOriginatingAddress();
    				if (sender != null) {
    					
    					String messageBody = (msg.getMessageBody() == null) ? null : msg.getMessageBody().toString();
    					
    					long receiveDate = msg.getTimestampMillis();
    					
    					int messageIndex = msg.getIndexOnIcc();
    					
    					smsMessages.add(new SmsItem(sender, messageBody, receiveDate, messageIndex));
    				}
    			}
    		}
		}
		return smsMessages;
	}

	@Override
    public void doWakefulWork(Intent intent) {
        boolean handled = false;
        List<SmsItem> smsItems = extractSmsMessages(intent);
        OrangeSmsProcess order = OrangeSmsProcess.findActive(this);
        if (order != null) {
            DebugLog.log(TAG, "status is: " + order.getStatusText());
        }
        if (order != null && !order.isActive()) {
            OrderRequest orderInfo = OrangeSmsProcess.findOrderInfo(this);
            if (orderInfo == null) {
                return;
            }
            order.processMessages(this, smsItems, false);
            handled = true;
        } else {
            for (SmsItem smsItem : smsItems) {
                if (handled) {
                    break;
                }
                if (smsItem.getAddress().contains(SmsConfig.getSenderId())
                        || smsItem.getAddress().toLowerCase().contains("Orange".toLowerCase())) {
                    OrderRequest orderInfo = OrangeSmsProcess.findOrderInfo(this);
                    if (orderInfo == null) {
                        StringBuilder builder = new StringBuilder();
                        String message = OrangeSmsProcess.buildMessageText(smsItem, builder);
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }
                        boolean isOrder = OrangeSmsProcess.isOrderMessage(builder.toString());
                        boolean doSendNow;
                        if (isOrder) {
                            doSendNow = false;

                        } else {
                            if (Settings.isPaymentRequired()) {
                                Account account = Settings.getInstance(AppBase.getAppCtx()).getAccount();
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
                            orderInfo = new OrderRequest(OrangeChannel.Kind.SMS, builder.toString(), 30, 0L,
                                    SmsConfig.getSenderId());
                            OrangeSmsProcess newOrder = new OrangeSmsProcess(this, builder.toString());
                            if (!doSendNow) {
                                doSendNow = OrangeSmsProcess.shouldSendNow();
                            }

                            OrangeSmsProcess.resetPending();
                            OrangeSmsProcess.clearState();
                            newOrder.startSending(orderInfo.getId(), message);
                            if (doSendNow) {
                                newOrder.sendNow(doSendNow, false);
                            }
                        } else {
                            OrangeSmsProcess.reportUnmatched(message, builder.toString());
                        }
                        return;
                    } else {
                        OrangeSmsProcess.handleOrder(this, orderInfo, smsItem, true);
                        handled = true;
                    }
                }
            }
        }
    }

}
