/*
 * Data-binding base for the microphone permission dialog layout. It exposes the title, subtitle,
 * details, footer, icon and two buttons as fields fixed in the constructor. Callers inflate
 * through inflate, which uses the default binding component, then pass a ThemeViewModel to
 * setViewModel, which a concrete subclass implements.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.galnovex.automapa.R;

public abstract class MicrophonePermissionBinding extends ViewDataBinding {
   public final ImageView iconImage;
   public ThemeViewModel viewModel;
   public final TextView cancelButton;
   public final TextView confirmButton;
   public final TextView detailsText;
   public final TextView footerText;
   public final TextView subtitleText;
   public final TextView titleText;

   public MicrophonePermissionBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView confirmButton, TextView cancelButton, ImageView iconImage, TextView detailsText, TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.iconImage = iconImage;
      this.detailsText = detailsText;
      this.footerText = footerText;
   }

   @Deprecated
   public static MicrophonePermissionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
      // Inflates with no parent and without attaching, so the caller must add the root view to a
      // container itself.
      return (MicrophonePermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions_microphone, null, false, component);
   }

   public static MicrophonePermissionBinding inflate(LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   public abstract void setViewModel(ThemeViewModel viewModel);
}
