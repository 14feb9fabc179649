/*
 * Carries map, routing, voice, sound and vehicle settings from Java into the native engine through
 * static calls, plus a few getters that read values back. Most public methods are guards of the
 * same form: each passes its own name as a string literal to check, which hands that name and
 * LOG_TAG to EngineJni.checkNotLoaded, and only on a false result forwards its arguments to a
 * private native twin of the same shape. A few public methods are declared native themselves and
 * go straight to the library with no guard. Beyond LOG_TAG the class keeps no Java-side state, so
 * the Java side imposes no call order; any ordering or pairing of settings is handled in native
 * code.
 */
package pl.galnovex.common.jni;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.map.conf.TrackingConfiguration;

import unnamed.LogUtils2;

/**
 * Static bridge to the native engine's settings. Nearly every wrapper first calls check with its
 * own name. When check returns true, the wrapper returns at once without touching native code. A
 * setting sent at that moment is dropped, not queued, and getters return a fixed fallback instead:
 * 0, false, 0.0f or ImmutableMap.of(). No argument is validated, clamped or converted in this
 * class. Every value goes to native code as given.
 */
public class AmSettings extends EngineJni
{
    /**
     * Computed once when the class is initialized and passed to every check call, so every guarded
     * wrapper hands checkNotLoaded the same tag.
     */
    private static final String LOG_TAG = LogUtils2.tagFor(AmSettings.class);

    /**
     * Sends only the on/off flag. The delay amount travels separately through
     * gpsCorrectPositionDelayBy, and the Java side does not link the two calls, so either may be
     * sent first.
     */
    public static void gpsPositionDelayCorrection(boolean enabled)
    {
        // This literal is the only thing that tells checkNotLoaded which wrapper was skipped.
        // Renaming the method does not update it, so keep the two in step by hand.
        if(check("gpsPositionDelayCorrection")) return;
        native_gpsPositionDelayCorrection(enabled);
    }
    /**
     * Each private native twin is bound by the JVM through its exact name and parameter types, so
     * changing either needs a matching change in the native library.
     */
    private static native void native_gpsPositionDelayCorrection(boolean enabled);

    public static void gpsIgnoreDeviations(int limitInMeters)
    {
        // limitInMeters crosses as a raw int, so 0 or a negative value reaches native code
        // unchanged and the engine alone decides what it means.
        if(check("gpsIgnoreDeviations")) return;
        native_gpsIgnoreDeviations(limitInMeters);
    }
    private static native void native_gpsIgnoreDeviations(int limitInMeters);

    public static void gpsCorrectPositionDelayBy(int milliSeconds)
    {
        // The int carries milliseconds with no unit conversion. Integer.MAX_VALUE is 2,147,483,647
        // ms, about 24.8 days, which is the widest delay the Java side can express.
        if(check("gpsCorrectPositionDelayBy")) return;
        native_gpsCorrectPositionDelayBy(milliSeconds);
    }
    private static native void native_gpsCorrectPositionDelayBy(int milliSeconds);


    /**
     * Declared public native with no guard. The call goes straight to the library, and if this
     * method is not linked the JVM throws UnsatisfiedLinkError instead of returning a fallback.
     */
    public static native void setupAprReporting(boolean enable);

    /**
     * This setter and the getter below are also unguarded. getCarProfile returns whatever String
     * native code builds, and nothing here swaps a null result for a default.
     */
    public static native void setupCarProfile(String name);
    public static native String getCarProfile();

    /**
     * These two calls take no arguments and are unguarded. The Java side keeps no record of which
     * one was called last, so any deny/restore pairing lives in native code.
     */
    public static native void denyRoadDeleteAfterDestination();
    public static native void restoreRoadDeleteAfterDestination();

    /**
     * The path is handed over unchanged. No directory is created, checked or normalized in Java
     * before the native call.
     */
    public static native void setupReporterDumpDirectory(String path);

    /**
     * General units
     */
    public static void generalUnits(UnitsMode units)
    {
        if(check("generalUnits")) return;
        // UnitsMode crosses as a Java object reference, not as an int, so native code reads the
        // enum through JNI. Renaming or reordering its constants can therefore change what the
        // engine sees.
        native_generalUnits(units);
    }
    private static native void native_generalUnits(UnitsMode units);

    public static void forceDrawAddressMode(DrawAddressMode forceMode)
    {
        // Same pattern as generalUnits: the DrawAddressMode reference itself, including a null, is
        // what native code receives.
        if(check("forceDrawAddressMode")) return;
        native_forceDrawAddressMode(forceMode);
    }
    private static native void native_forceDrawAddressMode(DrawAddressMode forceMode);

    public static int configureTracking(TrackingConfiguration cfg)
    {
        // Returns 0 both when check skips the call and whenever native code itself returns 0, so a
        // caller cannot tell these two cases apart from the result alone.
        if(check("configureTracking")) return 0;
        // The TrackingConfiguration reference is passed, not a snapshot of its fields taken here,
        // so native code works with the caller's object as it is at this moment.
        return native_configureTracking(cfg);

    }
    private static native int native_configureTracking(TrackingConfiguration cfg);

    public static void enableExtendedStreetSearchResults(boolean enable)
    {
        // One independent flag. No other wrapper here reads it, so changing it does not affect how
        // search results are requested on the Java side.
        if(check("enableExtendedStreetSearchResults")) return;
        native_enableExtendedStreetSearchResults(enable);
    }
    private static native void native_enableExtendedStreetSearchResults(boolean enable);

