package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

/**
 * Adds the current auth token as request headers before passing the request on.
 */
public class AuthTokenInterceptor implements HttpClient3 {
    @Override
    public HttpResponse2 execute(Request request) throws IOException, OnFailureException, OnErrorException {
        // Get the original request payload
        HttpRequest2 originalRequest = request.getPayload();

        // Build the new request with the authentication headers
        HttpRequest2 newRequest = addAuthHeaders(originalRequest);

        // Continue processing the request with the updated payload
        return request.process(newRequest);
    }

    // Add authentication headers to the HttpRequest
    public final HttpRequest2 addAuthHeaders(HttpRequest2 originalRequest) {
        // The token is read anew for each request, so a replaced token applies from the next
        // request on.
        AuthToken authToken = AuthTokenStore.getInstance().getAuthToken();

        // If the token is missing, return the original request without modification
        if (authToken == null) {
            return originalRequest;
        }

        // Build the new request with the auth token added as a header
        return originalRequest.toBuilder()
                .addHeader("expireTime", String.valueOf(authToken.getExpireTime()))
                .addHeader("token", authToken.getToken())
                .build();
    }
}
