/*
 * Turns an incoming view Intent whose URI uses the geo, google.navigation, http or https scheme
 * into one app action: showing a point, starting a route to it, or opening a search. handleIntent
 * pulls a payload out of the URI, strips wrappers and query prefixes, and then either parses two
 * comma-separated numbers or builds a NormalizedLocation from comma-split name parts. When the app
 * or its native library is not ready, the action is wrapped in a serializable UrlAction and handed
 * to the splash screen under ACTION_KEY, to be replayed later through open or launch. Context and
 * completion callback are held weakly, so notifyFinished does nothing once the callback is gone.
 */
package pl.galnovex.common.info;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Function;

import unnamed.AbstractNativeTask;
import unnamed.ActionTask;
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;
import unnamed.ActivityRouter;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.searchwindow.view.SearchActivity;
import unnamed.DelayProvider;
import pl.galnovex.common.map.task.settings.ReRenderMapTask;
import unnamed.EventBus2;
import unnamed.FavoriteCoordinatesTask;
import unnamed.LogUtils2;
import unnamed.NormalizedLocation;
import unnamed.RenderingListener;
import unnamed.RouteResetTask;
import unnamed.RouteStateController;

public class GeoUrlHandler {

    /**
     * The class name keeps the extra key unique, giving
     * "pl.galnovex.common.info.GeoUrlHandler.ACTION".
     */
    public static final String ACTION_KEY = GeoUrlHandler.class.getName() + ".ACTION";
    public static final String TAG = LogUtils2.tagFor(GeoUrlHandler.class);
    /**
     * Checked in this order and only the first match is stripped, so "0,0?q=Cafe" becomes "Cafe"
     * rather than having only "?q=" removed.
     */
    public static final String[] QUERY_PREFIXES = {"0,0?q=", "q=", "?q="};
    /**
     * Weak so the handler keeps neither alive; contextRef.get() may return null, and handleIntent
     * checks for that only on the coordinate path.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<Runnable> onFinished;

    public GeoUrlHandler(Context context, Runnable onFinished) {
        this.contextRef = new WeakReference<>(context);
        this.onFinished = new WeakReference<>(onFinished);
    }

    /**
     * When the native library is unusable or reports a load error, the splash screen is opened
     * carrying the action for later; otherwise MapActivity is brought forward and the action's
     * open runs at once. Any exception is recorded to Crashlytics and swallowed.
     */
    public static void showSearchActivity(Context context, String term, boolean navigateOnCoordinate, boolean isFromAndroidAuto) {
        UrlAction urlActionToOpen = UrlAction.forQuery(term, navigateOnCoordinate, isFromAndroidAuto);
        LogUtils2.logErrorMessage(TAG, String.format("showSearchActivity query: [%s]", term));
        try {
            Intent intent;
            if (!GpsStateAwareApplication.isNativeLibUsable() || AppBase.getAppComponent().getNativeLib().getStatus() != LoadError.NO_ERROR) {
                    intent = new Intent(context, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
                    intent.putExtra(ACTION_KEY, urlActionToOpen);
            } else {
                intent = new Intent(context, MapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                urlActionToOpen.open(context);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills coords from up to coords.length comma tokens; StringTokenizer skips empty tokens and
     * extra tokens are ignored. A token containing '-' rejects the input, so negative values never
     * pass. The first value must lie in -180..180 and the second in -90..90. Example:
     * "52.23,21.01" gives {52.23, 21.01} and true; "52.23" gives false because only one value was
     * stored.
     */
    public static boolean parseCoordinates(String grandString, double[] coords) {
        StringTokenizer st = new StringTokenizer(grandString, ",");
        int i = 0;
        while (i < coords.length && st.hasMoreTokens()) {
            try {
                String next = st.nextToken();
                if (next.contains("-")) return false;
                // NumberFormat.parse reads from the start of the text and may stop early, so
                // "52.2abc" still yields 52.2; a token with no leading number throws
                // ParseException and returns false.
                Number toVal = NumberFormat.getInstance(Locale.US).parse(next);
                Objects.requireNonNull(toVal);
                double number = toVal.doubleValue();
                if (i == 0 && (number < -180 || number > 180))
                    return false;
                if (i == 1 && (number < -90 || number > 90))
                    return false;
                coords[i] = number;
                i++;
            } catch (ParseException e) {
                return false;
            }
        }
        return i >= 2;
    }

    /**
     * With a usable native library and a started app, a FavoriteCoordinatesTask built from these
     * args is submitted and no activity is opened; otherwise the splash screen gets the action. An
     * exception here clears the intent, so nothing starts and nothing is recorded.
     */
    public static void showCoordinates(Context context, double latitude, double longitude, boolean isFromAndroidAuto) {
        UrlAction urlAction = UrlAction.forMapCoordinates(latitude, longitude, isFromAndroidAuto);
        Intent intent = null;

        Bundle args = new Bundle();
            args.putBoolean("FAVORITE_NEW", true);
            args.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString());
            args.putString("silentAction", "actionGreen2");
            args.putBoolean("DISABLE_TRACK_BEFORE", true);
        try {
            if (GpsStateAwareApplication.isNativeLibUsable() && AppBase.wasAppStarted()) {
                FavoriteCoordinatesTask favoriteCoordinatesTask = new FavoriteCoordinatesTask(context, args, latitude, longitude, false);
                EventBus2.getInstance().submit(favoriteCoordinatesTask);
            } else {
                intent = new Intent(context, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
                intent.putExtra(ACTION_KEY, urlAction);
            }
        } catch (Exception e) {
            intent = null;
        }
        if (null != intent) context.startActivity(intent);
    }

    public static void openCoordinates(Context context, double latitude, double longitude, boolean isFromAndroidAuto) {
        showCoordinates(context, latitude, longitude, isFromAndroidAuto);
    }

    /**
     * Unlike showCoordinates, only wasAppStarted decides the branch: a started app gets
     * MapActivity plus an immediate route reset and calculation, otherwise the splash screen
     * receives a RouteToCoordsAction.
     */
    public static void startMapForCoordinates(Context context, final double latitude, final double longitude, boolean isFromAndroidAuto) {
        UrlAction routePointAction = UrlAction.forRoute(latitude, longitude, isFromAndroidAuto);
        Intent intent = null;
        try {
            if (AppBase.wasAppStarted()) {
                intent = new Intent(context, MapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                routePointAction.open(context);
            } else {
                intent = new Intent(context, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
                intent.putExtra(ACTION_KEY, routePointAction);
            }
        } catch (Exception e) {
            intent = null;
        }
        if (null != intent) context.startActivity(intent);
    }

    /**
     * Drops one leading '+', turns every other '+' into a space and trims; "+Main+Street " becomes
     * "Main Street". Null and empty input are returned unchanged.
     */
    public final String removeLeadingPlusAndReplaceInterim(String in) {
        if (TextUtils.isEmpty(in)) return in;
        return (in.charAt(0) == '+' ? in.substring(1) : in).replace('+', ' ').trim();
    }

    /**
     * GUI-side continuation of the online-search branch in handleIntent; result is always the null
     * returned by the background step. The address is only stored here and no activity is opened.
     */
    public final void onAddressResolved(NormalizedLocation address, Void result) {
        AppBase.getAppComponent().getAddressStore().saveAddress(address);
        notifyFinished();
    }

    /**
     * Joins the parts with single spaces; {"Main St", "Springfield"} gives "Main St Springfield".
     */
    public final String collectNameFrom(String[] placeSplit) {
        StringBuilder fromMassive = new StringBuilder();
        for (String part : placeSplit) {
            fromMassive.append(part).append(" ");
        }
        return fromMassive.toString().trim();
    }

    public void handleIntent(Intent intent) {
        Uri intentUrl = intent.getData();
        String intentUrlProtocol = intentUrl == null ? null : intentUrl.getScheme();
        // A missing data URI returns without calling notifyFinished.
        if (intentUrl == null) return;
        boolean isFromAndroidAuto = intent.getBooleanExtra("INTENT_EXTRA_IS_FROM_ANDROID_AUTO", false);
        if (isFromAndroidAuto) {
            AppBase.getAppComponent().getAnalytics().androidAutoNavigateIntent(intentUrl.toString(), "2:UrlLauncher");
        }
        boolean isGoogleNavigation = "google.navigation".equals(intentUrlProtocol);
        boolean isHttp = "https".equals(intentUrlProtocol) || "http".equals(intentUrlProtocol);
        boolean isGeo = "geo".equals(intentUrlProtocol);
        // Any other scheme falls through without acting and without calling notifyFinished.
        if (isGoogleNavigation || isHttp || isGeo) {
            // For geo:0,0?q=Cafe the scheme-specific part is "0,0?q=Cafe"; a null result means an
            // http link had neither daddr nor q.
            String coordinates = extractUriPath(intentUrl, isHttp);
            if (coordinates == null) {
                notifyFinished();
                return;
            }
            if (coordinates.startsWith("//")) {
                coordinates = coordinates.substring(2);
            }
            if (coordinates.endsWith("/")) {
                coordinates = coordinates.substring(0, coordinates.length() - 1);
            }
            // An empty payload skips query detection; parseCoordinates("") then fails and a search
            // with an empty term is opened.
            if (!TextUtils.isEmpty(coordinates)) {
                AppBase.getAppComponent().getSearchHistory().clear();
                boolean isSearchQuery = false;

                for (String prefix : QUERY_PREFIXES) {
                    if (coordinates.startsWith(prefix)) {
                        coordinates = coordinates.substring(prefix.length());
                        isSearchQuery = true;
                        break;
                    }
                }
                // Catches a zero point written other than "0,0", such as "0.0,0?q=Cafe", which the
                // prefix list misses; the text after "?q=" becomes the query.
                if (isNullIslandQuery(coordinates)) {
                    coordinates = coordinates.substring(coordinates.indexOf("?q=") + 3);
                    isSearchQuery = true;
                }
                if (isSearchQuery) {
                    NormalizedLocation pendingAddress = buildAddressPoint(coordinates);
                    // In this branch the background step adjusts the country, onAddressResolved
                    // then saves the address on the GUI executor and calls notifyFinished, and
                    // handleIntent returns without opening anything.
                    if (AppBase.getAppComponent().getAddressStore().isOnlineSearchEnabled()) {

                        Function<Void, Void> doOnBackground = ignored -> {
                                String country = pendingAddress.getCountry();
                                // That exact label is swapped for its shorter form before
                                // normalization.
                                if (country.equals("Wielka Brytania")) {
                                    country = "Wlk. Brytania";
                                    pendingAddress.setCountry(country);
                                }
                                // Only whether the normalized value is empty is used: an empty
                                // result clears the country, otherwise the stored country is left
                                // as it was.
                                country = AppBase.getAmAddressSearch().normalizeCountry(country);
                                if (TextUtils.isEmpty(country)) {
                                    pendingAddress.setCountry("");
                                }
                                // When the country equals the whole query term, the query named
                                // only a country, so the city is cleared.
                                if (pendingAddress.getCountry().equalsIgnoreCase(pendingAddress.term)) {
                                    pendingAddress.setCity("");
                                }
                                return null;
                        };
                        Consumer<Void> doOnUI = (Void result) -> onAddressResolved(pendingAddress, result);
                        EventBus2.getInstance().submitWithResult(doOnBackground, EventBus2.ExecutorType.GUI, doOnUI);
                        return;
                    }
                    Context context = contextRef.get();
                    // Offline, a geo or http name made of exactly two space-separated numbers is
                    // shown as a point. Example: "q=52.23,21.01" gives name "52.23 21.01", so lat
                    // 52.23 and lon 21.01; Double.parseDouble also accepts negative values here,
                    // unlike parseCoordinates.
                    if (!isGoogleNavigation) {
                        String[] split = pendingAddress.getFullName().split(" ");
                        if (split.length == 2) {
                            try {
                                double lat = Double.parseDouble(split[0]);
                                double lon = Double.parseDouble(split[1]);
                                showCoordinates(context, lat, lon, isFromAndroidAuto);
                                notifyFinished();
                                return;
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                    // Every other query opens a search; it is asked to navigate to the chosen
                    // point for google.navigation or Android Auto links.
                    showSearchActivity(context, pendingAddress.getFullName(), isGoogleNavigation || isFromAndroidAuto, isFromAndroidAuto);
                    notifyFinished();
                    return;
                }
            }
            // Payloads that are not queries must parse as two numbers; otherwise the raw text is
            // searched.
            double[] doubles = new double[2];
            if (!parseCoordinates(coordinates, doubles)) {
                showSearchActivity(contextRef.get(), coordinates, isGoogleNavigation || isFromAndroidAuto, isFromAndroidAuto);
                notifyFinished();
                return;
            }
            Context context = contextRef.get();
            if (context == null) {
                notifyFinished();
                return;
            }
            // google.navigation starts a route to the point, while geo and http only show it.
            if(isGoogleNavigation){
                startMapForCoordinates(context, doubles[0], doubles[1], isFromAndroidAuto);
            }else {
                showCoordinates(context, doubles[0], doubles[1], isFromAndroidAuto);
            }
            notifyFinished();
        }
    }

    /**
     * For http links the daddr parameter wins over q. Other schemes return the whole
     * scheme-specific part, including any "?q=" text, which handleIntent strips later.
     */
    public final String extractUriPath(Uri intentUrl, boolean isHttp) {
        String url;
        if (isHttp) {
            url = intentUrl.getQueryParameter("daddr");
            if (url == null) {
                url = intentUrl.getQueryParameter("q");
            }
        } else {
            url = intentUrl.getSchemeSpecificPart();
        }
        return url;
    }

    /**
     * True only when the text before the first "?q=" splits on commas into exactly two floats that
     * both equal zero. "0.0,0?q=x" gives true; "1,0?q=x", "0,0,0?q=x" and text without "?q=" give
     * false.
     */
    public final boolean isNullIslandQuery(String coordinates) {
        int index = coordinates.indexOf("?q=");
        if (-1 == index) {
            return false;
        }

        String coords = coordinates.substring(0, index);

        String[] geo = coords.split("\\,");
        if (geo.length != 2) {
            return false;
        }
        float lat, lon;
        try {
            lat = Float.parseFloat(geo[0].trim());
            lon = Float.parseFloat(geo[1].trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return 0 == lat && 0 == lon;
    }

    /**
     * Same join as collectNameFrom, but every bracketed span is removed from each part first.
     */
    public final String collectNameFromPlusDelimit(String[] placeSplit) {
        StringBuilder fromMassive = new StringBuilder();
        for (String part : placeSplit) {
            fromMassive.append(deleteCharsInBrackets(part)).append(" ");
        }
        return fromMassive.toString().trim();
    }

    public final void notifyFinished() {
        Runnable callback = onFinished.get();
        if (callback != null) callback.run();
    }

    /**
     * Splits on commas and derives name, city and country separately. Example
     * "Main+St,+Alpha,+Beta": name "Main St", city "Beta", country "Alpha".
     */
    public final NormalizedLocation buildAddressPoint(String coordinates) {
        String[] placeSplit = coordinates.split(",");
        String name = extractName(placeSplit);
        String city = extractQueryLabel(placeSplit);
        String country = extractTrailingLabel(placeSplit);
        return new NormalizedLocation(name, city, country);
    }

    /**
     * Without any '+', a numeric first part selects the bracket-stripping join and the result then
     * gets plus handling. With a '+', one or two parts take the first part; three parts take the
     * second unless it starts with '+', in which case the first; four or more give an empty name.
     */
    public final String extractName(String[] placeSplit) {
        String name;
        if (!containsPlus(placeSplit)) {
            if (isNumeric(placeSplit)) {
                name = collectNameFromPlusDelimit(placeSplit);
            } else {
                name = collectNameFrom(placeSplit);
            }
            name = removeLeadingPlusAndReplaceInterim(name);
        } else {
            if (placeSplit.length == 1) {
                name = removeLeadingPlusAndReplaceInterim(placeSplit[0]);
            } else if (placeSplit.length == 2) {
                name = removeLeadingPlusAndReplaceInterim(placeSplit[0]);
            } else if (placeSplit.length == 3) {
                name = placeSplit[1].charAt(0) == '+' ? placeSplit[0] : placeSplit[1];
                name = removeLeadingPlusAndReplaceInterim(name);
            } else {
                name = "";
            }
        }
        return name;
    }

    public final boolean containsPlus(String[] array) {
        for (String s : array) {
            if (s.contains("+")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first part is tested, so {"52.1", "abc"} counts as numeric; Double.valueOf also
     * accepts forms such as "1e3".
     */
    public final boolean isNumeric(String[] placeSplit) {
        try {
            Double.valueOf(placeSplit[0]);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * When the last two parts both start with '+', the last one loses every '+' without spaces
     * being added, so "+New+Town" becomes "NewTown". With exactly two parts where only the last
     * starts with '+', plus handling gives "New Town". Any digit in the last part leaves the city
     * empty.
     */
    public final String extractQueryLabel(String[] placeSplit) {
        String city = "";
        if (placeSplit.length >= 2) {
            String lastTmp = placeSplit[placeSplit.length - 1];
            String penultTmp = placeSplit[placeSplit.length - 2];
            if (penultTmp.charAt(0) == '+' && lastTmp.charAt(0) == '+') {
                if (!lastTmp.matches(".*\\d.*")) {
                    city = lastTmp.replace("+", "");
                }
            } else if (placeSplit.length == 2 && penultTmp.charAt(0) != '+' && lastTmp.charAt(0) == '+') {
                if (!lastTmp.matches(".*\\d.*")) {
                    city = removeLeadingPlusAndReplaceInterim(lastTmp);
                }
            }
        }
        return city;
    }

    /**
     * When both of the last two parts start with '+', the penultimate part is used; when only the
     * last does, the last part is used, at any length of two or more.
     */
    public final String extractTrailingLabel(String[] placeSplit) {
        String country = "";
        if (placeSplit.length >= 2) {
            String lastTmp = placeSplit[placeSplit.length - 1];
            String penultTmp = placeSplit[placeSplit.length - 2];
            if (penultTmp.charAt(0) == '+' && lastTmp.charAt(0) == '+') {
                country = removeLeadingPlusAndReplaceInterim(penultTmp);
            } else if (lastTmp.charAt(0) == '+') {
                country = removeLeadingPlusAndReplaceInterim(lastTmp);
            }
        }
        return country;
    }

    public final String deleteCharsInBrackets(String part) {
        // The lazy match removes each bracket pair separately: "A (x) B (y)" becomes "A  B ", and
        // the doubled space survives until the caller trims.
        return part.replaceAll("\\(.*?\\)", "");
    }

    /**
     * Serializable so it can ride in an Intent extra under ACTION_KEY. Coordinate variants store
     * single-element arrays, while the query variant leaves lat and lon null; toString leaves out
     * fromAndroidAuto.
     */
    public abstract static class UrlAction implements Serializable {

        public final boolean navigateTo;
        public final boolean fromAndroidAuto;
        public double[] lat;
        public double[] lon;
        public String query;

        public UrlAction(double[] lat, double[] lon, boolean navigateTo, boolean isFromAndroidAuto) {
            this.lat = lat;
            this.lon = lon;
            this.navigateTo = navigateTo;
            this.fromAndroidAuto = isFromAndroidAuto;
        }

        public UrlAction(String query, boolean navigateTo, boolean isFromAndroidAuto) {
            this.query = query;
            this.navigateTo = navigateTo;
            this.fromAndroidAuto = isFromAndroidAuto;
        }

        public static UrlAction forQuery(String query, boolean navigateTo, boolean isFromAndroidAuto) {
            return new SearchQueryAction(query, navigateTo, isFromAndroidAuto);
        }

        public static UrlAction forRoute(double lat, double lon, boolean isFromAndroidAuto) {
            return new RouteToCoordsAction(lat, lon, isFromAndroidAuto);
        }

        public static UrlAction forMapCoordinates(double latitude, double longitude, boolean isFromAndroidAuto) {
            return new MapCoordsAction(latitude, longitude, false, isFromAndroidAuto);
        }

        /**
         * Lets the receiving activity replay a deferred action; the activity simply serves as the
         * context.
         */
        public void launch(MapActivity mapActivity) {
            open(mapActivity);
        }

        @Override
        public String toString() {
            return "UrlAction{" +
                    "lat=" + Arrays.toString(lat) +
                    ", lon=" + Arrays.toString(lon) +
                    ", query='" + query + '\'' +
                    ", navigateTo=" + navigateTo +
                    '}';
        }

        public abstract void open(Context context);
    }

    /**
     * Always built with navigateTo true; open chains the calculation to a route reset, so the old
     * route is cleared before the new one is computed.
     */
    public static class RouteToCoordsAction extends UrlAction {

        public RouteToCoordsAction(double lat, double lon, boolean isFromAndroidAuto) {
            super(new double[]{lat}, new double[]{lon}, true, isFromAndroidAuto);
        }

        @Override
        public void open(Context context) {
            AbstractNativeTask routeResetTask = new RouteResetTask();
            routeResetTask.chainExecute(new RouteCalculationTask(lat[0], lon[0]));
            EventBus2.getInstance().submit(routeResetTask);
        }
    }

    /**
     * runInNativeThread stores status and routeCalculated, and onEnd reads them afterwards; a zero
     * status is the only case that continues.
     */
    public static class RouteCalculationTask extends ActionTask {

        public final double lat;
        public final double lon;
        public int status = 0;
        public boolean routeCalculated = false;

        @Override
        public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener refreshListener, DelayProvider delay) {
            applyStrategy(actionContext, refreshListener, delay);
        }

        public RouteCalculationTask(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public void onEnd() {
            super.onEnd();
            // A nonzero status from the native call ends here, with no map re-render and no
            // location request.
            if (status != 0) return;

            if (routeCalculated) {
                RouteStateController.setRouteActive(true);
                RouteStateController.setRouteCalculated(true);
            }
            // The map re-render waits 500 ms, and the broadcast asks for the current location to
            // show the route with a departure time of zero.
            AbstractNativeTask delayedRouteTask = new ReRenderMapTask();
            delayedRouteTask.setDelayBeforeExecutionInMillis(500L);
            EventBus2.getInstance().submit(delayedRouteTask);
            Intent intent = new Intent(PrefKeys.IntentActions.currentLocationRequestedAction);
            intent.putExtra("DEPARTURE_TIME_IN_SEC", 0L);
            intent.putExtra("ACTION_TYPE", WaitForCurrentLocationActionType.SHOW_ROUTE);
            AppBase.getAppCtx().sendBroadcast(intent);
        }

        @Override
        public void runInNativeThread() {
            // Only after a zero status does the code call roadCalculateOnly(false), switch off the
            // shared native map component and record whether a route now exists.
            status = AmRoute.gpsCoordsAction(lat, lon, 3);

            if (status == 0) {
                AmRoute.roadCalculateOnly(false);
                GpsStateAwareApplication.getAutoMapa().setEnabled(false);
                routeCalculated = AmRoute.isRouteCalculated();
            }
        }
    }

    /**
     * open goes through showCoordinates again, so if the native library is still unusable or the
     * app has not started, it routes back to the splash screen.
     */
    public static class MapCoordsAction extends UrlAction {

        public MapCoordsAction(double lat, double lon, boolean navigateTo, boolean isFromAndroidAuto) {
            super(new double[]{lat}, new double[]{lon}, navigateTo, isFromAndroidAuto);
        }

        @Override
        public void open(Context context) {
            GeoUrlHandler.openCoordinates(context, lat[0], lon[0], fromAndroidAuto);
        }
    }


    /**
     * open submits a native task on the MAP executor: its deferrable step fetches segment info,
     * runInNativeThread fetches route distances, and onEnd posts a broadcast that asks for
     * SearchActivity with the query and flags.
     */
    public static class SearchQueryAction extends UrlAction {

        public SearchQueryAction(String query, boolean navigateTo, boolean isFromAndroidAuto) {
            super(query, navigateTo, isFromAndroidAuto);
        }

        @Override
        public void open(Context context) {
            AbstractNativeTask runsegmentActivity = new AbstractNativeTask() {
                public SegmentRoadPointInfo segmentInfo;
                public RouteDistancesBasingOnNewRoutePoint routeDistances;

                // Stores segmentInfo as a side effect, which broadcastSegmentInfo relies on; the
                // arguments are ignored.
                private Boolean isDataDeferred(Integer... ignored) {
                    segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint();
                    return segmentInfo.isDataAccessDeferred();
                }

                @Override
                public Function<Integer, Boolean> getDefferableTask() {
                    return this::isDataDeferred;
                }

                @Override
                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.MAP;
                }

                @Override
                public void onEnd() {
                    // The broadcast is posted to the main loop, so it runs after super.onEnd has
                    // returned.
                    GpsStateAwareApplication.mainloopHandler.post(this::broadcastSegmentInfo);
                    super.onEnd();
                }

                public final void broadcastSegmentInfo() {
                    // If the deferrable step never stored segment info, no broadcast is sent and
                    // the search does not open.
                    if (segmentInfo != null) {
                        Intent intent = new Intent(PrefKeys.IntentActions.runActivityAction);
                        intent.putExtra("SEGMENT_INFO", segmentInfo);
                        intent.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances);
                        intent.putExtra(PrefKeys.IntentExtras.runActivityClassName, SearchActivity.class.getName());
                        intent.putExtra(PrefKeys.IntentActions.searchQueryExtra, query);
                        intent.putExtra(PrefKeys.IntentActions.navigateToPointExtra, navigateTo);
                        intent.putExtra(PrefKeys.IntentActions.showPointOptionBarExtra, true);
                        intent.putExtra("INTENT_EXTRA_IS_FROM_ANDROID_AUTO", fromAndroidAuto);
                        AppBase.getAppCtx().sendBroadcast(intent);
                    }

                }

                @Override
                public void runInNativeThread() {

                    routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
                }
            };
            EventBus2.getInstance().submit(runsegmentActivity);
        }
    }
}
