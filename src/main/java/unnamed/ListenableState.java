/*
 * Holds one integer state, shared through a lazily created singleton, and passes each change of it
 * to the registered listeners. Subclasses supply isSupported, initialize and onNoListeners.
 * addListener runs initialize once before the first registration. Removing the last listener calls
 * onNoListeners and clears initialized, so the next addListener initializes again. Which subclass
 * is used depends on the Android SDK level at creation.
 */
package unnamed;

import kotlin.LazyKt;
import android.os.Build;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.common.util.lambda.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class ListenableState {

   public static final class Factory {
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final ListenableState getInstance() {
         return (ListenableState) ListenableState.getLazyInstance().getValue();
      }

      public Factory() {
      }
   }

   public static final Factory factory = new Factory(null);
   /**
    * Kotlin's default lazy is synchronized, so createPlatformState runs once, on the first
    * getInstance call.
    */
   public static final Lazy<ListenableState> lazyInstance = LazyKt.lazy(() -> createPlatformState());
   public final Set<WeakIntConsumer> listeners = new LinkedHashSet<>();
   /**
    * Starts at 0, so a first notifyListeners(0) dispatches nothing because the value counts as
    * unchanged.
    */
   public final AtomicInteger currentValue = new AtomicInteger(0);
   public boolean initialized;
   public final Object lock = new Object();

   public static final ListenableState getInstance() {
      return factory.getInstance();
   }

   public static final Lazy getLazyInstance() {
      return lazyInstance;
   }

   public abstract boolean isSupported();

   public abstract boolean initialize();

   public abstract void onNoListeners();

   /**
    * Checked again under the lock so two callers can't both run initialize; if initialize returns
    * false, initialized stays false and the next call retries.
    */
   public final void ensureInitialized() {
      if (!this.initialized) {
         synchronized (this.lock) {
            if (!this.initialized) {
               this.initialized = this.initialize();
            }
         }
      }
   }

   public final WeakIntConsumer addListener(Consumer<Integer> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // The wrapper, not the given consumer, is stored and returned, so callers must keep the
      // returned handle to remove the listener later.
      WeakIntConsumer handle = new WeakIntConsumer(listener);
      this.ensureInitialized();
      this.listeners.add(handle);
      return handle;
   }

   // -1 is ignored, and listeners are only told about changed values.
   public final void notifyListeners(int value) {
      // getAndSet stores the new value before comparing; with 3 stored, notifyListeners(3)
      // dispatches nothing, notifyListeners(5) dispatches 5 and stores 5, and notifyListeners(-1)
      // leaves 5 stored.
      if (value != -1 && value != this.currentValue.getAndSet(value)) {
         Iterator<WeakIntConsumer> iterator = this.listeners.iterator();
         while (iterator.hasNext()) {
            iterator.next().dispatch(value);
         }
      }
   }

   public final void removeListener(WeakIntConsumer handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      boolean removed = this.listeners.remove(handle);
      // Only a removal that actually happened counts, so removing an unknown handle while the set
      // is empty does not call onNoListeners again.
      if (removed && this.listeners.size() == 0) {
         this.onNoListeners();
         this.initialized = false;
      }
   }

   public static final ListenableState createPlatformState() {
      if (Build.VERSION.SDK_INT >= 31) {
         return new TelephonyCallbackMonitor();
      }
      return new PhoneCallMonitor();
   }

}