    public static int configureMap(MapConfiguration cfg)
    {
        // Shares configureTracking's ambiguity: a 0 here may mean either a skipped call or a
        // native result of 0.
        if(check("configureMap")) return 0;
        return native_configureMap(cfg);
    }
    private static native int native_configureMap(MapConfiguration cfg);

    public static void navigateToNextRoadPoint(boolean enable)
    {
        // The boolean is sent as is, and nothing on the Java side stores it or reads it back.
        if(check("navigateToNextRoadPoint")) return;
        native_navigateToNextRoadPoint(enable);
    }
    private static native void native_navigateToNextRoadPoint(boolean enable);

    public static void saveCommonSettings()
    {
        // A setting that check caused to be dropped never reached native code, so a save done
        // later cannot include it; send such settings again once check lets calls through, then
        // save.
        if(check("saveCommonSettings")) return;
        native_saveCommonSettings();
    }
    private static native void native_saveCommonSettings();

    /**
     * Every guarded wrapper goes through this one method, so changing it changes the guard for all
     * of them at once. Its result is EngineJni.checkNotLoaded's answer, passed back unmodified.
     */
    private static boolean check(String method)
    {
        return EngineJni.checkNotLoaded(LOG_TAG, method);
    }

    public static void actionAfterRoadCalculate(ActionAfterRoadCalculateType actionType)
    {
        if(check("actionAfterRoadCalculate")) return;
        // ActionAfterRoadCalculateType goes through as an object reference, just like the other
        // enum-typed parameters in this class.
        native_actionAfterRoadCalculate(actionType);
    }
    private static native void native_actionAfterRoadCalculate(ActionAfterRoadCalculateType actionType);

    public static void allowSchengenRoutes(int allow)
    {
        // Takes an int rather than a boolean and forwards it unchanged, so what values other than
        // 0 and 1 mean is settled only in native code.
        if(check("allowSchengenRoutes")) return;
        native_allowSchengenRoutes(allow);
    }
    private static native void native_allowSchengenRoutes(int allow);

    public static void disableAutoAcceptVia(boolean disable)
    {
        // The flag has a negative sense: passing true sends true to a setting named disable. No
        // inversion happens in Java.
        if(check("disableAutoAcceptVia")) return;
        native_disableAutoAcceptVia(disable);
    }
    private static native void native_disableAutoAcceptVia(boolean disable);

    public static void language(String isoTwoLetterCode, boolean isNaturalSpeech)
    {
        // Both values go in one native call, so the engine gets the language code and the speech
        // flag together and never one without the other.
        if(check("language")) return;
        native_language(isoTwoLetterCode, isNaturalSpeech);
    }
    private static native void native_language(String isoTwoLetterCode, boolean isNaturalSpeech);

    public static void mapAutoDriveScale(boolean enable)
    {
        // This mapAuto* setter and the four after it each send a single independent flag; none
        // reads or depends on another on the Java side.
        if(check("mapAutoDriveScale")) return;
        native_mapAutoDriveScale(enable);
    }
    private static native void native_mapAutoDriveScale(boolean enable);

    public static void mapAutoRotateToDirection(boolean enable)
    {
        if(check("mapAutoRotateToDirection")) return;
        native_mapAutoRotateToDirection(enable);
    }
    private static native void native_mapAutoRotateToDirection(boolean enable);

    public static void mapAutoSwitch3D(boolean is3D)
    {
        if(check("mapAutoSwitch3D")) return;
        native_mapAutoSwitch3D(is3D);
    }
    private static native void native_mapAutoSwitch3D(boolean is3D);

    public static void mapAutoZoomInNavigate(boolean enable)
    {
        if(check("mapAutoZoomInNavigate")) return;
        native_mapAutoZoomInNavigate(enable);
    }
    private static native void native_mapAutoZoomInNavigate(boolean enable);

    public static void mapAutoZoomInPOIWarner(boolean enable)
    {
        if(check("mapAutoZoomInPOIWarner")) return;
        native_mapAutoZoomInPOIWarner(enable);
    }
    private static native void native_mapAutoZoomInPOIWarner(boolean enable);

    /**
     * Unguarded native getter. Unlike the guarded int getters it has no 0 fallback, so an unlinked
     * method surfaces as UnsatisfiedLinkError at the call site.
     */
    public static native int minDistanceToAcceptPoint();

    /**
     * Ten float setters follow. Their names combine City, POI, Middle, Manoeuvre or Review with 2D
     * or 3D, so 5 × 2 = 10, and each has its own check name and native twin.
     */
    public static void mapDriveScaleCity2D(final float scale)
    {
        // A NaN or infinite scale is forwarded unchanged, since float arguments get no range check
        // before the native call.
        if (check("mapDriveScaleCity2D")) return;
        native_mapDriveScaleCity2D(scale);
    }
    private static native void native_mapDriveScaleCity2D(final float scale);

    public static void mapDriveScaleCity3D(final float scale)
    {
        if (check("mapDriveScaleCity3D")) return;
        native_mapDriveScaleCity3D(scale);
    }
    private static native void native_mapDriveScaleCity3D(final float scale);

    public static void mapDriveScalePOI2D(final float scale)
    {
        if (check("mapDriveScalePOI2D")) return;
        native_mapDriveScalePOI2D(scale);
    }
    private static native void native_mapDriveScalePOI2D(final float scale);

