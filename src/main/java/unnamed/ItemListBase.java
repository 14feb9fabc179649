/*
 * Builds a list of NamedItem2 entries from two string-array resources, reversed unless isReversed
 * is overridden. It keeps the chosen entry both in a preference store and in a BehaviorSubject.
 * addItem stores a BaseEntry's value under getKey2 and publishes the item. getCurrent reads that
 * value back and matches it against the entries, falling back to the entry equal to getFallbackKey
 * and then to the first entry. buildItems runs inside the constructor, so subclass overrides it
 * calls must not rely on subclass fields, which are not yet set then.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public abstract class ItemListBase implements ItemCollection , FlowProvider {

    public final PreferenceStore4 prefs;
    public final ResourceAccessor resources;
    public final List<NamedItem2> items;
    /**
     * Replays the latest published selection to each new subscriber of getFlow.
     */
    public final BehaviorSubject<NamedItem2> subject = BehaviorSubject.create();

    public ItemListBase(PreferenceStore4 prefs, ResourceAccessor resources) {
        this.prefs = prefs;
        this.resources = resources;
        this.items = buildItems();
    }

    public boolean isReversed() {
        return true;
    }

    public abstract String getKey2();
    public abstract int getDefaultId();
    public abstract int getId();
    public abstract String getFallbackKey();

    @Override
    public List<NamedItem2> getItems() {
        return items;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Items that are not BaseEntry are ignored: nothing is stored and nothing is emitted.
        if (item instanceof BaseEntry) {
            BaseEntry entry = (BaseEntry) item;
            prefs.putValue(getKey2(), entry.getValue());
            subject.onNext(item);
        }
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return subject;
    }

    public String getSessionId() {
        // When nothing has been stored yet under the key, the fallback key is returned as the
        // session id.
        return prefs.getDefaultPreferences().getString(getKey2(), getFallbackKey());
    }

    @Override
    public NamedItem2 getCurrent() {
        String sessionId = getSessionId();
        String fallbackKey = getFallbackKey();
        NamedItem2 fallback = null;

        for (NamedItem2 item : items) {
            if (item instanceof BaseEntry) {
                String id = ((BaseEntry) item).getValue();
                if (id.equals(sessionId)) {
                    // getCurrent emits only on an exact match. The fallback and first-item results
                    // are returned without emitting.
                    subject.onNext(item);
                    return item;
                }
                if (id.equals(fallbackKey)) {
                    fallback = item;
                }
            }
        }

        if (fallback != null) {
            return fallback;
        }
        // On an empty list this throws IndexOutOfBoundsException.
        return items.get(0);
    }

    public List<NamedItem2> buildItems() {
        List<NamedItem2> entries = NamedItemFactory.create(resources.getStringArray(getId()),
                resources.getStringArray(getDefaultId()), getFallbackKey());
        // isReversed returns true in this class, so the resource order is reversed unless a
        // subclass overrides it.
        if (isReversed()) {
            Collections.reverse(entries);
        }

        return entries;
    }

}
