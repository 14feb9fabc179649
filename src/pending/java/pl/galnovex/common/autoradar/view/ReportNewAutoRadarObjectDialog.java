/*
 * Shows a panel of report buttons for auto-radar objects and sends the chosen one as a
 * single-character key event. The constructor inflates the layout under a temporarily adjusted
 * display configuration and finds the buttons by tag. The first onLayout then gives all six
 * buttons one width and, if their text is too wide, one text X-scale. A click either posts an
 * AutoRadarReportTask through EventBus2 or, for notes, opens map feedback, and each click path
 * ends in hideInternal, which stops the countdown, hides the view and moves the state to HIDDEN.
 */
package pl.galnovex.common.autoradar.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AndroidAutoComponent;
import unnamed.AutoMapaToggleTask3;
import unnamed.AutoRadarReportTask;
import unnamed.CountdownTask;
import unnamed.DialogLauncher;
import unnamed.EventBroadcaster;
import unnamed.EventBus2;
import unnamed.BuildFeatures;
import unnamed.MainConfig;

public class ReportNewAutoRadarObjectDialog extends LinearLayout {
  public static final String TAG = PrefKeys.classTag(ReportNewAutoRadarObjectDialog.class);

  /**
   * setState acts only when the value changes, so repeated hides broadcast only once.
   */
  public enum DialogState {
    HIDDEN,
    SHOWN,
  }

  public Button rButton;
  public Button iButton;
  public Button sButton;
  public Button wButton;
  public Button vButton;
  public Button notesButton;
  public ProgressBar progressBar;
  public CountdownTask timerTask;

  public DialogState state = DialogState.HIDDEN;
  public boolean layoutDone = false;

  public ReportNewAutoRadarObjectDialog(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Without the feature no layout is inflated and every button field stays null.
    if (!BuildFeatures.AUTO_RADAR_ENABLED) {
      return;
    }
    initLayout();
    bindViews();
  }

