/*
 * Holds two BehaviorSubjects that replay their latest licence string to new subscribers.
 * scheduleCheck runs publish on a pool thread, and only when PlayLicenseManager reports a
 * supported carrier; publish asks ActivationClient instances for PL and EU licences and pushes
 * their licence values into the two subjects.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class PlaySubscriptionRepository {
   public BehaviorSubject<String> firstSubject;
   public BehaviorSubject<String> secondSubject;

   public PlaySubscriptionRepository() {
      BehaviorSubject<String> subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
      this.firstSubject = subject;
      subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
      this.secondSubject = subject;
   }

   public static final void publishFrom(PlaySubscriptionRepository repository) {
      repository.publish();
   }

   public final void scheduleCheck() {
      if (PlayLicenseManager.isSupportedCarrier()) {
         PlaySubscriptionRepository repository = this;
         AsyncTasks.runOnPool(() -> {
            publishFrom(repository);
         });
      }

   }

   public final BehaviorSubject<String> getFirstSubject() {
      return this.firstSubject;
   }

   public final void publish() {
      ActivationClient plClient = new ActivationClient();
      // Values are emitted only when neither licence check succeeds: a PL licence skips the whole
      // block, and an EU licence returns before either subject receives anything.
      if (!plClient.hasPlLicence()) {
         ActivationClient euClient = new ActivationClient();
         if (euClient.hasEuLicence()) {
            return;
         }

         this.firstSubject.onNext(plClient.getLicence());
         this.secondSubject.onNext(euClient.getLicence());
      }

   }
}
