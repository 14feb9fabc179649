/*
 * A context menu for a saved favorite location. onCreate keeps the location ID from the intent,
 * and initContent sets the labels and visibility of six buttons: delete, edit, set as work, set as
 * home, add shortcut and cancel. The gray1 to gray4 and more methods take a View, the signature
 * Android uses for click handlers, and each passes the dialog to the strategy or opens another
 * dialog. The shortcut button uses the stored ID to look up the favorite's coordinates before it
 * adds a launcher shortcut.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.util.PrefKeys;

import unnamed.DialogLauncher;
import unnamed.NotificationHelper;

public class ContextMenuFavoriteDialog extends BaseContextMenuDialog {

	public final String tag = PrefKeys.objectTag(this);
	public Button grayButton2;
	public Button grayButton3;
	public Button grayButton1;
	public Button moreButton;
	public Button grayButton4;
	public Button greenButton1;

	/**
	 * -1 means no location is known; onCreate replaces it only when the intent carries some other
	 * value.
	 */
	public long locationId = -1L;

	private void setupDelete() {
		final boolean isVisible = strategy != null && strategy.isHidden();

		grayButton1.setText(R.string.s_m_s_delete_point);
		grayButton1.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void setupEdit() {
		final boolean isVisible = strategy != null && strategy.canNavigateUp();

		grayButton2.setText(R.string.s_m_s_edit_point);
		grayButton2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void setupWork() {
		// Enabled is set from isVisible before the intent check, so the button is always enabled.
		// It is hidden only when the intent marks the location as work.
		boolean isVisible = true;

		grayButton3.setText(R.string.s_m_set_work);
		grayButton3.setEnabled(isVisible);

		if (getIntent().getBooleanExtra("IS_WORK", false)) {
			isVisible = false;
		}
		grayButton3.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public final void setupHome() {
		// Works like setupWork but uses the IS_HOME flag: the button is always enabled and is
		// hidden when the intent marks the location as home.
		boolean isVisible = true;

		grayButton4.setText(R.string.s_m_set_home);
		grayButton4.setEnabled(isVisible);

		if (getIntent().getBooleanExtra("IS_HOME", false)) {
			isVisible = false;
		}
		grayButton4.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void setupCancel() {
		moreButton.setText(R.string.s_cancel);
	}

	private void setupAddShortcut() {
		// Visibility and enabled state both follow canShare, so a hidden button also cannot be
		// clicked.
		greenButton1.setVisibility(strategy != null && strategy.canShare() ? View.VISIBLE : View.GONE);
		greenButton1.setEnabled(strategy != null && strategy.canShare());
		greenButton1.setText(R.string.favourites_add_shortcut);
		greenButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Without a location ID the user gets an error toast instead. When the ID is known
				// but no point info is found, no shortcut is added and no message is shown.
				if (locationId != -1L) {
					DialogLauncher.INSTANCE.showContextMenuFavoriteDialog();
					final SegmentRoadPointInfo segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(locationId);
					if (segmentRoadPointInfo != null) {
						NotificationHelper.addShortcut(ContextMenuFavoriteDialog.this, favoriteName.getValue(), R.drawable.app_icon, NotificationHelper.createShortcutIntent(ContextMenuFavoriteDialog.this, segmentRoadPointInfo.getLatitudeDec(), segmentRoadPointInfo.getLongtitudeDec(), favoriteName.getValue()));
					}
				} else
				{ Toast.makeText(ContextMenuFavoriteDialog.this, R.string.s_dlg_orange_err_unknown, Toast.LENGTH_LONG).show(); }
				// Every path through the click finishes the dialog.
				finish();
			}
		});
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Context Menu Favorite Dialog";
	}

	@Override
	public void initViews() {
		grayButton1 = (Button) findViewById(R.id.gray1);
		grayButton2 = (Button) findViewById(R.id.gray2);
		grayButton3 = (Button) findViewById(R.id.gray3);
		grayButton4 = (Button) findViewById(R.id.gray4);
		greenButton1 = (Button) findViewById(R.id.green1);

		moreButton = (Button) findViewById(R.id.more);
	}

	@Override
	public void initContent() {
		setupDelete();
		setupEdit();
		setupWork();
		setupHome();
		setupAddShortcut();
		setupCancel();
	}

	/**
	 * The dialog finishes even when there is no strategy and nothing was done.
	 */
	public void gray1(final View view) {
		if (strategy != null) {
			DialogLauncher.INSTANCE.showContextMenuFavoriteDialog2();
			strategy.refresh();
		}
		finish();
	}

	public void gray2(final View view) {
		DialogLauncher.INSTANCE.showContextMenuFavoriteDialogB();
		openActivityForClass(ContextMenuAddEditFavoriteDialog.class);
	}

	/**
	 * Unlike gray1, this leaves the dialog open after passing it to the strategy; gray4 does the
	 * same.
	 */
	public void gray3(final View view) {
		if (strategy != null) {
			DialogLauncher.INSTANCE.openContextMenuFavoriteDialogTwo();
			strategy.attachListener(this);
		}
	}

	public void gray4(final View view) {
		if (strategy != null) {
			DialogLauncher.INSTANCE.openContextMenuFavoriteDialog();
			strategy.setListener(this);
		}
	}

	public void more(final View view) {
		DialogLauncher.INSTANCE.trackContextMenuFavoriteDialog();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateWithLayout(savedInstanceState, R.layout.context_menu_favorites_dialog);
		// Example: an extra of 42 sets locationId to 42; when the extra is missing or the intent
		// is null, it stays -1.
		if (getIntent() != null && getIntent().getLongExtra("ID_OF_LOCATION", -1L) != -1L) {
			locationId = getIntent().getLongExtra("ID_OF_LOCATION", -1L);
		}
	}
}
