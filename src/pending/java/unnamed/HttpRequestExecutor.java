/*
 * Adapts one request type to a client call: it remembers the request, maps it into an
 * HttpRequest3, executes it and maps the response back.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

public class HttpRequestExecutor implements HttpExecutor {
    public final HttpClient2 service;

    public HttpRequest2 lastRequest;

    public HttpRequestExecutor(HttpClient2 client) {
        this.service = client;
    }

    @Override
    public HttpResponse2 execute(HttpRequest2 httpRequest) throws OnErrorException, OnFailureException, IOException {
        // Stored before the call, so lastRequest holds it even when the call fails.
        lastRequest = httpRequest;
        HttpRequest3 request3 = HttpMapper.toHttpRequest(httpRequest,
                new HttpRequest3.Builder());
        Response response = service.newCall(request3).execute();
        // A response without a body is raised as OnFailureException instead of being mapped.
        if (response.getBody() == null) {
            throw new OnFailureException(ErrorMessages2.getMessage(10307));
        }
        return HttpMapper.toHttpResponse(response);
    }
}
