package unnamed;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class CredentialRequestFactory {

	/**
	 * Creates a builder for GetCredentialRequest.
	 *
	 * @param data the data associated with the request, as a Bundle.
	 * @return a new builder for GetCredentialRequest
	 */
	public static GetCredentialRequest.Builder newBuilder(Bundle data) {
		// android.credentials exists only from API 34, so callers on older devices need a version
		// check.
		return new GetCredentialRequest.Builder(data);
	}

}
