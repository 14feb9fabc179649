/*
 * Keeps a set of lifecycle components and forwards each onStart, onStop and onDestroy call to
 * every registered component. Components are registered and unregistered explicitly, and clear
 * drops all of them. Each dispatch iterates over a list built from the set at the moment of the
 * call. The set gives no defined order among components.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleAware {
    /**
     * Entries are held by weak keys, so a component with no other strong reference can drop out
     * without being unregistered. A component equal to one already present is stored only once.
     */
    public final Set<LifecycleComponent<?>> components = Collections.newSetFromMap(new WeakHashMap<>());

    public void register(LifecycleComponent<?> component) {
        this.components.add(component);
    }

    public List<LifecycleComponent<?>> getComponents() {
        return CollectionUtils.toList(components);
    }

    @Override
    public void onDestroy() {
        // Destroying the dispatcher does not clear the set; call clear to drop registrations.
        Iterator iterator = CollectionUtils.toList(components).iterator();

        while(iterator.hasNext()) {
            LifecycleComponent component = (LifecycleComponent)iterator.next();
            component.onDestroy();
        }

    }

    @Override
    public void onStart() {
        Iterator iterator = CollectionUtils.toList(components).iterator();

        while(iterator.hasNext()) {
            LifecycleComponent component = (LifecycleComponent)iterator.next();
            component.onStart();
        }

    }

    @Override
    public void onStop() {
        Iterator iterator = CollectionUtils.toList(components).iterator();

        while(iterator.hasNext()) {
            LifecycleComponent component = (LifecycleComponent)iterator.next();
            component.onStop();
        }

    }

    public void unregister(LifecycleComponent<?> component) {
        this.components.remove(component);
    }

    public void clear() {
        this.components.clear();
    }
}
