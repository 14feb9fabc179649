/*
 * Parses a JSON string and keeps its externalTransactionToken field. A missing key gives
 * optString's empty-string default, and malformed JSON throws JSONException.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import org.json.JSONException;
import org.json.JSONObject;

@KeepForSdk
public final class TransactionToken
{
	public final String transactionToken;

	public TransactionToken(String inputJson)
			throws JSONException
	{
		JSONObject json = new JSONObject(inputJson);
		transactionToken = json.optString("externalTransactionToken");
	}

	public String getTransactionToken()
	{
		return transactionToken;
	}
}
