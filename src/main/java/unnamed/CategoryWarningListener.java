/*
 * Callbacks taking a CategoriesWarningsActions request type for a confirmed or dismissed warning,
 * or a result with a name object, dialog state and index, plus finish.
 */
package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;

public interface CategoryWarningListener {
    void finish();

    void onWarningConfirmed(CategoriesWarningsActions requestType);

    void onWarningDismissed(CategoriesWarningsActions requestType);

    void onWarningResult(CategoriesWarningsActions requestType, Object name, CategoryWarningDialogState resultCode, int index);
}
