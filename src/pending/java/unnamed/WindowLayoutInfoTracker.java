/*
 * Shares one WindowLayoutComponent listener per Context among any number of WindowLayoutInfo
 * callbacks. listenersByContext holds the listener for each context and contextByCallback maps
 * each callback back to its context, both guarded by one ReentrantLock. A context's listener is
 * registered with the component when its first callback is added and unregistered when its last
 * one is removed.
 */
package unnamed;

import androidx.core.util.Consumer;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class WindowLayoutInfoTracker implements WindowLayoutBackend {

  public final WindowLayoutComponent component;

  public final ReentrantLock lock;

  public final Map<Context, LayoutInfoListener> listenersByContext;
  public final Map<Consumer<WindowLayoutInfo>, Context> contextByCallback;

  public WindowLayoutInfoTracker(@NotNull WindowLayoutComponent component) {
    Intrinsics.checkNotNullParameter(component, "component");
    this.component = component;
    this.lock = new ReentrantLock();
    this.listenersByContext = new LinkedHashMap();
    this.contextByCallback = new LinkedHashMap();
  }

  @Override
  public void addWindowLayoutInfoListener(@NotNull Context context, @NotNull Executor executor, @NotNull Consumer<WindowLayoutInfo> consumer) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(executor, "executor");
    Intrinsics.checkNotNullParameter(consumer, "callback");
    Lock lock = this.lock;
    lock.lock();
    try {
      // An existing listener just gains the callback; otherwise a listener is created, stored and
      // given the callback before it is registered with the component, so the callback is in place
      // when the component first sees it.
      LayoutInfoListener listener = listenersByContext.get(context);
      if (listener != null) {
        listener.addConsumer(consumer);
        // Each callback maps to one context; adding it again under another context overwrites that
        // mapping.
        contextByCallback.put(consumer, context);
      } else {
        listener = new LayoutInfoListener(context);
        listenersByContext.put(context, listener);
        contextByCallback.put(consumer, context);
        listener.addConsumer(consumer);
        component.addWindowLayoutInfoListener(context, listener);
      }
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void removeWindowLayoutInfoListener(@NotNull Consumer<WindowLayoutInfo> consumer) {
    Intrinsics.checkNotNullParameter(consumer, "callback");
    Lock lock = this.lock;
    lock.lock();
    try {
      Context context = contextByCallback.get(consumer);
      // Unknown callbacks are ignored, so a second removal of the same callback does nothing.
      if (context == null) {
        return;
      }
      LayoutInfoListener listener = listenersByContext.get(context);
      if (listener == null) {
        return;
      }
      listener.removeConsumer(consumer);
      contextByCallback.remove(consumer);
      // When the last callback goes, the context entry is dropped and the component listener
      // unregistered, so a later add for that context starts a fresh listener.
      if (listener.isEmpty()) {
        listenersByContext.remove(context);
        component.removeWindowLayoutInfoListener(listener);
      }
    } finally {
      lock.unlock();
    }
  }
}