    public static void mapDriveScalePOI3D(final float scale)
    {
        if (check("mapDriveScalePOI3D")) return;
        native_mapDriveScalePOI3D(scale);
    }
    private static native void native_mapDriveScalePOI3D(final float scale);

    public static void mapDriveScaleMiddle2D(final float scale)
    {
        if (check("mapDriveScaleMiddle2D")) return;
        native_mapDriveScaleMiddle2D(scale);
    }
    private static native void native_mapDriveScaleMiddle2D(final float scale);

    public static void mapDriveScaleMiddle3D(final float scale)
    {
        if (check("mapDriveScaleMiddle3D")) return;
        native_mapDriveScaleMiddle3D(scale);
    }
    private static native void native_mapDriveScaleMiddle3D(final float scale);

    public static void mapDriveScaleManoeuvre2D(final float scale)
    {
        // Same guard as its neighbours; the extra space before the parenthesis changes nothing.
        if  (check("mapDriveScaleManoeuvre2D")) return;
        native_mapDriveScaleManoeuvre2D(scale);
    }
    private static native void native_mapDriveScaleManoeuvre2D(final float scale);

    public static void mapDriveScaleManoeuvre3D(final float scale)
    {
        if (check("mapDriveScaleManoeuvre3D")) return;
        native_mapDriveScaleManoeuvre3D(scale);
    }
    private static native void native_mapDriveScaleManoeuvre3D(final float scale);

    public static void mapDriveScaleReview2D(final float scale)
    {
        if (check("mapDriveScaleReview2D")) return;
        native_mapDriveScaleReview2D(scale);
    }
    private static native void native_mapDriveScaleReview2D(final float scale);

    public static void mapDriveScaleReview3D(final float scale)
    {
        if (check("mapDriveScaleReview3D")) return;
        native_mapDriveScaleReview3D(scale);
    }
    private static native void native_mapDriveScaleReview3D(final float scale);

    /**
     * The slider index depends on screenWidth, which goes across as given, so the same width
     * always reaches native code as the same int.
     */
    public static int mapDriveScaleDefaultIndex2DForSlider(final int screenWidth)
    {
        // A 0 from this line cannot be told apart from a native answer of 0.
        if (check("mapDriveScaleDefaultIndex2DForSlider")) return 0;
        return native_mapDriveScaleDefaultIndex2DForSlider(screenWidth);
    }
    private static native int native_mapDriveScaleDefaultIndex2DForSlider(final int screenWidth);

    public static int mapDriveScaleDefaultIndex3DForSlider(final int screenWidth)
    {
        if (check("mapDriveScaleDefaultIndex3DForSlider")) return 0;
        return native_mapDriveScaleDefaultIndex3DForSlider(screenWidth);
    }
    private static native int native_mapDriveScaleDefaultIndex3DForSlider(final int screenWidth);

    /**
     * Returns the native map as it is. Crashlytics is told about two cases: when check skips the
     * call, and when the native result is null or empty. When check skips, the method returns
     * ImmutableMap.of() instead.
     */
    public static Map<Float, Float> mapDriveScale2DForSlider(final int screenWidth)
    {
        // Unlike most wrappers, this branch also writes a Crashlytics log line before returning
        // the fallback.
        if (check("mapDriveScale2DForSlider")) {
            FirebaseCrashlytics.getInstance().log("mapDriveScale2DForSlider - not loaded lib");
            // ImmutableMap.of() is empty and rejects put and remove, so callers that try to edit
            // the fallback get UnsupportedOperationException.
            return ImmutableMap.of();
        }
        Map<Float, Float> res = native_mapDriveScale2DForSlider(screenWidth);
        // Worked cases: a null result logs result invalid: null, an empty map logs result invalid:
        // 0, and a map with 5 entries logs nothing.
        if (res == null || res.size() == 0) {
            FirebaseCrashlytics.getInstance().log(
                    "mapDriveScale2DForSlider - result invalid: "
                            + (res == null ? "null" : res.size()));
        }
        // The result is returned even after logging, so a null from native code reaches the caller
        // as null and an empty native map reaches it as that same empty map.
        return res;
    }
    private static native Map<Float, Float> native_mapDriveScale2DForSlider(final int screenWidth);

    public static Map<Float, Float> mapDriveScale3DForSlider(final int screenWidth)
    {
        // Unlike the 2D variant, this one writes nothing to Crashlytics, and a null native result
        // is passed straight back to the caller.
        if (check("mapDriveScale3DForSlider")) return ImmutableMap.of();
        return native_mapDriveScale3DForSlider(screenWidth);
    }
    private static native Map<Float, Float> native_mapDriveScale3DForSlider(final int screenWidth);

    public static int mapDriveScaleDefaultIndexPOI2D()
    {
        // This default-index getter and the three after it take no screen width, unlike the slider
        // getters above, and all four fall back to 0.
        if (check("mapDriveScaleDefaultIndexPOI2D")) return 0;
        return native_mapDriveScaleDefaultIndexPOI2D();
    }
    private static native int native_mapDriveScaleDefaultIndexPOI2D();

    public static int mapDriveScaleDefaultIndexPOI3D()
    {
        if (check("mapDriveScaleDefaultIndexPOI3D")) return 0;
        return native_mapDriveScaleDefaultIndexPOI3D();
    }
    private static native int native_mapDriveScaleDefaultIndexPOI3D();

