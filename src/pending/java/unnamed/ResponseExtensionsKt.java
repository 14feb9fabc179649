/*
 * Static helpers over the Response and Response.Builder types: builder setters that return the
 * same builder for chaining, status-code checks, header lookups, cache-control parsing that is
 * stored after first use, and a copy with an empty body. Most methods begin with Kotlin null
 * checks on their parameters. The network and cache response setters first pass the attached
 * response through checkSupportResponse, which rejects a response that itself carries a network,
 * cache or prior response; withPriorResponse sets its response without that check.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;

public final class ResponseExtensionsKt {
    /**
     * Uses add on the builder's headers, while setHeader below uses set; the same builder is
     * returned so calls can be chained.
     */
    public static final Response.Builder addHeader(Response.Builder builder, String name, String value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        builder.headersBuilder().add(name, value);
        return builder;
    }

    /**
     * Parses the directives from the headers only when none are stored yet and saves the result on
     * the response, so later calls return that object without parsing again.
     */
    public static final CacheControl cacheControl(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        CacheControl cacheControl = response.getCacheControl();
        if (cacheControl == null) {
            cacheControl = CacheControl.Companion.parse(response.getHeaders());
            response.setCacheControl(cacheControl);
        }
        return cacheControl;
    }

    /**
     * A null response passes; otherwise networkResponse, cacheResponse and priorResponse are
     * tested in that order and the first non-null one throws, e.g. name "cacheResponse" with a
     * prior response gives the message "cacheResponse.priorResponse != null".
     */
    public static final void checkSupportResponse(String name, Response response) {
        if (response != null) {
            if (response.getNetworkResponse() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(name);
                stringBuilder.append(".networkResponse != null");
                throw new IllegalArgumentException(stringBuilder.toString().toString());
            } else if (response.getCacheResponse() != null) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(name);
                stringBuilder2.append(".cacheResponse != null");
                throw new IllegalArgumentException(stringBuilder2.toString().toString());
            } else if (response.getPriorResponse() != null) {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(name);
                stringBuilder3.append(".priorResponse != null");
                throw new IllegalArgumentException(stringBuilder3.toString().toString());
            }
        }
    }

    public static final void closeBody(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        response.getBody().close();
    }

    /**
     * Counts 300 to 303, 307 and 308 as redirects; 304, 305 and 306 return false.
     */
    public static final boolean isRedirect(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.getCode();
        return code == 307 || code == 308 || code == 300 || code == 301 || code == 302 || code == 303;
    }

    /**
     * Half-open range: 200 and 299 are successful, 300 is not.
     */
    public static final boolean isSuccessful(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.getCode();
        return 200 <= code && code < 300;
    }

    public static final Response.Builder newBuilder(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return new Response.Builder(response);
    }

    /**
     * Only the content type and length of the original body are read; the copy carries an
     * EmptyResponseBody that reports those same values.
     */
    public static final Response withEmptyBody(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return response.newBuilder().body(new EmptyResponseBody(response.getBody().contentType(), response.getBody().contentLength())).build();
    }

    public static final Response.Builder setHeader(Response.Builder builder, String name, String value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        builder.headersBuilder().set(name, value);
        return builder;
    }

    /**
     * Returns defaultValue only when get finds no header of that name and returns null.
     */
    public static final String headerOrDefault(Response response, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        String headerValue = response.getHeaders().get(name);
        return headerValue == null ? defaultValue : headerValue;
    }

    /**
     * Yields for example Response{protocol=..., code=200, message=..., url=...}; headers and body
     * are left out.
     */
    public static final String toString(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        StringBuilder stringBuilder = new StringBuilder("Response{protocol=");
        stringBuilder.append(response.getProtocol());
        stringBuilder.append(", code=");
        stringBuilder.append(response.getCode());
        stringBuilder.append(", message=");
        stringBuilder.append(response.getMessage());
        stringBuilder.append(", url=");
        stringBuilder.append(response.getRequest().url());
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public static final Response.Builder withBody(Response.Builder builder, ResponseBody body) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        builder.setBody(body);
        return builder;
    }

    public static final Response.Builder withCode(Response.Builder builder, int code) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.code(code);
        return builder;
    }

    /**
     * Hands the builder headers.newBuilder() rather than the Headers object itself.
     */
    public static final Response.Builder withHeaders(Response.Builder builder, Headers headers) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(headers, "headers");
        builder.headers(headers.newBuilder());
        return builder;
    }

    public static final Response.Builder withMessage(Response.Builder builder, String message) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        builder.message(message);
        return builder;
    }

    /**
     * The check runs before assignment, so a rejected response throws and leaves the builder's
     * network response as it was.
     */
    public static final Response.Builder withNetworkResponse(Response.Builder builder, Response response) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        checkSupportResponse("networkResponse", response);
        builder.networkResponse(response);
        return builder;
    }

    /**
     * Same rule as withNetworkResponse, with "cacheResponse" as the name in any error message.
     */
    public static final Response.Builder withCacheResponse(Response.Builder builder, Response response) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        checkSupportResponse("cacheResponse", response);
        builder.cacheResponse(response);
        return builder;
    }

    /**
     * No checkSupportResponse call here, so the prior response may itself carry network, cache or
     * prior responses.
     */
    public static final Response.Builder withPriorResponse(Response.Builder builder, Response response) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.priorResponse(response);
        return builder;
    }

    public static final Response.Builder withProtocol(Response.Builder builder, Protocol protocol) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        builder.protocol(protocol);
        return builder;
    }

    public static final Response.Builder withRequest(Response.Builder builder, HttpRequest3 request) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(request, "request");
        builder.request(request);
        return builder;
    }

    /**
     * Passes the function itself, not its result; trailersFn is not invoked in this method.
     */
    public static final Response.Builder withTrailers(Response.Builder builder, Function0<Headers> trailersFn) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(trailersFn, "trailersFn");
        builder.trailers(trailersFn);
        return builder;
    }
}
