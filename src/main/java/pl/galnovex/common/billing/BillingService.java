package pl.galnovex.common.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.service.LocalService;

import unnamed.BillingActions;
import unnamed.BillingRequest;
import unnamed.CheckBillingSupportedRequest;
import unnamed.ConfirmNotificationsRequest;
import unnamed.DebugLog;
import unnamed.GetPurchaseInformationRequest;
import unnamed.MarketBillingService;
import unnamed.MarketBillingServiceStub;
import unnamed.PurchaseNotifier;
import unnamed.PurchaseResponseHandler;
import unnamed.PurchaseState;
import unnamed.PurchaseVerifier;
import unnamed.RequestPurchaseRequest;
import unnamed.ResponseCode;

/**
 * Runs billing requests against the market service. The connection, the queue and the id map are
 * static, so all instances of this service share them.
 */
public class BillingService extends LocalService implements ServiceConnection
{

	private static final String  logTag           = BillingService.class.getSimpleName();

	// The service connection to the remote MarketBillingService.
	private static MarketBillingService marketService;

	// A queue to keep track of purchase and confirmation requests that are
	// pending due to the market service not being connected at the time of the
	// request.
	private static LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();


	// A HashMap to hash pending requests based on request ID.
	private static HashMap<Long, BillingRequest> requestsById = new HashMap<Long, BillingRequest>();


	/**
	 * Drops the connection to the market service; the argument is ignored.
	 *
	 * @return always null
	 */
	public static MarketBillingService clearMarketService(MarketBillingService service)
	{
		marketService = null;
		return null;
	}

	/**
	 * Binds the given service to the MarketBillingService.
	 *
	 * @return true if the bind succeeded; false otherwise
	 */
	public static boolean bindMarketService(BillingService service)
	{
		return service.bindToMarketService();
	}

	/**
	 * Returns the live queue, not a copy; whatever is left in it is drained by onServiceConnected.
	 */
	public static LinkedList<BillingRequest> getPendingRequests()
	{
		return pendingRequests;
	}

	public static MarketBillingService getMarketService()
	{
		return marketService;
	}

	/**
	 * Returns the live map; an entry is removed once a response code for its id arrives.
	 */
	public static HashMap<Long, BillingRequest> getRequestsById()
	{
		return requestsById;
	}

	/**
	 * Requests purchase of an item.
	 *
	 * @param productId   the id of the product to purchase
	 * @param developerPayload any additional information that the developer
	 *                    would like returned as part of the purchase
	 *                    information for this product
	 * @return true if the request was initiated successfully
	 */
	public final boolean requestPurchase(String productId, String developerPayload)
	{
		return new RequestPurchaseRequest(this, productId, developerPayload).runRequest();
	}

	/**
	 * Confirms receipt of a list of notifications from Android Market.
	 *
	 * @param startId         the ID of the request
	 * @param notifyIds   the list of notification ids being confirmed
	 * @return true if the request was successful; false otherwise
	 */
	private boolean confirmNotifications(int startId, String[] notifyIds)
	{
		return new ConfirmNotificationsRequest(this, startId, notifyIds).runRequest();
	}

	/**
	 * Binds to the MarketBillingService and returns true if the bind
	 * succeeded.
	 *
	 * @return true if the bind succeeded; false otherwise
	 */
	private boolean bindToMarketService()
	{
		try
		{
			DebugLog.log();
			// BIND_AUTO_CREATE starts the market service if needed; onServiceConnected is called
			// later and only when the bind goes through. A SecurityException is turned into false.
			boolean result = bindService(new Intent(BillingActions.MARKET_BILLING_SERVICE_ACTION), this, Context.BIND_AUTO_CREATE);
			if (!result)
			{
				DebugLog.log();
			}
			return result;
		}
		catch (SecurityException e)
		{
			DebugLog.log();
		}
		return false;
	}

	/**
	 * Checks if in-app billing is supported.
	 *
	 * @return true if supported; false otherwise
	 */
	public final boolean checkBillingSupported()
	{
		CheckBillingSupportedRequest br = new CheckBillingSupportedRequest(this);
		return br.runRequest();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Unbind from the MarketBillingService when we are going away.
		try
		{
			unbindService(this);
		}
		catch (IllegalArgumentException e)
		{
			// This might happen if the service was disconnected
		}
	}