    public static int mapDriveScaleDefaultIndexManoeuvre2D()
    {
        if (check("mapDriveScaleDefaultIndexManoeuvre2D")) return 0;
        return native_mapDriveScaleDefaultIndexManoeuvre2D();
    }
    private static native int native_mapDriveScaleDefaultIndexManoeuvre2D();

    public static int mapDriveScaleDefaultIndexManoeuvre3D()
    {
        if (check("mapDriveScaleDefaultIndexManoeuvre3D")) return 0;
        return native_mapDriveScaleDefaultIndexManoeuvre3D();
    }
    private static native int native_mapDriveScaleDefaultIndexManoeuvre3D();

    public static float minScaleForGeneralizedMiddle()
    {
        // If a caller compares a scale against this minimum, a skipped call makes every
        // non-negative scale meet it, because the fallback is 0.0f.
        if (check("minScaleForGeneralizedMiddle")) return 0.0f;
        return native_minScaleForGeneralizedMiddle();
    }
    private static native float native_minScaleForGeneralizedMiddle();

    public static void mapShowDirMarks(boolean show)
    {
        // The map display flags from here through mapRoadsShowWidenedRoad each send one boolean
        // and store nothing in Java.
        if(check("mapShowDirMarks")) return;
        native_mapShowDirMarks(show);
    }
    private static native void native_mapShowDirMarks(boolean show);

    public static void mapShowTrafficLights(boolean show)
    {
        if(check("mapShowTrafficLights")) return;
        native_mapShowTrafficLights(show);
    }
    private static native void native_mapShowTrafficLights(boolean show);

    public static void mapShowRoadsHorizontalLabels(boolean show)
    {
        if(check("mapShowRoadsHorizontalLabels")) return;
        native_mapShowRoadsHorizontalLabels(show);
    }
    private static native void native_mapShowRoadsHorizontalLabels(boolean show);

    public static void mapRoadsShowWidenedRoad(boolean enable)
    {
        if(check("mapRoadsShowWidenedRoad")) return;
        native_mapRoadsShowWidenedRoad(enable);
    }
    private static native void native_mapRoadsShowWidenedRoad(boolean enable);

    public static void mapRoadsOutlineThickness(RoadsOutlineThicknessType outlineType)
    {
        // RoadsOutlineThicknessType is passed as an object reference, so the engine, not Java,
        // maps it to an actual thickness.
        if(check("mapRoadsOutlineThickness")) return;
        native_mapRoadsOutlineThickness(outlineType);
    }
    private static native void native_mapRoadsOutlineThickness(RoadsOutlineThicknessType outlineType);

    public static void hideNoCrossTurns(boolean enable)
    {
        if(check("hideNoCrossTurns")) return;
        native_hideNoCrossTurns(enable);
    }
    private static native void native_hideNoCrossTurns(boolean enable);

    public static void mapRoadsHideInTheDistance(int distance)
    {
        // distance is sent as an int with no unit conversion; its unit is not stated in the shown
        // code.
        if(check("mapRoadsHideInTheDistance")) return;
        native_mapRoadsHideInTheDistance(distance);
    }
    private static native void native_mapRoadsHideInTheDistance(int distance);

    public static void straightenSlightsFilterLevel(int level)
    {
        // The level crosses as a plain int, and the range of valid levels is known only to native
        // code.
        if(check("straightenSlightsFilterLevel")) return;
        native_straightenSlightsFilterLevel(level);
    }
    private static native void native_straightenSlightsFilterLevel(int level);

    public static void piquetageMarksDraw(boolean enable)
    {
        if(check("piquetageMarksDraw")) return;
        native_piquetageMarksDraw(enable);
    }
    private static native void native_piquetageMarksDraw(boolean enable);

    public static void recalcRouteOnStartPermanentAnswer(int permanentAnswer)
    {
        // permanentAnswer is an int code, not an enum, so what each number means is defined only
        // on the native side.
        if(check("recalcRouteOnStartPermanentAnswer")) return;
        native_recalcRouteOnStartPermanentAnswer(permanentAnswer);
    }
    private static native void native_recalcRouteOnStartPermanentAnswer(int permanentAnswer);

    public static void enableAddresses()
    {
        // Addresses are switched by two separate no-argument calls rather than one boolean setter,
        // and isEnableAddresses reads the state back from native code, not from a Java field.
        if(check("enableAddresses")) return;
        native_enableAddresses();
    }
    private static native void native_enableAddresses();

    public static void disableAddresses()
    {
        if(check("disableAddresses")) return;
        native_disableAddresses();
    }
    private static native void native_disableAddresses();

    public static boolean isEnableAddresses()
    {
        // Returns false on skip, so a skipped read reports addresses as disabled even if an
        // earlier enableAddresses did reach native code.
        if(check("isEnableAddresses")) return false;
        return native_isEnableAddresses();
    }
    private static native boolean native_isEnableAddresses();

    public static void acceptableSpeedLimitExceeded(int percent)
    {
        // The percentage is an int: 10 is sent as 10, not as 0.1, and no conversion between
        // fraction and percent happens here.
        if(check("acceptableSpeedLimitExceeded")) return;
        native_acceptableSpeedLimitExceeded(percent);
    }
    private static native void native_acceptableSpeedLimitExceeded(int percent);

    public static void minDistanceToChangeToStraight(int meters)
    {
        if(check("minDistanceToChangeToStraight")) return;
        native_minDistanceToChangeToStraight(meters);
    }
    private static native void native_minDistanceToChangeToStraight(int meters);

