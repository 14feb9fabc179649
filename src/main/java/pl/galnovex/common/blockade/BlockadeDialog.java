/*
 * Lets the user pick an optional first and last day for a road blockade or, with the anti flag, an
 * antiblockade. Each bound has a checkbox that enables its picker, and a disabled picker means
 * that bound is unset. initViews binds the views and calls initDates, which loads existing bounds
 * from the intent extras and attaches listeners that keep the end no earlier than the start.
 * Confirm converts both pickers to seconds through computeTimestamp, using the sentinels for unset
 * bounds, and passes them to the strategy object.
 */
package pl.galnovex.common.blockade;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.BaseContextMenuDialog;
import pl.galnovex.common.util.PrefKeys;

import unnamed.DialogLauncher;
import unnamed.LogUtils2;
import unnamed.RecentLocationEntry;

public class BlockadeDialog extends BaseContextMenuDialog {

    public final String tag = PrefKeys.objectTag(this);

    public CheckBox startCheckBox;
    public CheckBox endCheckBox;
    public DatePicker startPicker;
    public DatePicker endPicker;
    /**
     * Read from the intent in initDates; it picks the title and which DialogLauncher callbacks
     * fire.
     */
    public boolean isAnti;

    /**
     * Returns seconds. The picker passed in decides the rounding: the start picker gives the start
     * of its day, and any other picker gives the end of its day.
     */
    public long getPickerTimestamp(final DatePicker picker, boolean ignoreDisabled) {
        final int day = picker.getDayOfMonth();
        final int month = picker.getMonth();
        final int year = picker.getYear();
        final boolean isStartPicker = startPicker == picker;
        return computeTimestamp(year, month, day, isStartPicker, ignoreDisabled);
    }

