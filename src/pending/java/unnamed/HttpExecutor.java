/*
 * Sends an HttpRequest2 and returns its HttpResponse2, signalling problems with OnErrorException,
 * OnFailureException or IOException.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

public interface HttpExecutor {
    HttpResponse2 execute(HttpRequest2 httpRequest2) throws OnErrorException, OnFailureException, IOException;
}
