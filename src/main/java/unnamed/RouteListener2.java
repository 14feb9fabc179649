/*
 * Listener told when routing starts and when a RouterResponse arrives.
 */
package unnamed;

import com.huawei.location.router.RouterResponse;

public interface RouteListener2 {
    void onStart();
    void onResponse(RouterResponse response);
}
