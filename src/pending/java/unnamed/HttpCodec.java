/*
 * Operations for one HTTP exchange: writing the request headers and body, flushing and finishing
 * the request, reading the response headers, body, content length and trailers, and cancelling.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Call;

public interface HttpCodec {
    void cancel();

    Sink createRequestBody(HttpRequest3 httpRequest3, long j) throws IOException;

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Carrier getCarrier();

    Source openResponseBody(Response response) throws IOException;

    Response.Builder readResponseHeaders(boolean z) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    Headers trailers() throws IOException;

    void writeRequestHeaders(HttpRequest3 httpRequest3) throws IOException;

    /**
     * Exposes the route, a cancel, a way to refuse new exchanges, and failure tracking for a Call.
     */
    interface Carrier {
        void cancel();

        Route getRoute();

        void noNewExchanges();

        void trackFailure(Call call, IOException iOException);
    }
}
