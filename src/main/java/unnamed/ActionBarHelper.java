/*
 * Wires up an activity's custom action bar views and changes their state. setupActionBar looks up
 * the title, back button, extra button, empty hint and logo in the activity's layout and stores
 * them. Every later method checks its view for null first, so calls made before setup do nothing,
 * and so do calls on a layout that lacks that view.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * A must be both an Activity, for view lookup and back handling, and a LabeledText, for the
 * getSecondaryText call made on back.
 */
public class ActionBarHelper<A extends Activity & LabeledText> {
  public String tag = pl.galnovex.common.util.PrefKeys.objectTag(this);

  public A activity;

  public TextView titleView;
  public ImageView backButton;
  public Button extraButton;
  public TextView emptyHint;

  /**
   * Set by setupActionBar before any lookup, so it is true even when none of the views are found.
   */
  public boolean initialized;

  public ActionBarHelper(A activity)
  {
    this.activity = activity;
  }

  public void centerTitle() {
    if (titleView != null) {
      titleView.setGravity(Gravity.CENTER);
    }
  }

  public void hideBackButton() {
    if (backButton != null) {
      backButton.setVisibility(View.GONE);
    }
  }

  public void hideExtraButton() {
    if (extraButton == null) {
      return;
    }

    extraButton.setVisibility(View.GONE);
    extraButton.setEnabled(false);
  }

  public void setTitle(String aTitle) {
    if (titleView != null) {
      titleView.setText(aTitle);
    }
  }

  public void setTitle(int titleResId) {
    if (titleView != null) {
      titleView.setText(titleResId);
    }
  }

  public void setupActionBar() {
    initialized = true;
    titleView = activity.findViewById(R.id.action_bar_title);
    backButton = activity.findViewById(pl.galnovex.automapa.R.id.action_bar_back);
    if (backButton != null) {
      backButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // Broadcasts the activity's secondary text as a warning, then hands control to the
          // activity's normal back handling.
          EventBroadcaster.broadcastWarning(activity.getSecondaryText());
          activity.onBackPressed();
        }
      });
    }

    extraButton = activity.findViewById(pl.galnovex.automapa.R.id.action_bar_button_extra);
    emptyHint = activity.findViewById(pl.galnovex.automapa.R.id.action_bar_empty_hint);

    TextView logo = activity.findViewById(pl.galnovex.automapa.R.id.action_bar_application_logo);
    if (logo != null) {
      // The logo shows the application caption from AppResources, replacing whatever text the
      // layout gave it.
      logo.setText(AppResources.getAppInfo(AppResources.AppInfoKey.Caption));
    }
  }

  public void showExtraButton(String aName, View.OnClickListener aListener) {
    if (extraButton == null) {
      return;
    }

    extraButton.setVisibility(View.VISIBLE);
    extraButton.setEnabled(true);
    extraButton.setText(aName);
    // Replaces any listener from an earlier call, so the button keeps only the last one given.
    extraButton.setOnClickListener(aListener);
  }

  /** Tells that the screen's list is empty. */
  public void showEmptyHint() {
    if (emptyHint != null) {
      emptyHint.setVisibility(View.VISIBLE);
    }
  }

  public void hideEmptyHint() {
    if (emptyHint != null) {
      emptyHint.setVisibility(View.GONE);
    }
  }

  /** Shows the bar's row (the custom title that holds the title view). */
  public void show() {
    // Makes the title's parent visible rather than the title itself, so the whole bar row appears.
    if (titleView != null) {
      ((View) titleView.getParent()).setVisibility(View.VISIBLE);
    }
  }

  public boolean isInitialized() {
    return initialized;
  }
  /**
   * Static accessor that returns the helper's activity typed as a plain Activity; helper must not
   * be null.
   */
  public static Activity getActivity(ActionBarHelper helper)
  {
      return helper.activity;
  }
}
