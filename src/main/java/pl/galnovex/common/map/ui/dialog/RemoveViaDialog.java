/*
 * A map overlay view that offers to remove the current via point once the route has passed it.
 * Navigation updates come into updateFromNavigation, which tracks the closest distance reached to
 * the current via point and shows the view once the distance has grown well past that minimum. A
 * stopwatch hides the view again after a timeout. Confirming posts a RemoveViaPointTask on the
 * event bus. The via index, the closest distance and the stopwatch are kept across view-state
 * saving in a Bundle.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pl.galnovex.common.R;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.util.StopWatch;

import unnamed.EventBus2;
import unnamed.RemoveViaPointTask;

public class RemoveViaDialog extends LinearLayout {

  private Button       cancelButton;
  private Button       confirmButton;
  /**
   * -1 means no via point is tracked; resetAndHide puts both this field and minDistance back to
   * -1.
   */
  private int          currentViaIndex = -1;
  /**
   * Closest distance seen for currentViaIndex. The first update never matches currentViaIndex, so
   * updateVia replaces MAX_VALUE before isVisible ever adds 500 to it.
   */
  private int          minDistance     = Integer.MAX_VALUE;
  private StopWatch    stopWatch       = new StopWatch();

  @Override
  protected Parcelable onSaveInstanceState ()
  {
    Parcelable parentState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();

    bundle.putParcelable(scopedKey("instanceState"), parentState);
    bundle.putInt(scopedKey("currentIndex"), currentViaIndex);
    bundle.putInt(scopedKey("minDistance"), minDistance);
    bundle.putParcelable(scopedKey("stopWatch"), stopWatch);

    return bundle;
  }

  @Override
  protected void onRestoreInstanceState (final Parcelable state)
  {
    if (state instanceof Bundle)
    {
      final Bundle bundle = (Bundle) state;

      super.onRestoreInstanceState(bundle.getParcelable(scopedKey("instanceState")));
      currentViaIndex = bundle.getInt(scopedKey("currentIndex"));
      minDistance = bundle.getInt(scopedKey("minDistance"));
      stopWatch = (StopWatch) bundle.getParcelable(scopedKey("stopWatch"));
    }
    else
    {
      super.onRestoreInstanceState(state);
    }
  }

  /**
   * Keys are prefixed with the runtime class name, so they are read back only by a view of the
   * same class.
   */
  private String scopedKey (final String key)
  {
    return getClass().getName() + "-" + key;
  }

  public RemoveViaDialog(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Inflation must run first, because the buttons that findViews looks up are children of the
    // layout attached to this view.
    inflateLayout();
    findViews();
    setupListeners();
  }

  private void findViews() {
    cancelButton = (Button) findViewById(R.id.remove_via_dlg_cancel);
    confirmButton = (Button) findViewById(R.id.remove_via_dlg_confrim);
  }

  private void setupListeners() {
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        resetAndHide();
      }
    });

    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // The task is posted before resetAndHide, which would set the index to -1.
        EventBus2.getInstance().post(new RemoveViaPointTask(currentViaIndex));

        resetAndHide();
      }
    });
  }

  private void inflateLayout() {
    final LayoutInflater factory = LayoutInflater.from(getContext());
    factory.inflate(pl.galnovex.automapa.R.layout.remove_via_dlg, this, true);
  }

  public void updateFromNavigation(final NavigationInfo navigationInfo) {
    final int viaIndex = navigationInfo.getCurrentViaPointIndex();
    final int distanceToVia = navigationInfo.getDistanceToViaPoint();
    int visibility;
    // The view is visible only when the previous update saw the same via point, the point is
    // within 1000, and the distance is at least 500 beyond the earlier minimum. For example, with
    // via 2 at distances 800, 300 and then 850, it shows at 850 because 850 >= 300+500.
    if (shouldUpdateStopWatch(viaIndex, distanceToVia))
    {
      if (isVisible(distanceToVia))
      {
        visibility = VISIBLE;
        if(getVisibility() == GONE)
        {
          // The stopwatch starts only on the change from GONE to visible, so repeated visible
          // updates don't restart it.
          stopWatch.start();
        }
      }
      else
      {
        visibility = GONE;
      }
    }
    else
    {
      visibility = GONE;
    }
    // After an elapsed time above 15000 the state is reset, and the updateVia call below then
    // records the current distance as the new minimum.
    if(stopWatch.isRunning() && stopWatch.getElapsedTime() > 15000)
    {
      resetAndHide();
    }

    setVisibility(visibility);
    // This runs last so the checks above compare against the minimum of earlier updates, not the
    // current one.
    updateVia(viaIndex,distanceToVia);
  }

  private boolean shouldUpdateStopWatch (final int viaIndex, final int distanceToVia)
  {
    return currentViaIndex == viaIndex && viaIndex != -1 && minDistance != -1 && distanceToVia < 1000;
  }

  public void cancel(View view) {
    resetAndHide();
  }

  /**
   * Unlike the confirm button's listener, this method posts no task; it only resets and hides.
   */
  public void confirm(View view) {
    resetAndHide();
  }

  private void resetAndHide() {
    stopWatch.reset();
    minDistance = -1;
    currentViaIndex = -1;
    setVisibility(GONE);
  }

  private void updateVia(final int viaIndex, final int distanceToVia) {
    // A new via point restarts the minimum at its current distance; for the same point the minimum
    // can only decrease.
    if (viaIndex != currentViaIndex) {
      minDistance = distanceToVia;
    }
    else if (distanceToVia < minDistance) {
      minDistance = distanceToVia;
    }
    currentViaIndex = viaIndex;
  }

  // Shown once the distance has grown at least 500 beyond the closest approach
  private boolean isVisible(final int distanceToVia) {
    return (distanceToVia >= minDistance+500);
  }
}
