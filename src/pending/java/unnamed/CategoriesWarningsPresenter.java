package unnamed;

import java.io.Serializable;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity;

public class CategoriesWarningsPresenter implements Serializable {
    public static String TAG = LogUtils2.tagFor(CategoriesWarningsPresenter.class);
    public final CategoryWarningListener dispatcher;

    public CategoriesWarningsPresenter(CategoryWarningListener dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void deselectAll(int index, CategoriesWarningsListActivity.ItemType itemType) {
        boolean isWarning = itemType.equals(CategoriesWarningsListActivity.ItemType.WARNING);
        new CategoryListRequest(this.dispatcher, ListRequestType.DESELECT_ALL_ITEMS, new SelectAllWarningsTask(false, isWarning, index), true).execute();
    }

    public void setScale(int scale) {
        new CategoryListRequest(this.dispatcher, ListRequestType.SET_SCALE, new PoiScaleTask2(scale), false).execute();
    }

    public void initializeList(boolean isPoiRePress, boolean isCategoriesChanged, CategoryWarningDialogState dialogState) {
        new CategoryListRequest(this.dispatcher, ListRequestType.INITIALIZE_LIST, new CategoryWarningsTask2(0, 15, isPoiRePress, isCategoriesChanged, dialogState), true).execute();
    }

    public void filterCategories(String categoryId, boolean proCategory, CategoryWarningDialogState dialogState) {
        new CategoryListRequest(this.dispatcher, ListRequestType.FILTER_CATEGORIES, new CategoryWarningTask2(categoryId, proCategory, dialogState), true).execute();
    }

    public void getScales() {
        new CategoryListRequest(this.dispatcher, ListRequestType.GET_SCALES, new CategoryScaleLoader(), true).execute();
    }

    public void selectAll(int index, CategoriesWarningsListActivity.ItemType itemType) {
        boolean isWarning = itemType.equals(CategoriesWarningsListActivity.ItemType.WARNING);
        new CategoryListRequest(this.dispatcher, ListRequestType.SELECT_ALL_ITEMS, new SelectAllWarningsTask(true, isWarning, index), true).execute();
    }

    public void onBackPressed() {
        new CategoryListRequest(this.dispatcher, ListRequestType.BACK_PRESSED, new BackPressedRequest(), false).execute();
    }

    public void sendAction(int parentId, int categoryGroup, boolean isEnabled, boolean canClick, ListRequestType listRequestType) {
        new CategoryListRequest(this.dispatcher, listRequestType, new CategoryWarningsTask(parentId, categoryGroup, isEnabled, canClick), true).execute();
    }

    public void selectListItem(int selectedItemIndex, boolean isPoiRePress, boolean canBack, boolean itemSelected) {
        new CategoryListRequest(this.dispatcher, ListRequestType.SELECT_LIST_ITEM, new SelectItemRequest(selectedItemIndex, canBack, itemSelected), isPoiRePress).execute();
    }

    public void goToParentCategory(boolean isPoiRePress, boolean isCategoriesChanged) {
        ListRequestType listRequestType = ListRequestType.GO_TO_PARENT_CATEGORY;
        RequestCompletionHandler completionHandler = new RequestCompletionHandler(listRequestType, this.dispatcher);
        new CategoryListRequest(this.dispatcher, listRequestType, new CategoryWarningsTask3(isPoiRePress, isCategoriesChanged), true, completionHandler).execute();
    }

    public void onIconClicked(int categoryId, int selectedItemIndex, boolean params) {
        new CategoryListRequest(this.dispatcher, ListRequestType.ICON_CLICKED, new POIWarningsTask(categoryId, selectedItemIndex, params), true).execute();
    }
}
