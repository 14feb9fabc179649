/*
 * Turns each UI request into an ActionTask and executes it at once; the repository holds no state
 * except the listener. Each task gets the listener, an action constant, a params object built from
 * the method's arguments, and a boolean flag. That flag is true for eight of the eleven methods,
 * false for setScale and backPressed, and equal to the caller's inManualTab in selectListItem. The
 * flag's effect is decided inside ActionTask.
 */
package pl.galnovex.common.poi.repository;

import java.io.Serializable;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity;

import unnamed.ActionCallback;
import unnamed.ActionParams;
import unnamed.ActionTask;
import unnamed.BackPressedParams;
import unnamed.CategoriesWarningsListener;
import unnamed.FilterParams;
import unnamed.GetScalesParams;
import unnamed.IconClickParams;
import unnamed.InitializeListParams;
import unnamed.ParentCategoryParams;
import unnamed.SelectListItemParams;
import unnamed.SelectionParams;
import unnamed.SetScaleParams;

public class CategoriesWarningsRepository implements Serializable {

	private final CategoriesWarningsListener listener;

	public CategoriesWarningsRepository(CategoriesWarningsListener listener) {
		this.listener = listener;
	}
 
	public void setScale(int requestScale) {
		new ActionTask(listener, CategoriesWarningsActions.SET_SCALE, new SetScaleParams(requestScale), false).execute();
	}

	public void getScales() {
		new ActionTask(listener, CategoriesWarningsActions.GET_SCALES, new GetScalesParams(), true).execute();
	}

	/**
	 * mode must not be null, since equals is called on it. WARNING mode gives true and every other
	 * mode gives false. SelectionParams gets false as its first argument here, against true in
	 * selectAllItems.
	 */
	public void deselectAllItems(int pageStartIndex, CategoriesWarningsListActivity.WindowMode mode) {
		boolean isPOIPageMode = mode.equals(CategoriesWarningsListActivity.WindowMode.WARNING);
		new ActionTask(listener, CategoriesWarningsActions.DESELECT_ALL_ITEMS, new SelectionParams(false, isPOIPageMode, pageStartIndex), true).execute();
	}

	/**
	 * The caller chooses the action, for example GET_LIST or LIST_PAGING, and any constant is
	 * passed through unchanged.
	 */
	public void execute(int startIndex, int pageItemsCount, boolean isRefresh, boolean hasMemoryBeenFreed, CategoriesWarningsActions action) {
		new ActionTask(listener, action, new ActionParams(startIndex, pageItemsCount, isRefresh, hasMemoryBeenFreed), true).execute();
	}

	public void filterCategories(String suggestionText, boolean hasMemoryBeenFreed, CategoryWarningDialogState dialogState) {
		new ActionTask(listener, CategoriesWarningsActions.FILTER_CATEGORIES, new FilterParams(suggestionText, hasMemoryBeenFreed, dialogState), true).execute();
	}

	public void selectAllItems(int pageStartIndex, CategoriesWarningsListActivity.WindowMode mode) {
		boolean isPOIsListMode = mode.equals(CategoriesWarningsListActivity.WindowMode.WARNING);
		new ActionTask(listener, CategoriesWarningsActions.SELECT_ALL_ITEMS, new SelectionParams(true, isPOIsListMode, pageStartIndex), true).execute();
	}

	/**
	 * Always asks for the first page: start index 0 with 15 items.
	 */
	public void initializeList(boolean hasMemoryBeenFreed, boolean isRefresh, CategoryWarningDialogState dialogState) {
		new ActionTask(listener, CategoriesWarningsActions.INITIALIZE_LIST, new InitializeListParams(0, 15, hasMemoryBeenFreed, isRefresh, dialogState), true).execute();
	}

	public void selectListItem(int position, boolean inManualTab, boolean selected, boolean deselect) {
		// inManualTab is not part of SelectListItemParams; it becomes the task flag instead.
		new ActionTask(listener, CategoriesWarningsActions.SELECT_LIST_ITEM, new SelectListItemParams(position, selected, deselect), inManualTab).execute();
	}

	public void iconClicked(int position, int imageSize, boolean addSelection) {
		new ActionTask(listener, CategoriesWarningsActions.ICON_CLICKED, new IconClickParams(position, imageSize, addSelection), true).execute();
	}

	/**
	 * Unlike the other requests, this one also passes ActionTask an explicit ActionCallback built
	 * from the same action and listener.
	 */
	public void goToParentCategory(boolean isChildItemsList, boolean addHistory) {
		CategoriesWarningsActions action = CategoriesWarningsActions.GO_TO_PARENT_CATEGORY;
		ActionCallback callback = new ActionCallback(action, listener);
		new ActionTask(listener, action, new ParentCategoryParams(isChildItemsList, addHistory), true, callback).execute();
	}

	/**
	 * Passes false as the task flag, as setScale does.
	 */
	public void backPressed() {
		new ActionTask(listener, CategoriesWarningsActions.BACK_PRESSED, new BackPressedParams(), false).execute();
	}
}
