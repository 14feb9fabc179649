/*
 * Provider whose create builds the OfflineSearchPlugin2 through ChannelFactory2 from the activity
 * and the messenger; Dagger's checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class FlutterPluginProvider implements ObjectProvider<OfflineSearchPlugin2> {
  public static OfflineSearchPlugin2 create(AMFlutterFragmentActivity fragment,
      BinaryMessenger messenger) {
    return Preconditions.checkNotNullFromProvides(ChannelFactory2.createOfflineSearchPageChannel(fragment, messenger));
  }
}
