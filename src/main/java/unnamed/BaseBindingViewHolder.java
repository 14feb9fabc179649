package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import pl.galnovex.common.component.preference.BottomBarButtonPreference;

/**
 * The views of the layout that LocationInfoBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class BaseBindingViewHolder extends ViewDataBinding {
    public final BottomBarButtonPreference address;
    public final BottomBarButtonPreference gpsCoords;
    public final BottomBarButtonPreference poi;

    public BaseBindingViewHolder(Object bindingComponent, View root, int localFieldCount, BottomBarButtonPreference address, BottomBarButtonPreference gpsCoords, BottomBarButtonPreference poi) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.gpsCoords = gpsCoords;
        this.poi = poi;
    }
}
