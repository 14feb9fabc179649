package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * Picks a number from min to max in steps of step, each shown with its unit.
 */
public class NumberPickerDialog extends AlertDialog {

    public interface OnValueSetListener {
        void onValueSet(int value);
    }

    private final NumberPicker picker;
    private final int step;
    private final int min;
    private OnValueSetListener listener;

    public NumberPickerDialog(Context context, int value, String unit, int step, int min, int max) {
        super(context);
        this.step = step;
        this.min = min;
        int count = (max - min) / step + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = (min + i * step) + " " + unit;
        }
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        // A value off the steps shows the step below it.
        picker.setValue(Math.max(0, Math.min(count - 1, (value - min) / step)));
        setView(picker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onValueSet(this.min + picker.getValue() * this.step);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    public void setOnValueSetListener(OnValueSetListener listener) {
        this.listener = listener;
    }
}
