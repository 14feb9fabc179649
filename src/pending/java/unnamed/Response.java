/*
 * Holds an HTTP response: request, protocol, status, headers, body, trailers source, the linked
 * network, cache and prior responses, and send and receive times. Success checks, header lookup,
 * cache control, closing and printing are delegated to ResponseExtensionsKt. Instances come from
 * Response.Builder, whose build checks the required fields before calling the constructor, and
 * newBuilder returns a builder seeded from an existing response.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.CacheControl;
import okhttp3.Handshake;

public final class Response implements Closeable {

    public final HttpRequest2 request;


    public final Protocol protocol;


    public final String message;


    public final int code;


    public final Handshake handshake;


    public final Headers headers;


    public final RequestBody2 body;


    public final Response networkResponse;


    public final Response priorResponse;


    public final Response cacheResponse;


    public final long sentRequestAtMillis;


    public final long receivedResponseAtMillis;


    public final Exchange exchange;


    /**
     * Not set by the constructor; it stays null until setCacheControl is called.
     */
    public CacheControl cacheControl;


    public final boolean isSuccessful;


    public final boolean isRedirect;

    /**
     * Supplies trailer headers on demand: the builder defaults it to EmptyTrailers, and
     * initExchange swaps in a function that reads them from the exchange.
     */
    public Function0<Headers> trailersFn;

    public Response(HttpRequest2 request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, RequestBody2 body, Response networkResponse, Response cacheResponse, Response priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange, Function0<Headers> trailersFn) {
        // Request, protocol, message, headers, body and trailers must be non-null; handshake, the
        // linked responses and the exchange may be null.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(trailersFn, "trailersFn");
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.trailersFn = trailersFn;
        // Both flags are computed after every field is assigned, because the helpers are handed
        // this response and read it.
        this.isSuccessful = ResponseExtensionsKt.isSuccessful(this);
        this.isRedirect = ResponseExtensionsKt.isRedirect(this);
    }

    public final HttpRequest2 getRequest() {
        return this.request;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    public final String getMessage() {
        return this.message;
    }


    public final int getCode() {
        return this.code;
    }


    public final Handshake getHandshake() {
        return this.handshake;
    }


    public final Headers getHeaders() {
        return this.headers;
    }


    public final RequestBody2 getBody() {
        return this.body;
    }


    public final Response getNetworkResponse() {
        return this.networkResponse;
    }


    public final Response getPriorResponse() {
        return this.priorResponse;
    }


    public final Response getCacheResponse() {
        return this.cacheResponse;
    }


    public final long getSentRequestAtMillis() {
        return this.sentRequestAtMillis;
    }


    public final long getReceivedResponseAtMillis() {
        return this.receivedResponseAtMillis;
    }


    public final Exchange getExchange() {
        return this.exchange;
    }


    public final CacheControl getCacheControl() {
        return this.cacheControl;
    }


    public final void setCacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }


    public final boolean isSuccessful() {
        return this.isSuccessful;
    }

    public final String header(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 2 marks defaultValue as omitted, so the static helper passes null as the default to
        // headerValue.
        return header(this, name, null, 2, null);
    }


    public final String headerValue(String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        return ResponseExtensionsKt.headerOrDefault(this, name, defaultValue);
    }


    /**
     * Example: header(r, "Age", "x", 2, null) still passes null because bit 2 is set; with mask 0
     * the "x" default would be kept.
     */
    public static /* synthetic */ String header(Response response, String name, String defaultValue, int i, Object obj) {
        if ((i & 2) != 0) {
            defaultValue = null;
        }
        return response.headerValue(name, defaultValue);
    }

    public final CacheControl cacheControl() {
        return ResponseExtensionsKt.cacheControl(this);
    }

    /**
     * Only 401 and 407 carry challenges: 401 reads WWW-Authenticate, 407 reads Proxy-Authenticate,
     * and any other code, such as 200, gives an empty list without parsing headers.
     */
    public final List<Challenge> challenges() {
        String headerName;
        int i = this.code;
        if (i == 401) {
            headerName = "WWW-Authenticate";
        } else if (i == 407) {
            headerName = "Proxy-Authenticate";
        } else {
            return CountryReports.emptyList();
        }
        return HttpHeaders.parseChallenges(this.headers, headerName);
    }

    public final Builder newBuilder() {
        return ResponseExtensionsKt.newBuilder(this);
    }

    /**
     * Static accessor used by the Builder copy constructor to read the trailers source, which has
     * no instance getter.
     */
    public static final Function0 getTrailersFn(Response $this$trailersFn) {
        return $this$trailersFn.trailersFn;
    }


    @Override
    public void close() {
        ResponseExtensionsKt.closeBody(this);
    }

    @Override
    public String toString() {
        return ResponseExtensionsKt.toDebugString(this);
    }

    /**
     * Mutable fields collect a response's parts; most fluent methods delegate to
     * ResponseExtensionsKt, while handshake and the two timestamps are set directly and return
     * this builder.
     */
    public static class Builder {

        public HttpRequest2 request;


        public Protocol protocol;


        public String message;


        public int code;


        public Handshake handshake;


        public Headers.Builder headersBuilder;


        public RequestBody2 body;


        public Response networkResponse;


        public Response cacheResponse;


        public Response priorResponse;


        public long sentRequestAtMillis;


        public long receivedResponseAtMillis;


        public Exchange exchange;

        public Function0<Headers> trailersFn;

        /**
         * Code starts at -1 so build fails until a code is set; body, trailers and headers builder
         * get non-null defaults so the constructor's null checks pass even if they are never set.
         */
        public Builder() {
            this.code = -1;
            this.body = ByteUtils.emptyResponseBody();
            this.trailersFn = EmptyTrailers.INSTANCE;
            this.headersBuilder = new Headers.Builder();
        }


        public final void setRequest(HttpRequest2 httpRequest2) {
            this.request = httpRequest2;
        }


        public final void setProtocol(Protocol protocol) {
            this.protocol = protocol;
        }


        public final void setMessage(String str) {
            this.message = str;
        }


        public final int getCode() {
            return this.code;
        }


        public final void setCode(int i) {
            this.code = i;
        }


        public final Headers.Builder getHeadersBuilder() {
            return this.headersBuilder;
        }


        /**
         * This setter and the body and trailers setters reject null, keeping the non-null
         * defaults' guarantee for build.
         */
        public final void setHeadersBuilder(Headers.Builder builder) {
            Intrinsics.checkNotNullParameter(builder, "<set-?>");
            this.headersBuilder = builder;
        }


        public final void setBody(RequestBody2 requestBody2) {
            Intrinsics.checkNotNullParameter(requestBody2, "<set-?>");
            this.body = requestBody2;
        }


        public final void setNetworkResponse(Response response) {
            this.networkResponse = response;
        }


        public final void setCacheResponse(Response response) {
            this.cacheResponse = response;
        }


        public final void setPriorResponse(Response response) {
            this.priorResponse = response;
        }


        public final void setTrailersFn(Function0<Headers> function0) {
            Intrinsics.checkNotNullParameter(function0, "<set-?>");
            this.trailersFn = function0;
        }

        /**
         * The defaults assigned first are overwritten by the response's own values, and the
         * headers builder starts from its headers' newBuilder, so an unchanged copy builds a
         * response with the same parts.
         */
        public Builder(Response response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.code = -1;
            this.body = ByteUtils.emptyResponseBody();
            this.trailersFn = EmptyTrailers.INSTANCE;
            this.request = response.getRequest();
            this.protocol = response.getProtocol();
            this.code = response.getCode();
            this.message = response.getMessage();
            this.handshake = response.getHandshake();
            this.headersBuilder = response.getHeaders().newBuilder();
            this.body = response.getBody();
            this.networkResponse = response.getNetworkResponse();
            this.cacheResponse = response.getCacheResponse();
            this.priorResponse = response.getPriorResponse();
            this.sentRequestAtMillis = response.getSentRequestAtMillis();
            this.receivedResponseAtMillis = response.getReceivedResponseAtMillis();
            this.exchange = response.getExchange();
            this.trailersFn = Response.getTrailersFn(response);
        }

        public Builder request(HttpRequest2 request) {
            Intrinsics.checkNotNullParameter(request, "request");
            return ResponseExtensionsKt.withRequest(this, request);
        }


        public Builder protocol(Protocol protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            return ResponseExtensionsKt.withProtocol(this, protocol);
        }


        public Builder code(int code) {
            return ResponseExtensionsKt.withCode(this, code);
        }

        public Builder message(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return ResponseExtensionsKt.withMessage(this, message);
        }


        public Builder handshake(Handshake handshake) {
            this.handshake = handshake;
            return this;
        }


        public Builder addHeader(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            return ResponseExtensionsKt.addHeader(this, name, value);
        }


        public Builder set(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            return ResponseExtensionsKt.setHeader(this, name, value);
        }


        public Builder headers(Headers headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            return ResponseExtensionsKt.withHeaders(this, headers);
        }


        public Builder body(RequestBody2 body) {
            Intrinsics.checkNotNullParameter(body, "body");
            return ResponseExtensionsKt.withBody(this, body);
        }


        public Builder networkResponse(Response networkResponse) {
            return ResponseExtensionsKt.withNetworkResponse(this, networkResponse);
        }


        public Builder cacheResponse(Response cacheResponse) {
            return ResponseExtensionsKt.withCacheResponse(this, cacheResponse);
        }


        public Builder priorResponse(Response priorResponse) {
            return ResponseExtensionsKt.withPriorResponse(this, priorResponse);
        }


        public Builder trailers(Function0<Headers> trailersFn) {
            Intrinsics.checkNotNullParameter(trailersFn, "trailersFn");
            return ResponseExtensionsKt.withTrailers(this, trailersFn);
        }


        /**
         * Timestamps are stored as given with no check, and stay 0 if never set.
         */
        public Builder sentRequestAtMillis(long sentRequestAtMillis) {
            this.sentRequestAtMillis = sentRequestAtMillis;
            return this;
        }


        public Builder receivedResponseAtMillis(long receivedResponseAtMillis) {
            this.receivedResponseAtMillis = receivedResponseAtMillis;
            return this;
        }


        public Response build() {
            // Checks run in the order code, request, protocol, message, and the first failure
            // throws. Example: new Builder().build() fails with "code < 0: -1" before the missing
            // request is noticed.
            int code = this.code;
            if (code < 0) {
                throw new IllegalStateException("code < 0: " + this.code);
            }
            HttpRequest2 httpRequest2 = this.request;
            if (httpRequest2 == null) {
                throw new IllegalStateException("request == null");
            }
            Protocol protocol = this.protocol;
            if (protocol == null) {
                throw new IllegalStateException("protocol == null");
            }
            String str = this.message;
            if (str == null) {
                throw new IllegalStateException("message == null");
            }
            return new Response(httpRequest2, protocol, str, code, this.handshake, this.headersBuilder.build(), this.body, this.networkResponse, this.cacheResponse, this.priorResponse, this.sentRequestAtMillis, this.receivedResponseAtMillis, this.exchange, this.trailersFn);
        }


        /**
         * Binds the exchange and the trailers together, so trailers are read from this exchange
         * instead of the empty default, unless a later trailers call replaces them.
         */
        public final void initExchange(Exchange exchange) {
            Intrinsics.checkNotNullParameter(exchange, "exchange");
            this.exchange = exchange;
            this.trailersFn = new TrailersFromExchange(exchange);
        }
    }
}
