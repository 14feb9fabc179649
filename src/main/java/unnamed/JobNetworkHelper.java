/*
 * Sets the network requirement on a JobInfo builder, after passing the builder to a Kotlin null
 * check.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import kotlin.jvm.internal.Intrinsics;

public final class JobNetworkHelper {

  public static final void requireNetwork(JobInfo.Builder builder, NetworkRequest network) {
    Intrinsics.checkNotNull(builder, "builder");
    builder.setRequiredNetwork(network);
  }
}
