package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;

/**
 * Exposes the children of the group whose key or name equals targetId, and republishes the current
 * item whenever that group is reported as changed.
 */
public class FilteredRouteStore implements ItemCollection, FlowProvider
{
    public final SoundReaderSettings store;
    public final List<NamedItem2> items;
    public final String targetId;
    public final List<NamedItem2> matchingItems = new ArrayList<>();
    public final BehaviorSubject<NamedItem2> updateSubject = BehaviorSubject.create();

    public FilteredRouteStore(final SoundReaderSettings store, final String targetId, final List<NamedItem2> items)
    {
        this.targetId = targetId;
        this.store = store;
        this.items = items;
        // The subscription is added to the app component's subscriptions rather than kept by this
        // store.
        AppBase.getAppComponent().getCompositeDisposable().add(store.getFlow()
                .subscribe(voice -> emitIfMatching(targetId, voice)));
    }

    @Override
    public synchronized List<NamedItem2> getItems()
    {
        // matchingItems is filled once, lazily. If no group matches, it stays empty and the scan
        // repeats on every call.
        if (matchingItems.isEmpty())
        {
            List<NamedItem2> list = new ArrayList<>();

            for (final NamedItem2 item : items)
            {
                if (item instanceof BaseEntry)
                {
                    BaseEntry baseEntry = (BaseEntry) item;

                    // BaseEntry items, like other items, are matched by name. Only the
                    // first matching ItemGroup is used.
                    if (baseEntry.getName().equals(targetId))
                    {
                        if (baseEntry instanceof ItemGroup)
                        {
                            ItemGroup itemsGroup = (ItemGroup) baseEntry;

                            list.addAll(itemsGroup.getItems());

                            break;
                        }
                    }
                }
                else if (item.getName().equals(targetId))
                {
                    if (item instanceof ItemGroup)
                    {
                        list.addAll(((ItemGroup) item).getItems());

                        break;
                    }
                }
            }

            matchingItems.addAll(list);
        }

        return matchingItems;
    }

    /**
     * Emits the current item when the changed item is the group with the given target id.
     *
     * @param targetId id of the group this store was created for
     * @param item changed item
     * @throws Exception if processing the change fails
     */
    public final void emitIfMatching(final String targetId, final NamedItem2 item) throws Exception
    {
        if (item instanceof ItemGroup)
        {
            ItemGroup itemsGroup = (ItemGroup) item;

            if (itemsGroup.getName().equals(targetId)) // Check that the item group is the one for which this FilteredRouteStore has been instantiated for
            {
                updateSubject.onNext(getCurrent());
            }
        }
    }

    public Observable<String> getStoreKeys()
    {
        return store.getSelectedLanguage();
    }

    @Override
    public synchronized void addItem(final NamedItem2 item)
    {
        // The store is updated before the item is emitted.
        store.applyVoice(item);
        updateSubject.onNext(item);
    }

    @Override
    public Observable<NamedItem2> getFlow()
    {
        return updateSubject;
    }

    public SoundReaderSettings getStore()
    {
        return store;
    }

    @Override
    public synchronized NamedItem2 getCurrent()
    {
        // Returns the saved voice if it is one of the matching items, else the first matching
        // item. With no matching items, returns the saved voice anyway.
        NamedItem2 item = store.getSavedVoice();

        if (matchingItems.contains(item))
        {
            return item;
        }

        return !matchingItems.isEmpty() ? matchingItems.get(0) : item;
    }
}
