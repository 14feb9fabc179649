package pl.galnovex.common.jni.poi;

import java.util.List;

/**
 * A page of POI categories with the dialog state it was read in.
 */
public class CategoryWarningResult {

    private final List<CategoryWarningViewModel> list;
    private final CategoryWarningDialogState dialogState;

    public CategoryWarningResult(List<CategoryWarningViewModel> list, CategoryWarningDialogState dialogState) {
        this.list = list;
        this.dialogState = dialogState;
    }

    public List<CategoryWarningViewModel> getList() {
        return list;
    }

    public CategoryWarningDialogState getDialogState() {
        return dialogState;
    }
}
