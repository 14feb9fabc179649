/*
 * Checks that every CarSpan in a CarText, and in each of its variants, has a class from an allowed
 * set, and throws IllegalArgumentException at the first span that does not. Preset instances cover
 * common combinations of span types. The allowed list is copied into a HashSet when the validator
 * is built, so later changes to the list passed in have no effect on it.
 */
package unnamed;

import androidx.car.app.model.CarIconSpan;
import androidx.car.app.model.CarSpan;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ClickableSpan;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ForegroundCarColorSpan;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Car Text validator, to guard against the use of unsupported CarSpans
 */
public final class CarSpanValidator {

    /** Empty, nothing allowed. */
    public static final CarSpanValidator EMPTY =
            new CarSpanValidator(Collections.emptyList());

    /** All supported spans. */
    public static final CarSpanValidator ALL_SPANS =
            new CarSpanValidator(
                    Arrays.asList(
                            CarIconSpan.class,
                            ClickableSpan.class,
                            DistanceSpan.class,
                            DurationSpan.class,
                            ForegroundCarColorSpan.class));

    /** ClickableSpan, DistanceSpan, and DurationSpan. */
    public static final CarSpanValidator CLICKABLE_TIME_SPANS =
            new CarSpanValidator(
                    Arrays.asList(
                            ClickableSpan.class,
                            DistanceSpan.class,
                            DurationSpan.class));

    /** ForegroundCarColorSpan only. */
    public static final CarSpanValidator FOREGROUND_COLOR_ONLY =
            new CarSpanValidator(Arrays.asList(ForegroundCarColorSpan.class));

    /** DistanceSpan and DurationSpan allowed. */
    public static final CarSpanValidator DISTANCE_DURATION =
            new CarSpanValidator(Arrays.asList(DistanceSpan.class, DurationSpan.class));

    /** DistanceSpan and DurationSpan and CarIconSpan allowed. */
    public static final CarSpanValidator DISTANCE_DURATION_ICON =
            new CarSpanValidator(
                    Arrays.asList(DistanceSpan.class, DurationSpan.class, CarIconSpan.class));

    /** DistanceSpan, DurationSpan, and ForegroundCarColorSpan allowed. */
    public static final CarSpanValidator DISTANCE_DURATION_COLOR =
            new CarSpanValidator(
                    Arrays.asList(
                            DistanceSpan.class, DurationSpan.class, ForegroundCarColorSpan.class));

    /** DistanceSpan, DurationSpan, ForegroundCarColorSpan, and CarIconSpan allowed. */
    public static final CarSpanValidator DISTANCE_DURATION_COLOR_ICON =
            new CarSpanValidator(
                    Arrays.asList(
                            DistanceSpan.class,
                            DurationSpan.class,
                            ForegroundCarColorSpan.class,
                            CarIconSpan.class));


    /**
     * Lookup uses exact Class equality, so a subclass of an allowed span type is rejected unless
     * its own class is listed.
     */
    public final HashSet<Class<? extends CarSpan>> allowedTypes;


    public CarSpanValidator(List<Class<? extends CarSpan>> allowedTypes) {
        // The HashSet makes each contains check constant-time and drops duplicates. An empty list,
        // as in EMPTY, rejects every span, while an empty span list always passes.
        this.allowedTypes = new HashSet<Class<? extends CarSpan>>(allowedTypes);
    }

    /**
     * Spans are checked in order and checking stops at the first disallowed one. A null list
     * throws NullPointerException from the for-each loop.
     */
    public final void checkSpans(List<CarText.SpanWrapper> spans) {
        for (CarText.SpanWrapper wrapper : spans) {
            Class<? extends CarSpan> cls = wrapper.getCarSpan().getClass();
            if (!allowedTypes.contains(cls)) {
                // The message uses the simple class name, so FOREGROUND_COLOR_ONLY given an icon
                // span reports "CarSpan type is not allowed: CarIconSpan".
                throw new IllegalArgumentException("CarSpan type is not allowed: " + cls.getSimpleName());
            }
        }
    }

    /** Checks the spans in a {@link CarText}. */
    public void validate(CarText text) {
        // The main text is checked first and then each variant's span list, so an error in the
        // main text is reported before any variant is examined.
        checkSpans(text.getSpans());
        for (List<CarText.SpanWrapper> spans : text.getSpansForVariants()) {
            checkSpans(spans);
        }
    }
}
