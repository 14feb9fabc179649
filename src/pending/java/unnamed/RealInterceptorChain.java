/*
 * Walks a list of HttpClient3 interceptors. Each call to process hands the given request to the
 * interceptor at index, together with a new chain one position further along. Interceptors
 * continue by calling process on the chain they receive. The ResultSource and HttpExecutor pass
 * unchanged to every link.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements HttpClient3.Request {
  public ResultSource request;
  public HttpRequest2 currentRequest;
  public List<HttpClient3> httpInterceptors;
  public int index;
  public HttpExecutor callback;

  public RealInterceptorChain(ResultSource request, HttpRequest2 currentRequest, List<HttpClient3> httpInterceptors,
      int index, HttpExecutor callback) {
    this.request = request;
    this.currentRequest = currentRequest;
    this.httpInterceptors = httpInterceptors;
    this.index = index;
    this.callback = callback;
  }

  @Override
  public HttpRequest2 getPayload() {
    return currentRequest;
  }

  @Override
  public HttpResponse2 process(HttpRequest2 request)
      throws IOException, OnFailureException, OnErrorException {
    // Calling process past the last interceptor raises an AssertionError, so the last interceptor
    // must return a response without proceeding. Example: with two interceptors, chain 0 runs
    // interceptor 0 with chain 1, and chain 1 runs interceptor 1 with chain 2.
    if (index >= httpInterceptors.size()) {
      throw new AssertionError();
    }
    RealInterceptorChain realInterceptorChain = new RealInterceptorChain(this.request, request,
        httpInterceptors, index + 1, callback);
    HttpClient3 pluginsService = httpInterceptors.get(index);
    HttpResponse2 response = pluginsService.execute(realInterceptorChain);
    // A null response from any interceptor becomes an OnFailureException carrying message 10307.
    if (response == null) {
      throw new OnFailureException(ErrorMessages2.getMessage(10307));
    }

    return response;
  }

  public HttpExecutor getCallback() {
    return callback;
  }
}
