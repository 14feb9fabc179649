/*
 * A tracking menu activity whose buttons open the favorites menu, report analytics, close the menu
 * or open notes for the current segment, with each click reported to Analytics. The setup methods
 * rely on initViews having filled the button fields first. The notes action reads segmentInfo and
 * navigationInfo held by the base class and forwards them to the notes dialog.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import pl.galnovex.automapa.R;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.ConnectivityMonitor;
import unnamed.LogTags;
import unnamed.StartActivityRequest;

/**
 * Context menu shown while tracking. The layout's generic button ids are given their roles and
 * texts in initContent.
 */
public class TrackingMenuDialog extends BaseContextMenuDialog
{

  private Button cancelButton;
  private Button notesButton;
  private Button addFavoritesButton;
  private Button addPoiButton;

  protected final String tag = LogTags.getTag(this);

  @Override
  @SuppressLint("MissingSuperCall")
  public void onCreate(Bundle savedInstanceState)
  {
    // onCreateWithLayout is used in place of super.onCreate, hence the suppressed lint check. It
    // inflates the layout and then initViews and initContent.
    super.onCreateWithLayout(savedInstanceState, R.layout.tracking_menu_dialog);
  }

  @Override
  public void initViews()
  {
    addFavoritesButton = (Button) findViewById(pl.galnovex.common.R.id.gray1);
    addPoiButton = (Button) findViewById(pl.galnovex.common.R.id.gray2);
    cancelButton = (Button) findViewById(pl.galnovex.common.R.id.more);

    notesButton = (Button) findViewById(pl.galnovex.common.R.id.button_send);
  }

  @Override
  public void initContent()
  {
    setupFavoritesButton();
    setupPoiButton();
    setupCancelButton();
    setupNotesButton();
  }

  private void setupFavoritesButton()
  {
    addFavoritesButton.setText(pl.galnovex.common.R.string.s_m_s_add_to_favorites);
    addFavoritesButton.setOnClickListener((view) -> onAddFavoritesClick(view));
  }

  private void onAddFavoritesClick(View view)
  {
    Analytics.instance.trackAddFavorites();
    // Opens the favorites menu without finishing this one.
    openActivityForClass(TrackingFavoritesMenuDialog.class);
  }

  private void setupPoiButton()
  {
    addPoiButton.setText(pl.galnovex.common.R.string.s_m_s_add_to_poi);
    // Android delivers no clicks to a disabled button, so this listener, which only records
    // analytics, does not fire while the button stays disabled.
    addPoiButton.setEnabled(false);
    addPoiButton.setOnClickListener((view) -> onAddPoiClick(view));
  }

  private static void onAddPoiClick(View view)
  {
    Analytics.instance.trackAddPoi();
  }

  private void setupCancelButton()
  {
    cancelButton.setText(pl.galnovex.common.R.string.s_cancel);
    cancelButton.setEnabled(true);
    cancelButton.setOnClickListener((view) -> onCancelClick(view));
  }

  private void onCancelClick(View view)
  {
    Analytics.instance.trackCancelMenu();
    finish();
  }

  private void setupNotesButton()
  {
    // Notes are offered only for segments in country 31
    if (segmentInfo.getCountry() != 31)
    {
      // The button is hidden rather than disabled, so it takes no layout space.
      notesButton.setVisibility(View.GONE);
    }
    else
    {
      notesButton.setText(pl.galnovex.common.R.string.s_contex_menu_notes);
      notesButton.setEnabled(true);
      notesButton.setOnClickListener((view) -> onNotesClick(view));
    }
  }

  private void onNotesClick(View view)
  {
    // The menu closes first in both branches; the toast still uses this activity as its context.
    finish();

    Analytics.instance.trackNotesOpened();
    // When offline, only a toast is shown and the notes dialog is not opened.
    if (ConnectivityMonitor.getInstance().isOffline())
    {
      Toast.makeText(this, pl.galnovex.common.R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
    }
    else
    {
      // The notes dialog receives the same segment and navigation info this menu was showing,
      // passed as intent extras.
      Intent intent = new Intent(this, ContextMenuNotesDialog.class);
      intent.putExtra("SEGMENT_INFO", segmentInfo);
      intent.putExtra("NAVIGATION_INFO", navigationInfo);
      StartActivityRequest startActivityRequest = new StartActivityRequest(this, intent);
      ActivityLauncher.getInstance().launch(startActivityRequest);
    }
  }

  @Override
  public String getSecondaryText()
  {
    return "Tracking Menu Dialog";
  }

  @Override
  public String getPrimaryText()
  {
    return null;
  }

}
