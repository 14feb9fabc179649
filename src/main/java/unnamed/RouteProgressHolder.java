/*
 * Holds the latest route-calculation progress and a derived calculating flag in two behavior
 * subjects. New subscribers immediately receive the current values. Each update first emits the
 * flag, then the progress info. Callers get read-only views of both streams.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import pl.galnovex.common.jni.RoadCalculateProgressInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RouteProgressHolder {
   public final BehaviorSubject<Boolean> calculatingSubject;
   public final BehaviorSubject<RoadCalculateProgressInfo> progressSubject;

   public RouteProgressHolder() {
      BehaviorSubject<Boolean> calculating = BehaviorSubject.createDefault(Boolean.FALSE);
      Intrinsics.checkNotNullExpressionValue(calculating, "createDefault(...)");
      this.calculatingSubject = calculating;
      // Starts at 100 and not calculating, with no route type, so observers first see an idle, finished state.
      BehaviorSubject<RoadCalculateProgressInfo> progress = BehaviorSubject.createDefault(new RoadCalculateProgressInfo(100, null, false));
      Intrinsics.checkNotNullExpressionValue(progress, "createDefault(...)");
      this.progressSubject = progress;
   }

   /**
    * hide() exposes the stream without letting subscribers cast it back to the subject and push
    * values.
    */
   public final Observable<RoadCalculateProgressInfo> observeProgress() {
      Observable<RoadCalculateProgressInfo> observable = this.progressSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
      return observable;
   }

   public final Observable<Boolean> observeCalculating() {
      Observable<Boolean> observable = this.calculatingSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
      return observable;
   }

   public final void updateProgress(RoadCalculateProgressInfo roadCalculateProgressInfo) {
      Intrinsics.checkNotNullParameter(roadCalculateProgressInfo, "roadCalculateProgressInfo");
      int progress = roadCalculateProgressInfo.progressValueToDisplay();
      // The flag is true only for displayed values 1 through 99. For example, 0 and 100 both give
      // false, while 50 gives true.
      boolean calculating = 1 <= progress && progress < 100;
      // The flag is emitted before the progress info, so a progress subscriber that reads the flag
      // sees the updated value.
      this.calculatingSubject.onNext(calculating);
      this.progressSubject.onNext(roadCalculateProgressInfo);
   }
}
