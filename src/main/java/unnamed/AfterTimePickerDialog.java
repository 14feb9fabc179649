package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.TimePicker;

/**
 * Picks an hour and minute. The chosen time is written into the array given (index 0 the hour,
 * index 1 the minute) before the listener hears of it.
 */
public class AfterTimePickerDialog extends AlertDialog {

    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    private final int[] hourMin;
    private final TimePicker picker;
    private OnTimeSetListener listener;

    public AfterTimePickerDialog(Context context, int[] hourMin) {
        super(context);
        this.hourMin = hourMin;
        picker = new TimePicker(context);
        picker.setIs24HourView(DateFormat.is24HourFormat(context));
        picker.setHour(hourMin[0]);
        picker.setMinute(hourMin[1]);
        setView(picker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            this.hourMin[0] = picker.getHour();
            this.hourMin[1] = picker.getMinute();
            if (listener != null) {
                listener.onTimeSet(this.hourMin[0], this.hourMin[1]);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    /** Each opening shows the time in the array, not a choice left by a cancel. */
    @Override
    protected void onStart() {
        super.onStart();
        picker.setHour(hourMin[0]);
        picker.setMinute(hourMin[1]);
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }
}
