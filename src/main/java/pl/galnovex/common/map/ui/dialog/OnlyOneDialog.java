/*
 * Base activity for single-instance dialogs. It holds a OneShotGuard for the dialog's lifetime and
 * reports opens to ActivityQueueManager. Every setup path and onCreate call reportOpen, which
 * consults isFirstCreate and the saved-instance flag to skip the report once when a restored
 * instance was already reported. The guard is cancelled on back and released on a final destroy or
 * through releaseGuard. Touches outside the window broadcast the dialog's secondary text.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import pl.galnovex.automapa.R;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.ActivityQueueManager;
import unnamed.BrandConfig;
import unnamed.EventBroadcaster;
import unnamed.Marker15;
import unnamed.OneShotGuard;

/**
 * Base class for dialogs that should be only one at the time.
 */
public abstract class OnlyOneDialog extends BaseAppCompatActivity implements Marker15 {

  public final static String logTag = PrefKeys.classTag(OnlyOneDialog.class);

  public final OneShotGuard guard = new OneShotGuard(this);
  public final String savedInstanceKey = BrandConfig.withPackageSegment("SAVED_INSTANCE_ON_CREATE_WAS_CALLED");

  public boolean createCalled = false;

  @Override public boolean isEdgeToEdge() {
    // Edge-to-edge is reported only while the guard is active.
    return guard.isActive();
  }

  private void reportOpen(Bundle savedInstanceState) {
    // Reports whenever isFirstCreate returns false. For a wrapper activity the wrapped target
    // class name is sent along.
    if (!isFirstCreate(savedInstanceState)) {
      ActivityQueueManager.getInstance()
        .notifyActivityCreated(getClass().getName(), getWrappedTarget(getClass().getName(), getIntent()));
    }
  }

  public static String getWrappedTarget(String activityName, Intent intent) {
    String result = "";
    // Only the fragment wrapper and the AMFlutterOnlyOneFragmentActivity class carry a target; any
    // other activity name yields an empty string.
    if (activityName.contains("OnlyOneDialogFragmentWrapper") || activityName
        .contains(AMFlutterOnlyOneFragmentActivity.class.getName())) {
      Bundle dialogFragmentExtras = intent.getBundleExtra("WRAPPED_EXTRAS");
      result = dialogFragmentExtras.getString(PrefKeys.IntentExtras.runActivityClassName);
    }
    return result;
  }

  public final boolean isFirstCreate(Bundle savedInstanceState) {
    // Returns true at most once per instance: on the first call, when restored state holds the
    // flag true or lacks it. A fresh launch with null state returns false and is therefore
    // reported. Every later call returns false.
    if (!createCalled) {
      createCalled = true;
      if (savedInstanceState != null) {
        // a restored state without the flag counts as already reported
        return savedInstanceState.getBoolean(savedInstanceKey, true);
      }
    }
    return false;
  }

  @Override public void setupActivityWithFlag(Bundle savedInstanceState, boolean useEdgeToEdge) {
    reportOpen(savedInstanceState);
    setupActivityDefault(savedInstanceState, useEdgeToEdge, false);
  }

  @Override public void setupActivity(Bundle savedInstanceState, boolean useEdgeToEdge, boolean haveStatusBarTransparent,
      int actionBarId) {
    reportOpen(savedInstanceState);
    super.setupActivity(savedInstanceState, useEdgeToEdge, haveStatusBarTransparent, actionBarId);
  }

  @Override public void setupActivityDefault(Bundle savedInstanceState, boolean useEdgeToEdge,
      boolean haveStatusBarTransparent) {
    reportOpen(savedInstanceState);
    setupActivity(savedInstanceState, useEdgeToEdge, haveStatusBarTransparent, R.layout.action_bar_with_logo);
  }

  @Override public void onBackPressed() {
    guard.cancel();
    super.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    reportOpen(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // A configuration change keeps the guard held for the recreated instance.
    if (!isChangingConfigurations()) {
      releaseGuard();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves whether create ran, so isFirstCreate can read it back on recreation.
    outState.putBoolean(savedInstanceKey, createCalled);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
      EventBroadcaster.broadcastRegion(getSecondaryText());
      // Returning false leaves the outside touch unconsumed after the broadcast.
      return false;
    }
    return super.onTouchEvent(event);
  }

  public void releaseGuard() {
    guard.release();
  }
}
