/*
 * Runs one HTTP exchange on the chain's current connection: it writes the request headers and
 * body, reads the response headers, skips one informational interim response, and attaches the
 * response body. Sending and reading happen in two try blocks, so a send failure already recorded
 * on the exchange can be held back while the server's reply is still read. The invokeStartEvent
 * flag makes the response-headers-start event fire once for each set of headers read.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;
import kotlin.jvm.internal.Intrinsics;

public final class ExpectContinueInterceptor implements Interceptor {
    /**
     * When true, a 101 response is returned with an empty body instead of opening the exchange's
     * body stream.
     */
    public final boolean expectContinue;

    public ExpectContinueInterceptor(boolean expectContinue) {
        this.expectContinue = expectContinue;
    }

    /**
     * True for 100 and for 102 through 199, so 103 counts and 101 does not; the exchange argument
     * is not read.
     */
    public final boolean isInformational(int statusCode, Exchange exchange) {
        return statusCode == 100 || (102 <= statusCode && statusCode < 200);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.getExchange();
        Intrinsics.checkNotNull(exchange);
        HttpRequest3 request = realChain.getRequest();
        RequestBody requestBody = request.getBody();
        // Captured before any header is written and recorded as the send time on every response
        // built below.
        long sentRequestMillis = System.currentTimeMillis();
        Response.Builder builder = null;
        boolean invokeStartEvent = true;
        IOException sendRequestException = null;
        try {
            exchange.writeRequestHeaders(request);
            if (HttpMethod.permitsRequestBody(request.method()) && requestBody != null) {
                // With Expect: 100-continue the headers are flushed and the response headers are
                // read before any body is sent; a non-null builder means the server already
                // answered, so the body is skipped.
                if (StringUtils.equalsIgnoreCase("100-continue", request.header("Expect"), true)) {
                    exchange.flushRequest();
                    builder = exchange.readResponseHeaders(true);
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
                if (builder == null) {
                    // A duplex body keeps its sink open for further writes, which is why
                    // finishRequest is also skipped further down.
                    if (requestBody.isDuplex()) {
                        exchange.flushRequest();
                        requestBody.writeTo(Okio.buffer(exchange.createRequestBody(request, true)));
                    } else {
                        BufferedSink bufferedSink = Okio.buffer(exchange.createRequestBody(request, false));
                        requestBody.writeTo(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    exchange.noRequestBody();
                    // The body was never written, so a non-multiplexed connection is barred from
                    // carrying new exchanges.
                    if (!exchange.getConnection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection();
                    }
                }
            } else {
                exchange.noRequestBody();
            }
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest();
            }
        } catch (IOException e) {
            // A connection shutdown, or any error the exchange has not recorded as a failure, is
            // thrown at once.
            if (e instanceof ConnectionShutdownException) {
                throw e;
            }
            if (!exchange.hasFailure()) {
                throw e;
            }
            // keep going so the server's response can still be read
            sendRequestException = e;
        }
        try {
            if (builder == null) {
                builder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(builder);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
            }
            Response response = builder.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
            int code = response.code();
            // Only one interim response is skipped: for a 103, the next headers read replace it
            // and their code is not checked again.
            if (isInformational(code, exchange)) {
                Response.Builder readResponseHeaders = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(readResponseHeaders);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                }
                response = readResponseHeaders.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                code = response.code();
            }
            exchange.responseHeadersEnd(response);
            Response withEmptyBody = (this.expectContinue && code == 101) ? ResponseExtensionsKt.withEmptyBody(response) : response.newBuilder().body(exchange.openResponseBody(response)).build();
            // A Connection: close header on either the request or the response, compared ignoring
            // case, stops further exchanges on this connection.
            if (StringUtils.equalsIgnoreCase("close", withEmptyBody.request().header("Connection"), true) || StringUtils.equalsIgnoreCase("close", Response.header$default(withEmptyBody, "Connection", null, 2, null), true)) {
                exchange.noNewExchangesOnConnection();
            }
            // For example, a 204 whose body reports Content-Length 12 fails with "HTTP 204 had
            // non-zero Content-Length: 12".
            if ((code == 204 || code == 205) && withEmptyBody.body().contentLength() > 0L) {
                throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + withEmptyBody.body().contentLength());
            }
            return withEmptyBody;
        } catch (IOException e2) {
            // If sending had already failed, that earlier error is thrown with the read error
            // attached to it as suppressed.
            if (sendRequestException != null) {
                IOUtils.addSuppressed(sendRequestException, e2);
                throw sendRequestException;
            }
            throw e2;
        }
    }
}
