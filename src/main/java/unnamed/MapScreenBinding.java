/*
 * Data-binding base for the map screen layout. It keeps final references to the layout's views,
 * all passed once through the constructor, plus two binding variables: a ThemeViewModel model and
 * a MainViewModel listener. Subclasses implement bindModel and bindListener, which receive those
 * values.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.FragmentContainerView;

import pl.galnovex.common.map.ui.mvvm.main.view.MapArea;
import pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel;
import pl.galnovex.common.map.ui.util.MapScreenManagerContainer;

public abstract class MapScreenBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final MapScreenManagerContainer mapScreenManagerContainer;
    public final MapArea mapArea;
    public final FrameLayout contentFrame;
    public final FragmentContainerView fragmentContainer;
    public final View rootView;

    /**
     * Public and non-final, unlike the view fields, so it can change after construction.
     */
    public ThemeViewModel mModel;

    /**
     * Also mutable, and typed as MainViewModel although the field is named as a listener.
     */
    public MainViewModel mListener;

    /**
     * obj, view and i go unchanged to ViewDataBinding; view2 becomes rootView.
     */
    public MapScreenBinding(Object obj, View view, int i, Barrier barrier, MapScreenManagerContainer mapScreenManagerContainer, MapArea mapArea, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, View view2) {
        super(obj, view, i);
        this.barrier = barrier;
        this.mapScreenManagerContainer = mapScreenManagerContainer;
        this.mapArea = mapArea;
        this.contentFrame = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.rootView = view2;
    }

    public abstract void bindListener(MainViewModel mainViewModel);

    public abstract void bindModel(ThemeViewModel themeViewModel);
}
