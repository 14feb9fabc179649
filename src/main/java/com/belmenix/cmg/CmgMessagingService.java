/*
 * Receives Firebase Cloud Messaging events and ties them to the server registration. A new token
 * triggers registerWithServer, which fetches the token, stores it in CmgPreferences and CmgStatus,
 * and calls the reporter's register only if CmgPreferences.wasRegistered is true. fetchToken asks
 * for the current token first and falls back to a forced request with the configured sender id.
 * Incoming messages reach CmgMessages.processMessage only when their sender matches
 * CmgConfig.getSenderId().
 */
package com.belmenix.cmg;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;

import unnamed.CmgConfig;
import unnamed.CmgLog;
import unnamed.CmgMessages;
import unnamed.CmgPreferences;
import unnamed.CmgReporter;
import unnamed.CmgStatus;

public class CmgMessagingService extends FirebaseMessagingService
{
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		handleMessage(this, remoteMessage);
	}

	@Override
	public void onNewToken(String s)
	{
		super.onNewToken(s);
		// The token passed in is not used; registerWithServer fetches it again through fetchToken.
		registerWithServer(this);
	}

	public static void registerWithServer(Context context)
	{
		String token = fetchToken(context);
		// Without a token nothing is stored or reported.
		if (token == null)
			return;

		CmgReporter.report(CmgStatus.Stage.REGISTER, CmgStatus.Code.INFO_GOT_FCM_TOKEN, "Registered on Google server - got FCM token.");

		CmgPreferences.saveToken(context, token);
		CmgStatus.getInstance().setToken(token);

		// Without an earlier registration the token is only stored, and no register call is made
		// here.
		if (CmgPreferences.wasRegistered(context))
		{
			CmgReporter.report(CmgStatus.Stage.REGISTER, CmgStatus.Code.INFO_STARTED, "Was previously registered, or was trying to register - performing re-registration");
			CmgReporter.getInstance().register(context);
		}
	}

	public static String fetchToken(Context context)
	{
		String token = FirebaseInstanceId.getInstance(CmgConfig.getFirebaseApp(context)).getToken();
		if (token == null)
		{
			CmgLog.warn("sample.cmg.FcmMessaging", "Warning, received null token. Trying to force token refresh now.");
			try
			{
				// This overload performs a blocking network request and can throw IOException, so
				// callers must not run it on the main thread.
				token = FirebaseInstanceId.getInstance(CmgConfig.getFirebaseApp(context)).getToken(CmgConfig.getSenderId(), "FCM");
			}
			catch (IOException e)
			{
				CmgLog.warn("sample.cmg.FcmMessaging", "Got IOException while trying to refresh registration token for CMG.");
			}

			if (token == null)
				CmgLog.error("sample.cmg.FcmMessaging", "Still cannot refresh token for CMG. Ignoring.");
		}

		if (token != null)
			CmgLog.debug("sample.cmg.FcmMessaging", "Sucessfuly completed token refresh cycle.");

		return token;
	}

	/**
	 * Like registerWithServer, but it only saves the token to preferences: no status update,
	 * report or re-registration.
	 */
	public static String refreshToken(Context context)
	{
		String token = fetchToken(context);
		if (token != null)
			CmgPreferences.saveToken(context, token);

		return token;
	}

	public static void handleMessage(Context context, RemoteMessage message)
	{
		CmgLog.debug("sample.cmg.FcmMessaging", "Firebase called onMessageReceived: " + message.getFrom());

		// The comparison ignores case. A null sender or any other sender is dropped, so only
		// messages from the configured sender reach processMessage.
		if (message.getFrom() == null || (!message.getFrom().equalsIgnoreCase(CmgConfig.getSenderId()))) {
			CmgLog.debug("sample.cmg.FcmMessaging", "Firebase msg from() is null or FCM senderId is not CMG. Ignoring event.");
			return;
		}

		CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.INFO_STARTED, "Message arrived from FCM channel - preparing...");

		CmgMessages.processMessage(context, message);
	}
}
