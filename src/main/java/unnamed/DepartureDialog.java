/*
 * A dialog with a date picker stacked above a time picker for choosing when a route departs. OK
 * sends the picked day and minute as a Calendar, the neutral button sends null to mean departing
 * now, and Cancel only closes. setDeparture presets both pickers and should be called before the
 * dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

import pl.galnovex.automapa.R;

/**
 * Picks the departure day and time of a route, or "now". The callback gets a Calendar, or null
 * for now.
 */
public class DepartureDialog extends AlertDialog {
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public DepartureDialog(Context context, final RouteDialogFactory.SelectionCallback callback) {
        super(context);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        // The time picker follows the system's 12 or 24 hour setting, so it matches the clock the
        // user sees elsewhere.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        setView(layout);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            // getInstance starts from the current moment in the default time zone. The set below
            // replaces the fields from year down to the second.
            Calendar chosen = Calendar.getInstance();
            // DatePicker months and Calendar months both count from 0, so the month is passed
            // through unchanged; seconds are set to 0.
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            callback.onSelected(chosen);
        });
        // The neutral choice gives the callback null instead of a Calendar for the current time,
        // so the receiver must treat null as departing now.
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.s_calendar_current),
                (dialog, which) -> callback.onSelected(null));
        // The empty listener still adds the button, and the dialog dismisses itself after any
        // button is pressed.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    /**
     * Shows the given departure; null shows the present moment.
     */
    public void setDeparture(Calendar departure) {
        // Null shows the present moment, so the pickers never stay at values left from an earlier
        // showing.
        Calendar shown = departure != null ? departure : Calendar.getInstance();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(shown.get(Calendar.MINUTE));
    }
}
