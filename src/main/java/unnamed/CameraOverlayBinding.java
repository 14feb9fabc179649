/*
 * Data-binding class that holds a camera overlay view fixed at construction and a view model
 * assigned later.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import pl.galnovex.common.component.SectionControlCameraOverlay;
import pl.galnovex.common.map.ui.mvvm.legacy.presentation.LegacyViewsViewModel;

public abstract class CameraOverlayBinding extends ViewDataBinding {

    public final SectionControlCameraOverlay cameraOverlay;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public LegacyViewsViewModel viewModel;

    public CameraOverlayBinding(Object component, View root, int fieldCount, SectionControlCameraOverlay cameraOverlay) {
        super(component, root, fieldCount);
        this.cameraOverlay = cameraOverlay;
    }
}
