/*
 * Manages a selectable distance-scale setting. The item list is built once from the subclass's
 * value map. A chosen item's value is stored as an int preference, and its height is passed to
 * applyValue. Changes flow out through a BehaviorSubject that getFlow exposes. addItem is the
 * write path that reset and setToken use, and getCurrent reads the stored preference and emits it
 * again. Lookups by int or by float pick the item whose height is nearest.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public abstract class ScaleValueUseCase implements ItemCollection, FlowProvider, TokenHolder {
    public static final String TAG = PrefKeys.classTag(ScaleValueUseCase.class);
    public final ResourceAccessor context;
    public final List<NamedItem2> items;
    public final PreferenceStore4 storage;

    private UnitsConfig createDistanceComparator() {
        return new UnitsConfig();
    }

    public abstract void applyValue(float f);

    public abstract int getDefaultIndex();

    /** The scale in metres at the engine's slider step (0 when the table has no such step), as getDefaultIndex gives it. */
    public final int getScaleAtStep(int step) {
        // The key is looked up as a boxed Float, so a step matches only a key with exactly that
        // float value; for example, step 3 finds key 3.0f.
        Float scale = getValueMap().get((float) step);
        return scale == null ? 0 : Math.round(scale);
    }

    public abstract String getPreferenceKey();

    public abstract Map<Float, Float> getValueMap();

    public ScaleValueUseCase(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        this.storage = preferenceStore4;
        this.context = resourceAccessor;
        // getValueMap and getDefaultIndex run here, during superclass construction, so their
        // implementations must not depend on subclass instance fields.
        this.items = ZoomLevels.buildZoomLevels(getValueMap(), getDefaultIndex(), createDistanceComparator(), UnitsHelperInterface.PhysicalQuantity.DISTANCE);
    }

    public final BehaviorSubject<NamedItem2> valueSubject = BehaviorSubject.create();

    @Override
    public List<NamedItem2> getItems() {
        return this.items;
    }

    /**
     * Returns the position, in the map's iteration order, of the entry whose value is nearest the
     * item's height. An empty map gives 0, and the item must be a FloatSizedItem or the cast
     * throws. Example: values 10, 25 and 50 with height 30 give differences 20, 5 and 20, so the
     * result is 1.
     */
    public int findClosestIndex(Map<Float, Float> map, NamedItem2 item) {
        Iterator<Map.Entry<Float, Float>> it = map.entrySet().iterator();
        float bestDiff = 0.0f;
        int bestIndex = 0;
        for (int index = 0; it.hasNext(); index++) {
            float diff = Math.abs(((FloatSizedItem) item).getHeight() - it.next().getValue().floatValue());
            // The first entry always sets the initial best. Later entries replace it only when
            // strictly closer, so a tie keeps the earlier index.
            if (index == 0 || Float.compare(diff, bestDiff) < 0) {
                bestIndex = index;
                bestDiff = diff;
            }
        }
        return bestIndex;
    }

    @Override
    public void reset() {
        addItem(getItemAt(getDefaultIndex()));
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Items that are not FloatSizedItem are ignored. The item's string value must parse as an
        // int, or parseInt throws before anything is stored, applied or emitted.
        if (item instanceof FloatSizedItem) {
            this.storage.putValue(getPreferenceKey(), Integer.parseInt(((FloatSizedItem) item).getValue()));
            applyValue(((FloatSizedItem) item).getHeight());
            this.valueSubject.onNext(item);
        }
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        // Returns the subject itself. It is created empty, so new subscribers receive the last
        // item only after one has been emitted.
        return this.valueSubject;
    }

    @Override
    public String getSessionId() {
        // Goes through getCurrent, so each call also emits the current item on the subject.
        return String.valueOf(((FloatSizedItem) getCurrent()).getHeight());
    }

    @Override
    public String getToken() {
        // Returns the default item's height, not the current item's height.
        return String.valueOf(((FloatSizedItem) getItemAt(getDefaultIndex())).getHeight());
    }

    @Override
    public void setToken(String str) {
        // A non-numeric string throws NumberFormatException. Otherwise the item with the nearest
        // height is stored and applied.
        addItem(findClosestItem(Float.valueOf(str).floatValue()));
    }

    public final NamedItem2 findClosestItem(float f) {
        NamedItem2 best = this.items.get(0);
        // Distances are truncated to int before they are compared, so items within the same whole
        // unit tie and the earlier one wins. For example, with f 10.0 and heights 9.5 and 10.6,
        // both distances become 0 and the first item is kept. Item 0 is cast without a type check,
        // and an empty list throws at get(0).
        float bestDistance = (int) Math.abs(f - ((FloatSizedItem) best).getHeight());
        for (int i = 1; i < this.items.size(); i++) {
            NamedItem2 candidate = this.items.get(i);
            if (candidate instanceof FloatSizedItem) {
                float distance = (int) Math.abs(f - ((FloatSizedItem) candidate).getHeight());
                if (distance < bestDistance) {
                    best = candidate;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    @Override
    public NamedItem2 getCurrent() {
        // getItemAt matches the stored int, or the default index when nothing is stored, against
        // item heights, not list positions. Each call also emits the item.
        NamedItem2 itemAt = getItemAt(this.storage.getDefaultPreferences().getInt(getPreferenceKey(), getDefaultIndex()));
        this.valueSubject.onNext(itemAt);
        return itemAt;
    }

    public final NamedItem2 getItemAt(int i) {
        // An empty list is reported to Crashlytics, and a placeholder item with zero heights is
        // returned instead of throwing.
        if (this.items.size() == 0) {
            FirebaseCrashlytics.getInstance().log("ScaleValueUseCase: lib is usable:" + GpsStateAwareApplication.isNativeLibUsable());
            FirebaseCrashlytics.getInstance().recordException(new Exception("ScaleValueUseCase: getItemAtPosition - selectedValueInMeters out of bounds: " + i + " items size: " + this.items.size()));
            return new FloatSizedItem("Error", "0", false, 0.0f, 0.0f);
        }
        NamedItem2 best = this.items.get(0);
        // Picks the item whose height is nearest i, using int-truncated distances, and a tie keeps
        // the earlier item. Example: i 500 with heights 200, 500 and 1000 gives distances 300, 0
        // and 500, so the second item is returned.
        int bestDistance = (int) Math.abs(i - ((FloatSizedItem) best).getHeight());
        for (int i2 = 1; i2 < this.items.size(); i2++) {
            NamedItem2 candidate = this.items.get(i2);
            if (candidate instanceof FloatSizedItem) {
                int distance = (int) Math.abs(i - ((FloatSizedItem) candidate).getHeight());
                if (distance < bestDistance) {
                    best = candidate;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }
}
