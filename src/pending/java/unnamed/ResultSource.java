/*
 * Cancellable fetch: fetch yields an HttpExecutor or throws OnErrorException, and getItems lists
 * HttpClient3 values.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;

import java.util.List;

public interface ResultSource {
    void cancel();

    HttpExecutor fetch() throws OnErrorException;

    List<HttpClient3> getItems();
}
