/*
 * Sends every category and warning list request from the UI as a ResultTask that runs right away.
 * Each public method builds a task object from its arguments, pairs it with a
 * CategoriesWarningsActions constant, and passes both with the shared dispatcher and a boolean
 * flag to a new ResultTask, then calls execute. The methods keep no state between calls, so any
 * order of calls is accepted. Only goToParentCategory also gives ResultTask a completion handler.
 */
package unnamed;

import java.io.Serializable;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;

public class CategoriesWarningsPresenter implements Serializable {
    public static String TAG = LogUtils2.tagFor(CategoriesWarningsPresenter.class);
    public final CategoryWarningListener dispatcher;

    public CategoriesWarningsPresenter(CategoryWarningListener dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void deselectAll(int index, CategoriesWarningsListActivity.WindowMode itemType) {
        // Only WindowMode.WARNING gives true; every other mode gives false, and a null itemType
        // throws here.
        boolean isWarning = itemType.equals(CategoriesWarningsListActivity.WindowMode.WARNING);
        // Differs from selectAll only in the false first argument to SelectAllWarningsTask and in
        // the action constant reported.
        new ResultTask(this.dispatcher, CategoriesWarningsActions.DESELECT_ALL_ITEMS, new SelectAllWarningsTask(false, isWarning, index), true).execute();
    }

    public void setScale(int scale) {
        // setScale and onBackPressed pass false as the fourth ResultTask argument, where most
        // other methods pass true.
        new ResultTask(this.dispatcher, CategoriesWarningsActions.SET_SCALE, new PoiScaleTask2(scale), false).execute();
    }

    public void initializeList(boolean isPoiRePress, boolean isCategoriesChanged, CategoryWarningDialogState dialogState) {
        // The first two task arguments are the fixed values 0 and 15 on every call, ahead of the
        // caller's flags.
        new ResultTask(this.dispatcher, CategoriesWarningsActions.INITIALIZE_LIST, new CategoryWarningsTask2(0, 15, isPoiRePress, isCategoriesChanged, dialogState), true).execute();
    }

    public void filterCategories(String categoryId, boolean proCategory, CategoryWarningDialogState dialogState) {
        new ResultTask(this.dispatcher, CategoriesWarningsActions.FILTER_CATEGORIES, new CategoryWarningTask2(categoryId, proCategory, dialogState), true).execute();
    }

    public void getScales() {
        new ResultTask(this.dispatcher, CategoriesWarningsActions.GET_SCALES, new CategoryScaleLoader(), true).execute();
    }

    public void selectAll(int index, CategoriesWarningsListActivity.WindowMode itemType) {
        boolean isWarning = itemType.equals(CategoriesWarningsListActivity.WindowMode.WARNING);
        new ResultTask(this.dispatcher, CategoriesWarningsActions.SELECT_ALL_ITEMS, new SelectAllWarningsTask(true, isWarning, index), true).execute();
    }

    public void onBackPressed() {
        new ResultTask(this.dispatcher, CategoriesWarningsActions.BACK_PRESSED, new SaveWarningsTask(), false).execute();
    }

    public void sendAction(int parentId, int categoryGroup, boolean isEnabled, boolean canClick, CategoriesWarningsActions listRequestType) {
        // The action comes from the caller, so the same CategoryWarningsTask can be reported under
        // any action constant.
        new ResultTask(this.dispatcher, listRequestType, new CategoryWarningsTask(parentId, categoryGroup, isEnabled, canClick), true).execute();
    }

    public void selectListItem(int selectedItemIndex, boolean isPoiRePress, boolean canBack, boolean itemSelected) {
        // The fourth ResultTask argument comes from isPoiRePress here rather than a fixed value,
        // and isPoiRePress is not passed to SelectItemRequest.
        new ResultTask(this.dispatcher, CategoriesWarningsActions.SELECT_LIST_ITEM, new SelectItemRequest(selectedItemIndex, canBack, itemSelected), isPoiRePress).execute();
    }

    public void goToParentCategory(boolean isPoiRePress, boolean isCategoriesChanged) {
        CategoriesWarningsActions listRequestType = CategoriesWarningsActions.GO_TO_PARENT_CATEGORY;
        RouteStepHandler completionHandler = new RouteStepHandler(listRequestType, this.dispatcher);
        // The completion handler is built with the same action constant and dispatcher as the
        // task.
        new ResultTask(this.dispatcher, listRequestType, new CategoryWarningsTask3(isPoiRePress, isCategoriesChanged), true, completionHandler).execute();
    }

    public void onIconClicked(int categoryId, int selectedItemIndex, boolean params) {
        new ResultTask(this.dispatcher, CategoriesWarningsActions.ICON_CLICKED, new POIWarningsTask(categoryId, selectedItemIndex, params), true).execute();
    }
}