    public static void minSpeedForFirstManeuverMessage(int kilometersPerHour)
    {
        // The unit appears only in the parameter name; generalUnits does not change what this
        // wrapper sends, because the Java side links no two settings.
        if(check("minSpeedForFirstManeuverMessage")) return;
        native_minSpeedForFirstManeuverMessage(kilometersPerHour);
    }
    private static native void native_minSpeedForFirstManeuverMessage(int kilometersPerHour);

    public static void sayWhenMilisToManeuverEnabled(int milis, boolean enabled)
    {
        // This setter and sayWhenMilisToManeuverCommand both take milis as their first argument.
        // Matching a flag or command id to a given milis value is left to native code, since Java
        // keeps no table.
        if(check("sayWhenMilisToManeuverEnabled")) return;
        native_sayWhenMilisToManeuverEnabled(milis, enabled);
    }
    private static native void native_sayWhenMilisToManeuverEnabled(int milis, boolean enabled);

    public static void sayWhenMilisToManeuverCommand(int milis, int commandId)
    {
        if(check("sayWhenMilisToManeuverCommand")) return;
        native_sayWhenMilisToManeuverCommand(milis, commandId);
    }
    private static native void native_sayWhenMilisToManeuverCommand(int milis, int commandId);

    public static void voiceGpsFixAtNavigation(boolean enable)
    {
        if(check("voiceGpsFixAtNavigation")) return;
        native_voiceGpsFixAtNavigation(enable);
    }
    private static native void native_voiceGpsFixAtNavigation(boolean enable);

    public static void voiceGpsFix(boolean enable)
    {
        // A separate flag from voiceGpsFixAtNavigation; setting one does not set the other on the
        // Java side.
        if(check("voiceGpsFix")) return;
        native_voiceGpsFix(enable);
    }
    private static native void native_voiceGpsFix(boolean enable);

    public static void voiceSearchGpsSignalPeriod(int periodMiliseconds)
    {
        // The period is an int in milliseconds, so 1000 is sent as 1000 with no conversion to
        // seconds.
        if(check("voiceSearchGpsSignalPeriod")) return;
        native_voiceSearchGpsSignalPeriod(periodMiliseconds);
    }
    private static native void native_voiceSearchGpsSignalPeriod(int periodMiliseconds);

    public static void routeAutoByRoutePointsSortOnInsert(boolean enableSort)
    {
        if(check("routeAutoByRoutePointsSortOnInsert")) return;
        // The native twin's name starts with a capital R, unlike its wrapper. The JVM binds it by
        // that exact spelling, so the native library must keep the same case.
        native_RouteAutoByRoutePointsSortOnInsert(enableSort);
    }
    private static native void native_RouteAutoByRoutePointsSortOnInsert(boolean enableSort);

    public static void routeOverburdenToAvoidRoad(int timeSeconds)
    {
        // This setter and the three after it each take a time in seconds as an int; for example
        // 300 is passed as 300, with no conversion to minutes or milliseconds.
        if(check("routeOverburdenToAvoidRoad")) return;
        native_routeOverburdenToAvoidRoad(timeSeconds);
    }
    private static native void native_routeOverburdenToAvoidRoad(int timeSeconds);

    public static void routeOverburdenToAvoidRoadCategories(int timeSeconds)
    {
        if(check("routeOverburdenToAvoidRoadCategories")) return;
        native_routeOverburdenToAvoidRoadCategories(timeSeconds);
    }
    private static native void native_routeOverburdenToAvoidRoadCategories(int timeSeconds);

    public static void routeOverburdenToAvoidReverse(int timeSeconds)
    {
        if(check("routeOverburdenToAvoidReverse")) return;
        native_routeOverburdenToAvoidReverse(timeSeconds);
    }
    private static native void native_routeOverburdenToAvoidReverse(int timeSeconds);

    public static void routeOverburdenToAvoidCrossBorders(int timeSeconds)
    {
        if(check("routeOverburdenToAvoidCrossBorders")) return;
        native_routeOverburdenToAvoidCrossBorders(timeSeconds);
    }
    private static native void native_routeOverburdenToAvoidCrossBorders(int timeSeconds);

    public static void alternativePtGPSBottomMargin(int alternativePtGPSBottomMargin)
    {
        // The margin is forwarded unchanged; its unit is not stated in the shown code, and the 3D
        // margin below is a separate setting.
        if(check("alternativePtGPSBottomMargin")) return;
        native_alternativePtGPSBottomMargin(alternativePtGPSBottomMargin);
    }
    private static native void native_alternativePtGPSBottomMargin(int alternativePtGPSBottomMargin);

    public static void alternativePtGPS3DBottomMargin(int alternativePtGPS3DBottomMargin)
    {
        if(check("alternativePtGPS3DBottomMargin")) return;
        native_alternativePtGPS3DBottomMargin(alternativePtGPS3DBottomMargin);
    }
    private static native void native_alternativePtGPS3DBottomMargin(int alternativePtGPS3DBottomMargin);

    public static void dayMapColors(String colors)
    {
        // The colors string is not parsed or checked in Java; whatever format it has is read on
        // the native side.
        if(check("dayMapColors")) return;
        native_dayMapColors(colors);
    }
    private static native void native_dayMapColors(String colors);

    public static void nightMapColors(String colors)
    {
        if(check("nightMapColors")) return;
        native_nightMapColors(colors);
    }
    private static native void native_nightMapColors(String colors);

