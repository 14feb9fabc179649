/*
 * Registers itself with NightDaySwitchTask.PaintRegistry as soon as it is constructed and draws
 * nothing of its own. onResult puts progressInfo into the Bundle as a serializable under
 * PROGRESS_INFORMATION_STATE.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;

import pl.galnovex.common.util.PrefKeys;

import unnamed.BundleCallback;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import pl.galnovex.common.jni.ProgressInfo;

public class FogView
  extends BaseView
  implements BundleCallback
{
  public ProgressInfo progressInfo;
  public String tag = PrefKeys.objectTag(this);
  public final String progressInfoKey = "PROGRESS_INFORMATION_STATE";
  
  public FogView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    registerListener();
  }
  
  public void registerListener()
  {
    NightDaySwitchTask.PaintRegistry.getInstance().setFogView(this);
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }
  
  @Override
  public void drawContent(Canvas canvas) {}
  
  @Override
  public void onResult(Bundle result)
  {
    result.putSerializable("PROGRESS_INFORMATION_STATE", this.progressInfo);
  }
}
