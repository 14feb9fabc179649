/*
 * Offers three tracking-side actions and a button that only closes the dialog. The side buttons
 * are shown and enabled only if tracking is on when the setup methods run; that state is read then
 * and not refreshed while the dialog is open. A click goes through the static startAction to
 * sendAction. sendAction wraps this dialog, the launch extras and the chosen TrackingSide in a
 * GetDescribeForLastNavigationPointToAddTask, posts it on EventBus2 and finishes.
 */
package pl.galnovex.common.map.ui.dialog;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import pl.galnovex.automapa.R;

import pl.galnovex.common.map.task.GetDescribeForLastNavigationPointToAddTask;
import unnamed.EventBus2;

/**
 * Three actions, shown only while tracking is active. Each posts a
 * GetDescribeForLastNavigationPointToAddTask carrying the launch extras and then closes.
 */
public class TrackingFavoritesMenuDialog extends BaseContextMenuDialog {
	/**
	 * Bound by ID in initViews: gray1, gray2 and gray3 are left, center and right, and more closes
	 * the dialog.
	 */
	public Button leftButton;
	public Button centerButton;
	public Button rightButton;
	public Button moreButton;

	public TrackingFavoritesMenuDialog() {
        PrefKeys.objectTag(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateWithLayout(savedInstanceState, R.layout.tracking_favorites_menu_dialog);
	}
	
	@Override
	public String getSecondaryText() {
		return "Tracking Favorites Menu Dialog";
	}
	
	@Override
	public String getPrimaryText() {
		return null;
	}
	
	@Override
	public void initViews() {
		leftButton = (Button) findViewById(R.id.gray1);
		centerButton = (Button) findViewById(R.id.gray2);
		rightButton = (Button) findViewById(R.id.gray3);
		moreButton = (Button) findViewById(R.id.more);
	}
	
	/**
	 * The setup methods dereference fields assigned in initViews, so binding must happen first.
	 */
	@Override
	public void initContent() {
		setupLeftButton();
		setupCenterButton();
		setupRightButton();
		setupMoreButton();
	}
	
	public final void setupLeftButton() {
		// Tracking off means GONE and disabled together, so the button takes no space and cannot
		// fire even if made visible later.
		boolean enabled = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
		leftButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
		leftButton.setEnabled(enabled);

		leftButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								startAction(TrackingFavoritesMenuDialog.this, GetDescribeForLastNavigationPointToAddTask.TrackingSide.LEFT);
							}
		});
	}
	
	public final void setupCenterButton() {
		boolean enabled = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
		centerButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
		centerButton.setEnabled(enabled);
		centerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The center button maps to AT_GPT_PT; left and right map to LEFT and RIGHT.
				startAction(TrackingFavoritesMenuDialog.this, GetDescribeForLastNavigationPointToAddTask.TrackingSide.AT_GPT_PT);
			}
		});
	}
	
	public final void setupRightButton() {
		boolean enabled = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
		rightButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
		rightButton.setEnabled(enabled);
		rightButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								startAction(TrackingFavoritesMenuDialog.this, GetDescribeForLastNavigationPointToAddTask.TrackingSide.RIGHT);
							}
		});
	}
	
	public final void setupMoreButton() {
		moreButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
		});
	}
	
	public static void startAction(TrackingFavoritesMenuDialog instance, GetDescribeForLastNavigationPointToAddTask.TrackingSide actionType) {
		instance.sendAction(actionType);
	}
	
	public final void sendAction(GetDescribeForLastNavigationPointToAddTask.TrackingSide actionType) {
		// getExtras returns null when the intent has no extras, and that null is passed into the
		// task unchanged.
		final Bundle extras = getIntent().getExtras();
		GetDescribeForLastNavigationPointToAddTask event = new GetDescribeForLastNavigationPointToAddTask(this, extras, actionType);
		EventBus2.getInstance().post(event);
		// finish runs right after posting, so the event carries a reference to a dialog that is
		// closing.
		finish();
	}
}
