/*
 * Extends NetworkKit.Callback with a constructor that only calls super.
 */
package unnamed;

import com.huawei.hms.network.NetworkKit;

public class NetworkKitCallback extends NetworkKit.Callback {
  public NetworkKitCallback(NetworkInterceptor interceptor) {
    super();
  }
}
