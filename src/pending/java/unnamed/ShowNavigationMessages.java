/*
 * Loads the "show navigation" message resource and returns it with every parenthesis removed.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class ShowNavigationMessages {
    public static final String getShowNavigationMessage() {
        return buildShowNavigationMessage();
    }

    public static final String buildShowNavigationMessage() {
        String stringByResId = AppBase.getStringByResId(R.string.aam_message_show_navigation);
        Intrinsics.checkNotNull(stringByResId);
        // Both "(" and ")" are replaced with nothing, so "Show (navigation)" becomes "Show
        // navigation".
        return StringUtils.replace$default(StringUtils.replace$default(stringByResId, "(", "", false, 4, null), ")", "", false, 4, null);
    }
}
