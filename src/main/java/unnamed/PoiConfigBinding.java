/*
 * Data-binding holder for a POI configuration screen. The constructor receives each view already
 * created and keeps it in a final field. Subclasses implement bindModel to attach a
 * ThemeViewModel. model is the only field that can change.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.galnovex.common.component.DoubleTextWidgetView;
import pl.galnovex.common.poi.dialog.NearLocationPOIConfigView;
import pl.galnovex.common.poi.dialog.NearNavigationPointPOIConfigView;
import pl.galnovex.common.poi.dialog.NearRoutePOIConfigView;

public abstract class PoiConfigBinding extends ViewDataBinding {
    public final ImageView icon;
    /**
     * The constructor does not assign this, so it is null until set.
     */
    public ThemeViewModel model;
    public final NearLocationPOIConfigView nearLocation;
    public final NearNavigationPointPOIConfigView nearNavigationPoint;
    public final NearRoutePOIConfigView nearRoute;
    public final EditText placeSearchField;
    public final ScrollView rootLayout;
    public final DoubleTextWidgetView widgetSource;
    public final DoubleTextWidgetView widgetTarget;
    public final TextView label;

    /**
     * Parameter order differs from field order. The two DoubleTextWidgetView arguments fill
     * widgetSource and then widgetTarget. The three POI config views follow the TextView label,
     * and the ScrollView comes last, so callers must pass views in exactly this order.
     */
    public PoiConfigBinding(Object obj, View view, int i, ImageView imageView, EditText editText, DoubleTextWidgetView doubleTextWidgetView, DoubleTextWidgetView doubleTextWidgetView2, TextView textView, NearLocationPOIConfigView nearLocationPOIConfigView, NearNavigationPointPOIConfigView nearNavigationPointPOIConfigView, NearRoutePOIConfigView nearRoutePOIConfigView, ScrollView scrollView) {
        // obj, view and i go unchanged to ViewDataBinding.
        super(obj, view, i);
        this.icon = imageView;
        this.placeSearchField = editText;
        this.widgetSource = doubleTextWidgetView;
        this.widgetTarget = doubleTextWidgetView2;
        this.label = textView;
        this.nearLocation = nearLocationPOIConfigView;
        this.nearNavigationPoint = nearNavigationPointPOIConfigView;
        this.nearRoute = nearRoutePOIConfigView;
        this.rootLayout = scrollView;
    }

    /**
     * Abstract, so each subclass decides how the model reaches the stored views.
     */
    public abstract void bindModel(ThemeViewModel themeViewModel);
}