    public static void toFinishMessageFreq(int toFinishMessageFreq)
    {
        // The frequency is a plain int that the engine alone interprets.
        if(check("toFinishMessageFreq")) return;
        native_toFinishMessageFreq(toFinishMessageFreq);
    }
    private static native void native_toFinishMessageFreq(int toFinishMessageFreq);

    public static void toFinishMessageOnFirstManeuver(boolean toFinishMessageOnFirstManeuver)
    {
        if(check("toFinishMessageOnFirstManeuver")) return;
        native_toFinishMessageOnFirstManeuver(toFinishMessageOnFirstManeuver);
    }
    private static native void native_toFinishMessageOnFirstManeuver(boolean toFinishMessageOnFirstManeuver);

    public static void roadSpeedView(boolean roadSpeedView)
    {
        if(check("roadSpeedView")) return;
        native_roadSpeedView(roadSpeedView);
    }
    private static native void native_roadSpeedView(boolean roadSpeedView);

    public static void soundControl(boolean soundControl)
    {
        if(check("soundControl")) return;
        native_soundControl(soundControl);
    }
    private static native void native_soundControl(boolean soundControl);

    public static void soundMinSpeed(int soundMinSpeed)
    {
        // Minimum and maximum speeds go in separate calls, so nothing here keeps min below max,
        // and sending max first then min reaches native code in that order.
        if(check("soundMinSpeed")) return;
        native_soundMinSpeed(soundMinSpeed);
    }
    private static native void native_soundMinSpeed(int soundMinSpeed);

    public static void soundMaxSpeed(int soundMaxSpeed)
    {
        if(check("soundMaxSpeed")) return;
        native_soundMaxSpeed(soundMaxSpeed);
    }
    private static native void native_soundMaxSpeed(int soundMaxSpeed);

    public static void soundVolumeMinSpeed(int soundVolumeMinSpeed)
    {
        if(check("soundVolumeMinSpeed")) return;
        // Same as the speed pair: the volume minimum and maximum are sent one per call, with no
        // check between them.
        native_soundVolumeMinSpeed(soundVolumeMinSpeed);
    }
    private static native void native_soundVolumeMinSpeed(int soundVolumeMinSpeed);

    public static void soundVolumeMaxSpeed(int soundVolumeMaxSpeed)
    {
        if(check("soundVolumeMaxSpeed")) return;
        native_soundVolumeMaxSpeed(soundVolumeMaxSpeed);
    }
    private static native void native_soundVolumeMaxSpeed(int soundVolumeMaxSpeed);

    public static void soundChangeWithSpeed(boolean soundChangeWithSpeed)
    {
        if(check("soundChangeWithSpeed")) return;
        native_soundChangeWithSpeed(soundChangeWithSpeed);
    }
    private static native void native_soundChangeWithSpeed(boolean soundChangeWithSpeed);

    public static void soundSafetySpeedWarning(boolean soundSafetySpeedWarning)
    {
        if(check("soundSafetySpeedWarning")) return;
        native_soundSafetySpeedWarning(soundSafetySpeedWarning);
    }
    private static native void native_soundSafetySpeedWarning(boolean soundSafetySpeedWarning);

    public static void soundSafetySpeedWarningFrequency(int soundSafetySpeedWarningFrequency)
    {
        // The frequency applies only to the safety speed warning setting and is stored by the
        // engine, not here.
        if(check("soundSafetySpeedWarningFrequency")) return;
        native_soundSafetySpeedWarningFrequency(soundSafetySpeedWarningFrequency);
    }
    private static native void native_soundSafetySpeedWarningFrequency(int soundSafetySpeedWarningFrequency);

    public static void soundControlVolume(int soundControlVolume)
    {
        // The volume crosses as an int, and the valid range is decided only in native code.
        if(check("soundControlVolume")) return;
        native_soundControlVolume(soundControlVolume);
    }
    private static native void native_soundControlVolume(int soundControlVolume);

    public static void soundActiveCommandPoi(boolean soundActiveCommandPoi)
    {
        // Each soundActiveCommand* flag is sent on its own, so turning one on does not touch the
        // others.
        if(check("soundActiveCommandPoi")) return;
        native_soundActiveCommandPoi(soundActiveCommandPoi);
    }
    private static native void native_soundActiveCommandPoi(boolean soundActiveCommandPoi);

    public static void soundActiveCommandLostRoute(boolean soundActiveCommandLostRoute)
    {
        if(check("soundActiveCommandLostRoute")) return;
        native_soundActiveCommandLostRoute(soundActiveCommandLostRoute);
    }
    private static native void native_soundActiveCommandLostRoute(boolean soundActiveCommandLostRoute);

    public static void soundActiveCommandNavigation(boolean soundActiveCommandNavigation)
    {
        if(check("soundActiveCommandNavigation")) return;
        native_soundActiveCommandNavigation(soundActiveCommandNavigation);
    }
    private static native void native_soundActiveCommandNavigation(boolean soundActiveCommandNavigation);

    public static void roadAutoDeleteWhenFinishReached(boolean deleteWhenFinishReached)
    {
        if(check("roadAutoDeleteWhenFinishReached")) return;
        // The road flags from here through roadDisplayErrors each send one boolean with no
        // Java-side copy.
        native_roadAutoDeleteWhenFinishReached(deleteWhenFinishReached);
    }
    private static native void native_roadAutoDeleteWhenFinishReached(boolean deleteWhenFinishReached);

