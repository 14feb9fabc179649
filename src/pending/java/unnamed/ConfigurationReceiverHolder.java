/*
 * Listens for configuration-change broadcasts and reports the screen orientation to the callback
 * only when it differs from the last one reported. onDisconnected registers the receiver, reads
 * the current orientation and reports it at once; onConnected unregisters the receiver. Each
 * method returns early when the receiver is already in the state it would set, so repeated calls
 * never register it twice or unregister a missing one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConfigurationReceiverHolder implements ConfigurationListener {

  private static final IntentFilter configurationFilter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);


  private BroadcastReceiver receiver;
  private final Context context;
  private final ConfigurationListener.Callback listener;
  private final ScreenOrientationResolver stateSource;
  private ScreenOrientation lastState = null;


  public ConfigurationReceiverHolder(ScreenOrientationResolver stateSource, Context context, ConfigurationListener.Callback listener) {
    this.stateSource = stateSource;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onConnected() {
    if (receiver == null) {
      return;
    }
    context.unregisterReceiver(receiver);
    this.receiver = null;
  }

  @Override
  public void onDisconnected() {
    if (receiver != null) {
      return;
    }
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ScreenOrientation nextState = stateSource.resolveOrientation();
        if (!nextState.equals(lastState)) {
          lastState = nextState;
          listener.onEvent(nextState);
        }
      }
    };
    context.registerReceiver(receiver, configurationFilter);
    // Storing the orientation here means a broadcast right after registration with the same
    // orientation is not reported a second time.
    lastState = stateSource.resolveOrientation();
    listener.onEvent(lastState);
  }

}
