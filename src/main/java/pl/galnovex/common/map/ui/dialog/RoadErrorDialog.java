/*
 * An error dialog activity for a failed route calculation. It shows the message from the starting
 * intent and confirms itself after a countdown. A Timer thread runs countdownTask once a second
 * and hands each tick to the handler, so updateCountdown changes the button label on the handler's
 * thread. When secondsLeft reaches 0, the confirm path runs with a null view. Confirming, whether
 * manual or automatic, marks the route error as confirmed through AmRoute, then finishes and
 * releases the guard; the remaining seconds are saved across recreation.
 */
package pl.galnovex.common.map.ui.dialog;

import unnamed.BrandConfig;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;

import unnamed.Analytics;

public class RoadErrorDialog extends OnlyOneDialog 
{
    /**
     * Extra keys are prefixed with the brand package name; EXTRA_AUTOCLOSE is also the key for the
     * saved seconds in the instance state.
     */
    public static final String  EXTRA_MESSAGE     = BrandConfig.getPackageName() + ".message";
    public static final String  EXTRA_AUTOCLOSE   = BrandConfig.getPackageName() + ".autoclose";
    public static final String  EXTRA_FULLRECALC  = BrandConfig.getPackageName() + ".fullrecalc";
    
    private TextView            messageView;
    private TextView            titleView;
    private Button              confirmButton;
    
    private boolean             fullRecalc;
    
    /**
     * Created together with the activity, so it posts to the looper of the thread that constructs
     * the activity.
     */
    Handler                     handler           = new Handler();
    /**
     * Starts at 10. With a first tick at once and then one every 1000 ms, the label runs from 10s
     * down to 1s, and the tick at about 10 seconds confirms.
     */
    private int                 secondsLeft       = 10;

    TimerTask                   countdownTask     = new TimerTask()
                                                  {
                                                      @Override
                                                      public void run ()
                                                      {
                                                          // At 0 the task cancels its further runs, but it
                                                          // still posts this last tick, which updateCountdown
                                                          // turns into the automatic confirm.
                                                          if (secondsLeft == 0)
                                                          {
                                                              this.cancel();
                                                          }
                                                          handler.post(new Runnable()
                                                          {
                                                              @Override
                                                              public void run ()
                                                              {
                                                                  updateCountdown();
                                                              }
                                                          });
                                                      }
                                                  };
  @Override
  @SuppressLint("MissingSuperCall")
  public void onCreate(Bundle savedInstanceState)
  {
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.setupActivityDefault(savedInstanceState, false, true);

    // Restore the state
    if (savedInstanceState == null)
    {
      getSharedPreferences(BrandConfig.getPackageName(), 0);

      // This is a new instance of the activity.
      if (!AppBase.isRoadErrorDialogShowTime())
      {
        // When it is not yet time to show the dialog, the error is confirmed silently and the
        // activity closes before any layout or timer is set up.
        AmRoute.setRouteCalculationErrorConfirmed();
        finish();
        return;
      }

      // Showing the dialog resets the show-time state that AppBase holds.
      AppBase.resetRoadErrorDialogShowTime();
    }
    else
    {
      // A recreated activity resumes the countdown from the saved value instead of from 10.
      secondsLeft = savedInstanceState.getInt(EXTRA_AUTOCLOSE);
    }
    setContentView(R.layout.information_dialog);

    findViews();
    showIntentContent(getIntent());
    // Each onCreate starts its own Timer with no delay and a 1000 ms period.
    new Timer().schedule(countdownTask, 0, 1000); //countdown to automatic closing of the dialog
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The recreated instance counts down from the saved seconds; this one's countdown stops.
    if (isChangingConfigurations())
    {
      countdownTask.cancel();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // Save the state of the Activity
    outState.putInt(EXTRA_AUTOCLOSE, secondsLeft);

    super.onSaveInstanceState(outState);
  }

  private void updateCountdown()
  {
    // Zero means the countdown has finished; passing null marks the confirm as automatic.
    if (secondsLeft == 0)
    {
      onConfirmClick(null);
      return;
    }
    String label = AppBase.getStringByResId(pl.galnovex.common.R.string.s_ok) + " (" + (secondsLeft) + "s)";
    confirmButton.setText(label);
    // The value is decremented after the label is set, so the label shows the count as it was at
    // the start of this tick.
    secondsLeft--;
  }

  private void findViews()
  {
    messageView = (TextView) findViewById(pl.galnovex.common.R.id.message);
    titleView = (TextView) findViewById(pl.galnovex.common.R.id.title);
    confirmButton = (Button) findViewById(pl.galnovex.common.R.id.confirmButton);
  }

  @Override
  public void onNewIntent(Intent newIntent) 
  {
    super.onNewIntent(newIntent);
    showIntentContent(newIntent);
  }

  private void showIntentContent(Intent intent) 
  {
    String message = intent.getStringExtra(EXTRA_MESSAGE);
    // A later intent arriving through onNewIntent replaces both the message and this flag.
    fullRecalc = intent.getBooleanExtra(EXTRA_FULLRECALC,false);
    messageView.setText(message);
    titleView.setText(pl.galnovex.common.R.string.s_error);
  }

  public void onConfirmClick(View view) 
  {
    // A null view comes from the countdown in updateCountdown; a click passes the clicked view.
    if (view == null)
    {
      Analytics.instance.trackAutoConfirm();
    }
    else {
        Analytics.instance.trackManualConfirm();
    }
    // Stops the countdown so that a manual confirm is not followed by an automatic one.
    countdownTask.cancel();
    AmRoute.setRouteCalculationErrorConfirmed();
    finish();
    releaseGuard();

  }

  @Override
  public String getSecondaryText() 
  {
    return "Road Error Dialog";
  }

  @Override
  public String getPrimaryText() 
  {
    return null;
  }

}
