/*
 * Single-instance dialog base without open reporting or saved-state handling. It keeps the same
 * guard, back and outside-touch behaviour, and it turns off finishing on outside touches.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.view.MotionEvent;

import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.EventBroadcaster;
import unnamed.Marker15;
import unnamed.OneShotGuard;

/**
 * Base class for dialogs that should be only one at the time.
 */
public abstract class OnlyOneDialogFragment extends BaseAppCompatActivity implements  Marker15 {

  public final static String logTag = PrefKeys.classTag(OnlyOneDialogFragment.class);

  public final OneShotGuard guard = new OneShotGuard(this);

  @Override public boolean isEdgeToEdge() {
    return guard.isActive();
  }

  public void releaseGuard() {
    guard.release();
  }

  @Override public void onBackPressed() {
    guard.cancel();
    super.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside touches keep the dialog open; onTouchEvent only broadcasts them.
    setFinishOnTouchOutside(false);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The guard survives configuration changes and is released only on a real destroy.
    if (!isChangingConfigurations()) {
      releaseGuard();
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
      EventBroadcaster.broadcastRegion(getSecondaryText());
      return false;
    }
    return super.onTouchEvent(event);
  }
}
