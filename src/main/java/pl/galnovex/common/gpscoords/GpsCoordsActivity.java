/*
 * Lets the user enter a GPS point as a latitude and longitude, each edited in
 * GpsCoordSetupActivity under request code 1 or 2; an OK result replaces that value and its sign.
 * updateLabels sets the signs, refreshes both GpsCoordItem views and starts an asynchronous on-map
 * check that enables or disables the confirm button through the shared handler. confirm takes the
 * state lock, stores the point for the next visit, and, depending on the intent action, posts a
 * via-point task or a menu command, or a favourite-location task. onResume releases the lock
 * unless the activity is finishing.
 */
package pl.galnovex.common.gpscoords;

import android.preference.PreferenceManager;

import pl.galnovex.common.util.PrefKeys;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.gpscoords.component.GpsCoordItem;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForByGpsCoordsTask;
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForGpsCoordsTask;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.searchwindow.SearchButtonsLegacyActivity;

import unnamed.ActionBarHelper;
import unnamed.ActivityBinder;
import unnamed.Analytics;
import unnamed.PreferenceStore2;
import unnamed.AppLog;
import unnamed.AlertDialogController;
import unnamed.AsyncLoader;
import unnamed.AsyncRunner;
import unnamed.DataBindingUtil;
import unnamed.EventBus2;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.CoordinatesMenuCommand;
import unnamed.GpsCoordsTask;
import unnamed.RouteActionFactory;
import unnamed.RouteActionTask;
import unnamed.RoutePointItem;
import unnamed.Searching;
import unnamed.StateHolder;
import dagger.android.AndroidInjection;

