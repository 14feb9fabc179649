/*
 * Checks that text is not null, then shows it through AppBase.showToast with fixed boolean flags.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class ToastPresenter implements StringCallback3 {
    @Override
    public void onResult(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        AppBase.showToast(text, true, false, false, true);
    }
}
