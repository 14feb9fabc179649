/*
 * Bundles twenty-two handler objects into one immutable value that can be passed around as a
 * single unit. The constructor rejects a null for any of them and only then assigns each public
 * final field once, so a built instance never holds a null handler. equals, hashCode and toString
 * each walk the same twenty-two fields in the same order. Two bundles built from equal handlers
 * therefore compare equal, and they hash alike as long as each handler's own equals and hashCode
 * agree. A shared, stateless EmptyMarker instance sits beside the class.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmMethodChannels {
    /**
     * Every handler field is public and final: it is set exactly once in the constructor, callers
     * read it directly, and it cannot be swapped later, so a different set of handlers needs a new
     * instance.
     */
    public final AppConfigChannel appConfigChannel;
    public final ApplicationNavigator applicationNavigatorChannel;
    public final EngineSettingsChannel engineSettingsChannel;
    public final FlutterNavigator flutterAppNavigatorChannel;
    public final AutoradarChannel autoradarChannel;
    public final RouteChannel routeChannel;
    public final AnalyticsEventsChannel analyticsEventsChannel;
    public final OfflineSearchPlugin2 offlineSearchPageChannel;
    public final TrafficChannelHandler trafficChannel;
    public final RecommendChannel recommendChannel;
    public final BillingChannel billingChannel;
    public final InstallChannel installChannel;
    public final BinaryChannel speedCamChannel;
    public final DeliveriesRouteFetchChannel deliveriesRouteFetchChannel;
    public final FavoritesBridge favoritesChannel;
    public final FlutterPlugin2 airDialogChannel;
    public final CameraSession detourChannel;
    public final OfflineSearchPlugin offlineSearchChannel;
    public final OnlineSearchPlugin onlineSearchChannel;
    public final CountryChannelHandler countriesChannel;
    public final RoadLoadChannelHandler routeLoadChannel;
    public final DialogChannelHandler2 commonAlertDialogChannel;
    /**
     * Created once when the class loads; the null goes to the constructor that never reads its
     * marker argument, so this behaves the same as new EmptyMarker().
     */
    public static final EmptyMarker emptyMarker = new EmptyMarker(null);

    /**
     * Parameters follow field declaration order, and equals, hashCode and toString reuse that
     * order, so a new handler should be added at the same position in all five places.
     */
    public AmMethodChannels(
            AppConfigChannel appConfigChannel,
            ApplicationNavigator applicationNavigatorChannel,
            EngineSettingsChannel engineSettingsChannel,
            FlutterNavigator flutterAppNavigatorChannel,
            AutoradarChannel autoradarChannel,
            RouteChannel routeChannel,
            AnalyticsEventsChannel analyticsEventsChannel,
            OfflineSearchPlugin2 offlineSearchPageChannel,
            TrafficChannelHandler trafficChannel,
            RecommendChannel recommendChannel,
            BillingChannel billingChannel,
            InstallChannel installChannel,
            BinaryChannel speedCamChannel,
            DeliveriesRouteFetchChannel deliveriesRouteFetchChannel,
            FavoritesBridge favoritesChannel,
            FlutterPlugin2 airDialogChannel,
            CameraSession detourChannel,
            OfflineSearchPlugin offlineSearchChannel,
            OnlineSearchPlugin onlineSearchChannel,
            CountryChannelHandler countriesChannel,
            RoadLoadChannelHandler routeLoadChannel,
            DialogChannelHandler2 commonAlertDialogChannel) {
        // All checks run before the first assignment, so a null argument throws from
        // Intrinsics.checkNotNull with the parameter name as its message and no partly filled
        // object escapes. hashCode depends on this, because it calls hashCode on each field
        // without a null test of its own.
        Intrinsics.checkNotNull(appConfigChannel, "appConfigChannel");
        Intrinsics.checkNotNull(applicationNavigatorChannel, "applicationNavigatorChannel");
        Intrinsics.checkNotNull(engineSettingsChannel, "engineSettingsChannel");
        Intrinsics.checkNotNull(flutterAppNavigatorChannel, "flutterAppNavigatorChannel");
        Intrinsics.checkNotNull(autoradarChannel, "autoradarChannel");
        Intrinsics.checkNotNull(routeChannel, "routeChannel");
        Intrinsics.checkNotNull(analyticsEventsChannel, "analyticsEventsChannel");
        Intrinsics.checkNotNull(offlineSearchPageChannel, "offlineSearchPageChannel");
        Intrinsics.checkNotNull(trafficChannel, "trafficChannel");
        Intrinsics.checkNotNull(recommendChannel, "recommendChannel");
        Intrinsics.checkNotNull(billingChannel, "billingChannel");
        Intrinsics.checkNotNull(installChannel, "installChannel");
        Intrinsics.checkNotNull(speedCamChannel, "speedCamChannel");
        Intrinsics.checkNotNull(deliveriesRouteFetchChannel, "deliveriesRouteFetchChannel");
        Intrinsics.checkNotNull(favoritesChannel, "favoritesChannel");
        Intrinsics.checkNotNull(airDialogChannel, "airDialogChannel");
        Intrinsics.checkNotNull(detourChannel, "detourChannel");
        Intrinsics.checkNotNull(offlineSearchChannel, "offlineSearchChannel");
        Intrinsics.checkNotNull(onlineSearchChannel, "onlineSearchChannel");
        Intrinsics.checkNotNull(countriesChannel, "countriesChannel");
        Intrinsics.checkNotNull(routeLoadChannel, "routeLoadChannel");
        Intrinsics.checkNotNull(commonAlertDialogChannel, "commonAlertDialogChannel");
        // Plain reference assignments: the bundle keeps the very objects it was given, so any
        // mutable state inside a handler is shared with everyone else who holds that handler.
        this.appConfigChannel = appConfigChannel;
        this.applicationNavigatorChannel = applicationNavigatorChannel;
        this.engineSettingsChannel = engineSettingsChannel;
        this.flutterAppNavigatorChannel = flutterAppNavigatorChannel;
        this.autoradarChannel = autoradarChannel;
        this.routeChannel = routeChannel;
        this.analyticsEventsChannel = analyticsEventsChannel;
        this.offlineSearchPageChannel = offlineSearchPageChannel;
        this.trafficChannel = trafficChannel;
        this.recommendChannel = recommendChannel;
        this.billingChannel = billingChannel;
        this.installChannel = installChannel;
        this.speedCamChannel = speedCamChannel;
        this.deliveriesRouteFetchChannel = deliveriesRouteFetchChannel;
        this.favoritesChannel = favoritesChannel;
        this.airDialogChannel = airDialogChannel;
        this.detourChannel = detourChannel;
        this.offlineSearchChannel = offlineSearchChannel;
        this.onlineSearchChannel = onlineSearchChannel;
        this.countriesChannel = countriesChannel;
        this.routeLoadChannel = routeLoadChannel;
        this.commonAlertDialogChannel = commonAlertDialogChannel;
    }

    /**
     * Has no fields, and neither constructor stores anything, so all instances are interchangeable
     * with the static emptyMarker.
     */
    public final static class EmptyMarker  {

        public EmptyMarker() {
        }

        /**
         * The marker argument is never read and null is accepted; the call just delegates to the
         * no-argument constructor.
         */
        public EmptyMarker(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Two instances are equal only when all 22 handlers match pairwise. Handlers are compared with
     * Intrinsics.areEqual, not by reference.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, without comparing any field.
        if (this == o) return true;
        // instanceof is false for null and for any other type, so equals(null) returns false
        // rather than throwing; because the class is final, no subclass can make the comparison
        // one-sided.
        if (!(o instanceof AmMethodChannels)) {
            return false;
        }
        // This cast cannot fail, because the instanceof test just passed.
        AmMethodChannels other = (AmMethodChannels)o;
        // Fields are compared in declaration order and the first mismatch returns false, so once
        // one handler differs, the equals of later handlers is never called.
        if (!Intrinsics.areEqual(this.appConfigChannel, other.appConfigChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationNavigatorChannel, other.applicationNavigatorChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engineSettingsChannel, other.engineSettingsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flutterAppNavigatorChannel, other.flutterAppNavigatorChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoradarChannel, other.autoradarChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeChannel, other.routeChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsEventsChannel, other.analyticsEventsChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineSearchPageChannel, other.offlineSearchPageChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trafficChannel, other.trafficChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendChannel, other.recommendChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingChannel, other.billingChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installChannel, other.installChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedCamChannel, other.speedCamChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveriesRouteFetchChannel, other.deliveriesRouteFetchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoritesChannel, other.favoritesChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airDialogChannel, other.airDialogChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detourChannel, other.detourChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineSearchChannel, other.offlineSearchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineSearchChannel, other.onlineSearchChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countriesChannel, other.countriesChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeLoadChannel, other.routeLoadChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonAlertDialogChannel, other.commonAlertDialogChannel)) {
            return false;
        }
        // Reached only when all twenty-two comparisons held.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the first handler's hash and folds in each next one as result * 31 + next.
        // With two fields hashing to 2 and 5, this gives 2 * 31 + 5 = 67. Order matters: swapping
        // the handlers of two fields usually changes the result.
        int resultCode = appConfigChannel.hashCode();
        // int arithmetic wraps around on overflow and throws nothing, so a large or negative
        // result is normal here.
        resultCode = resultCode * 31 + applicationNavigatorChannel.hashCode();
        resultCode = resultCode * 31 + engineSettingsChannel.hashCode();
        resultCode = resultCode * 31 + flutterAppNavigatorChannel.hashCode();
        resultCode = resultCode * 31 + autoradarChannel.hashCode();
        resultCode = resultCode * 31 + routeChannel.hashCode();
        resultCode = resultCode * 31 + analyticsEventsChannel.hashCode();
        resultCode = resultCode * 31 + offlineSearchPageChannel.hashCode();
        resultCode = resultCode * 31 + trafficChannel.hashCode();
        resultCode = resultCode * 31 + recommendChannel.hashCode();
        resultCode = resultCode * 31 + billingChannel.hashCode();
        resultCode = resultCode * 31 + installChannel.hashCode();
        resultCode = resultCode * 31 + speedCamChannel.hashCode();
        resultCode = resultCode * 31 + deliveriesRouteFetchChannel.hashCode();
        resultCode = resultCode * 31 + favoritesChannel.hashCode();
        resultCode = resultCode * 31 + airDialogChannel.hashCode();
        resultCode = resultCode * 31 + detourChannel.hashCode();
        resultCode = resultCode * 31 + offlineSearchChannel.hashCode();
        resultCode = resultCode * 31 + onlineSearchChannel.hashCode();
        resultCode = resultCode * 31 + countriesChannel.hashCode();
        resultCode = resultCode * 31 + routeLoadChannel.hashCode();
        resultCode = resultCode * 31 + commonAlertDialogChannel.hashCode();
        // The value is not cached, so each call recomputes all twenty-two handler hashes.
        return resultCode;
    }

    /**
     * Produces one line that lists each handler as name=value in field order, using each handler's
     * own toString.
     */
    @Override
    public String toString() {
        // The fields are first read into locals of the same names; the string below refers to
        // these locals, which hold the same references as the fields.
        AppConfigChannel appConfigChannel = this.appConfigChannel;
        ApplicationNavigator applicationNavigatorChannel = this.applicationNavigatorChannel;
        EngineSettingsChannel engineSettingsChannel = this.engineSettingsChannel;
        FlutterNavigator flutterAppNavigatorChannel = this.flutterAppNavigatorChannel;
        AutoradarChannel autoradarChannel = this.autoradarChannel;
        RouteChannel routeChannel = this.routeChannel;
        AnalyticsEventsChannel analyticsEventsChannel = this.analyticsEventsChannel;
        OfflineSearchPlugin2 offlineSearchPageChannel = this.offlineSearchPageChannel;
        TrafficChannelHandler trafficChannel = this.trafficChannel;
        RecommendChannel recommendChannel = this.recommendChannel;
        BillingChannel billingChannel = this.billingChannel;
        InstallChannel installChannel = this.installChannel;
        BinaryChannel speedCamChannel = this.speedCamChannel;
        DeliveriesRouteFetchChannel deliveriesRouteFetchChannel = this.deliveriesRouteFetchChannel;
        FavoritesBridge favoritesChannel = this.favoritesChannel;
        FlutterPlugin2 airDialogChannel = this.airDialogChannel;
        CameraSession detourChannel = this.detourChannel;
        OfflineSearchPlugin offlineSearchChannel = this.offlineSearchChannel;
        OnlineSearchPlugin onlineSearchChannel = this.onlineSearchChannel;
        CountryChannelHandler countriesChannel = this.countriesChannel;
        RoadLoadChannelHandler routeLoadChannel = this.routeLoadChannel;
        DialogChannelHandler2 commonAlertDialogChannel = this.commonAlertDialogChannel;

        // The text opens with AMMethodChannels( and ends with ), for example
        // AMMethodChannels(appConfigChannel=..., ..., commonAlertDialogChannel=...). Each value is
        // the handler's string form as produced by concatenation.
        return "AMMethodChannels(appConfigChannel=" + appConfigChannel + ", applicationNavigatorChannel=" + applicationNavigatorChannel + ", engineSettingsChannel=" + engineSettingsChannel + ", flutterAppNavigatorChannel=" + flutterAppNavigatorChannel + ", autoradarChannel=" + autoradarChannel + ", routeChannel=" + routeChannel + ", analyticsEventsChannel=" + analyticsEventsChannel + ", offlineSearchPageChannel=" + offlineSearchPageChannel + ", trafficChannel=" + trafficChannel + ", recommendChannel=" + recommendChannel + ", billingChannel=" + billingChannel + ", installChannel=" + installChannel + ", speedCamChannel=" + speedCamChannel + ", deliveriesRouteFetchChannel=" + deliveriesRouteFetchChannel + ", favoritesChannel=" + favoritesChannel + ", airDialogChannel=" + airDialogChannel + ", detourChannel=" + detourChannel + ", offlineSearchChannel=" + offlineSearchChannel + ", onlineSearchChannel=" + onlineSearchChannel + ", countriesChannel=" + countriesChannel + ", routeLoadChannel=" + routeLoadChannel + ", commonAlertDialogChannel=" + commonAlertDialogChannel + ")";
    }
}
