/*
 * Contract for a screen that reports its lifecycle state and Android context, shows progress and
 * errors, reloads, closes, restarts or starts activities, and moves on to the map view. The static
 * helper supplies a default route for proceedToMapView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import pl.galnovex.common.jni.LoadError;

public interface MapViewNavigator {

  Lifecycle.State getLifecycleState();

  Activity getActivity();

  Context getContext();

  Intent getIntent();

  void showProgress();

  void dismissDialog();

  void reloadData();

  void closeScreen();

  void finishScreen();

  void navigateBack();

  boolean isTaskRoot();

  void restartActivity();

  void startActivity(Intent intent);

  void openSettings();

  void handleIntent(Intent intent);

  boolean hasPendingAction();

  void onResumed();

  void refresh();

  boolean handleMessage(Message message);

  void showError(LoadError error);

  void openActivity(Class<?> activity, boolean finish, Bundle bundle);

  void proceedToMapView(String route);

  /**
   * Bit 0 of mask marks route as omitted, so mask 1 calls proceedToMapView("map_view") and mask 0
   * passes route through; any non-null handlerArg throws.
   */
  static void proceedToMapView$default(MapViewNavigator $this, String route, int mask, Object handlerArg) {
    if (handlerArg != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: proceedToMapView");
    }
    $this.proceedToMapView((mask & 1) != 0 ? "map_view" : route);
  }
}
