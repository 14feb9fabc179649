package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import pl.galnovex.automapa.R;

/**
 * Dialog choosing whether routes may use a kind of road: accept or avoid it. The callback gets the
 * stored value of the choice (settings_route_parameters_entry_accept or _skip).
 */
public final class InputDialogFactory {

    public static Dialog create(Context context, final RouteDialogFactory.SelectionCallback callback, String current, int titleRes) {
        final String[] values = {
                context.getString(R.string.settings_route_parameters_entry_accept),
                context.getString(R.string.settings_route_parameters_entry_skip)};
        String[] labels = {context.getString(R.string.route_parameters_choice_accept), context.getString(R.string.route_parameters_choice_skip)};
        int checked = values[0].equals(current) ? 0 : values[1].equals(current) ? 1 : -1;
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    callback.onSelected(values[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
