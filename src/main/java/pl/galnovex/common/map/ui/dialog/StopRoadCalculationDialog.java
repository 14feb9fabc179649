/*
 * A dialog activity that asks whether to stop the running route calculation. Confirming posts a
 * task that calls AmRoute.stopCalculateIfNotFixed on the native thread. Either button finishes the
 * dialog and releases its guard.
 */
package pl.galnovex.common.map.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmRoute;

import unnamed.EventBus2;
import unnamed.LogTags;
import unnamed.AbstractNativeTask;

public class StopRoadCalculationDialog extends OnlyOneDialog 
{
  private static String LOG_TAG = LogTags.getTag(StopRoadCalculationDialog.class);

  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    // Android requires window features to be requested before content is added, so this and the
    // transparent background come before super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    super.onCreate(savedInstanceState);
    setContentView(R.layout.stop_road_calculate_dialog);
  }


  public void onConfirmClick(View view) 
  {
    AbstractNativeTask nativeTask = new AbstractNativeTask()
    {
      @Override
      public void runInNativeThread() {
        AmRoute.stopCalculateIfNotFixed();
      }
    };
    // The stop call is handed to the event bus instead of being made on this thread.
    EventBus2.getInstance().post(nativeTask);
    finish();
    releaseGuard();
  }

  public void onCancelClick(View view) 
  {
    finish();
    releaseGuard();
  }

  @Override
  public String getSecondaryText() 
  {
    return "Stop Road Calculation Dialog";
  }

  @Override
  public String getPrimaryText() 
  {
    return null;
  }

}
