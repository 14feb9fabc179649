/*
 * Context-menu action that passes one voice search result to native calls, setting it as the
 * route's start, end or via point. Adding a point and stopping both set it as the end.
 */
package unnamed;

import pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface;
import pl.galnovex.common.jni.VoiceSearchServerData;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSearchMenuAction extends RouteActionTask {

  public final VoiceSearchServerData serverData;

  public VoiceSearchMenuAction(final RoutePointItem listener2, final VoiceSearchServerData serverData) {
    super(listener2);
    // Throws on null server data at construction, so the native calls below never receive null.
    Intrinsics.checkNotNullParameter(serverData, "voiceSearchServerData");
    this.serverData = serverData;
  }

  @Override
  public void onAddPoint() {
    FromVoiceSearchContextMenuInterface.setAsEnd(this.serverData);
  }

  @Override
  public void onStop() {
    FromVoiceSearchContextMenuInterface.setAsEnd(this.serverData);
  }

  @Override
  public void onStart5() {
    FromVoiceSearchContextMenuInterface.setAsStart(this.serverData);
  }

  @Override
  public void onVia() {
    // Passes the inherited stopping and pointIndex fields along to place the via point.
    FromVoiceSearchContextMenuInterface.setAsBy(this.stopping, this.pointIndex, this.serverData);
  }
}
