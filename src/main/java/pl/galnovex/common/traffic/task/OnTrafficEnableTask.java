/*
 * Native-thread task that, when run, passes the flag given at construction to enableTraffic on the
 * application's AutoMapa object.
 */
package pl.galnovex.common.traffic.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class OnTrafficEnableTask extends DirtyNativeTask {
  private boolean enable;

  public OnTrafficEnableTask(boolean enable) {this.enable = enable;}

  @Override
  public void runInNativeThread() {
    GpsStateAwareApplication.getAutoMapa().enableTraffic(enable);
  }
}
