/*
 * Data-binding base class that keeps the bound view model and presenter next to the title
 * TextView, which the generated binding passes to its constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class BoundViewHolder extends ViewDataBinding {

   public ObservableViewModel viewModel;

   public ThemeViewModel presenter;

   public final TextView titleView;

   public BoundViewHolder(Object _bindingComponent, View _root, int _localFieldCount,
         TextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
   }
}
