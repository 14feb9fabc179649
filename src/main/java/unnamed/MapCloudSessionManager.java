/*
 * Implements MapCloudSession by forwarding calls to the MapCloudSettings singleton, to the map
 * cloud sync logic from GpsStateAwareApplication, and to app broadcasts. The class holds no
 * mutable state of its own: appBase sends broadcasts for the static helpers, and licenseManager is
 * used only to clear a delivery route on logout. save and select post work to the GUI executor of
 * EventBus2. There the static helpers check for local favorites and history, then either broadcast
 * a request to show LocalDataDialogFragment or act at once.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.util.EnumSet;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapCloudSessionManager implements MapCloudSession {

    public final AppBase appBase;
    public final AppSettings3 licenseManager;

    public static final Companion Companion = new Companion(null);

    public static final Logger4 logger = null;

    public MapCloudSessionManager(AppBase appBase,
                                  AppSettings3 licenseManagerWrapper) {
        Intrinsics.checkNotNullParameter(appBase, "appBase");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");

        this.appBase = appBase;
        this.licenseManager = licenseManagerWrapper;
    }

    @Override
    public void logOut(boolean value) {
        // Delivery mode is read before logout runs, so whether the route is cleared depends on the
        // state at the time of the call.
        boolean isSkipSelectRoute = MapCloudSettings.Companion.getInstance().isDelivery();
        GpsStateAwareApplication.getMapCloudSyncLogic().logout(value);
        if (isSkipSelectRoute) {
            licenseManager.clearRoute();
        }
    }

    @Override
    public List<License> getItems() {
        List<License> licenses =
            MapCloudSettings.Companion.getInstance().getLicenses();
        return licenses;
    }

    @Override
    public String getTitle() {
        return MapCloudSettings.Companion.getInstance().getUserEmail();
    }

    @Override
    public boolean isVisible() {
        // TextUtils.isEmpty treats both a null token and an empty token as signed out.
        return !TextUtils.isEmpty(MapCloudSettings.Companion.getInstance().getUuToken());
    }

    @Override
    public void clearItems() {
        // While the user is navigating nothing is shown; otherwise a broadcast asks for
        // LoginActivity with a skip button, flagged as a re-login.
        if (GpsStateAwareApplication.getAutoMapa().isUserNavigating()) {
            return;
        }

        Intent intent = new Intent(PrefKeys.IntentActions.runActivityAction);
        intent.putExtra(PrefKeys.IntentExtras.runActivityClassName, LoginActivity.class.getName());
        intent.putExtra("intent_show_skip_button", true);
        intent.putExtra("intent_was_run_to_re_login", true);
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    @Override
    public String getId() {
        String name = ServerNames.getMCServerName();
        // Throws NullPointerException if the server name is null, so callers always get a non-null
        // value.
        Intrinsics.checkNotNullExpressionValue(name, "getMCServerName(...)");
        return name;
    }

    @Override
    public void refresh() {
        // Sync runs only with no pending settings, existing items and map cloud enabled, and its
        // completion action does nothing.
        if (!GpsStateAwareApplication.getMapCloudSyncLogic().hasPendingSettings() &&
            GpsStateAwareApplication.getMapCloudSyncLogic().hasItems() &&
            GpsStateAwareApplication.getMapCloudSyncLogic().isMapCloudEnabled()) {
            GpsStateAwareApplication.getMapCloudSyncLogic().getAndRun(() -> noOpRunnable());
        }
    }

    @Override
    public void save() {
        MapCloudSessionManager manager = this;
        // Defers the logout check to the GUI executor of EventBus2 instead of running it on the
        // caller's thread.
        EventBus2.getInstance().post(() -> logOutWithQuestionDialog(manager), EventBus2.ExecutorType.GUI);
    }

    @Override
    public String getName() {
        return MapCloudSettings.Companion.getInstance().getUuToken();
    }

    @Override
    public void setLabel(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        MapCloudSettings.Companion.getInstance().setDeliveryRouteId(routeId);
    }

    @Override
    public String getValue() {
        // Without a token this returns an empty string instead of the stored email, unlike
        // getTitle.
        return TextUtils.isEmpty(MapCloudSettings.Companion.getInstance().getUuToken())
            ? ""
            : MapCloudSettings.Companion.getInstance().getUserEmail();
    }

    @Override
    public void setOption(AutoMapaWrapper.SearchScope option, boolean value) {
        Intrinsics.checkNotNullParameter(option, "option");
        // Only the given scope is passed, wrapped in a one-element EnumSet, together with value.
        GpsStateAwareApplication.getMapCloudSyncLogic().disableSync(EnumSet.of(option), value);
    }

    @Override
    public boolean isActive() {
        // Delivery and pro accounts count as active at once; other accounts are active only if the
        // edition cache has a source for the license number.
        if (MapCloudSettings.Companion.getInstance().isDelivery()) {
            return true;
        }
        if (MapCloudSettings.Companion.getInstance().isPro()) {
            return true;
        }

        String edition = AppBase.getAppComponent().getLicenseManagerWrapper().getLicenseNumber();
        return AppBase.getAppComponent().getEditionCache().hasAnySource(edition);
    }

    @Override
    public void select(AutoMapaWrapper.SearchScope option) {
        Intrinsics.checkNotNullParameter(option, "option");
        MapCloudSessionManager manager = this;
        EventBus2.getInstance().post(() -> sendLocalDataOptionBroadcast(option, manager), EventBus2.ExecutorType.GUI);
    }

    @Override
    public void close() {
        // Merges and runs sync with a completion action that does nothing.
        GpsStateAwareApplication.getMapCloudSyncLogic().mergeAndRun(() -> noOpCallback());
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            GpsStateAwareApplication.getMapCloudSyncLogic().enableMapCloud();
        } else {
            GpsStateAwareApplication.getMapCloudSyncLogic().disableMapCloud();
        }
    }

    // Asks about local data before switching an option off; switches it off directly when there is none.
    public static final void sendLocalDataOptionBroadcast(AutoMapaWrapper.SearchScope option,
                                                          MapCloudSessionManager manager) {
        // A flag stays true only when the option matches and local data of that kind exists. For
        // example, favorites with three stored favorites sends a dialog request with
        // EXTRA_FAVORITES_OFF true and EXTRA_HISTORY_OFF false. History with no recent locations,
        // or any other scope, goes straight to setOption(option, true).
        boolean isHistory = (option == AutoMapaWrapper.SearchScope.history);
        boolean isFavorites = (option == AutoMapaWrapper.SearchScope.favorites);

        if (isHistory && RecentLocations.getRecentLocationsCount() == 0) {
            isHistory = false;
        }

        if (isFavorites) {
            FavoriteLocation[] favoriteLocations = AmFavorites.getAllFavorites("");
            // A null result and an empty array both count as no favorites.
            if (favoriteLocations == null || favoriteLocations.length == 0) {
                isFavorites = false;
            }
        }

        if (isFavorites || isHistory) {
            Intent intent = new Intent(PrefKeys.IntentActions.runDialogFragmentAction);
            intent.putExtra(
                PrefKeys.IntentExtras.runActivityClassName,
                LocalDataDialogFragment.class.getName()
            );
            intent.putExtra("EXTRA_FAVORITES_OFF", isFavorites);
            intent.putExtra("EXTRA_HISTORY_OFF", isHistory);
            // EXTRA_OPTION_OFF marks the request as switching an option off, where
            // logOutWithQuestionDialog sets EXTRA_LOG_OFF instead.
            intent.putExtra("EXTRA_OPTION_OFF", true);
            manager.appBase.sendBroadcast(intent);
        } else {
            GpsStateAwareApplication.getMapCloudWrapper().setOption(option, true);
        }
    }

    /**
     * Logout counterpart of sendLocalDataOptionBroadcast: it starts from whether history and
     * favorites sync are enabled rather than from one option, then drops each flag when no such
     * local data exists. With data left it asks through the dialog; with none it logs out and then
     * clears local data, in that order.
     */
    public static final void logOutWithQuestionDialog(MapCloudSessionManager manager) {
        Logger4 logger = MapCloudSessionManager.logger;
        if (logger != null) {
            logger.info("er4714: logOutWithQuestionDialog start");
        }

        boolean hasRoutes = GpsStateAwareApplication.getMapCloudSyncLogic().isHistorySyncEnabled();
        boolean hasFavorites = GpsStateAwareApplication.getMapCloudSyncLogic().isFavoritesSyncEnabled();

        if (hasRoutes && RecentLocations.getRecentLocationsCount() == 0) {
            hasRoutes = false;
        }

        if (hasFavorites) {
            FavoriteLocation[] favoriteLocations = AmFavorites.getAllFavorites("");
            if (favoriteLocations == null || favoriteLocations.length == 0) {
                hasFavorites = false;
            }
        }

        if (hasFavorites || hasRoutes) {
            Intent intent = new Intent(PrefKeys.IntentActions.runDialogFragmentAction);
            intent.putExtra(
                PrefKeys.IntentExtras.runActivityClassName,
                LocalDataDialogFragment.class.getName()
            );
            intent.putExtra("EXTRA_FAVORITES_OFF", hasFavorites);
            intent.putExtra("EXTRA_HISTORY_OFF", hasRoutes);
            intent.putExtra("EXTRA_LOG_OFF", true);
            manager.appBase.sendBroadcast(intent);
            if (logger != null) {
                logger.info("er4714: logOutWithQuestionDialog found local data logout");
            }
        } else {
            if (logger != null) {
                logger.info("er4714: logOutWithQuestionDialog no local data logout");
            }
            GpsStateAwareApplication.getMapCloudWrapper().logOut(true);
            LocalDataCleaner.Companion.clearLocalData();
        }
    }

    /**
     * Empty completion actions, passed to mergeAndRun and getAndRun.
     */
    public static final void noOpCallback() {
        // no-op
    }

    public static final void noOpRunnable() {
        // no-op
    }

    /**
     * Empty companion holder; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