    public static void roadAutoCalculateWhenStartAndFinish(boolean autoCalculateWhenStartAndFinish)
    {
        if(check("roadAutoCalculateWhenStartAndFinish")) return;
        native_roadAutoCalculateWhenStartAndFinish(autoCalculateWhenStartAndFinish);
    }
    private static native void native_roadAutoCalculateWhenStartAndFinish(boolean autoCalculateWhenStartAndFinish);

    public static void roadDisplayQuestions(boolean displayQuestions)
    {
        if(check("roadDisplayQuestions")) return;
        native_roadDisplayQuestions(displayQuestions);
    }
    private static native void native_roadDisplayQuestions(boolean displayQuestions);

    public static void roadDisplayErrors(boolean displayErrors)
    {
        if(check("roadDisplayErrors")) return;
        native_roadDisplayErrors(displayErrors);
    }
    private static native void native_roadDisplayErrors(boolean displayErrors);

    public static void vehicleDataUseSpeedLimits(boolean useSpeedLimits)
    {
        if(check("vehicleDataUseSpeedLimits")) return;
        // This flag and the speed values below travel in separate calls, so nothing in Java ties
        // them to each other.
        native_vehicleDataUseSpeedLimits(useSpeedLimits);
    }
    private static native void native_vehicleDataUseSpeedLimits(boolean useSpeedLimits);

    public static void vehicleDataSpeedRoadOnFoot(int vehicleDataSpeedRoadOnFoot)
    {
        // This setter and the eleven after it, through vehicleDataSpeedRoadFerry, each send one
        // int for one road kind. Their native twins name the parameter value, but type and order
        // are the same.
        if(check("vehicleDataSpeedRoadOnFoot")) return;
        native_vehicleDataSpeedRoadOnFoot(vehicleDataSpeedRoadOnFoot);
    }
    private static native void native_vehicleDataSpeedRoadOnFoot(int value);

    public static void vehicleDataSpeedRoadDirty(int vehicleDataSpeedRoadDirty)
    {
        if(check("vehicleDataSpeedRoadDirty")) return;
        native_vehicleDataSpeedRoadDirty(vehicleDataSpeedRoadDirty);
    }
    private static native void native_vehicleDataSpeedRoadDirty(int value);

    public static void vehicleDataSpeedRoadOverall(int vehicleDataSpeedRoadOverall)
    {
        if(check("vehicleDataSpeedRoadOverall")) return;
        native_vehicleDataSpeedRoadOverall(vehicleDataSpeedRoadOverall);
    }
    private static native void native_vehicleDataSpeedRoadOverall(int value);

    public static void vehicleDataSpeedRoadCityMain(int vehicleDataSpeedRoadCityMain)
    {
        if(check("vehicleDataSpeedRoadCityMain")) return;
        native_vehicleDataSpeedRoadCityMain(vehicleDataSpeedRoadCityMain);
    }
    private static native void native_vehicleDataSpeedRoadCityMain(int value);

    public static void vehicleDataSpeedRoadMain(int vehicleDataSpeedRoadMain)
    {
        if(check("vehicleDataSpeedRoadMain")) return;
        native_vehicleDataSpeedRoadMain(vehicleDataSpeedRoadMain);
    }
    private static native void native_vehicleDataSpeedRoadMain(int value);

    public static void vehicleDataSpeedRoadHigway(int vehicleDataSpeedRoadHigway)
    {
        if(check("vehicleDataSpeedRoadHigway")) return;
        native_vehicleDataSpeedRoadHigway(vehicleDataSpeedRoadHigway);
    }
    private static native void native_vehicleDataSpeedRoadHigway(int value);

    public static void vehicleDataSpeedRoadExpress(int vehicleDataSpeedRoadExpress)
    {
        if(check("vehicleDataSpeedRoadExpress")) return;
        native_vehicleDataSpeedRoadExpress(vehicleDataSpeedRoadExpress);
    }
    private static native void native_vehicleDataSpeedRoadExpress(int value);

    public static void vehicleDataSpeedRoadInternational(int vehicleDataSpeedRoadInternational)
    {
        if(check("vehicleDataSpeedRoadInternational")) return;
        native_vehicleDataSpeedRoadInternational(vehicleDataSpeedRoadInternational);
    }
    private static native void native_vehicleDataSpeedRoadInternational(int value);

    public static void vehicleDataSpeedRoadCity(int vehicleDataSpeedRoadCity)
    {
        if(check("vehicleDataSpeedRoadCity")) return;
        native_vehicleDataSpeedRoadCity(vehicleDataSpeedRoadCity);
    }
    private static native void native_vehicleDataSpeedRoadCity(int value);

    public static void vehicleDataSpeedRoadSecondClass(int vehicleDataSpeedRoadSecondClass)
    {
        if(check("vehicleDataSpeedRoadSecondClass")) return;
        native_vehicleDataSpeedRoadSecondClass(vehicleDataSpeedRoadSecondClass);
    }
    private static native void native_vehicleDataSpeedRoadSecondClass(int value);

    public static void vehicleDataSpeedRoadCrossCountry(int vehicleDataSpeedRoadCrossCountry)
    {
        if(check("vehicleDataSpeedRoadCrossCountry")) return;
        native_vehicleDataSpeedRoadCrossCountry(vehicleDataSpeedRoadCrossCountry);
    }
    private static native void native_vehicleDataSpeedRoadCrossCountry(int value);