    /**
     * Both pickers begin disabled. A picker is enabled, and its checkbox ticked, only for a stored
     * start after the start sentinel or a nonzero end before the end sentinel. An unset bound
     * shows the current day.
     */
    public final void initDates() {

        startPicker.setEnabled(false);
        endPicker.setEnabled(false);

        // With an empty extras bundle the method stops here, so the title is not set and no date
        // listeners are attached.
        if (getIntent().getExtras().isEmpty()) {
            return;
        }

        final long tmpStartDate = getIntent().getExtras().getLong(BlockadeConst.BLOCKADE_START);
        final long tmpEndDate = getIntent().getExtras().getLong(BlockadeConst.BLOCKADE_END);
        isAnti = getIntent().getBooleanExtra(BlockadeConst.BLOCKADE_ANTI, false);

        TextView blockadeTitle = findViewById(R.id.blockade_title);
        if (isAnti) {
            blockadeTitle.setText(R.string.s_m_antiblocksegment);

        } else {
            blockadeTitle.setText(R.string.s_m_blocksegment);

        }
        final Calendar startDate = Calendar.getInstance();
        if (tmpStartDate > BlockadeConst.NOT_SET_START_DATE) {
            startDate.setTimeInMillis(tmpStartDate);
            startPicker.setEnabled(true);
            startCheckBox.setChecked(true);
        }

        final Calendar endDate = Calendar.getInstance();
        if (0 != tmpEndDate && tmpEndDate < BlockadeConst.NOT_SET_END_DATE) {
            endDate.setTimeInMillis(tmpEndDate);
            endPicker.setEnabled(true);
            endCheckBox.setChecked(true);
        }

        // An end earlier than the start is moved onto the start, so the pickers never open in
        // reverse order.
        if (endDate.before(startDate)) {
            endDate.setTime(startDate.getTime());
        } else if (startDate.after(endDate)) {
            startDate.setTime(endDate.getTime());
        }

        startPicker.init(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDateListener);
        endPicker.init(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), endDateListener);

    }

    /**
     * Builds a local-time Calendar for the given day and returns it in seconds. With
     * ignoreDisabled set, a disabled picker yields its sentinel divided by 1000 instead of a day.
     */
    public final long computeTimestamp(int year, int month, int day, boolean isStartPicker, boolean ignoreDisabled) {
        final Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        final long ret;
        if (isStartPicker) {
            // a disabled picker means the date is not set
            if (ignoreDisabled && !startPicker.isEnabled()) {
                return BlockadeConst.NOT_SET_START_DATE / 1000;
            }
            // Start bounds are midnight and end bounds are 23:59:59, so a range of a single day
            // spans 86399 seconds. Milliseconds left over from the current time are dropped by the
            // division by 1000.
            date.set(Calendar.HOUR_OF_DAY, 000);
            date.set(Calendar.MINUTE, 000);
            date.set(Calendar.SECOND, 000);
        } else {
            if (ignoreDisabled && !endPicker.isEnabled()) {
                return BlockadeConst.NOT_SET_END_DATE / 1000;
            }
            date.set(Calendar.HOUR_OF_DAY, 23);
            date.set(Calendar.MINUTE, 59);
            date.set(Calendar.SECOND, 59);
        }
        ret = date.getTimeInMillis() / 1000;
        return ret;
    }

    /**
     * Works for either picker despite the name. It never substitutes sentinels, so the listeners
     * can compare the days actually shown even while a picker is disabled.
     */
    public final long startTimestamp(final DatePicker picker) {
        return getPickerTimestamp(picker, false);
    }

    @Override
    public void initViews() {
        startCheckBox = findViewById(R.id.checkbox_start_date);
        endCheckBox = findViewById(R.id.checkbox_end_date);
        startPicker = findViewById(R.id.start_date);
        endPicker = findViewById(R.id.end_date);

        startPicker.setSaveEnabled(false);
        startPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        endPicker.setSaveEnabled(false);
        endPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        initDates();
    }

    public void cancel(View view) {
        if (isAnti) {
            DialogLauncher.INSTANCE.onAntiblockadeCancel();
        } else {
            DialogLauncher.INSTANCE.onBlockadeCancel();
        }

        finish();
    }

    /**
     * Without a strategy it only closes. Unset bounds become the sentinels in seconds because
     * disabled pickers are read with ignoreDisabled.
     */
    public void confirm(View view) {
        if (null != strategy) {
            if (isAnti) {
                DialogLauncher.INSTANCE.onAntiblockadeConfirm();
            } else {
                DialogLauncher.INSTANCE.onBlockadeConfirm();
            }

            final long startDate = getPickerTimestamp(startPicker, /*ignoreDisabled=*/true);

            final long endDate = getPickerTimestamp(endPicker, /*ignoreDisabled=*/true);

            LogUtils2.logDebugMessage(tag, "set blockade from " + startDate + " to: " + endDate);

            ((RecentLocationEntry) strategy).addRoadBlockade(startDate, endDate, false);
        }
        finish();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Blockade Dialog";
    }

    @Override
    public void initContent() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.blockade_dialog);

        if (null == savedInstanceState) {
            return;
        }

        // Applied after the layout is set up, so on recreation the pickers' enabled state follows
        // the saved checkbox states; the pickers themselves do not save their state.
        startPicker.setEnabled(savedInstanceState.getBoolean("checkboxStartEnabled", false));
        endPicker.setEnabled(savedInstanceState.getBoolean("checkboxEndEnabled", false));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("checkboxStartEnabled", startCheckBox.isChecked());
        outState.putBoolean("checkboxEndEnabled", endCheckBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * Click handler for the end checkbox: the end picker is enabled exactly when its box is
     * ticked, and confirm reads that to decide whether an end is set. setStartDate does the same
     * for the start.
     */
    public void setEndDate(View view) {
        if (isAnti) {
            DialogLauncher.INSTANCE.onAntiblockadeEndDateToggled();
        } else {
            DialogLauncher.INSTANCE.onBlockadeEndDateToggled();
        }

        endPicker.setEnabled(endCheckBox.isChecked());
    }

    public void setStartDate(View view) {
        if (isAnti) {
            DialogLauncher.INSTANCE.onAntiblockadeStartDateToggled();
        } else {
            DialogLauncher.INSTANCE.onBlockadeStartDateToggled();
        }

        startPicker.setEnabled(startCheckBox.isChecked());
    }

    public DatePicker.OnDateChangedListener startDateListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(final DatePicker picker, final int year, final int month, final int dayOfMonth) {
            if (isAnti) {
                DialogLauncher.INSTANCE.onAntiblockadeStartDateChanged();
            } else {
                DialogLauncher.INSTANCE.onBlockadeStartDateChanged();
            }

            final Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, dayOfMonth);
            if (chosen.getTimeInMillis() < BlockadeConst.NOT_SET_START_DATE) {
                // A day before the start sentinel snaps the picker to the fixed day given here and
                // re-attaches this listener, without comparing against the end.
                picker.init(1999, 11, 31, this);
                return;
            }

            final long theStartDate = computeTimestamp(year, month, dayOfMonth, true, /*ignoreDisabled=*/false);
            final long theEndDate = startTimestamp(endPicker);

            // If the end picker's day closes before the new start begins, the end is moved to the
            // same day.
            if (theEndDate < theStartDate) {
                endPicker.updateDate(year, month, dayOfMonth);
            }
        }
    };

    public DatePicker.OnDateChangedListener endDateListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(final DatePicker picker, final int year, final int month, final int dayOfMonth) {
            if (isAnti) {
                DialogLauncher.INSTANCE.onAntiblockadeEndDateChanged();
            } else {
                DialogLauncher.INSTANCE.onBlockadeEndDateChanged();
            }

            final Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, dayOfMonth);
            // Mirrors the start listener. A day past the end sentinel snaps back to a fixed day,
            // and a start that begins after the new end's day closes is moved to the end day.
            if (chosen.getTimeInMillis() > BlockadeConst.NOT_SET_END_DATE) {
                picker.init(2029, 11, 31, this);
                return;
            }

            final long theEndDate = computeTimestamp(year, month, dayOfMonth, false, /*ignoreDisabled=*/false);
            final long theStartDate = startTimestamp(startPicker);

            if (theStartDate > theEndDate) {
                startPicker.updateDate(year, month, dayOfMonth);
            }
        }
    };

}
