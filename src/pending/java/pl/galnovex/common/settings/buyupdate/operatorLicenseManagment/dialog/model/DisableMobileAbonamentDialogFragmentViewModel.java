/*
 * Drives a confirmation dialog for turning off a mobile subscription. updateMessage fills the
 * title and message from DisableMobileAbonamentDialogMessage, and onConfirm runs
 * UseCaseDisableMobileAbonament before it signals the view. The constructor leaves the title and
 * message empty, so the view must call updateMessage before it shows any text. Dismiss and confirm
 * are one-shot SingleLiveEvent signals.
 */
package pl.galnovex.common.settings.buyUpdate.operatorLicenseManagment.dialog.model;

import androidx.lifecycle.LiveData;

import unnamed.BaseViewModel;
import unnamed.DisableMobileAbonamentDialogMessage;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import unnamed.SingleLiveEvent;
import unnamed.UseCaseDisableMobileAbonament;

public final class DisableMobileAbonamentDialogFragmentViewModel extends BaseViewModel {
   private MutableLiveData<String> message;
   private MutableLiveData<String> title;
   private DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage;
   private SingleLiveEvent<Boolean> dismissEvent;
   private SingleLiveEvent<Boolean> confirmEvent;
   private UseCaseDisableMobileAbonament useCaseDisableMobileAbonament;

   /**
    * disable takes priority. (true, any) shows the disable message and (false, true) shows the
    * cancel message. (false, false) throws a checked Exception through sneakyThrow, after the
    * title has already been set.
    */
   public final void updateMessage(boolean disable, boolean cancel) {
      this.title.setValue(this.disableMobileAbonamentDialogMessage.getTitle());
      if (disable) {
         this.message.setValue(this.disableMobileAbonamentDialogMessage.getDisableMessage());
      } else {
         if (!cancel) {
            throw sneakyThrow(new Exception("not supported abonament type"));
         }
         this.message.setValue(this.disableMobileAbonamentDialogMessage.getCancelMessage());
      }

   }

   public final LiveData<String> getMessage() {
      return (LiveData)this.message;
   }

   public final LiveData<String> getTitle() {
      return (LiveData)this.title;
   }

   public final boolean onConfirm() {
      // The use case runs first, so if execute throws, confirmEvent is never raised.
      this.useCaseDisableMobileAbonament.execute();
      this.confirmEvent.setValue(true);
      return true;
   }

   public final boolean onDismiss() {
      // Only signals the view, and the use case is not run. Like onConfirm, it always returns
      // true.
      this.dismissEvent.setValue(true);
      return true;
   }

   public final LiveData<Boolean> getDismissEvent() {
      return (LiveData)this.dismissEvent;
   }

   public final LiveData<Boolean> getConfirmEvent() {
      return (LiveData)this.confirmEvent;
   }

   public DisableMobileAbonamentDialogFragmentViewModel(DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament) {
      super();
      Intrinsics.checkNotNullParameter(disableMobileAbonamentDialogMessage, "disableMobileAbonamentDialogMessage");
      Intrinsics.checkNotNullParameter(useCaseDisableMobileAbonament, "useCaseDisableMobileAbonament");
      this.disableMobileAbonamentDialogMessage = disableMobileAbonamentDialogMessage;
      this.useCaseDisableMobileAbonament = useCaseDisableMobileAbonament;
      this.message = new MutableLiveData();
      this.title = new MutableLiveData();
      this.dismissEvent = new SingleLiveEvent();
      this.confirmEvent = new SingleLiveEvent();
   }

   // Throws a checked exception without declaring it in the method signature.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
