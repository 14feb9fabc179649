/*
 * Builds one Setting per instance that pairs the day-theme preference key with its default value.
 * Both strings are read from resources through the application context. The application context is
 * stored instead of the context passed in, so the instance keeps no reference to the caller's own
 * context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.automapa.R;

/**
 * Provides access to application-wide labels.
 */
public final class LabelProvider {

    public final Context appContext;
    public final Setting labels;

    public LabelProvider(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Context appCtx = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appCtx, "getApplicationContext(...)");
        this.appContext = appCtx;

        final String primary = this.appContext.getString(R.string.settings_general_day_theme_key);
        Intrinsics.checkNotNullExpressionValue(primary, "getString(...)");
        final String secondary = this.appContext.getString(R.string.settings_general_day_theme_default_value);
        Intrinsics.checkNotNullExpressionValue(secondary, "getString(...)");

        // The key is passed first and the default value second.
        this.labels = new Setting(primary, secondary);
    }

    public final Setting getLabels() {
        return this.labels;
    }
}
