/*
 * Task that, when its error callback fires, resumes the waiting continuation successfully with
 * Unit and never asks to be retried.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeUnitTask extends JobAwareTask {
   public final Continuation<Unit> continuation;

   public ResumeUnitTask(Continuation<? super Unit> continuation) {
      this.continuation = (Continuation<Unit>) continuation;
   }

   @Override
   public void onError(Throwable e) {
      Continuation<Unit> continuation = this.continuation;
      Result5.Companion companion = Result5.Companion;
      // The error is not passed on; the continuation receives Result5.box of Unit instead.
      continuation.resumeWith(Result5.box(Unit.INSTANCE));
   }

   @Override
   public boolean shouldRetry() {
      return false;
   }
}
