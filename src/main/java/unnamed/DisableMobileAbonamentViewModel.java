/*
 * View model for a disable-abonament dialog: postDialogTexts fills the title and message holders
 * from the label provider, disableMobileAbonament runs the use case and then signals completion,
 * and confirmSuccess signals success. Every value goes out through postValue, so observers receive
 * it on the main thread, and several posts made before delivery collapse to the last one. Views
 * observe the LiveData returned by the getters.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class DisableMobileAbonamentViewModel extends ViewModel {
   public LabelProvider2 message;
   public UseCaseDisableMobileAbonament useCase;
   public MutableValue<String> messageLiveData;
   public MutableValue<String> titleLiveData;
   public SingleLiveEvent<Boolean> successLiveData;
   public SingleLiveEvent<Boolean> completedLiveData;

   public DisableMobileAbonamentViewModel(
      LabelProvider2 disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament
   ) {
      super();
      Intrinsics.checkNotNull(disableMobileAbonamentDialogMessage, "disableMobileAbonamentDialogMessage");
      Intrinsics.checkNotNull(useCaseDisableMobileAbonament, "useCaseDisableMobileAbonament");
      this.message = disableMobileAbonamentDialogMessage;
      this.useCase = useCaseDisableMobileAbonament;
      this.messageLiveData = new MutableValue();
      this.titleLiveData = new MutableValue();
      this.successLiveData = new SingleLiveEvent();
      this.completedLiveData = new SingleLiveEvent();
   }

   /**
    * The getters hand out the same holders, typed as LiveData.
    */
   public final LiveData<Boolean> getCompleted() {
      return this.completedLiveData;
   }

   public final boolean confirmSuccess() {
      this.successLiveData.postValue(true);
      return true;
   }

   public final boolean disableMobileAbonament() {
      // Completion is posted only after execute() returns, and the method returns true in every
      // case.
      this.useCase.execute();
      this.completedLiveData.postValue(true);
      return true;
   }

   public final LiveData<Boolean> getSuccess() {
      return this.successLiveData;
   }

   public final LiveData<String> getMessage() {
      return this.messageLiveData;
   }

   public final LiveData<String> getTitle() {
      return this.titleLiveData;
   }

   public final void postDialogTexts(boolean isDisableContract, boolean isDisableEndContract) {
      // The title is posted before the flags are checked, so it is set even when the unsupported
      // case throws. The contract flag wins: (true, true) shows the subtitle and (false, true)
      // shows the summary.
      this.titleLiveData.postValue(this.message.getTitle());
      if (isDisableContract) {
         this.messageLiveData.postValue(this.message.getSubtitle());
      } else if (isDisableEndContract) {
         this.messageLiveData.postValue(this.message.getSummary());
      } else {
         throw sneakyThrow(new Exception("not supported abonament type"));
      }
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
