/*
 * Turns navigation updates into maneuver models and pushes them to two outputs: a status bar
 * notification and a floating button service. subscribe() builds one shared, de-duplicated
 * maneuver stream. The notification subscriber follows it for the service's whole life. The
 * floating button subscription is attached and disposed as the split screen service availability
 * flips. lastManeuverModel records every mapped model before de-duplication, so the process
 * lifecycle observer can push the newest one to the floating button when the app stops. onDestroy
 * tears down the observer, the container subscriptions and the floating button subscription.
 */
package unnamed;

import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.service.BaseService;
import pl.galnovex.core.splitscreen.FloatingButtonService;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplitScreenManeuverService extends BaseService<SplitScreenManeuverService> {
   public static final SplitScreenManeuverService.Companion Companion = new SplitScreenManeuverService.Companion(null);
   public static final Logger4 logger = null;
   public final ResourceAccessor resourceProvider;
   public final Presenter statusBarNotificationWrapper;
   public final SplitScreenRepository splitScreenRepository;
   public final NavigationStateStore navigationInfoRepository;
   public final CompositeDisposable disposables;
   /**
    * Written from the stream and read in the lifecycle callback, which may run on different
    * threads, hence volatile.
    */
   public volatile ManeuverModel lastManeuverModel;
   /**
    * null means the floating button is not currently subscribed, and handleServiceState relies on
    * this to avoid subscribing twice.
    */
   public Disposable2 maneuversDisposable;
   public final DefaultLifecycleObserver lifecycleObserver = (new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner lg) {
         DefaultLifecycleObserver.super.onCreate(lg);
      }

      @Override
      public void onDestroy(LifecycleOwner lg) {
         DefaultLifecycleObserver.super.onDestroy(lg);
      }

      @Override
      public void onPause(LifecycleOwner lg) {
         DefaultLifecycleObserver.super.onPause(lg);
      }

      @Override
      public void onResume(LifecycleOwner lg) {
         DefaultLifecycleObserver.super.onResume(lg);
      }

      @Override
      public void onStart(LifecycleOwner lg) {
         DefaultLifecycleObserver.super.onStart(lg);
      }

      // When the app goes to the background, the floating button is refreshed with the last maneuver
      @Override
      public void onStop(LifecycleOwner owner) {
         Intrinsics.checkNotNullParameter(owner, "owner");
         Logger4 hm = SplitScreenManeuverService.Companion.getLogger();
         if (hm != null) {
            ManeuverModel nq = SplitScreenManeuverService.getLastManeuverModel(SplitScreenManeuverService.this);
            Boolean visible = nq != null ? Boolean.valueOf(nq.isVisible()) : null;
            hm.debug("onStop - app to background, lastManeuverModel visible: " + String.valueOf(visible));
         }

         // Nothing is refreshed until at least one navigation update has been mapped.
         // updateFloatingButton still checks service availability itself.
         ManeuverModel nq = SplitScreenManeuverService.getLastManeuverModel(SplitScreenManeuverService.this);
         if (nq != null) {
            SplitScreenManeuverService.refreshFloatingButton(SplitScreenManeuverService.this, nq);
         }

      }
   });

   public static final void invokeOnNext(Transformer4 function, Object value) {
      function.invoke(value);
   }

   /**
    * A repeated true leaves the existing subscription in place. A false disposes it and clears the
    * field, so the next true subscribes again.
    */
   public static final Unit handleServiceState(SplitScreenManeuverService service, Observable maneuvers, Boolean available) {
      if (available) {
         if (service.maneuversDisposable == null) {
            Transformer4 onUpdate = (Transformer4<ManeuverModel, Unit>) model -> onManeuverUpdate(service, model);
            // Because maneuvers is shared, this subscriber joins the existing upstream and
            // receives only models emitted after it joins.
            service.maneuversDisposable = maneuvers.subscribe(o -> invokeOnEvent(onUpdate, o));
         }
      } else {
         Disposable2 disposable = service.maneuversDisposable;
         if (disposable != null) {
            disposable.dispose();
         }

         service.maneuversDisposable = null;
      }

      return Unit.INSTANCE;
   }

   public static final void refreshFloatingButton(SplitScreenManeuverService service, ManeuverModel it) {
      service.updateFloatingButton(it);
   }

   public static final Unit onManeuversError(Throwable it) {
      Logger4 hm = logger;
      if (hm != null) {
         hm.error("ManeuverService: maneuvers observable: ", it);
      }
      return Unit.INSTANCE;
   }

   /**
    * Two models count as the same when maneuver (by reference), distance, units, visibility and
    * description all match. For example, an identical turn whose distance changes from 300 to 200
    * is treated as new and emitted.
    */
   public static final boolean isSameManeuver(ManeuverModel old, ManeuverModel nex) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(nex, "new");
      return old.getManeuver() == nex.getManeuver() && Intrinsics.areEqual(old.getDistance(), nex.getDistance())
              && Intrinsics.areEqual(old.getUnits(), nex.getUnits())
              && old.isVisible() == nex.isVisible() && Intrinsics.areEqual(old.getDescription(), nex.getDescription());
   }

   public static final Unit setLastManeuverModel(SplitScreenManeuverService service, ManeuverModel it) {
      service.lastManeuverModel = it;
      return Unit.INSTANCE;
   }

   public static final Unit onManeuverUpdate(SplitScreenManeuverService service, ManeuverModel it) {
      Intrinsics.checkNotNull(it);
      service.updateFloatingButton(it);
      return Unit.INSTANCE;
   }

   public static final void invokeOnManeuverUpdate(Transformer4 function, Object value) {
      function.invoke(value);
   }

   public static final void invokeOnSplit(Transformer4 function, Object value) {
      function.invoke(value);
   }

   public static final ManeuverModel mapToManeuverModel(SplitScreenManeuverService service, NavigationInfo ni) {
      Intrinsics.checkNotNullParameter(ni, "ni");
      ParcelableManeuver firstManeuver = ni.getManeuversInfo().getFirstManeuver();
      // The maneuver is shown only while the route is not finished, the first maneuver is valid
      // and the route type is not CROSSCOUNTRY. Otherwise the model is still built, but marked
      // invisible.
      boolean isVisible = !ni.getMetrics().isFinished() && ni.isValidFirstManevour() && ni.getRouteType() != RouteType.CROSSCOUNTRY;
      Maneuver maneuver = firstManeuver.getManeuver();
      Intrinsics.checkNotNullExpressionValue(maneuver, "getManeuver(...)");
      double distance = firstManeuver.getDistance();
      String units = firstManeuver.getUnits();
      Intrinsics.checkNotNullExpressionValue(units, "getUnits(...)");
      String cachedDistance = firstManeuver.getCachedDistance();
      // A missing cached distance becomes an empty string, so ManeuverModel never receives null
      // here.
      if (cachedDistance == null) {
         cachedDistance = "";
      }

      return new ManeuverModel(maneuver, distance, units, isVisible, cachedDistance, service.resourceProvider);
   }

   public static final Unit onManeuverNotification(SplitScreenManeuverService service, ManeuverModel it) {
      // A null emission fails this check before the notification is touched.
      Intrinsics.checkNotNull(it);
      service.updateStatusBarNotification(it);
      return Unit.INSTANCE;
   }

   public static final Logger4 getLogger() {
      return logger;
   }

   public static final void invokeOnError(Transformer4 function, Object value) {
      function.invoke(value);
   }

   public static final ManeuverModel getLastManeuverModel(SplitScreenManeuverService service) {
      return service.lastManeuverModel;
   }

   /**
    * Adapters that let the Rx operators call the Kotlin-style function objects. The arguments are
    * null-checked and the results are cast to the types the operators expect.
    */
   public static final ManeuverModel applyMapper(Transformer4 function, Object p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ManeuverModel) function.invoke(p0);
   }

   public static final boolean compareManeuvers(BiCallback comparator, Object p0, Object p1) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      return (Boolean) comparator.invoke(p0, p1);
   }

   public static final void invokeOnEvent(Transformer4 function, Object value) {
      function.invoke(value);
   }

   public SplitScreenManeuverService(ResourceAccessor resourceProvider, Presenter statusBarNotificationWrapper, SplitScreenRepository splitScreenRepository, NavigationStateStore navigationInfoRepository) {
      super();
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      Intrinsics.checkNotNullParameter(statusBarNotificationWrapper, "statusBarNotificationWrapper");
      Intrinsics.checkNotNullParameter(splitScreenRepository, "splitScreenRepository");
      Intrinsics.checkNotNullParameter(navigationInfoRepository, "navigationInfoRepository");
      this.resourceProvider = resourceProvider;
      this.statusBarNotificationWrapper = statusBarNotificationWrapper;
      this.splitScreenRepository = splitScreenRepository;
      this.navigationInfoRepository = navigationInfoRepository;
      // The container is created here, but nothing is added until subscribe() runs from onCreate.
      this.disposables = new CompositeDisposable();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The stream is set up before the lifecycle observer is added, so the observer's onStop
      // reads a field that the pipeline already feeds.
      this.subscribe();
      ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this.lifecycleObserver);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      ProcessLifecycleOwner.Companion.get().getLifecycle().removeObserver(this.lifecycleObserver);
      // clear() disposes the notification and availability subscriptions. The floating button
      // subscription is outside the container, so it is disposed separately below.
      this.disposables.clear();
      Disposable2 disposable = this.maneuversDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

   }

   public final void subscribe() {
      Observable navigationInfo = this.navigationInfoRepository.observeNavigationInfo();
      SplitScreenManeuverService service = this;
      Transformer4 mapper = (Transformer4<NavigationInfo, ManeuverModel>) info -> mapToManeuverModel(service, info);
      // Each NavigationInfo becomes a ManeuverModel through mapToManeuverModel.
      Observable mapped = navigationInfo.map(o -> applyMapper(mapper, o));
      Transformer4 setter = (Transformer4<ManeuverModel, Unit>) it -> setLastManeuverModel(service, it);
      // The last model is stored before de-duplication, so it is always the newest even when the
      // emission is then filtered out.
      Observable withLastModel = mapped.doOnNext(o -> invokeOnManeuverUpdate(setter, o));
      BiCallback comparator = (BiCallback<ManeuverModel, ManeuverModel, Boolean>) (old, nex) -> isSameManeuver(old, nex);
      // share() lets the notification subscriber and the later floating button subscriber use one
      // upstream subscription and one de-duplication state.
      Observable maneuvers = withLastModel.distinctUntilChanged((o, o1) -> compareManeuvers(comparator, o, o1)).share();
      CompositeDisposable container = this.disposables;
      Transformer4 onNext = (Transformer4<ManeuverModel, Unit>) it -> onManeuverNotification(service, it);
      ItemConsumer consumer = o -> invokeOnNext(onNext, o);
      Transformer4 onError = (Transformer4<Throwable, Unit>) e -> onManeuversError(e);
      // Errors are only logged. After an error this stream stops emitting notifications.
      container.add(maneuvers.subscribe(consumer, o -> invokeOnError(onError, o)));
      CompositeDisposable splitContainer = this.disposables;
      Observable serviceAvailable = this.splitScreenRepository.observeServiceAvailable();
      Transformer4 availability = (Transformer4<Boolean, Unit>) available -> handleServiceState(service, maneuvers, available);
      // Every availability value goes to handleServiceState together with the shared maneuvers
      // stream.
      splitContainer.add(serviceAvailable.subscribe(o -> invokeOnSplit(availability, o)));
   }

   public final void updateFloatingButton(ManeuverModel model) {
      // Nothing is sent while the split screen service is unavailable.
      if (this.splitScreenRepository.isServiceAvailable()) {
         int drawable = (new ManeuverIconMapper()).map(model.getManeuver());
         Intent intent = new Intent(this, FloatingButtonService.class);
         FloatingButtonService.Companion companion = FloatingButtonService.Companion;
         intent.setAction(companion.getActionUpdate());
         // An invisible model sends icon 0, and its visibility and distance are sent alongside it.
         intent.putExtra(companion.getExtraIcon(), !model.isVisible() ? 0 : drawable);
         intent.putExtra(companion.getExtraVisible(), model.isVisible());
         intent.putExtra(companion.getExtraDistance(), model.getDistance());
         // The update is delivered as an Intent with the update action to FloatingButtonService.
         this.startService(intent);
      }
   }

   public final void updateStatusBarNotification(ManeuverModel model) {
      // The notification is shown only when the model is visible and the native library is usable.
      // In every other case it is hidden.
      if (model.isVisible()) {
         if (GpsStateAwareApplication.isNativeLibUsable()) {
            int drawable = (new ManeuverIconMapper()).map(model.getManeuver());
            this.statusBarNotificationWrapper.showNotification(this, new NotificationModel(model.getTitle(),
                    model.getText(), model.getDescription(), model.getDescription(), drawable == 0 ? R.drawable.ic_app_mono : drawable));
         } else {
            this.statusBarNotificationWrapper.hideNotification(this);
         }
      } else {
         this.statusBarNotificationWrapper.hideNotification(this);
      }

   }

   /**
    * Static holder whose getLogger delegates to the service's static getLogger. The marker
    * constructor only chains to the no-argument one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Logger4 getLogger() {
         return SplitScreenManeuverService.getLogger();
      }

      public Companion() {
      }
   }
}
