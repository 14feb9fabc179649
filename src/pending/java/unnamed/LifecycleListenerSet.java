/*
 * Relays lifecycle start, stop and destroy events from one Lifecycle to a set of registered
 * listeners. The constructor registers it as an observer. A listener added later is immediately
 * told the current state, and the observer removes itself once it has handled destroy.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleListenerSet implements LifecycleListenerRegistry, LifecycleObserver {

  public final Lifecycle lifecycle;

  /**
   * A HashSet: adding the same listener twice keeps one entry, but addListener still sends the
   * catch-up callback again.
   */
  public final Set<LifecycleAware> listeners = new HashSet<LifecycleAware>();

  public LifecycleListenerSet(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
  }

  @Override
  public void addListener(LifecycleAware listener) {
    listeners.add(listener);

    // The catch-up mapping is: DESTROYED gets onDestroy, STARTED or RESUMED gets onStart, and
    // INITIALIZED or CREATED gets onStop.
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      listener.onDestroy();
    } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(LifecycleAware listener) {
    listeners.remove(listener);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner lifecycleOwner) {
    // Listeners stay in the set after destroy; only this observer is detached from the lifecycle.
    for (LifecycleAware listener : Utils2.nonNullList(listeners)) {
      listener.onDestroy();
    }
    lifecycleOwner.getLifecycle().removeObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart(LifecycleOwner lifecycleOwner) {
    for (LifecycleAware listener : Utils2.nonNullList(listeners)) {
      listener.onStart();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop(LifecycleOwner lifecycleOwner) {
    for (LifecycleAware listener : Utils2.nonNullList(listeners)) {
      listener.onStop();
    }
  }
}
