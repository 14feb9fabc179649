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
    private int value;
    private OnValueSetListener listener;

    public NumberPickerDialog(Context context, int value, String unit, int step, int min, int max) {
        super(context);
        this.step = step;
        this.min = min;
        this.value = value;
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
        setView(picker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            this.value = this.min + picker.getValue() * this.step;
            if (listener != null) {
                listener.onValueSet(this.value);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    /**
     * Each opening shows the value last set, not a choice left by a cancel. A value off the steps
     * shows the step below it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        picker.setValue(Math.max(0, Math.min(picker.getMaxValue(), (value - min) / step)));
    }

    public void setOnValueSetListener(OnValueSetListener listener) {
        this.listener = listener;
    }
}
