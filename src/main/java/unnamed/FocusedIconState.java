/*
 * Holds the point options bar state as a stream, plus a one-shot pending record. The constructor
 * seeds a BehaviorSubject with a default state, so every subscriber to observeSpecs gets the
 * latest state at once and then each later update or reset. Separately, setPendingInfo stores a
 * json string with a warning flag. takePendingInfo hands that record out once and clears it.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class FocusedIconState {
    public final PointOptionsBarState defaultSpecs;
    /**
     * Volatile so a value set on one thread is seen by takePendingInfo on another.
     */
    public volatile PendingInfo pendingInfo;
    public final BehaviorSubject<PointOptionsBarState> specsSubject;

    /**
     * Value record compared by both fields: two infos with the same json but different flags are
     * unequal.
     */
    public static final class PendingInfo {
        public final String json;
        public final boolean roadPoiWarning;

        public PendingInfo(String json, boolean roadPoiWarning) {
            Intrinsics.checkNotNullParameter(json, "json");
            this.json = json;
            this.roadPoiWarning = roadPoiWarning;
        }

        public final String getJson() {
            return this.json;
        }

        public final boolean getRoadPoiWarning() {
            return this.roadPoiWarning;
        }

        @Override
        public int hashCode() {
            int result = this.json.hashCode();
            // Standard 31-based combination of the json hash with the flag's hash, consistent with
            // equals.
            return (result * 31) + Boolean.hashCode(this.roadPoiWarning);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PendingInfo)) {
                return false;
            }
            PendingInfo pendingFocusedIconInfo = (PendingInfo) other;
            if (!Intrinsics.areEqual(this.json, pendingFocusedIconInfo.json)) {
                return false;
            }
            return this.roadPoiWarning == pendingFocusedIconInfo.roadPoiWarning;
        }

        @Override
        public String toString() {
            return "PendingFocusedIconInfo(json=" + this.json + ", roadPoiWarning=" + this.roadPoiWarning + ')';
        }
    }

    public FocusedIconState() {
        BehaviorSubject<PointOptionsBarState> publishSubject2Create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(publishSubject2Create, "create(...)");
        this.specsSubject = publishSubject2Create;
        // Built once and reused by resetSpecs, so a reset emits this same instance.
        this.defaultSpecs = new PointOptionsBarState(false, PointOptionsBarState.Mode.NONE, null, null, null, null, null, false, 252, null);
        this.specsSubject.onNext(this.defaultSpecs);
    }

    public final Observable<PointOptionsBarState> observeSpecs() {
        // hide() returns a view without the subject's onNext, so only updateSpecs and resetSpecs
        // can push states.
        Observable<PointOptionsBarState> observableHide = this.specsSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }

    public final void updateSpecs(PointOptionsBarState specs) {
        Intrinsics.checkNotNullParameter(specs, "specs");
        this.specsSubject.onNext(specs);
    }

    public final void resetSpecs() {
        this.specsSubject.onNext(this.defaultSpecs);
    }

    /**
     * Returns null when nothing is pending. After a non-null return, later calls give null until
     * setPendingInfo runs again.
     */
    public final PendingInfo takePendingInfo() {
        PendingInfo stored = this.pendingInfo;
        this.pendingInfo = null;
        return stored;
    }

    public final void setPendingInfo(String json, boolean roadPoiWarning) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Replaces any info that has not been taken yet.
        this.pendingInfo = new PendingInfo(json, roadPoiWarning);
    }
}
