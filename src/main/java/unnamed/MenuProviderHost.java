/*
 * Keeps an ordered list of menu providers and passes each menu callback on to them, tying each
 * provider's membership to an owner's lifecycle. Every change made through the add and remove
 * methods runs onInvalidate. providerLifecycles holds at most one lifecycle binding per provider,
 * and binding a provider again first detaches its old observer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

public class MenuProviderHost {
    /**
     * The list is copy-on-write, so a provider that adds or removes providers from inside a menu
     * callback does not disturb the loop in progress, which iterates over a snapshot.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();

    public final Map<MenuProvider, LifecycleContainer> providerLifecycles = new HashMap<>();

    public final Runnable onInvalidate;

    public MenuProviderHost(Runnable onInvalidate) {
        this.onInvalidate = onInvalidate;
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        for (MenuProvider provider : this.menuProviders) {
            provider.onCreateMenu(menu, menuInflater);
        }
    }

    /**
     * The provider joins the list at once and leaves on ON_DESTROY. Adding a provider that is
     * already listed puts it in the list twice, and removeMenuProvider removes only one
     * occurrence.
     */
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
        addMenuProviderInternal(provider);
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleContainer containerRemove = this.providerLifecycles.remove(provider);
        if (containerRemove != null) {
            containerRemove.removeObserver();
        }
        MenuProviderHost host = this;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                host.removeMenuProvider(provider);
            }
        };
        this.providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    /**
     * onInvalidate runs even when the provider was not listed.
     */
    public void removeMenuProvider(MenuProvider provider) {
        this.menuProviders.remove(provider);
        LifecycleContainer containerRemove = this.providerLifecycles.remove(provider);
        if (containerRemove != null) {
            containerRemove.removeObserver();
        }
        this.onInvalidate.run();
    }

    /**
     * Unlike addMenuProvider, this does not add the provider itself; the observer does. For state
     * STARTED, upTo gives ON_START and downFrom gives ON_STOP. So the provider appears on start,
     * leaves the list on stop while its binding stays, and is unbound on destroy.
     */
    @SuppressLint("LambdaLast")
    public void addMenuProviderWithState(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleContainer containerRemove = this.providerLifecycles.remove(provider);
        if (containerRemove != null) {
            containerRemove.removeObserver();
        }
        MenuProviderHost host = this;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.upTo(state)) {
                host.addMenuProviderInternal(provider);
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                host.removeMenuProvider(provider);
                return;
            }
            if (event == Lifecycle.Event.downFrom(state)) {
                host.menuProviders.remove(provider);
                host.onInvalidate.run();
            }
        };
        // The container constructor calls addObserver, which replays events up to the owner's
        // current state. So for an owner that is already started, the provider is added during
        // this call.
        this.providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    public void addMenuProviderInternal(MenuProvider provider) {
        this.menuProviders.add(provider);
        this.onInvalidate.run();
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuProvider provider : this.menuProviders) {
            provider.onPrepareMenu(menu);
        }
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        for (MenuProvider provider : this.menuProviders) {
            // Providers are asked in insertion order, and the first one to return true ends the
            // search.
            if (provider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        for (MenuProvider provider : this.menuProviders) {
            provider.onMenuClosed(menu);
        }
    }

    public static class LifecycleContainer {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver observer;

        public LifecycleContainer(Lifecycle lifecycle, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.addObserver(observer);
        }

        public void removeObserver() {
            this.lifecycle.removeObserver(this.observer);
            this.observer = null;
        }
    }
}
