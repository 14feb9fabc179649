/*
 * Data-binding base for a list row made of a check box, a title, a subtitle, a price text and a
 * divider. The bound views are fixed at construction. Subclasses supply how the ThemeViewModel
 * item and the selected DownloadItemViewModel get bound.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class RowBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView priceView;
  public final View divider;
  public ThemeViewModel item;
  /**
   * Read here through getSelectedItem; setting it is left to the subclass's setSelectedItem.
   */
  public DownloadItemViewModel selectedItem;
  public RowBinding(Object component, View root, int localFieldCount, CheckBox checkBox,
      TextView titleView,
      TextView subtitleView, TextView priceView, View divider) {
    super(component, root, localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.divider = divider;
  }
  public DownloadItemViewModel getSelectedItem() {
    return selectedItem;
  }
  public abstract void setSelectedItem(DownloadItemViewModel selectedItem);
  public abstract void bindItem(ThemeViewModel item);
}
