/*
 * Keeps an int-keyed map of formatted distance labels built from float pairs; subclasses fill it
 * in init.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import pl.galnovex.common.util.PrefKeys;

public abstract class FloatKeyedMap
extends OrderedIntMap<Float> {
    public final String name = PrefKeys.objectTag(this);
    public UnitsConfig table;

    public void replaceAll(Map<Float, Float> map) {
        // The UnitsConfig is replaced before filling, and nothing here removes the entries already
        // in the map.
        this.table = new UnitsConfig();
        Iterator<Float> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Float f = iterator.next();
            // Keys are truncated toward zero, so 2.9f and 2.1f both land on key 2.
            int n = f.intValue();
            Object object = map.get(f);
            if (object == null) continue;
            this.putEntry(n, ((Float)object).floatValue());
        }
    }

    @Override
    public void reset() {
        this.init();
    }

    @Override
    public Float getValue(int n) {
        return Float.valueOf((float)this.getIdAt(n));
    }

    public void putEntry(int n, float f) {
        // The value is cast to int before formatting, so 1499.9f is formatted as 1499.
        String label = this.table.formatDistanceInt((int)f);
        this.put(n, label);
    }

    public abstract void init();

    public FloatKeyedMap() {
        // The table is set before init runs, so any putEntry call made from init finds a
        // UnitsConfig.
        this.table = new UnitsConfig();
        this.init();
    }
}
