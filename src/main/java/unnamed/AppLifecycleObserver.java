/*
 * Forwards lifecycle transitions of the observed owner to an AppUptimeTracker: start reports
 * foreground, stop reports background and destroy reports destruction, while create, pause and
 * resume only run the interface defaults. The tracker is held through a WeakReference, so this
 * observer never keeps it alive, and once it has been collected every forwarding callback does
 * nothing. Each callback re-reads the reference when it runs rather than caching the tracker.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
   /**
    * Read on every callback; get() returns null after the tracker is collected, and each caller
    * checks for that.
    */
   public WeakReference<AppUptimeTracker> appUptimeRef;
   public static final Logger4 logger = null;
   public static final AppLifecycleObserver.Companion Companion = new AppLifecycleObserver.Companion(null);

   @Override
   public void onCreate(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onCreate(owner);
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      Intrinsics.checkNotNull(owner, "owner");
      // Unlike onStart and onStop, the destroy message is logged only when a tracker was still
      // reachable.
      AppUptimeTracker tracker = this.appUptimeRef.get();
      if (tracker != null) {
         tracker.onAppBeingDestroyed();
         Logger4 log = logger;
         if (log != null) {
            log.info("App is destroyed.");
         }

      }
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Intrinsics.checkNotNull(owner, "owner");
      Logger4 log = logger;
      if (log != null) {
         log.info("App is in foreground state.");
      }

      AppUptimeTracker tracker = this.appUptimeRef.get();
      if (tracker != null) {
         tracker.onAppBeingForeground();
      }
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      Intrinsics.checkNotNull(owner, "owner");
      Logger4 log = logger;
      if (log != null) {
         log.info("App is in background state.");
      }

      AppUptimeTracker tracker = this.appUptimeRef.get();
      if (tracker != null) {
         tracker.onAppBeingBackground();
      }
   }

   public AppLifecycleObserver(AppUptimeTracker appUptime) {
      super();
      Intrinsics.checkNotNull(appUptime, "appUptime");
      // The weak reference lets the tracker be garbage-collected even while this observer stays
      // registered.
      this.appUptimeRef = new WeakReference(appUptime);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
