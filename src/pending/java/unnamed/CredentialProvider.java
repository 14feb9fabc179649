package unnamed;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

/**
 * Represents a provider for generating credentials.
 */
public class CredentialProvider {

    /**
     * Result of the most recent getCredential call. It is set even when that call failed.
     */
    public String lastResult;
    public CredentialClient credentialClient;
    public Context context;
    public NetworkCapability networkCapability;
    public String appId;
    public CredentialConfig configuration;
    public CredentialHelper helper;

    /**
     * Creates a new credential provider.
     *
     * @param credentialClient The credential client used for interacting with the credential service.
     * @param context The context for executing operations.
     * @param capability The network capability.
     * @param config The configuration for generating credentials.
     * @param appId The application ID for which the credential is being generated
     */
    public CredentialProvider(CredentialClient credentialClient, Context context,
        NetworkCapability capability, CredentialConfig config, String appId) {
        this.credentialClient = credentialClient;
        this.context = context;
        this.networkCapability = capability;
        this.appId = appId;
        configuration = config;
        // Built once from the constructor arguments. Reassigning context, configuration or
        // networkCapability later does not rebuild the helper.
        helper = new CredentialHelper(context, configuration, networkCapability);
    }

    /**
     * Gets a credential for a given grant type and keeps the request's result.
     *
     * @param grantType The grant type for which to obtain the credential.
     * @param content The content associated with the credential.
     * @param option An additional option passed with the request.
     * @throws UcsException If an error occurs during credential retrieval.
     * @return The retrieved credential.
     */
    public final Credential getCredential(int grantType, String content, String option)
        throws UcsException {
        // A new request is made on every call, so no request state carries over between calls.
        CredentialRequest.RequestBuilder builder = new CredentialRequest.RequestBuilder();
        builder.credentialClient = credentialClient;
        builder.context = context;
        builder.provider = helper;
        builder.capability = networkCapability;
        CredentialRequest request = new CredentialRequest(builder);
        try {
            return request.execute(grantType, configuration.b(), appId, content, option, request);
        } finally {
            // Runs in finally, so a failed execute still overwrites lastResult with the result of
            // this request.
            lastResult = request.getResult();
        }
    }
}
