package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of the layout that BottomNavigationBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class BottomNavigationBindingBase extends ViewDataBinding {
    public final BottomNavigationView navigationView;
    public ThemeViewModel mViewModel;

    public BottomNavigationBindingBase(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.navigationView = navigationView;
    }

    public abstract void setViewModel(ThemeViewModel ViewModel);
}