	/**
	 * This is called when we are connected to the MarketBillingService.
	 * This runs in the main UI thread.
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		DebugLog.log();
		// Assigned before the queue is drained, so requests run below find the connection set.
		marketService = MarketBillingServiceStub.asInterface(service);

		// Run pending requests
		int maxStartId = -1;

		while (true)
		{
			// Peek, not poll, so a request that cannot run stays at the head for the next
			// connection.
			BillingRequest request = pendingRequests.peek();
			if (request == null)
			{
				if (maxStartId >= 0)
				{
					DebugLog.log();
					stopSelf(maxStartId);
				}
				return;
			}
			if (request.runIfConnected())
			{
				pendingRequests.remove();
				if (maxStartId < request.getStartId())
				{
					maxStartId = request.getStartId();
				}
			}
			else
			{
				// The remaining requests stay queued and stopSelf is not called.
				break;
			}
		}

		// A pending request could not run, so bind again.
		bindToMarketService();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.content.ServiceConnection#onServiceDisconnected(android.
	 * content .ComponentName)
	 */
	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		DebugLog.log();
		// Called when the remote Service has crashed or been killed.
		marketService = null;
	}

	/**
	 * Handles the intents sent to this service.
	 *
	 * @param intent the response from Android Market as a result of a
	 *               request
	 */
	@Override public void onStart(Intent intent, int startId)
	{
		// The system can restart the service with a null intent; there is nothing to handle then.
		if (intent == null)
		{
			return;
		}

		String action = intent.getAction();
		DebugLog.log();
		if (BillingActions.ACTION_CONFIRM_NOTIFICATION.equals(action))
		{
			String[] notifyIds = intent.getStringArrayExtra("notification_id");
			confirmNotifications(startId, notifyIds);
		}
		else if (BillingActions.ACTION_GET_PURCHASE_INFORMATION.equals(action))
		{
			String notifyId = intent.getStringExtra("notification_id");
			// Wrapped in a one-element array; a missing extra gives an array holding null.
			String[] notifyIds = {notifyId};
			new GetPurchaseInformationRequest(this, startId, notifyIds).runRequest();
		}
		else if (BillingActions.ACTION_PURCHASE_STATE_CHANGED.equals(action))
		{
			String signedData = intent.getStringExtra("inapp_signed_data");
			String signature = intent.getStringExtra("inapp_signature");
			// A null result ends handling here: nothing is stored, reported or confirmed.
			ArrayList<PurchaseVerifier.VerifiedPurchase> purchases = PurchaseVerifier.verifyPurchase(signedData, signature);
			if (purchases == null)
			{
				DebugLog.log();
				return;
			}
			ArrayList<String> notifyList = new ArrayList<String>();

			for (PurchaseVerifier.VerifiedPurchase purchase : purchases)
			{
				if (purchase.purchaseState == PurchaseState.PURCHASED)
				{
					PurchaseNotifier.getInstance().notifyPurchased();

					// Each purchased product is stored with the whole signed blob and signature,
					// not per-item data.
					PurchaseState.storePurchase(AppBase.getAppCtx(), purchase.productId, signedData, signature);
				}
				else if (purchase.purchaseState == PurchaseState.REFUNDED)
				{
					// A refund clears every stored purchase, not only the refunded product.
					PurchaseState.clearPurchases(AppBase.getAppCtx());
				}
				if (purchase.notificationId != null)
				{
					// Add it to the list so we can confirm it later.
					notifyList.add(purchase.notificationId);
				}
				PurchaseState purchaseState = purchase.purchaseState;
				String productId = purchase.productId;
				String orderId = purchase.orderId;

				PurchaseResponseHandler.purchaseResponse(purchaseState, productId, purchase.purchaseToken, purchase.purchaseTime);
			}
			// All notification ids from this broadcast are confirmed in one request tied to this
			// startId; nothing is sent when none were present.
			if (!notifyList.isEmpty())
			{
				String[] notifyIds = new String[notifyList.size()];
				notifyList.toArray(notifyIds);
				confirmNotifications(startId, notifyIds);
			}
		}
		else if (BillingActions.ACTION_RESPONSE_CODE.equals(action))
		{
			long requestId = intent.getLongExtra("request_id", -1);
			int responseCodeIndex = intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal());
			// Turns the ordinal sent by the receiver back into a ResponseCode.
			ResponseCode response = ResponseCode.valueOf(responseCodeIndex);

			// Unknown ids, including the -1 default, get no callback, but the remove below still
			// runs.
			BillingRequest request = requestsById.get(requestId);

			if (request != null)
			{
				DebugLog.log();

				request.responseCodeReceived(response);
			}
			// Remove the request.
			requestsById.remove(requestId);
		}
	}


}
