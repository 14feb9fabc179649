/*
 * The main context menu for a map point. initViews looks up ten buttons and initContent sets each
 * button's label, state and click handler; several buttons show only when the strategy reports
 * that capability. A "silentAction" intent extra makes the dialog run one action with no visible
 * UI: onCreate hides the root layout and clears the window background, and onStart dispatches the
 * action and finishes. The actions combine strategy calls, saving the location as a favorite, and
 * either returning to the map or popping the Flutter screen, as the inherited
 * shouldExecuteBackToMap and shouldPopScreen decide.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;
import unnamed.DialogLauncher;
import unnamed.EventBus2;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.NotificationHelper;
import unnamed.RouteShownUseCase;
import unnamed.SettingsHolder;

public class ContextMenuDialog extends BaseContextMenuDialog {

	public static final String TAG = LogUtils2.tagFor(ContextMenuDialog.class);
	public Button greenButton1;
	public Button grayButton1;
	public Button grayButton2;
	public Button grayButton3;
	public Button greenButton2;
	public Button moreButton;
	public Button greenButton3;
	public Button greenButton4;
	public Button greenButton5;
	public Button greenButton6;

	/**
	 * Memoized, so the use case is fetched from the app component on the first get and the same
	 * instance is reused after that.
	 */
	public final Supplier<RouteShownUseCase> navigationLazy = Suppliers.memoize(() -> {
		return AppBase.getAppComponent().getRouteShownUseCase();
	});

    /**
     * Pops the Flutter screen only when the base dialog says it should; several actions call this
     * instead of returning to the map.
     */
    public final void releaseNavigation() {
        if (shouldPopScreen()) {
            AppBase.getAppComponent().getFlutterNavigator().popScreen();
        }
    }

	/**
	 * Does nothing without a strategy. When the GPS position is outside the map it shows only a
	 * warning, whose dismissal finishes the dialog. Otherwise it runs the route-shown use case,
	 * broadcasts a route-calculation request, broadcasts license state when license info is
	 * available, posts a SetRouteParametersTask with the current section parameters, and finally
	 * calls the strategy.
	 */
	public final void startNavigation() {
		if (strategy == null) {
			return;
		}

		if (routeDistances.isGpsLocationIsOutsideMap()) {
			showInformationDialog((dialog, which) -> onNavigateWarningDismiss(dialog, which), R.string.s_navigate_outsidemap_warning);
			return;
		}

		RouteShownUseCase routeShownUseCase = navigationLazy.get();
        if (routeShownUseCase != null) {
            routeShownUseCase.execute();
        }

        sendBroadcast(new Intent(PrefKeys.IntentActions.routeCalculationRequestedAction));

		DialogLauncher.INSTANCE.showSearchResult(strategy);
        LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (licenseInfo != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(licenseInfo);
        }
        final SectionAccept sectionAccept = SettingsHolder.factory.create().getParams();
		AbstractNativeTask task = new SetRouteParametersTask(null, sectionAccept, null, false);

        // The end listener is set before the task is posted, so the map opens only after the task
        // has finished.
        if (shouldExecuteBackToMap()) {
			task.setInternalOnEndListener(() -> openMapAction());
        }

        EventBus2.getDefault().post(task);
		strategy.shareItem(this);
	}

	/**
	 * Moves the Flutter navigator back to its map screen and also launches MapActivity, so both
	 * sides show the map.
	 */
	public final void openMap() {
		AppBase.getAppComponent().getFlutterNavigator().backToMapScreen();
		MapActivity.launchMap(this);
	}

	public final void setStartAndNavigate() {
		if (strategy == null) {
			return;
		}

		DialogLauncher.INSTANCE.showSearchFor(strategy);
		strategy.startNavigation();
		saveLocationAsFavorite();

		// Both branches launch MapActivity; they differ only in whether the Flutter side goes back
		// to the map or just pops the current screen.
		if (shouldExecuteBackToMap()) {
			openMap();
		} else {
			releaseNavigation();
			MapActivity.launchMap(this);
		}
	}

	public final void openAddFavorite() {
		DialogLauncher.INSTANCE.openPoiDisplayConfigThree();
		openActivityForClass(ContextMenuAddEditFavoriteDialog.class);
	}

	public final void shareLocation() {
		DialogLauncher.INSTANCE.showSearch4();
		// The shortcut takes its coordinates from segmentInfo and its label from favoriteName.
		NotificationHelper.addShortcut(this, favoriteName.getValue(), R.drawable.app_icon, NotificationHelper.createShortcutIntent(this, segmentInfo.getLatitudeDec(), segmentInfo.getLongtitudeDec(), favoriteName.getValue()));
		finish();
		releaseNavigation();
		saveLocationAsFavorite();
	}

	public final void addShortcut() {
		DialogLauncher.INSTANCE.trackAddShortcut();
		openActivityForClass(ContextMenuAddEditFavoriteDialog.class);
	}

	/**
	 * For a road-by point, the strategy call is made with the copy flag false and the location is
	 * saved. Otherwise the dialog reopens its own class, and in silent mode it passes the silent
	 * via-point flag in the bundle.
	 */
	public final void toggleByPoint() {
		DialogLauncher.INSTANCE.showSearchB();
		if (segmentInfo.isRoadBy()) {
			if (strategy != null) {
				strategy.setFavorite(ContextMenuDialog.this, false);
				saveLocationAsFavorite();
			}
		} else {
			if (hasSilentAction()) {
				final Bundle bundle = new Bundle();
				bundle.putBoolean(ContextMenuByTypeDialog.EXECUTE_SILENTLY_VIA_POINT_KEY, true);
				openContextMenuForClassWithBundle(ContextMenuDialog.class, bundle);
			} else {
				openContextMenuForClass(ContextMenuDialog.class);
			}
		}
	}

	public final void deletePoint() {
		if (strategy == null) {
            return;
        }

        DialogLauncher.INSTANCE.showSearch2();
        strategy.dismiss();
        releaseNavigation();
        finish();
    }

	public final void closeWithAction() {
		DialogLauncher.INSTANCE.openSearchPanel();
		saveLocationAsFavorite();
		if (strategy != null) {
			strategy.openDetails(this);
		}
	}

	public final void cancelAction() {
		DialogLauncher.INSTANCE.showSearch3();
		saveLocationAsFavorite();
		if (strategy != null) {
			strategy.onFavoriteChanged(ContextMenuDialog.this);
		}
	}

	/**
	 * The save and the map step run even when startNavigation returned early. With back-to-map on,
	 * openMap runs here at once and again from the task's end listener.
	 */
	public final void startNavigationAndClose() {
		startNavigation();
		saveLocationAsFavorite();
		if (shouldExecuteBackToMap()) {
			openMap();
		}
	}

	public final void openMapAction() {
		openMap();
	}

	/**
	 * A null value means the dialog is used interactively; any other value selects the action that
	 * handleSilentAction runs.
	 */
	public final String getSilentAction() {
		return getIntent().getStringExtra("silentAction");
	}

	public final boolean hasSilentAction() {
		return getSilentAction() != null;
	}

	public final void hideIfSilentAction() {
		if (hasSilentAction()) {
			hideRootLayout();
		}
	}

	public final void setupEdit() {
		// Visibility and enabled state come from the same flag, so a hidden button also cannot be
		// clicked.
		final boolean isVisible = strategy != null && strategy.canNavigateUp();

		greenButton4.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		greenButton4.setEnabled(isVisible);
		greenButton4.setText(R.string.s_m_s_edit_point);
		greenButton4.setOnClickListener(view -> onEditClick(view));
	}

	public final void setupShowOnMap() {
		final boolean isVisible = strategyType != null && strategy.isVisibleOnMap();

		greenButton2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		greenButton2.setEnabled(isVisible);
		greenButton2.setText(R.string.s_m_s_show_on_map);
		greenButton2.setOnClickListener(view -> onShowOnMapClick(view));
	}

	public final void setupAddFavorite() {
		final boolean isVisible = strategyType != null && strategy.canSetAsHome();

		greenButton3.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		greenButton3.setEnabled(isVisible);
		greenButton3.setText(R.string.s_m_s_add_to_favorites);
		greenButton3.setOnClickListener(view -> onAddFavoriteClick(view));
	}

	public final void setupAddShortcut() {
		final boolean isVisible = strategyType != null && strategy.canShare();

		greenButton5.setVisibility(isVisible
				? View.VISIBLE : View.GONE);
		greenButton5.setEnabled(isVisible);
		greenButton5.setText(R.string.favourites_add_shortcut);
		greenButton5.setOnClickListener(view -> onAddShortcutClick(view));
	}

	public final void setupDelete() {
		final boolean isVisible = strategyType != null && strategy.canDelete();

		greenButton6.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		greenButton6.setEnabled(isVisible);
		greenButton6.setText(R.string.s_m_s_delete_point);
		greenButton6.setOnClickListener(view -> onDeleteClick(view));
	}

	public final void setupSetStart() {
		// The label switches between set and remove depending on the point's current role in the
		// route; the button stays enabled either way.
		int titleRes = segmentInfo.isRoadStart() ? R.string.s_m_s_set_as_remove_start : R.string.s_m_s_set_as_start;
		grayButton1.setText(titleRes);
		grayButton1.setEnabled(true);
		grayButton1.setOnClickListener(view -> onCancelClick(view));
	}

	public final void setupSetBy() {
		int titleRes = segmentInfo.isRoadBy() ? R.string.s_m_s_set_as_remove_by : R.string.s_m_s_set_as_by;
		grayButton2.setText(titleRes);
		grayButton2.setEnabled(true);
		grayButton2.setOnClickListener(view -> onSetByClick(view));
	}

	public final void setupSetEnd() {
		int titleRes = segmentInfo.isRoadEnd() ? R.string.s_m_s_set_as_remove_end : R.string.s_m_s_set_as_end;
		grayButton3.setText(titleRes);
		grayButton3.setEnabled(true);
		grayButton3.setOnClickListener(view -> onSetEndClick(view));
	}

	public final void setupSetEndStartGps() {
		greenButton1.setText(R.string.s_m_s_set_as_end_start_as_gps);
		greenButton1.setOnClickListener(view -> onSetEndStartGpsClick(view));
	}

	public final void setupNext() {
		moreButton.setText(R.string.s_next);
		moreButton.setEnabled(true);
		moreButton.setOnClickListener(view -> onMoreClick(view));
	}

	/**
	 * Hiding the root layout and making the window background transparent means a silent run shows
	 * nothing on screen.
	 */
	public final void hideRootLayout() {
		findViewById(R.id.layout_root).setVisibility(View.GONE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	public final void handleSilentAction() {
		// Called only after hasSilentAction, so the switch never receives null. A value that
		// matches no case runs no action, and only finish follows.
		switch (getSilentAction()) {
			case "actionGreen1": {
				// set end, start as gps's location
				startNavigationAndClose();
				break;
			}
			case "actionGreen2": {
				// show on map
				setStartAndNavigate();
				break;
			}
			case "actionGreen3": {
				// add to favorite
				openAddFavorite();
				break;
			}

			case "actionGreen4": {
				// edit point
				addShortcut();
				break;
			}
			case "actionGreen5": {
				// add shortcut
				shareLocation();
				break;
			}
			case "actionGreen6": {
				// delete
				deletePoint();
				break;
			}
			case "actionGray1": {
				// set start
				cancelAction();
				break;
			}
			case "actionGray2": {
				// set by
				toggleByPoint();
				break;
			}
			case "actionGray3": {
				// set end
				closeWithAction();
				break;
			}
		}

		// Runs after every action, including those that opened another activity or already
		// finished the dialog.
		finish();
	}

	public final void onSetEndStartGpsClick(final View view) {
		startNavigationAndClose();
	}

	public final void onShowOnMapClick(final View view) {
		setStartAndNavigate();
	}

	public final void onAddFavoriteClick(final View view) {
		openAddFavorite();
	}

	public final void onAddShortcutClick(final View view) {
		shareLocation();
	}

	public final void onCancelClick(final View view) {
		cancelAction();
	}

	public final void onSetByClick(final View view) {
		toggleByPoint();
	}

	public final void onSetEndClick(final View view) {
		closeWithAction();
	}

	public final void onDeleteClick(final View view) {
		deletePoint();
	}

	public final void onMoreClick(final View view) {
		DialogLauncher.INSTANCE.openPoiListSelection();
		openActivityForClass(ContextMenuMoreDialog.class);
	}

	public final void onEditClick(final View view) {
		addShortcut();
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Search";
	}

	@Override
	public void initViews() {
		greenButton1 = (Button) findViewById(R.id.green1);
		greenButton2 = (Button) findViewById(R.id.green2);
		greenButton3 = (Button) findViewById(R.id.green3);
		greenButton4 = (Button) findViewById(R.id.green4);
		greenButton5 = (Button) findViewById(R.id.green5);
		greenButton6 = (Button) findViewById(R.id.green6);
		grayButton1 = (Button) findViewById(R.id.gray1);
		grayButton2 = (Button) findViewById(R.id.gray2);
		grayButton3 = (Button) findViewById(R.id.gray3);
		moreButton = (Button) findViewById(R.id.more);
	}

	@Override
	public void initContent() {
		setupSetEndStartGps();
		setupShowOnMap();
		setupAddFavorite();
		setupEdit();
		setupAddShortcut();
		setupDelete();
		setupSetStart();
		setupSetBy();
		setupSetEnd();
		setupNext();
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateWithLayout(savedInstanceState, R.layout.context_menu_dialog);
		final Window window = getWindow();
		// Clearing FLAG_NOT_TOUCH_MODAL makes the window touch-modal, so touches outside it are no
		// longer passed to the windows behind.
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		hideIfSilentAction();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on start; handleSilentAction always finishes the dialog, so a silent action is
		// dispatched once per launch.
		if (hasSilentAction()) {
			handleSilentAction();
		}
	}

    /**
     * Dismissing the outside-map warning only closes the dialog, so no navigation is started.
     */
    public final void onNavigateWarningDismiss(final DialogInterface d, final int choice) {
		finish();
	}
}
