/*
 * Adds an Authorization header to each outgoing request. It decodes a user name and a password
 * with ByteTransform.decode, builds a Basic credential header from them with BasicAuth, and passes
 * the rebuilt request down the chain.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpRequest2 request = chain.request();
        HttpRequest2.Builder requestBuilder = request.newBuilder();

        // Both credentials are decoded again on every intercepted request rather than kept between
        // calls.
        String userName = ByteTransform.decode("");
        Intrinsics.checkNotNullExpressionValue(userName, "unhash(...)");
        String password = ByteTransform.decode("");
        Intrinsics.checkNotNullExpressionValue(password, "unhash(...)");

        HttpRequest2 authenticatedRequest = requestBuilder
                .header("Authorization", BasicAuth.basicAuthHeader$default(userName, password, null, 4, null))
                .build();
        return chain.proceed(authenticatedRequest);
    }
}
