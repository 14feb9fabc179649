/*
 * Secondary context menu for a map point. It shows action buttons whose visibility and labels
 * depend on the point's strategy, on intent extras and on blockade data for the segment.
 * initContent decides whether to ask the strategy for BlockadeInfo. Either way bindBlockadeInfo
 * stores the result and refreshes every button, so the update methods all read the shared
 * strategy, segmentInfo and blockadeInfo fields. Click handlers named after the view ids pass the
 * choice to the strategy, log it through DialogLauncher and usually close the dialog, or they open
 * the blockade, feedback or main context-menu screens.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.blockade.BlockadeConst;
import pl.galnovex.common.blockade.BlockadeDialog;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.map.ui.activity.MapFeedbackActivity;

import unnamed.AssertUtils;
import unnamed.DialogLauncher;
import unnamed.LogUtils2;
import pl.galnovex.common.util.ConnectionCheckingSingleton;

public class ContextMenuMoreDialog extends BaseContextMenuDialog {
  /**
   * Blockade info for this point.
   */
  public BlockadeInfo blockadeInfo;

  // widgets
  public Button deletePointButton;
  public Button workButton;
  public Button homeButton;
  public Button mapCenterButton;
  public Button blockadeParamsButton;
  public Button roadBlockButton;
  public Button favoritesButton;
  public Button prevButton;
  public Button sendButton;
  public TextView bottomInfoText;
  public final String logTag = LogUtils2.tagFor(ContextMenuMoreDialog.class);

  private void updatePrevButton() {
    prevButton.setText(R.string.s_prev);
    prevButton.setEnabled(true);
  }

  private void updateWorkButton() {
    workButton.setText(R.string.s_m_set_work);
    workButton.setEnabled(true);
    // The button hides when the caller marks the point as the work location. A missing extra
    // counts as false, so the button shows.
    final boolean hidden = getIntent().getBooleanExtra("IS_WORK", false);
    workButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  private void updateHomeButton() {
    homeButton.setText(R.string.s_m_set_home);
    homeButton.setEnabled(true);
    final boolean hidden = getIntent().getBooleanExtra("IS_HOME", false);
    homeButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  private void updateDeletePointButton() {
    // The button is shown only when a strategy exists and reports isHidden; with no strategy it is
    // gone.
    final boolean visible = strategy != null && strategy.isHidden();
    deletePointButton.setText(R.string.s_m_s_delete_point);
    deletePointButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void setupNotesButton() {
    // The notes button is kept only for segments whose country code is 31. Any other code hides it
    // and attaches no listener.
    if (segmentInfo.getCountry() != 31) {
      sendButton.setVisibility(View.GONE);
      return;
    }
    sendButton.setText(R.string.s_contex_menu_notes);
    sendButton.setEnabled(true);
    sendButton.setOnClickListener(this::openFeedback);
  }

  public final void updateMapCenterButton() {
    final boolean visible = strategy != null && strategy.isSelectable();
    mapCenterButton.setText(R.string.s_m_map_center);
    mapCenterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void updateBottomInfo() {
    // Shown as latitude, a space, then longitude, and only when both strings are non-empty. A null
    // or empty value in either hides the text.
    if (TextUtils.isEmpty(segmentInfo.getLongtitude()) || TextUtils.isEmpty(segmentInfo.getLatitude())) {
      bottomInfoText.setVisibility(View.GONE);
      return;
    }
    bottomInfoText.setText(segmentInfo.getLatitude() + " " + segmentInfo.getLongtitude());
    bottomInfoText.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the blockade parameters button only for a blocked or antiblocked segment.
   */
  public final void updateBlockadeParamsButton() {
    final boolean show;
    // Shown for a valid blockade or antiblockade. Trace: status true with isBlockade and
    // isAntiblockade both false hits the last clause and hides the button. Status false without
    // antiblockade hits the third clause. Antiblockade true passes both clauses, and so does
    // status true with isBlockade true.
    if (strategy == null || !strategy.hasChanges() || blockadeInfo == null
        || !blockadeInfo.isValid()
        || !blockadeInfo.getBlockadeStatus() && !blockadeInfo.isAntiblockade()
        || !blockadeInfo.isAntiblockade() && !blockadeInfo.isBlockade() && blockadeInfo.getBlockadeStatus()) {
      show = false;
    } else {
      show = true;
    }
    if (show) {
      blockadeParamsButton.setText(R.string.s_m_s_segment_blocks_parameters);
      blockadeParamsButton.setEnabled(true);
      blockadeParamsButton.setVisibility(View.VISIBLE);
    } else {
      blockadeParamsButton.setVisibility(View.GONE);
    }
  }

  public final void bindBlockadeInfo(BlockadeInfo result) {
    // The field is set before the updates run because the blockade and road-block methods read it.
    // A null result passes through and hides both of those buttons.
    this.blockadeInfo = result;
    updateDeletePointButton();
    updateWorkButton();
    updateHomeButton();
    updateMapCenterButton();
    updateBlockadeParamsButton();
    updateRoadBlockButton();
    updateFavoritesButton();
    updatePrevButton();
    updateBottomInfo();
    setupNotesButton();
  }

  public final void updateRoadBlockButton() {
    final boolean show;
    // Unlike the parameters button, any valid blockadeInfo shows this one; only its label depends
    // on the state.
    if (strategy == null || !strategy.hasChanges() || blockadeInfo == null || !blockadeInfo.isValid()) {
      show = false;
    } else {
      show = true;
    }
    if (show) {
      // Either flag makes the segment count as blocked, so the button offers to unblock; otherwise
      // it offers to block.
      if (blockadeInfo.isBlockade() || blockadeInfo.getBlockadeStatus()) {
        roadBlockButton.setText(R.string.s_m_map_road_unblock);
      } else {
        roadBlockButton.setText(R.string.s_m_map_road_block);
      }
      roadBlockButton.setEnabled(true);
      roadBlockButton.setVisibility(View.VISIBLE);
    } else {
      roadBlockButton.setVisibility(View.GONE);
    }
  }

  public final void updateFavoritesButton() {
    // With no strategy the button keeps whatever visibility the layout gave it.
    if (strategy == null) {
      return;
    }
    if (strategy.canEdit()) {
      favoritesButton.setText(R.string.s_dlg_my_routes_remove_from_favorites);
      favoritesButton.setVisibility(View.VISIBLE);
    } else {
      favoritesButton.setVisibility(View.GONE);
    }
  }

  @Override public String getPrimaryText() {
    return null;
  }

  @Override
  public String getSecondaryText() {
    return "Context Menu More Dialog";
  }

  @Override
  public void initViews() {
    deletePointButton = findViewById(R.id.gray2);
    workButton = findViewById(R.id.gray3);
    homeButton = findViewById(R.id.gray4);
    mapCenterButton = findViewById(R.id.gray5);
    blockadeParamsButton = findViewById(R.id.gray6);
    roadBlockButton = findViewById(R.id.gray7);
    favoritesButton = findViewById(R.id.gray8);
    prevButton = findViewById(R.id.more);
    bottomInfoText = findViewById(R.id.bottom_info);
    sendButton = findViewById(R.id.button_send);
  }

  /**
   * Asks the strategy to refresh, then closes even when there is no strategy.
   */
  public void gray2(View view) {
    if (strategy != null) {
      strategy.refresh();
    }
    finish();
  }

  public void gray3(View view) {
    if (strategy != null) {
      // The set-work, set-home and map-center handlers follow one pattern: log the action, call
      // saveLocationAsFavorite, then pass this dialog to a different strategy method. None of them
      // finishes the dialog.
      DialogLauncher.INSTANCE.trackSetWork();
      saveLocationAsFavorite();
      strategy.attachListener(this);
    }
  }

  public void gray4(View view) {
    if (strategy != null) {
      DialogLauncher.INSTANCE.trackSetHome();
      saveLocationAsFavorite();
      strategy.setListener(this);
    }
  }

  public void gray5(View view) {
    if (strategy != null) {
      DialogLauncher.INSTANCE.trackMapCenter();
      saveLocationAsFavorite();
      strategy.addToRoute(this);
    }
  }

  public void gray6(View view) {
    if (strategy != null) {
      DialogLauncher.INSTANCE.trackBlockadeParameters();
      AssertUtils.assertFailed(strategy.hasChanges());
      Intent intent = new Intent(this, BlockadeDialog.class);
      // The blockade screen gets the segment start and end. BLOCKADE_ANTI is false for a blockade,
      // true for an antiblockade, and the raw blockade status otherwise.
      intent.putExtra(BlockadeConst.BLOCKADE_START, blockadeInfo.getStart());
      intent.putExtra(BlockadeConst.BLOCKADE_END, blockadeInfo.getEnd());
      if (blockadeInfo.isBlockade()) {
        intent.putExtra(BlockadeConst.BLOCKADE_ANTI, false);
      } else if (blockadeInfo.isAntiblockade()) {
        intent.putExtra(BlockadeConst.BLOCKADE_ANTI, true);
      } else {
        intent.putExtra(BlockadeConst.BLOCKADE_ANTI, blockadeInfo.getBlockadeStatus());
      }
      // open blockade dialog with segment information
      startActivityWithIntent(intent);
      overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
  }

  public void gray7(View view) {
    if (strategy != null) {
      // There are three outcomes. An existing blockade is removed. An antiblockade or a set status
      // gets the fixed range below with the flag true. Any other segment opens the blockade screen
      // with BLOCKADE_ANTI false so a new block can be set.
      if (blockadeInfo.isBlockade()) {
        strategy.onRemove();
        DialogLauncher.INSTANCE.trackRoadUnblock();
      } else if (blockadeInfo.isAntiblockade() || blockadeInfo.getBlockadeStatus()) {
        // range from 2000-01-01 to 2030-01-01 (CET), in epoch seconds
        strategy.onRangeChanged(946594800L, 1893452400L, true);
        DialogLauncher.INSTANCE.trackAntiblockade();
      } else {
        Intent intent = new Intent(this, BlockadeDialog.class);
        intent.putExtra(BlockadeConst.BLOCKADE_START, blockadeInfo.getStart());
        intent.putExtra(BlockadeConst.BLOCKADE_END, blockadeInfo.getEnd());
        intent.putExtra(BlockadeConst.BLOCKADE_ANTI, false);
        startActivityWithIntent(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        DialogLauncher.INSTANCE.trackRoadBlock();
      }
    }
    // Runs on every path, including a null strategy, so the menu always closes after this button.
    finish();
  }

  public void gray8(View view) {
    // Closes only when the strategy can edit; otherwise the click does nothing.
    if (strategy != null && strategy.canEdit()) {
      DialogLauncher.INSTANCE.trackRemoveFromFavorites();
      strategy.load();
      finish();
    }
  }

  public final void openFeedback(View view) {
    // The dialog finishes first, so both the no-connection toast and the feedback screen appear
    // after it has closed.
    finish();
    DialogLauncher.INSTANCE.trackNotes();
    if (ConnectionCheckingSingleton.getInstance().isConnectionEmpty()) {
      Toast.makeText(this, R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
      return;
    }
    Intent intent = new Intent(this, MapFeedbackActivity.class);
    intent.putExtra("SEGMENT_INFO", segmentInfo);
    intent.putExtra("NAVIGATION_INFO", navigationInfo);
    startActivity(intent);
  }

  @Override
  public void initContent() {
    // Blockade data is requested only when the strategy has changes, with bindBlockadeInfo as the
    // callback. Otherwise the buttons are bound at once with null.
    if (strategy != null && strategy.hasChanges()) {
      strategy.requestBlockadeInfo(this::bindBlockadeInfo);
    } else {
      bindBlockadeInfo(null);
    }
  }

  public void more(View view) {
    DialogLauncher.INSTANCE.trackPrevious();
    // Returns to the main context menu without finishing this dialog.
    openActivityForClass(ContextMenuDialog.class);
  }

  @Override
  public void onBackPressed() {
    DialogLauncher.INSTANCE.trackBack();
    super.onBackPressed();
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Setup goes through onCreateWithLayout instead of super.onCreate, which is why the lint
    // warning is suppressed.
    super.onCreateWithLayout(savedInstanceState, R.layout.context_menu_more_dialog);
  }
}
