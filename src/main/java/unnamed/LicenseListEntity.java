package unnamed;

import android.os.Bundle;

/**
 * A request to show the licence list dialog: whether a licence must be chosen (the current one is
 * not valid) and the dialog's extras (null: nothing to show).
 */
public final class LicenseListEntity {
    public final boolean mustChoose;
    public final Bundle extras;

    public LicenseListEntity(boolean mustChoose, Bundle extras) {
        this.mustChoose = mustChoose;
        this.extras = extras;
    }
}
