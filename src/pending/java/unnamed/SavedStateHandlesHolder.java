/*
 * Saves and restores the state of each SavedStateHandle kept in a lazily created view model
 * registry, under the registry key used for saved state handles. restoreState reads the registry's
 * restored bundle at most once, until saveState clears the flag, and merges it into savedState.
 * consumeRestoredStateForKey then hands out and removes one key's bundle at a time. saveState
 * writes out the unconsumed leftovers plus every handle's current state, skipping empty ones.
 */
package unnamed;

import kotlin.Pair;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.LazyKt;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateHandlesHolder implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateRegistry savedStateRegistry;
    /**
     * The handles view model is created on the first getHandles call, not in the constructor.
     */
    public final Lazy lazyHandles;
    /**
     * Restored state not yet consumed; null when nothing is left.
     */
    public Bundle savedState;
    /**
     * Makes restoreState run only once until saveState resets it.
     */
    public boolean restored;

    public final ViewModelRegistry getHandles() {
        return (ViewModelRegistry)this.lazyHandles.getValue();
    }

    @Override
    public Bundle saveState() {
        // The output bundle starts from pairs built from JsonMap.getArgs(); with no args it starts
        // empty.
        Map args = JsonMap.getArgs();
        Pair[] pairs;
        if (args.isEmpty()) {
            pairs = new Pair[0];
        } else {
            Collection collection = new ArrayList<>(args.size());
            for (Map.Entry arg : (Set<Map.Entry>) args.entrySet()) {
                collection.add(PairFactoryKt.pairOf((String) arg.getKey(), arg.getValue()));
            }
            pairs = (Pair[]) collection.toArray(new Pair[0]);
        }
        Bundle result = BundleFactory.create(Arrays.copyOf(pairs, pairs.length));
        Bundle target = BundleExtensionsKt.requireBundle(result);
        // Unconsumed restored entries are written back, so state not yet asked for survives
        // another save.
        if (this.savedState != null) {
            BundleExtensionsKt.putAll(target, this.savedState);
        }

        // Each handle's state goes in under its key, overwriting a leftover entry with the same
        // key.
        Iterator iterator = this.getHandles().getViewModels().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Bundle state = ((androidx.lifecycle.SavedStateHandle)entry.getValue()).savedStateProvider().saveState();
            // Only non-empty handle states are written out
            if (!SavedStateBundles.isEmptyState(SavedStateBundles.getSavedStates(state))) {
                BundleExtensionsKt.putBundle(target, key, state);
            }
        }

        // Lets the next restoreState read from the registry again.
        this.restored = false;
        return result;
    }

    public final void restoreState() {
        if(!this.restored) {
            // The registry hands this bundle out once, so the result is kept in savedState for
            // later per-key calls.
            Bundle restoredState = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Map args = JsonMap.getArgs();
            Pair[] pairs;
            if (args.isEmpty()) {
                pairs = new Pair[0];
            } else {
                Collection collection = new ArrayList<>(args.size());
                for (Map.Entry arg : (Set<Map.Entry>) args.entrySet()) {
                    collection.add(PairFactoryKt.pairOf((String) arg.getKey(), arg.getValue()));
                }
                pairs = (Pair[]) collection.toArray(new Pair[0]);
            }
            Bundle result = BundleFactory.create(Arrays.copyOf(pairs, pairs.length));
            Bundle target = BundleExtensionsKt.requireBundle(result);
            if(this.savedState != null) {
                BundleExtensionsKt.putAll(target, this.savedState);
            }

            // Merged after the old savedState, so registry values replace old entries with the
            // same key.
            if(restoredState != null) {
                BundleExtensionsKt.putAll(target, restoredState);
            }

            this.savedState = result;
            this.restored = true;
            // Forces creation of the handles view model
            this.getHandles();
        }
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Makes sure the registry's state is merged before the lookup.
        this.restoreState();
        if(this.savedState == null) {
            return null;
        } else if(!SavedStateBundles.containsState(SavedStateBundles.getSavedStates(this.savedState), key)) {
            return null;
        } else {
            Bundle result = SavedStateBundles.getState(SavedStateBundles.getSavedStates(this.savedState), key);
            // A key that is present but maps to null gets a fresh bundle from the same args pairs.
            if(result == null) {
                Map args = JsonMap.getArgs();
                Pair[] pairs;
                if (args.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    Collection collection = new ArrayList<>(args.size());
                    for (Map.Entry arg : (Set<Map.Entry>) args.entrySet()) {
                        collection.add(PairFactoryKt.pairOf((String) arg.getKey(), arg.getValue()));
                    }
                    pairs = (Pair[]) collection.toArray(new Pair[0]);
                }
                result = BundleFactory.create(Arrays.copyOf(pairs, pairs.length));
                BundleExtensionsKt.requireBundle(result);
            }

            // Removing the key means each handle's state is returned only once.
            BundleExtensionsKt.remove(BundleExtensionsKt.requireBundle(this.savedState), key);
            // When the last entry is taken, savedState goes to null, so later lookups return null
            // at once.
            if(SavedStateBundles.isEmptyState(SavedStateBundles.getSavedStates(this.savedState))) {
                this.savedState = null;
            }

            return result;
        }
    }

    public static final ViewModelRegistry createHandles(ViewModelStoreOwner viewModelStoreOwner) {
        return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM(viewModelStoreOwner);
    }

    public SavedStateHandlesHolder(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.savedStateRegistry = savedStateRegistry;
        // Captures the owner so createHandles runs only when the lazy value is first read.
        this.lazyHandles = LazyKt.lazy(() -> {
            return createHandles(viewModelStoreOwner);
        });
    }
}