  public final void initLayout() {
    Resources resources = getContext().getResources();
    // Copies are taken before any change so the original metrics and configuration can be restored
    // after inflation.
    DisplayMetrics metrics = DisplayUtils.copyMetrics(resources.getDisplayMetrics());
    DisplayMetrics originalMetrics = DisplayUtils.copyMetrics(resources.getDisplayMetrics());
    Configuration configuration = new Configuration(resources.getConfiguration());
    Configuration originalConfiguration = new Configuration(resources.getConfiguration());
    // Inflate with the adjusted configuration, then put the original one back
    boolean configurationChanged = false;
    if (DisplayUtils.applyLargeScreenDensity(resources, configuration, metrics)) {
      resources.updateConfiguration(configuration, metrics);
      configurationChanged = true;
    }
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.autoradar_add_dialog, this, true);
    // Restored right after inflation so only this dialog's views get the adjusted density and
    // later users of the resources see the original.
    if (configurationChanged) {
      resources.updateConfiguration(originalConfiguration, originalMetrics);
    }
  }

  public final void bindViews() {
    rButton = (Button) findViewWithTag("ar_add_r");
    iButton = (Button) findViewWithTag("ar_add_i");
    sButton = (Button) findViewWithTag("ar_add_s");
    wButton = (Button) findViewWithTag("ar_add_w");
    vButton = (Button) findViewWithTag("ar_add_v");
    notesButton = (Button) findViewWithTag("ar_add_notes");
    // One listener serves all six buttons and tells them apart by identity.
    OnClickListener l = new OnClickListener() {

      @Override
      public void onClick(View v) {
        // 48 is a sentinel meaning there is no key to send; each of the five report buttons
        // replaces it with its letter, while the notes button leaves it.
        int event = 48;

        if (v == rButton) {
          DialogLauncher.INSTANCE.trackAutoRadar5();
          event = 'R';
        } else if (v == iButton) {
          DialogLauncher.INSTANCE.trackAutoRadar2();
          event = 'I';
        } else if (v == sButton) {
          DialogLauncher.INSTANCE.trackAutoRadar4();
          event = 'S';
        } else if (v == wButton) {
          DialogLauncher.INSTANCE.showAutoRadar2();
          event = 'W';
        } else if (v == vButton) {
          DialogLauncher.INSTANCE.showAutoRadarB();
          event = 'V';
        } else if (v == notesButton) {
          final AndroidAutoComponent appComponent = AppBase.getAppComponent();
          // The cast requires the dialog to be hosted in an Activity; the config is built from the
          // app component's getters in the order MainConfig takes them.
          final MainConfig config = new MainConfig(new WeakReference<Activity>((Activity) getContext()),
                  appComponent.getApplicationNavigationRepository(), appComponent.getFlutterAppNavigationChannel(),
                  appComponent.getFlutterPluginRegistryIssueWorkaround(), appComponent.getDebugProperties(),
                  appComponent.getMapCloudWrapper(), appComponent.getPlatformServiceWrapper(), appComponent.getMobileNetworkWrapper(),
                  appComponent.getPlayNetworkWrapper(), appComponent.getGeneralBillingStatusSingleton(),
                  appComponent.getLicenseManagerWrapper(), appComponent.getGeneralBillingPreferenceLauncherWrapper(),
                  appComponent.getSystemNavigator(), appComponent.getAnalyticsWrapper(), appComponent.getConfigWrapper(),
                  appComponent.getNavigationRepository(), appComponent.getSubscriptionPurchaseWrapper(),
                  appComponent.getSplashScreenControllerState(), appComponent.getMapUpdateRecommendedRepository());
          new ApplicationNavigatorImpl(config).showMapFeedback(false);
          // Calls hide rather than sendKey, so the GUI toggle is posted and no report is sent.
          hide();
        }
        if (event != 48) {
          sendKey((char) event);
        }
      }
    };

    rButton.setOnClickListener(l);
    iButton.setOnClickListener(l);
    sButton.setOnClickListener(l);
    vButton.setOnClickListener(l);
    wButton.setOnClickListener(l);
    notesButton.setOnClickListener(l);

    progressBar = (ProgressBar) findViewWithTag("ar_add_progress");
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // Sizing runs only on the first layout pass; later passes keep the widths set here.
    if (layoutDone) {
      return;
    }

    // Picks the widest of the six buttons; on ties the earlier candidate is kept because each
    // comparison is strict.
    Button candidate = sButton.getWidth() > vButton.getWidth() ? sButton : vButton;
    candidate = notesButton.getWidth() > candidate.getWidth() ? notesButton : candidate;
    candidate = rButton.getWidth() > candidate.getWidth() ? rButton : candidate;
    candidate = iButton.getWidth() > candidate.getWidth() ? iButton : candidate;
    candidate = wButton.getWidth() > candidate.getWidth() ? wButton : candidate;

    final int screenWidth = isInEditMode() ? (r-l) : DisplayUtils.getDisplayRect().width();
    final int margin = isInEditMode() ? getContext().getResources().getDimensionPixelSize(R.dimen.autoradar_add_table_margin)
      : AppBase.getAppCtx().getResources().getDimensionPixelSize(R.dimen.autoradar_add_table_margin);
    // Three columns share the screen width minus both margins: a width of 720 and a margin of 30
    // give cells of 220.
    final int cellWidth = (screenWidth - margin*2) / 3;
    if (cellWidth < candidate.getWidth()) {
      // A copy of the paint, reset to scale 1, is used to find the X-scale that fits the widest
      // text into the cell minus its compound padding; that scale is then applied to every button.
      final Paint paint = new Paint(candidate.getPaint());
      final int paddingHoris = candidate.getCompoundPaddingLeft() + candidate.getCompoundPaddingRight();
      final int widthAvailable = cellWidth - paddingHoris;
      paint.setTextScaleX(1.f);
      final float scale = DisplayUtils.measureTextScale(candidate.getText().toString(), paint, widthAvailable);
      setScaleFontSize(scale);
    }

    // Buttons never grow past the cell: with cells of 220 and a widest button of 260, all six get
    // 220.
    setWidthOfCells(Math.min(cellWidth, candidate.getWidth()));

    layoutDone = true;
  }

  private void setWidthOfCells(int width){
    rButton.setWidth(width);
    iButton.setWidth(width);
    sButton.setWidth(width);
    vButton.setWidth(width);
    wButton.setWidth(width);
    notesButton.setWidth(width);
  }

  private void setScaleFontSize(float scale){
    rButton.getPaint().setTextScaleX(scale);
    iButton.getPaint().setTextScaleX(scale);
    sButton.getPaint().setTextScaleX(scale);
    vButton.getPaint().setTextScaleX(scale);
    wButton.getPaint().setTextScaleX(scale);
    notesButton.getPaint().setTextScaleX(scale);
  }

  private void setState(DialogState state) {
    if (this.state != state) {
      this.state = state;

      switch (state) {
      case HIDDEN:
        // Entering HIDDEN broadcasts an AutoRadar network event.
        EventBroadcaster.broadcastNetwork("AutoRadar");
        break;
      case SHOWN:
        // Counts down 10000 ms on the progress bar and then hides; timerTask is cleared before
        // hide, so hideInternal finds no task to cancel.
        timerTask = new CountdownTask(progressBar, 10000L, new Runnable() {
          @Override
          public void run() {
              DialogLauncher.INSTANCE.trackAutoRadar();
              timerTask = null;
              hide();
          }
        });
          timerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
        break;
      }
    }
  }

  /**
   * Posts the report and hides with keepGUI true, so no GUI toggle is posted.
   */
  public void sendKey(char keyCode) {
    EventBus2.getInstance().post(new AutoRadarReportTask(keyCode));
    hideInternal(true);
  }

  public void hide() {
    hideInternal(false);
  }

  public boolean isDialogShown() {
    return state == DialogState.SHOWN;
  }

  /**
   * Does nothing unless the dialog is shown; the countdown is cancelled and cleared before the
   * view goes GONE and the state switches to HIDDEN.
   */
  public void hideInternal(boolean keepGUI) {
    if (state == DialogState.SHOWN) {
      if (!keepGUI) {
        //Ensure GUI is restored
        EventBus2.getInstance().post(new AutoMapaToggleTask3(true));
      }

      if (timerTask != null) {
        timerTask.cancel(true);
        timerTask = null;
      }

      setVisibility(GONE);
      setState(DialogState.HIDDEN);
    }
  }
}