public class GpsCoordsActivity extends SearchButtonsLegacyActivity
        implements RouteActionFactory, Searching {

    public String logTag = PrefKeys.objectTag(this);
    public GpsCoordItem latitudeLabel;
    public GpsCoordItem longitudeLabel;
    public Button confirmButton;
    /**
     * It is created in onCreate before the first updateLabels, and the on-map check returns its
     * result through it.
     */
    public Handler handler;
    public AsyncLoader loader;
    public AlertDialogController menuController;
    /**
     * Its lock marks a confirm in progress; confirm takes it and onResume releases it.
     */
    public StateHolder stateHolder;
    /**
     * The intent action decides what confirm does and also serves as the search tag.
     */
    public String action;
    public RoutePointItem placeItem;
    public double latitude = 0d;
    public double longitude = 0d;
    /**
     * These sign flags are kept beside the values so that an exact 0 can still carry a hemisphere.
     */
    public boolean negativeLatitude = false;
    public boolean negativeLongitude = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.setupActivityWithFlag(savedInstanceState, true);
        DataBindingUtil.setContentView(this, R.layout.gps_coords);
        final ActionBarHelper actionBar = super.getDisplayState();
        if (actionBar != null) {
            actionBar.setTitle(R.string.s_m_gps);
        }

        handler = new Handler();

        // Order matters: placeItem and action are read before search setup uses them, and the
        // views are bound before updateLabels writes to them.
        readIntentExtras();
        initViews();

        initSearch();
        restoreSearch();

        // The loader is started before AlertDialogController is built with it.
        startLoader();
        initPresenter();

        // On a fresh start the values come from preferences; on recreation onRestoreInstanceState
        // supplies them and calls updateLabels itself.
        if (savedInstanceState == null) {
            loadPreferences();
            updateLabels();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // This releases the lock taken by confirm once the screen is back in front, so confirm
        // works again; a finishing activity keeps the lock, and further taps are ignored.
        if (!isFinishing()) {
            stateHolder.getLock().unlock();
        }
        super.onResume();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        latitude = savedInstanceState.getDouble("GpsCoordsActivity.STATE_LATITUDE", 0d);
        longitude = savedInstanceState.getDouble("GpsCoordsActivity.STATE_LONGITUDE", 0d);
        final boolean orientationFlipped = ActivityBinder.Defaults.latitudeNegative || ActivityBinder.Defaults.longitudeNegative;
        // When no sign was saved, the default follows the latitude and longitude negative defaults.
        negativeLatitude = savedInstanceState.getBoolean("GpsCoordsActivity.STATE_NEG_LAT", orientationFlipped);
        negativeLongitude = savedInstanceState.getBoolean("GpsCoordsActivity.STATE_NEG_LON", orientationFlipped);
        super.onRestoreInstanceState(savedInstanceState);
        updateLabels();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("GpsCoordsActivity.STATE_LATITUDE", latitude);
        outState.putDouble("GpsCoordsActivity.STATE_LONGITUDE", longitude);
        outState.putBoolean("GpsCoordsActivity.STATE_NEG_LAT", negativeLatitude);
        outState.putBoolean("GpsCoordsActivity.STATE_NEG_LON", negativeLongitude);
    }

    public void onEditLatitude(final View v) {
        Analytics.instance.trackEditLatitude();
        // The current value and sign are passed so the setup screen starts from them; request code
        // 1 tells onActivityResult which coordinate to replace.
        Intent intent = new Intent(this, GpsCoordSetupActivity.class);
        intent.putExtra("GpsCoordSetupActivity.COORD", latitude);
        intent.putExtra("GpsCoordSetupActivity.COORD_NEGATIVE", negativeLatitude);
        intent.putExtra("GpsCoordSetupActivity.MODE", GpsCoordSetupActivity.CoordinateAxis.LATITUDE);
        startActivityForResult(intent, 1);
    }

    public void onEditLongitude(final View v) {
        Analytics.instance.trackEditLongitude();
        Intent intent = new Intent(this, GpsCoordSetupActivity.class);
        intent.putExtra("GpsCoordSetupActivity.COORD", longitude);
        intent.putExtra("GpsCoordSetupActivity.COORD_NEGATIVE", negativeLongitude);
        intent.putExtra("GpsCoordSetupActivity.MODE", GpsCoordSetupActivity.CoordinateAxis.LONGITUDE);
        startActivityForResult(intent, 2);
    }

    @Override
    public String getSecondaryText() {
        return "Gps Coords";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log(logTag, "onActivityResult: requestCode=" + requestCode + " resultCode=" + resultCode);
        // Cancelled results and other request codes leave the values unchanged; a missing extra
        // falls back to the current value.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            latitude = data.getDoubleExtra("GpsCoordSetupActivity.RESULT", latitude);
            negativeLatitude = data.getBooleanExtra("GpsCoordSetupActivity.RESULT_NEGATIVE", negativeLatitude);
            updateLabels();
        } else if ((requestCode == 2) && (resultCode == RESULT_OK)) {
            longitude = data.getDoubleExtra("GpsCoordSetupActivity.RESULT", longitude);
            negativeLongitude = data.getBooleanExtra("GpsCoordSetupActivity.RESULT_NEGATIVE", negativeLongitude);
            updateLabels();
        }
    }

    public void confirm(final View v) {
        // A second tap while a confirm is in progress returns at once.
        if (isStateLocked()) {
            return;
        }
        stateHolder.getLock().lock();
        Analytics.instance.trackCoordsConfirm();

        AppLog.log(logTag, "confirm");

        // The point is stored under the same keys that loadPreferences reads, as the raw bits of
        // each double.
        PreferenceStore2 config = new PreferenceStore2();
        config.put("amGpsCoordsLastLatitude", Double.doubleToRawLongBits(latitude));
        config.put("amGpsCoordsLastLongitude", Double.doubleToRawLongBits(longitude));
        config.commit();

        // MAP_ACTION saves a route point and PICK_ACTION a favourite; any other action stops here,
        // and the lock stays held until the next onResume.
        if (isMapAction()) {
            saveRoutePoint();
        } else if (isPickAction()) {
            saveFavoriteLocation();
        }
    }

    @Override
    public void selectPOI(View view) {
        Analytics.instance.trackSelectPoi();
        super.selectPOI(view);
    }

    @Override
    public void selectAddress(View view) {
        Analytics.instance.trackSelectAddress();
        super.selectAddress(view);
    }

    @Override
    public RouteActionTask createRouteAction(final int row, final int col, final long id) {
        // Builds the task from the current place and the current coordinates.
        return new GpsCoordsTask(placeItem, latitude, longitude);
    }

    @Override
    public RoutePointItem getSearchParams() {
        return placeItem;
    }

    @Override
    public String getSearchTag() {
        return action;
    }

    public final void initViews() {
        latitudeLabel = (GpsCoordItem) findViewById(R.id.latitude_label);
        longitudeLabel = (GpsCoordItem) findViewById(R.id.longitude_label);
        confirmButton = (Button) findViewById(R.id.button_confirm);
    }

    public final void startLoader() {
        loader.start();
    }

    public final void initPresenter() {
        menuController = new AlertDialogController(this, this, loader);
    }

    public final void readIntentExtras() {
        final Intent intent = getIntent();
        // The search buttons send the place as RoutePointItemElements (SearchButtonsObject).
        final RoutePointItemElements place = (RoutePointItemElements) intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        // A missing place extra becomes an empty RoutePointItem, so placeItem is never null
        // afterwards.
        placeItem = place == null ? new RoutePointItem() : new RoutePointItem(place.getPosition(), place.getPlaceType(), place.isNotEmpty());

        action = intent.getAction();
    }

    /**
     * The constant is compared first, so a null action gives false.
     */
    public final boolean isMapAction() {
        return ActivityBinder.ActionNames.MAP_ACTION.equals(action);
    }

    public final boolean isPickAction() {
        return ActivityBinder.ActionNames.PICK_ACTION.equals(action);
    }

    public final boolean isStateLocked() {
        return stateHolder.getLock().isLocked();
    }

    /**
     * This is called only on a fresh start; when no point has been saved, the NavDefaults bit
     * patterns are used.
     */
    public void loadPreferences() {
        Context ctx = AppBase.getAppCtx();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        // Coordinates are stored as raw double bits
        long latBits = prefs.getLong("amGpsCoordsLastLatitude", PrefKeys.NavDefaults.defaultGpsCoordsLatitude);
        long lonBits = prefs.getLong("amGpsCoordsLastLongitude", PrefKeys.NavDefaults.defaultGpsCoordsLongitude);

        latitude = Double.longBitsToDouble(latBits);
        longitude = Double.longBitsToDouble(lonBits);

        negativeLatitude = prefs.getBoolean("amGpsCoordsLastLatitudeNegative", ActivityBinder.Defaults.latitudeNegative);
        negativeLongitude = prefs.getBoolean("amGpsCoordsLastLongitudeNegative", ActivityBinder.Defaults.longitudeNegative);
    }

    public void updateLabels() {
        // A nonzero value decides its flag: -33.9 sets it and 33.9 clears it, while exactly 0
        // keeps the stored flag. The checks cannot conflict, because no value is both above and
        // below zero.
        if (latitude > 0d) {
            negativeLatitude = false;
        }
        if (longitude > 0d) {
            negativeLongitude = false;
        }
        if (latitude < 0d) {
            negativeLatitude = true;
        }
        if (longitude < 0d) {
            negativeLongitude = true;
        }

        latitudeLabel.setLatitude(true);
        latitudeLabel.setValue(latitude, negativeLatitude);
        longitudeLabel.setLatitude(false);
        longitudeLabel.setValue(longitude, negativeLongitude);

        // Confirm is enabled only when the point lies on the map
        final AsyncRunner reqCheckOnMap = new AsyncRunner(new NativeCallback() {
            // The values are copied when the check is created, so later edits do not change the
            // point being tested.
            public final double capturedLatitude = latitude;
            public final double capturedLongitude = longitude;
            public boolean onMap = false;

            @Override
            public void run() {
                // The native map test stores its answer in onMap, and onNativeCallback then
                // applies that answer to the button.
                onMap = AmRoute.isOnMap(capturedLatitude, capturedLongitude);
            }

            @Override
            public void onNativeCallback() {
                confirmButton.setEnabled(onMap);
            }

            // Supplies the activity's handler, which is created in onCreate.
            public Handler getHandler() {
                return handler;
            }

        });
        reqCheckOnMap.execute();
    }

    public final void saveRoutePoint() {
        // For a via point, SHOULD_OVERRIDE_VIA_POINT is true when the place already held a point,
        // and its position tells which point to replace.
        if (placeItem.isVia()) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("FAVORITE_NEW", true);
            bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString());
            bundle.putBoolean("SHOULD_OVERRIDE_VIA_POINT", placeItem.isNotEmpty());
            bundle.putInt("REQUESTED_VIA_POINT_POSITION", placeItem.getPosition());

            final GetSegmentRoadPointInfoForByGpsCoordsTask point = new GetSegmentRoadPointInfoForByGpsCoordsTask(this, bundle, latitude, longitude);
            EventBus2.getInstance().post(point);
        } else {
            // Any other kind of place opens the coordinates menu through the controller.
            menuController.postEvent(new CoordinatesMenuCommand(menuController, latitude, longitude));
        }
    }

    public final void saveFavoriteLocation() {
        // Uses the same bundle as the via-point path, without the via-point entries.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("FAVORITE_NEW", true);
        bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString());

        final GetSegmentRoadPointInfoForGpsCoordsTask point = new GetSegmentRoadPointInfoForGpsCoordsTask(this, bundle, latitude, longitude);
        EventBus2.getInstance().post(point);
    }

}
