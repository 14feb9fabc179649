/*
 * Converts navigation-engine data into Android for Cars App Library objects. It maps distance unit
 * strings to car unit codes, and engine Maneuver values to ManeuverCode (type, angle) pairs and
 * then to car Maneuver objects. It also turns drawable resource ids into white-tinted CarIcons
 * kept in a shared cache. toCarManeuver first calls toManeuverCode, then tests the mapped car type
 * codes, not the engine enum, with the roundabout predicates. getCachedIcon is the entry point for
 * icons, and createIcon renders one on a cache miss.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

import java.security.InvalidParameterException;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.Maneuver;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMappingKt {

    /**
     * Process-wide cache from resource id to built icon. Entries are never removed, and
     * getCachedIcon fills each one at most once.
     */
    public static final ConcurrentHashMap<Integer, CarIcon> iconCache = new ConcurrentHashMap<>();

    /**
     * The input is lower-cased with Locale.ROOT and compared with localized resource strings, so a
     * resource string holding upper-case letters can never match. The results follow the car
     * library's Distance unit codes: 1 for the meter spellings, 2 for kilometers, 7 for the yard
     * spellings and 4 for miles.
     */
    public static final int toAndroidAutoUnits(CarContext carContext, String text) {
        Intrinsics.checkNotNullParameter(carContext, "ctx");
        Intrinsics.checkNotNullParameter(text, "units");
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_meters_full)) || Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.aam_distance_units_meters_long)) || Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_meters))) {
            return 1;
        }
        if (Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_km))) {
            return 2;
        }
        if (Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_yards_full)) || Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.aam_distance_units_yards_long)) || Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_yards))) {
            return 7;
        }
        if (Intrinsics.areEqual(lowerCase, carContext.getResources().getString(R.string.s_distance_units_miles))) {
            return 4;
        }
        // An empty string falls back to meters. Any other unmatched text throws
        // InvalidParameterException, and the message quotes the caller's original text, not the
        // lower-cased copy.
        if (Intrinsics.areEqual(lowerCase, "")) {
            return 1;
        }
        throw new InvalidParameterException("AutoMapaDistanceUnitsToAndroidAutoUnits: unknown units: " + text);
    }

    /**
     * Tests car type codes as returned by toManeuverCode. In toCarManeuver this check runs only
     * when isRoundaboutLeave is false, so 46 never reaches it there.
     */
    public static final boolean isRoundaboutTurn(int i) {
        return i == 34 || i == 35 || i == 46;
    }

    /**
     * 44 and 46 are the codes toManeuverCode gives for LEFT_SIDED_ROUNDABOUT_LEAVE and
     * ROUNDABOUT_LEAVE.
     */
    public static final boolean isRoundaboutLeave(int i) {
        return i == 44 || i == 46;
    }

    /**
     * 44 also passes isRoundaboutLeave, which toCarManeuver checks first, so there only 32 and 33
     * lead to the left-sided rebuild.
     */
    public static final boolean isLeftSidedRoundabout(int i) {
        return i == 32 || i == 33 || i == 44;
    }

    /**
     * i is the roundabout exit number. It is used only when the mapped type is a roundabout turn,
     * and the caller's icon is attached in every case.
     */
    public static final androidx.car.app.navigation.model.Maneuver toCarManeuver(Maneuver maneuver, CarIcon carIcon, int i) {
        Intrinsics.checkNotNullParameter(maneuver, "maneuver");
        Intrinsics.checkNotNullParameter(carIcon, "currentTurnIcon");
        ManeuverCode toManeuverCode = toManeuverCode(maneuver);
        androidx.car.app.navigation.model.Maneuver.Builder builder = new androidx.car.app.navigation.model.Maneuver.Builder(toManeuverCode.getType());
        // Leave types keep the builder made from the mapped type. Example: ROUNDABOUT_RIGHT_90
        // maps to (34, 90); 34 is a roundabout turn, so the result has type 35, exit i and angle
        // 90. ROUNDABOUT maps to (45, 0) and matches no predicate, so it stays type 45 with no
        // exit data.
        if (!isRoundaboutLeave(toManeuverCode.getType())) {
            if (isRoundaboutTurn(toManeuverCode.getType())) {
                // The angle goes through coerceIn with bounds 1 and 360 before being set. Codes
                // built with angle 0, such as ROUNDABOUT_BACK (35, 0), reach this branch too.
                builder = new androidx.car.app.navigation.model.Maneuver.Builder(35).setRoundaboutExitNumber(i)
                        .setRoundaboutExitAngle(RangeUtilsKt.coerceIn(toManeuverCode.getAngle(), 1, 360));
                Intrinsics.checkNotNullExpressionValue(builder, "setRoundaboutExitAngle(...)");
            } else if (isLeftSidedRoundabout(toManeuverCode.getType())) {
                // Example: LEFT_SIDED_ROUNDABOUT_LEFT_90 maps to (32, 90) and becomes type 33 with
                // exit i and angle 90.
                builder = new androidx.car.app.navigation.model.Maneuver.Builder(33).setRoundaboutExitNumber(i)
                        .setRoundaboutExitAngle(RangeUtilsKt.coerceIn(toManeuverCode.getAngle(), 1, 360));
                Intrinsics.checkNotNullExpressionValue(builder, "setRoundaboutExitAngle(...)");
            }
        }
        builder.setIcon(carIcon);
        androidx.car.app.navigation.model.Maneuver build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Hits are served by a lock-free get. Misses for every id queue on the map's monitor, so
     * building one icon also delays misses for other ids. The CarContext is used only when an icon
     * is built.
     */
    public static final CarIcon getCachedIcon(CarContext carContext, int resourceId) {
        CarIcon icon;
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        CarIcon carIcon = iconCache.get(Integer.valueOf(resourceId));
        if (carIcon != null) {
            return carIcon;
        }
        ConcurrentHashMap<Integer, CarIcon> concurrentHashMap = iconCache;
        synchronized (concurrentHashMap) {
            // checked again under the lock so each icon is created only once
            icon = concurrentHashMap.get(Integer.valueOf(resourceId));
            if (icon == null) {
                icon = createIcon(carContext, resourceId);
                concurrentHashMap.put(Integer.valueOf(resourceId), icon);
            }
        }
        return icon;
    }

    public static final CarIcon createIcon(CarContext carContext, int resourceId) {
        Drawable drawable;
        IconCompat bitmap;
        CarIcon.Builder builder;
        // When the helper yields no drawable, the else branch wraps the resource id directly and
        // tints it with CarColor instead of drawing it into a bitmap.
        Drawable drawable2 = ResourceHelper.getDrawable(carContext, resourceId);
        if (drawable2 == null) {
            drawable = null;
        } else {
            // mutate() gives this drawable its own state, so the tint below does not change other
            // drawables loaded from the same resource.
            drawable = drawable2.mutate();
        }
        if (drawable != null) {
            // -1 as an ARGB int is opaque white.
            DrawableCompatUtil.setTint(drawable, -1);
            Integer drawableWidth = drawable.getIntrinsicWidth();
            // A drawable with no intrinsic size reports a non-positive value, so that axis falls
            // back to 56 px; for example, -1 x 24 renders as 56 x 24.
            if (!(drawableWidth.intValue() > 0)) {
                drawableWidth = null;
            }
            Integer drawableHeight = drawable.getIntrinsicHeight();
            if (!(drawableHeight.intValue() > 0)) {
                drawableHeight = null;
            }
            int width = drawableWidth != null ? drawableWidth : 56;
            int height = drawableHeight != null ? drawableHeight : 56;
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            bitmap = IconCompat.createWithBitmap(result);
            builder = new CarIcon.Builder(bitmap);
        } else {
            IconCompat rasterIcon = IconCompat.createWithResource(carContext, resourceId);
            // createCustom(-1, -1) uses opaque white for both the light and the dark variant.
            builder = new CarIcon.Builder(rasterIcon).setTint(CarColor.createCustom(-1, -1));
        }
        CarIcon build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * A null maneuver fails at the switch itself. Several engine values share a code:
     * TURN_UNDEFINED and every PASS_ROADPOINT variant map to type 0, and the TO_FINISH and
     * TURN_FINISH road-point variants share 41 and 42. Any value not listed throws
     * NoWhenBranchMatchedException.
     */
    public static final ManeuverCode toManeuverCode(Maneuver maneuver) {
        Object obj;
        switch (maneuver) {
            case LEFT_135:
                obj = createManeuverCode(17, 135);
                break;
            case LEFT_90:
                obj = createManeuverCode(7, 90);
                break;
            case LEFT_45:
                obj = createManeuverCode(5, 45);
                break;
            case TURN_STRAIGHT:
                obj = createManeuverCodeDefault(36, 0, 1, null);
                break;
            case BACK_LEFT:
                obj = createManeuverCodeDefault(11, 0, 1, null);
                break;
            case BACK_RIGHT:
                obj = createManeuverCodeDefault(12, 0, 1, null);
                break;
            case RIGHT_135:
                obj = createManeuverCode(10, 135);
                break;
            case RIGHT_90:
                obj = createManeuverCode(8, 90);
                break;
            case RIGHT_45:
                obj = createManeuverCode(6, 45);
                break;
            case TURN_UNDEFINED:
                obj = createManeuverCodeDefault(0, 0, 1, null);
                break;
            case PASS_ROADPOINT:
                obj = createManeuverCodeDefault(0, 0, 1, null);
                break;
            case ROUNDABOUT_BACK:
                obj = createManeuverCodeDefault(35, 0, 1, null);
                break;
            case ROUNDABOUT:
                obj = createManeuverCodeDefault(45, 0, 1, null);
                break;
            case ROUNDABOUT_LEAVE:
                obj = createManeuverCodeDefault(46, 0, 1, null);
                break;
            case ROUNDABOUT_LEFT_135:
                // Right-sided roundabout angles start at 180 for straight and drop by the turn for
                // right exits but rise for left ones: RIGHT_45 gives 135 and LEFT_45 gives 225.
                obj = createManeuverCode(34, 315);
                break;
            case ROUNDABOUT_LEFT_90:
                obj = createManeuverCode(34, 270);
                break;
            case ROUNDABOUT_LEFT_45:
                obj = createManeuverCode(34, 225);
                break;
            case ROUNDABOUT_STRAIGHT:
                obj = createManeuverCode(34, 180);
                break;
            case ROUNDABOUT_RIGHT_45:
                obj = createManeuverCode(34, 135);
                break;
            case ROUNDABOUT_RIGHT_90:
                obj = createManeuverCode(34, 90);
                break;
            case ROUNDABOUT_RIGHT_135:
                obj = createManeuverCode(34, 45);
                break;
            case LEFT_SIDED_ROUNDABOUT:
                obj = createManeuverCodeDefault(43, 0, 1, null);
                break;
            case LEFT_SIDED_ROUNDABOUT_LEFT_135:
                // Left-sided turns to the left use the mirrored scale: LEFT_135 gives 45, LEFT_90
                // gives 90 and LEFT_45 gives 135.
                obj = createManeuverCode(32, 45);
                break;
            case LEFT_SIDED_ROUNDABOUT_LEFT_90:
                obj = createManeuverCode(32, 90);
                break;
            case LEFT_SIDED_ROUNDABOUT_LEFT_45:
                obj = createManeuverCode(32, 135);
                break;
            case LEFT_SIDED_ROUNDABOUT_STRAIGHT:
                obj = createManeuverCode(32, 180);
                break;
            case LEFT_SIDED_ROUNDABOUT_RIGHT_45:
                obj = createManeuverCode(34, 225);
                break;
            case LEFT_SIDED_ROUNDABOUT_RIGHT_90:
                obj = createManeuverCode(34, 270);
                break;
            case LEFT_SIDED_ROUNDABOUT_RIGHT_135:
                obj = createManeuverCode(34, 315);
                break;
            case LEFT_SIDED_ROUNDABOUT_BACK:
                // 360 is the upper bound that toCarManeuver passes to coerceIn.
                obj = createManeuverCode(34, 360);
                break;
            case LEFT_SIDED_ROUNDABOUT_LEAVE:
                obj = createManeuverCodeDefault(44, 0, 1, null);
                break;
            case EXIT_LEFT:
                obj = createManeuverCodeDefault(21, 0, 1, null);
                break;
            case EXIT_RIGHT:
                obj = createManeuverCodeDefault(22, 0, 1, null);
                break;
            case LEFT_SIDE:
                obj = createManeuverCodeDefault(3, 0, 1, null);
                break;
            case RIGHT_SIDE:
                obj = createManeuverCodeDefault(4, 0, 1, null);
                break;
            case LEFT_ON_CURVE:
                obj = createManeuverCodeDefault(15, 0, 1, null);
                break;
            case RIGHT_ON_CURVE:
                obj = createManeuverCodeDefault(16, 0, 1, null);
                break;
            case TURN_DIRECTION:
                obj = createManeuverCodeDefault(17, 0, 1, null);
                break;
            case TURN_FINISH:
                obj = createManeuverCodeDefault(39, 0, 1, null);
                break;
            case TO_FINISH:
                obj = createManeuverCodeDefault(40, 0, 1, null);
                break;
            case TO_FINISH_ROAD_POINT_ON_LEFT:
                obj = createManeuverCodeDefault(41, 0, 1, null);
                break;
            case TO_FINISH_ROAD_POINT_ON_RIGHT:
                obj = createManeuverCodeDefault(42, 0, 1, null);
                break;
            case TURN_FINISH_ROAD_POINT_ON_LEFT:
                obj = createManeuverCodeDefault(41, 0, 1, null);
                break;
            case TURN_FINISH_ROAD_POINT_ON_RIGHT:
                obj = createManeuverCodeDefault(42, 0, 1, null);
                break;
            case PASS_ROADPOINT_ROAD_POINT_ON_LEFT:
                obj = createManeuverCodeDefault(0, 0, 1, null);
                break;
            case PASS_ROADPOINT_ROAD_POINT_ON_RIGHT:
                obj = createManeuverCodeDefault(0, 0, 1, null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (ManeuverCode) obj;
    }

    // bit 0 of the mask replaces the angle with 0
    public static ManeuverCode createManeuverCodeDefault(int i, int i2, int i3, Object obj) {
        // Every call in toManeuverCode passes mask 1, so those codes always get angle 0; the
        // trailing Object argument is never read.
        if ((i3 & 1) != 0) {
            i2 = 0;
        }
        return createManeuverCode(i, i2);
    }

    /**
     * toCarManeuver reads the pair back through getType and getAngle.
     */
    public static final ManeuverCode createManeuverCode(int i, int i2) {
        return new ManeuverCode(i, i2);
    }
}
