package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningResult;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;

/**
 * Hands a POI categories task's result to its screen: a CategoryWarningResult as its list and
 * dialog state, any other result as it is, then tells the screen the action is done.
 */
public class TaskResultConsumer implements ObjectConsumer {

    public final CategoryWarningListener listener;
    public final CategoriesWarningsActions action;

    public TaskResultConsumer(CategoryWarningListener listener, CategoriesWarningsActions action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void accept(Object result) {
        if (result instanceof CategoryWarningResult) {
            CategoryWarningResult warningResult = (CategoryWarningResult) result;
            listener.onWarningResult(action, warningResult.getList(), warningResult.getDialogState(), -1);
        } else {
            listener.onWarningResult(action, result, null, -1);
        }
        listener.onWarningConfirmed(action);
    }
}
