/*
 * Holds route button state in two BehaviorSubjects, a RouteStatus mode starting at NORMAL and a
 * timer flag starting false, and exposes them read-only. The constructor subscribes to three
 * streams on the secondary scheduler. Visibility changes set routeVisible and may drop a route
 * mode, route-shown values set routeShown and switch to ROUTE_PREVIEW on 1, and route-visible
 * values may return the mode to NORMAL. onButtonClick either cycles the mode or toggles the timer
 * depending on routeVisible, and a delayed main-thread task clears the timer.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RouteVisibilityController {
   public final BehaviorSubject<RouteStatus> navigationModeSubject;
   public final BehaviorSubject<Boolean> timerSubject;
   /**
    * One shared instance, so cancelOnMain removes exactly the task that postMainDelayed queued.
    */
   public final Runnable resetTask;
   /**
    * Written only by changeNavigationMode. It stays false until the first visibility value
    * arrives, so until then the button cycles modes.
    */
   public boolean routeVisible;
   /**
    * Last value received from observeRouteShown, and 0 before the first one.
    */
   public int routeShown;

   public RouteVisibilityController(LoadingVisibilityStore navigationMode, FlagStore routeVisibility, ProviderRegistry schedulers) {
      Intrinsics.checkNotNullParameter(navigationMode, "navigationMode");
      Intrinsics.checkNotNullParameter(routeVisibility, "routeVisibility");
      Intrinsics.checkNotNullParameter(schedulers, "schedulers");
      BehaviorSubject subject = BehaviorSubject.createDefault(RouteStatus.NORMAL);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.navigationModeSubject = subject;
      subject = BehaviorSubject.createDefault(Boolean.FALSE);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.timerSubject = subject;
      this.resetTask = new Runnable() {
         public final void run() {
            RouteVisibilityController.clearTimerFlag(RouteVisibilityController.this);
         }
      };
      Observable modeChanges = navigationMode.visibilityChanges().observeOn(schedulers.getSecondaryProvider());
      Function1 modeCallback = new NavigationModeCallback(this);
      // Each value runs the callback as a side effect of doOnNext, and the bare subscribe() is
      // what starts the stream flowing.
      modeChanges.doOnNext(value -> invokeModeObserver(modeCallback, value)).subscribe();
      Observable routeShownChanges = routeVisibility.observeRouteShown().observeOn(schedulers.getSecondaryProvider());
      Function1 routeShownCallback = new RouteShownCallback(this);
      routeShownChanges.doOnNext(value -> invokeRouteObserver(routeShownCallback, value)).subscribe();
      Observable routeVisibleChanges = routeVisibility.observeRouteVisible().observeOn(schedulers.getSecondaryProvider());
      Function1 visibilityCallback = new RouteVisibilityCallback(this);
      routeVisibleChanges.doOnNext(value -> invokeVisibilityObserver(visibilityCallback, value)).subscribe();
   }

   /**
    * These static bridges only forward to the callback or to the instance method. The callback
    * classes and the constructor's lambdas reach the controller through them.
    */
   public static final void invokeRouteObserver(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static final void handleRouteVisibility(RouteVisibilityController controller, boolean isVisible) {
      controller.changeRouteVisibility(isVisible);
   }

   public static final void invokeModeObserver(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static final void invokeVisibilityObserver(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static final void bindRouteVisibility(RouteVisibilityController controller, boolean navigationMode) {
      controller.changeNavigationMode(navigationMode);
   }

   public static final void bindRouteShown(RouteVisibilityController controller, int routeShown) {
      controller.changeRouteShown(routeShown);
   }

   /**
    * Runs as resetTask, which onButtonClick queues as the delayed timer reset.
    */
   public static final void clearTimerFlag(RouteVisibilityController controller) {
      controller.timerSubject.onNext(Boolean.FALSE);
   }

   public final void onButtonClick() {
      // With no route visible, the button steps through RouteStatus values using next(), and a
      // null result falls back to NORMAL.
      if (!this.routeVisible) {
         RouteStatus current = this.navigationModeSubject.getValue();
         RouteStatus next = current == null ? null : current.next();
         if (next == null) {
            next = RouteStatus.NORMAL;
         }

         this.navigationModeSubject.onNext(next);
      } else {
         // Cancelling first means a reset queued by an earlier click cannot switch off a timer
         // that this click turns on.
         LibCore.cancelOnMain(this.resetTask);
         // areEqual treats a null subject value as not true, so in that case the timer turns on.
         if (Intrinsics.areEqual(this.timerSubject.getValue(), true)) {
            this.timerSubject.onNext(false);
         } else {
            this.timerSubject.onNext(true);
            // Hide the timer again after five seconds.
            LibCore.postMainDelayed(this.resetTask, 5000L);
         }
      }

   }

   /**
    * Back to the values the subjects start at: mode NORMAL, timer off (a pending timer reset is
    * dropped).
    */
   public final void reset() {
      LibCore.cancelOnMain(this.resetTask);
      this.navigationModeSubject.onNext(RouteStatus.NORMAL);
      this.timerSubject.onNext(false);
   }

   /**
    * The value is stored in routeVisible. When it becomes true while a route mode is active, the
    * mode drops to NORMAL, and when it becomes false only the field changes.
    */
   public final void changeNavigationMode(boolean visibility) {
      this.routeVisible = visibility;
      RouteStatus current = this.navigationModeSubject.getValue();
      if (current == null) {
         current = RouteStatus.NORMAL;
      }

      if (visibility && current.isRouteMode()) {
         this.navigationModeSubject.onNext(RouteStatus.NORMAL);
      }

   }

   /**
    * hide() gives callers an Observable they cannot push values into, and as a BehaviorSubject it
    * sends each new subscriber the current value first.
    */
   public final Observable<Boolean> observeTimer() {
      Observable<Boolean> observable = this.timerSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
      return observable;
   }

   public final Observable<RouteStatus> observeNavigationMode() {
      Observable<RouteStatus> observable = this.navigationModeSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
      return observable;
   }

   /**
    * The mode returns to NORMAL only when all four conditions hold: routeVisible is true, the new
    * value is false, routeShown is 1 and a route mode is active. With routeShown 2, for example,
    * the mode stays unchanged.
    */
   public final void changeRouteVisibility(boolean isVisible) {
      RouteStatus current = this.navigationModeSubject.getValue();
      if (current == null) {
         current = RouteStatus.NORMAL;
      }

      if (this.routeVisible && !isVisible && this.routeShown == 1 && current.isRouteMode()) {
         this.navigationModeSubject.onNext(RouteStatus.NORMAL);
      }

   }

   /**
    * Every value is stored, but only 1 forces ROUTE_PREVIEW, and other values never change the
    * mode here.
    */
   public final void changeRouteShown(int routeShown) {
      this.routeShown = routeShown;
      if (routeShown == 1) {
         this.navigationModeSubject.onNext(RouteStatus.ROUTE_PREVIEW);
      }

   }
}
