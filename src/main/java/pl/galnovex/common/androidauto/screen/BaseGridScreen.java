/*
 * Turns a list of grid options into a car-screen grid template, for subclasses that fill the
 * shared items list and build their template from it. Each option gives an icon resource, a text
 * resource and an action. buildGridTemplate makes one grid item per option, in list order, and
 * each item's click calls runAction with that option's function.
 */
package pl.galnovex.common.androidauto.screen;

import android.content.res.Resources;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.ItemList;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.GridOption;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for grid-based screens in Android Auto
 */
public abstract class BaseGridScreen extends ScreenBase {

    /**
     * Click listeners call this so the option's Kotlin function runs on each tap; whatever the
     * function returns is dropped.
     */
    public static final void runAction(Function0 action) {
        action.invoke();
    }

    /**
     * Mutable and shared with subclasses through getItems; nothing in this class clears it, so
     * anything added here is still there on every later build.
     */
    public final List<GridOption> items = new ArrayList();

    public BaseGridScreen(CarContext carContext) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
    }

    /**
     * Icons and titles are read from resources on each call, so a rebuild picks up the options
     * exactly as the list holds them at that moment; title is a string resource id.
     */
    public final GridTemplate buildGridTemplate(CarContext carContext, List<? extends GridOption> gridOptions, int title) {
        ItemList.Builder gridBuilder = new ItemList.Builder();
        Resources resources = carContext.getResources();
        for (final GridOption gridOption : gridOptions) {
            CarIcon icon = new CarIcon.Builder(IconCompat.createWithResource(carContext, gridOption.getIconRes())).build();
            Intrinsics.checkNotNullExpressionValue(icon, "build(...)");
            // The action is taken when the item is built, not when it is clicked
            final Function0 action = gridOption.getAction();
            gridBuilder.addItem(new GridItem.Builder().setImage(icon, 1).setTitle(resources.getText(gridOption.getTextRes())).setOnClickListener(() -> BaseGridScreen.runAction(action)).build());
        }
        GridTemplate template = new GridTemplate.Builder().setHeaderAction(Action.APP_ICON).setSingleList(gridBuilder.build()).setTitle(carContext.getResources().getString(title)).setHeaderAction(Action.BACK).build();
        Intrinsics.checkNotNullExpressionValue(template, "build(...)");
        return template;
    }

    /**
     * Rejects a null option list or context before any work, then forwards to buildGridTemplate
     * with the arguments in that method's order.
     */
    public final GridTemplate createGridTemplate(List<? extends GridOption> gridOptions, CarContext carContext, int title) {
        Intrinsics.checkNotNullParameter(gridOptions, "gridOptions");
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        return buildGridTemplate(carContext, gridOptions, title);
    }

    public final List<GridOption> getItems() {
        return this.items;
    }
}
