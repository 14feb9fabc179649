/*
 * Keeps a paged list of detours that follows the current units mode, plus a visibility flag that
 * turns itself off after a timeout. Each mode from the units repository goes to updateUnitsList.
 * That method loads the metric or imperial detours into sourceItemsSubject, then sends a
 * three-item page to pagedItemsSubject; pageFlagSubject chooses which page. release shows the view
 * and close flips the page, and both re-arm scheduleAutoHide. The delayed checkHideTimeout hides
 * the view only after the latest deadline has passed. Observers get read-only streams of the
 * subjects through hide().
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import pl.galnovex.common.jni.UnitsMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetourUnitsViewModel implements ItemPresenter {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Starts false; release sets it true, while start and therefore the timeout and setMode set it
    * false.
    */
   public final BehaviorSubject<Boolean> visibleSubject;
   /**
    * Starts false; stop sets it false and pause sets it true, and observeEnabled exposes it.
    */
   public final BehaviorSubject<Boolean> expandedSubject;
   public final DetourSettings detourSets;
   public final UnitsModeSource unitsRepository;
   /**
    * Full detour list for the current units mode, empty until the first mode is handled.
    */
   public final BehaviorSubject<List<Detour>> sourceItemsSubject;
   /**
    * True selects items 0 to 2 and false selects items 3 to 5; it starts on the first page.
    */
   public final BehaviorSubject<Boolean> pageFlagSubject;
   public final BehaviorSubject<List<Detour>> pagedItemsSubject;
   public boolean enabled;
   /**
    * Wall-clock time in milliseconds that a pending timer must pass before it hides the view; each
    * scheduleAutoHide moves it later.
    */
   public long hideDeadline;

   public DetourUnitsViewModel(DetourSettings detourSets, UnitsModeSource unitsRepository) {
      Intrinsics.checkNotNullParameter(detourSets, "detourSets");
      Intrinsics.checkNotNullParameter(unitsRepository, "unitsRepository");
      this.detourSets = detourSets;
      this.unitsRepository = unitsRepository;
      Boolean initialFlag = Boolean.FALSE;
      BehaviorSubject subject = BehaviorSubject.createDefault(initialFlag);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.visibleSubject = subject;
      subject = BehaviorSubject.createDefault(initialFlag);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.expandedSubject = subject;
      subject = BehaviorSubject.createDefault(new ArrayList<>());
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.sourceItemsSubject = subject;
      subject = BehaviorSubject.createDefault(Boolean.TRUE);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.pageFlagSubject = subject;
      subject = BehaviorSubject.createDefault(new ArrayList<>());
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.pagedItemsSubject = subject;
      this.enabled = true;
      // Runs after every subject has been created, so a mode delivered during subscription can
      // already write the lists.
      this.subscribeToUnits();
   }

   public final void subscribeToUnits() {
      Observable units = this.unitsRepository.getUnitsMode();
      DetourUnitsViewModel viewModel = this;
      Transformer4 onMode = (Transformer4<UnitsMode, Unit>) mode -> onUnitsModeChanged(viewModel, mode);
      // Each mode goes to onUnitsModeChanged, which reloads the source list and re-emits the
      // selected page.
      Observable mapped = units.map(it -> notifyUnits(onMode, it));
      Transformer4 onError = (Transformer4<Throwable, Unit>) error -> ignoreError(error);
      mapped.subscribe(it -> notifyError(onError, it)).dispose();
   }

   public final void updateUnitsList(UnitsMode mode) {
      // A mode other than METRIC or IMPERIAL throws NoWhenBranchMatchedException before either
      // subject is written.
      switch (mode) {
         case METRIC:
            this.sourceItemsSubject.onNext(this.detourSets.getMetricDetours());
            break;
         case IMPERIAL:
            this.sourceItemsSubject.onNext(this.detourSets.getImperialDetours());
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Re-emitting keeps the paged list in step with the newly loaded source list without
      // changing the selected page.
      this.emitCurrentPage();
   }

   public final void emitCurrentPage() {
      Boolean firstPage = this.pageFlagSubject.getValue();
      if (firstPage != null) {
         if (firstPage) {
            this.emitFirstPage();
         } else {
            this.emitSecondPage();
         }
      }

   }

   public final void emitFirstPage() {
      List<Detour> items = this.sourceItemsSubject.getValue();
      if (items != null) {
         // subList throws IndexOutOfBoundsException unless the source list holds at least three
         // items, and the page it emits is backed by that list.
         this.pagedItemsSubject.onNext(items.subList(0, 3));
      }

   }

   public final void emitSecondPage() {
      List<Detour> items = this.sourceItemsSubject.getValue();
      if (items != null) {
         // This needs at least six items in the source list, or subList throws
         // IndexOutOfBoundsException.
         this.pagedItemsSubject.onNext(items.subList(3, 6));
      }

   }

   @Override
   public void start() {
      this.visibleSubject.onNext(Boolean.FALSE);
   }

   @Override
   public void stop() {
      this.expandedSubject.onNext(Boolean.FALSE);
   }

   @Override
   public void pause() {
      this.expandedSubject.onNext(Boolean.TRUE);
   }

   @Override
   public void reset() {
      // After this, isReady returns false; only the constructor sets the flag to true.
      this.enabled = false;
   }

   @Override
   public boolean hasItems() {
      // Reports whether the view is visible, not whether any list has items; a false or null value
      // gives false.
      return Intrinsics.areEqual(this.visibleSubject.getValue(), Boolean.TRUE);
   }

   @Override
   public boolean isReady() {
      return this.enabled;
   }

   @Override
   public void release() {
      this.visibleSubject.onNext(Boolean.TRUE);
      this.scheduleAutoHide();
   }

   public final void scheduleAutoHide() {
      // Example: release at t=0 sets the deadline to 10000, then close at t=5000 moves it to
      // 15000. The timer firing at 10500 finds the deadline not passed, so only the one firing at
      // 15500 hides the view.
      this.hideDeadline = System.currentTimeMillis() + 10000L;
      DetourUnitsViewModel viewModel = this;
      // Checked slightly after the deadline so that the timeout has surely passed.
      LibCore.postMainDelayed(() -> onHideTimer(viewModel), 10500L);
   }

   public final void checkHideTimeout() {
      // The comparison is strict, so a timer left over from an earlier call does nothing once a
      // later call has moved the deadline.
      if (System.currentTimeMillis() > this.hideDeadline) {
         this.start();
      }

   }

   @Override
   public void close() {
      // Flips the page, e.g. true becomes false so that the next emit sends items 3 to 5, then
      // restarts the hide timer.
      Boolean firstPage = this.pageFlagSubject.getValue();
      if (firstPage != null) {
         boolean current = firstPage;
         this.pageFlagSubject.onNext(!current);
      }

      this.emitCurrentPage();
      this.scheduleAutoHide();
   }

   @Override
   public Observable<Boolean> observeEnabled() {
      Observable<Boolean> stream = this.expandedSubject.hide();
      Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
      return stream;
   }

   @Override
   public Observable<Boolean> isVisible() {
      Observable<Boolean> stream = this.visibleSubject.hide();
      Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
      return stream;
   }

   @Override
   public void setMode(ShowDetourUseCase showDetourUseCase) {
      Intrinsics.checkNotNullParameter(showDetourUseCase, "showDetourUseCase");
      // While the view is visible this only hides it; otherwise control passes to
      // showDetourUseCase.start.
      if (Intrinsics.areEqual(this.visibleSubject.getValue(), Boolean.TRUE)) {
         this.start();
         return;
      }

      showDetourUseCase.start();
   }

   @Override
   public Observable<List<Detour>> observeItems() {
      Observable<List<Detour>> stream = this.sourceItemsSubject.hide();
      Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
      return stream;
   }

   @Override
   public Observable<List<Detour>> getItems() {
      Observable<List<Detour>> stream = this.pagedItemsSubject.hide();
      Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
      return stream;
   }

   public static final Object notifyUnits(Transformer4 handler, Object value) {
      return handler.invoke(value);
   }

   public static final Unit onUnitsModeChanged(DetourUnitsViewModel viewModel, UnitsMode mode) {
      // A null mode fails here, before any list is touched.
      Intrinsics.checkNotNull(mode);
      viewModel.updateUnitsList(mode);
      return Unit.INSTANCE;
   }

   public static final Unit ignoreError(Throwable error) {
      return Unit.INSTANCE;
   }

   public static final void notifyError(Transformer4 handler, Object value) {
      handler.invoke(value);
   }

   public static final void onHideTimer(DetourUnitsViewModel viewModel) {
      viewModel.checkHideTimeout();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
