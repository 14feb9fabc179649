/*
 * A dialog activity that lets the user apply a map point either "by point" or "by area". onCreate
 * reads the copy flag, the override flag, the requested via-point position and the host class name
 * from the launching intent, and every later action uses those values. Each action hands off to
 * the inherited strategy. A position of -1 picks the two-argument strategy call; any other
 * position picks the four-argument call that also carries the override flag and the position. When
 * the segment would lose its start or end, setByArea first asks for confirmation, and
 * replaceListener then runs the same call and saves the location.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

import unnamed.DialogLauncher;

public class ContextMenuByTypeDialog extends BaseContextMenuDialog {

	/**
	 * Intent extra key; ContextMenuDialog puts it into a bundle as true, and a true value makes
	 * onCreate run setByPoint at once and finish without waiting for the user.
	 */
	public static String EXECUTE_SILENTLY_VIA_POINT_KEY = "EXECUTE_SILENTLY_VIA_POINT";

	public final String tag = PrefKeys.objectTag(this);
	public boolean shouldAddToCopy = false;
	public boolean shouldOverrideViaPoint = false;
	public String hostClassName = null;

	/**
	 * -1 means no via-point position was requested, and it is also the default when the intent
	 * lacks the extra; it decides which strategy call every action makes.
	 */
	public int requestedViaPointPosition = -1;

	/**
	 * Runs the same strategy calls as the plain branch of setByPoint, using the stored override
	 * flag rather than forcing it to true.
	 */
	public final DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			if (strategy != null) {
				if (requestedViaPointPosition == -1) {
					strategy.setFavorite(ContextMenuByTypeDialog.this, shouldAddToCopy);
				} else {
					strategy.buildMenuItems(ContextMenuByTypeDialog.this,
							shouldAddToCopy,
							shouldOverrideViaPoint,
							requestedViaPointPosition);
				}
			}
		}
	};

	public final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			cancel(null);
		}
	};

	/**
	 * Attached only to the confirmation that setByArea shows; unlike the unconfirmed path, it also
	 * saves the location as a favorite after the strategy call.
	 */
	public final DialogInterface.OnClickListener replaceListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			if (strategy != null) {
				if (requestedViaPointPosition == -1) {
					strategy.markAsRead(ContextMenuByTypeDialog.this, shouldAddToCopy);
				} else {
					strategy.buildMenu(ContextMenuByTypeDialog.this,
							shouldAddToCopy,
							shouldOverrideViaPoint,
							requestedViaPointPosition);
				}
				saveLocationAsFavorite();
			}
		}
	};

	public final boolean isExecuteSilentlyViaPoint() {
		return getIntent().getBooleanExtra(EXECUTE_SILENTLY_VIA_POINT_KEY, false);
	}

	public final int getRemoveEndLabel() {
		return R.string.s_road_by_removes_end;
	}

	public final int getRemoveStartEndLabel() {
		return R.string.s_road_by_removes_start_end;
	}

	public final int getRemoveStartLabel() {
		return R.string.s_road_by_removes_start;
	}

	/**
	 * Applied in onStart each time the activity starts, so the button's state always follows the
	 * intent flag.
	 */
	public int getCancelButtonVisibility() {
		boolean shouldHideCancelButton = getIntent().getBooleanExtra("SHOULD_HIDE_CANCEL_BUTTON", false);
		if (shouldHideCancelButton) {
			return View.GONE;
		}
		return View.VISIBLE;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Context Menu By Type Dialog";
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initContent() {
	}

	/**
	 * When the intent named a host class, that class is opened; only when no name was given does
	 * the dialog simply finish.
	 */
	public void cancel(final View view) {
		DialogLauncher.INSTANCE.showContextMenuByTypeDialog();
		if (hostClassName != null) {
			try {
				openActivityForClass(Class.forName(hostClassName));
			} catch (ClassNotFoundException e) {
			}
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set here, before onStart looks up the cancel button.
		super.onCreateWithLayout(savedInstanceState, R.layout.by_type_selection_dialog);

		shouldAddToCopy = getIntent().getBooleanExtra("SHOULD_ADD_TO_COPY", false);
		shouldOverrideViaPoint = getIntent().getBooleanExtra("SHOULD_OVERRIDE_VIA_POINT", false);
		// Example: an extra of 2 makes every action use the four-argument calls with position 2;
		// with no extra the value stays -1 and the two-argument calls are used.
		requestedViaPointPosition = getIntent().getIntExtra("REQUESTED_VIA_POINT_POSITION", -1);

		hostClassName = getIntent().getStringExtra("HOST_CLASS_NAME");

		// In silent mode setByPoint runs with the flags just read, so all fields must be filled
		// before this check.
		if (isExecuteSilentlyViaPoint()) {
			setByPoint(null);
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		final View cancelButton = findViewById(R.id.cancel_button);
		cancelButton.setVisibility(getCancelButtonVisibility());
	}

	@Override
	public void onStop() {
		super.onStop();
		// The Flutter screen is popped on stop only when the base dialog says the screen should pop.
		if (shouldPopScreen()) {
			AppBase.getAppComponent().getFlutterNavigator().popScreen();
		}
	}

	public void setByArea(final View view) {
		DialogLauncher.INSTANCE.showContextMenuByTypeDialog2();
		// Checked in order, so a segment that would lose both start and end gets the combined
		// label even if the single start or end checks would also match. The second listener is
		// null, so only the replace choice acts.
		if (segmentInfo != null && segmentInfo.shouldReplaceStartAndEndWithByPoint()) {
			showInformationDialogWithTwoListeners(replaceListener, null, getRemoveStartEndLabel());
		} else if (segmentInfo != null && segmentInfo.shouldReplaceStartWithByPoint()) {
			showInformationDialogWithTwoListeners(replaceListener, null, getRemoveStartLabel());
		} else if (segmentInfo != null && segmentInfo.shouldReplaceEndWithByPoint()) {
			showInformationDialogWithTwoListeners(replaceListener, null, getRemoveEndLabel());
		} else if (strategy != null) {
			if (requestedViaPointPosition == -1) {
				strategy.markAsRead(ContextMenuByTypeDialog.this, shouldAddToCopy);
			} else {
				strategy.buildMenu(ContextMenuByTypeDialog.this,
						shouldAddToCopy,
						shouldOverrideViaPoint,
						requestedViaPointPosition);
			}
		}
	}

	public void setByPoint(final View view) {
		DialogLauncher.INSTANCE.trackContextMenuByTypeDialog();
		// A road-by segment forces override on: the field is set to true and a literal true is
		// passed, so later listener calls also see it.
		if (segmentInfo != null && segmentInfo.isRoadBy()) {
			shouldOverrideViaPoint = true;
			if (strategy != null) {
				if (requestedViaPointPosition == -1) {
					strategy.setFavorite(ContextMenuByTypeDialog.this, shouldAddToCopy);
				} else {
					strategy.buildMenuItems(ContextMenuByTypeDialog.this,
							shouldAddToCopy,
							true,
							requestedViaPointPosition);
				}
			}
		} else if (strategy != null) {
			if (requestedViaPointPosition == -1) {
				strategy.setFavorite(ContextMenuByTypeDialog.this, shouldAddToCopy);
			} else {
				strategy.buildMenuItems(ContextMenuByTypeDialog.this,
						shouldAddToCopy,
						shouldOverrideViaPoint,
						requestedViaPointPosition);
			}
		}
	}
}