    public static void vehicleDataSpeedRoadFerry(int vehicleDataSpeedRoadFerry)
    {
        if(check("vehicleDataSpeedRoadFerry")) return;
        native_vehicleDataSpeedRoadFerry(vehicleDataSpeedRoadFerry);
    }
    private static native void native_vehicleDataSpeedRoadFerry(int value);

    public static void vehicleDataTruckUseViadSign(boolean vehicleDataTruckUseViadSign)
    {
        if(check("vehicleDataTruckUseViadSign")) return;
        // The truck flags from here through vehicleDataPhysicalObstacles each forward one boolean;
        // no combination of them is checked in Java.
        native_vehicleDataTruckUseViadSign(vehicleDataTruckUseViadSign);
    }
    private static native void native_vehicleDataTruckUseViadSign(boolean vehicleDataTruckUseViadSign);

    public static void vehicleDataTruckIsPrivilegedTruck(boolean vehicleDataTruckIsPrivilegedTruck)
    {
        if(check("vehicleDataTruckIsPrivilegedTruck")) return;
        native_vehicleDataTruckIsPrivilegedTruck(vehicleDataTruckIsPrivilegedTruck);
    }
    private static native void native_vehicleDataTruckIsPrivilegedTruck(boolean vehicleDataTruckIsPrivilegedTruck);

    public static void vehicleDataTruckIsTruck(boolean vehicleDataTruckIsTruck)
    {
        if(check("vehicleDataTruckIsTruck")) return;
        native_vehicleDataTruckIsTruck(vehicleDataTruckIsTruck);
    }
    private static native void native_vehicleDataTruckIsTruck(boolean vehicleDataTruckIsTruck);

    public static void vehicleDataBreakB1Sign(boolean vehicleDataBreakB1Sign)
    {
        if(check("vehicleDataBreakB1Sign")) return;
        native_vehicleDataBreakB1Sign(vehicleDataBreakB1Sign);
    }
    private static native void native_vehicleDataBreakB1Sign(boolean vehicleDataBreakB1Sign);

    public static void vehicleDataPhysicalObstacles(boolean vehicleDataPhysicalObstacles)
    {
        if(check("vehicleDataPhysicalObstacles")) return;
        native_vehicleDataPhysicalObstacles(vehicleDataPhysicalObstacles);
    }
    private static native void native_vehicleDataPhysicalObstacles(boolean vehicleDataPhysicalObstacles);

    public static void vehicleDataTruckAxleLoad(float vehicleDataTruckAxleLoad)
    {
        if(check("vehicleDataTruckAxleLoad")) return;
        // Truck dimension and load floats are forwarded unchanged; their units are not stated in
        // the shown code.
        native_vehicleDataTruckAxleLoad(vehicleDataTruckAxleLoad);
    }
    private static native void native_vehicleDataTruckAxleLoad(float value);

    public static void vehicleDataFuelConsumption(int type, float value)
    {
        if(check("vehicleDataFuelConsumption")) return;
        // The only vehicleData setter with two arguments. type and value travel in one native
        // call, so they cannot reach the engine separately, and the meaning of type is decided
        // natively.
        native_vehicleDataFuelConsumption(type, value);
    }
    private static native void native_vehicleDataFuelConsumption(int type, float value);

    public static void vehicleDataTruckWeight(float vehicleDataTruckWeight)
    {
        if(check("vehicleDataTruckWeight")) return;
        native_vehicleDataTruckWeight(vehicleDataTruckWeight);
    }
    private static native void native_vehicleDataTruckWeight(float value);

    public static void vehicleDataTruckHeight(float vehicleDataTruckHeight)
    {
        if(check("vehicleDataTruckHeight")) return;
        native_vehicleDataTruckHeight(vehicleDataTruckHeight);
    }
    private static native void native_vehicleDataTruckHeight(float value);

    public static void vehicleDataTruckWidth(float vehicleDataTruckWidth)
    {
        if(check("vehicleDataTruckWidth")) return;
        native_vehicleDataTruckWidth(vehicleDataTruckWidth);
    }
    private static native void native_vehicleDataTruckWidth(float value);

    public static void vehicleDataTruckLenght(float vehicleDataTruckLenght)
    {
        // Uses the method's name exactly as spelled; the check literal and the native twin carry
        // the same spelling.
        if(check("vehicleDataTruckLenght")) return;
        native_vehicleDataTruckLenght(vehicleDataTruckLenght);
    }
    private static native void native_vehicleDataTruckLenght(float value);

    public static void updateHorizonSettings(HorizonType horizonType)
    {
        if(check("updateHorizonSettings")) return;
        // HorizonType goes across as an object reference, like the other enum parameters in this
        // class.
        native_updateHorizonSettings(horizonType);
    }
    private static native void native_updateHorizonSettings(HorizonType horizonType);

    public static void updateAngle3D(float degree)
    {
        if(check("updateAngle3D")) return;
        // degree is sent without wrapping into a range, so 370 is passed as 370, not as 10.
        native_updateAngle3D(degree);
    }
    private static native void native_updateAngle3D(float degree);

    public static void updateLabelSize(float scaleChangeFactor)
    {
        if(check("updateLabelSize")) return;
        // Although named a factor, nothing in Java multiplies it by a stored size, because the
        // Java side keeps no label size.
        native_updateLabelSize(scaleChangeFactor);
    }
    private static native void native_updateLabelSize(float scaleChangeFactor);
}
