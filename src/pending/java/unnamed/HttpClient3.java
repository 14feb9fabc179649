/*
 * Contract for running a request. execute takes a Request, which supplies its HttpRequest2 payload
 * and turns it into an HttpResponse2. IOException and the location library's failure and error
 * exceptions propagate to the caller.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

public interface HttpClient3 {

    public interface Request {
        HttpRequest2 getPayload();

        HttpResponse2 process(HttpRequest2 httpRequest2) throws IOException, OnFailureException, OnErrorException;
    }

    HttpResponse2 execute(Request request) throws IOException, OnFailureException, OnErrorException;
}
