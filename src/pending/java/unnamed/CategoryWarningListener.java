package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;

public interface CategoryWarningListener {
    void finish();

    void onWarningConfirmed(ListRequestType requestType);

    void onWarningDismissed(ListRequestType requestType);

    /**
     * Carries the request type, chosen item, dialog state and item index.
     */
    void onWarningResult(ListRequestType requestType, Object name, CategoryWarningDialogState resultCode, int index);
}
