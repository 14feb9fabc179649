/*
 * Shows a road warning message either as a long toast or as a dialog with an information title and
 * an OK button, chosen by the flag fixed at construction. Dialog display goes through the
 * inherited DialogPresenter showDialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import pl.galnovex.common.dialog.amstyle.model.DialogPropertiesFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RoadWarning extends DialogPresenter {

    public final String message;
    public final boolean useToast;

    public RoadWarning(String message, boolean useToast) {
        // Kotlin intrinsic throws at once on a null message, so later toast and dialog calls never
        // see null text.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.useToast = useToast;
    }

    /**
     * Entry point; with useToast true no dialog properties are built at all.
     */
    public final void show2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (useToast) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            showDialog(context, createDialogProperties(context));
        }
    }

    @Override
    public String getDialogTag() {
        // Fixed tag reported to the DialogPresenter base for every instance.
        return "roadWarnings";
    }

    public final DialogProperties createDialogProperties(Context context) {
        // Title comes from the s_information string resource, body is the stored message, and the
        // single button uses the platform OK text.
        DialogProperties properties = new DialogPropertiesFactory().create(context.getString(R.string.s_information), message, context.getString(android.R.string.ok));
        Intrinsics.checkNotNullExpressionValue(properties, "createRouteCalculationWarning(...)");
        return properties;
    }
}
