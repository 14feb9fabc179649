/*
 * Lets the user set one coordinate, latitude or longitude, on four pickers for degrees, minutes,
 * seconds and a fraction part, and returns the decimal value and its sign to the caller.
 * readIntent seeds coordinate and the sign from the launching intent. initViews limits the degrees
 * picker to the map bounds and fills the pickers through splitCoordinate. Each picker change
 * writes one field and calls updateDisplay, which rebuilds coordinate and both labels. confirm
 * returns coordinate and negative with RESULT_OK, and back returns RESULT_CANCELED with no values.
 */
package pl.galnovex.common.gpscoords;

import pl.galnovex.common.util.PrefKeys;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.NumberPicker;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.ActivityBinder;
import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.CoordinateFormatter;

public class GpsCoordSetupActivity extends BaseActivity {

    /**
     * Chooses the map bound range for the degrees picker, the title string, and the latitude flag
     * passed to the formatter.
     */
    public enum CoordinateAxis {
        LATITUDE,
        LONGITUDE,
    }

    /**
     * These are the picker parts; updateDisplay combines them with negative into coordinate, so
     * each must change whenever its picker does.
     */
    public int degrees;
    public int minutes;
    public int seconds;
    public int fraction;
    /**
     * The sign is kept as its own flag because an exact 0 value carries no sign of its own.
     */
    public boolean negative;
    public String logTag = PrefKeys.objectTag(this);
    public CoordinateAxis axis;
    public TextView ddLabel;
    public TextView directionLabel;
    public NumberPicker degreesPicker;
    public NumberPicker minutesPicker;
    public NumberPicker secondsPicker;
    public NumberPicker fractionPicker;
    /**
     * These values come from the launching intent and are saved and restored across recreation;
     * coordinate is instead rebuilt from the pickers.
     */
    public double initialDegrees;
    public boolean initialNegative;
    /**
     * This is the current decimal value; updateDisplay keeps it up to date and confirm sends it
     * back.
     */
    public double coordinate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);
        setContentView(R.layout.gps_coord_setup);
        // On recreation the intent is not read again; axis and the initial values come back in
        // onRestoreInstanceState, and the picker values are read from the restored views.
        if (savedInstanceState == null) {
            readIntent();
            updateTitle();
        }
        initViews();
    }

    @Override
    public String getSecondaryText() {
        return "Gps Coords Setup";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        initialDegrees = savedInstanceState.getDouble("STATE_INITIAL_DD", 0d);
        final boolean orientationFlipped = ActivityBinder.Defaults.latitudeNegative || ActivityBinder.Defaults.longitudeNegative;
        // When no sign was saved, the default follows the latitude and longitude negative defaults.
        initialNegative = savedInstanceState.getBoolean("STATE_INITIAL_NEGATIVE", orientationFlipped);
        axis = (CoordinateAxis) savedInstanceState.getSerializable("STATE_MODE");

        // The superclass restores the pickers' view state first, so the reads below see the
        // restored values and copy them back into the fields.
        super.onRestoreInstanceState(savedInstanceState);

        negative = degreesPicker.isNegative();
        degrees = degreesPicker.getValue();
        minutes = minutesPicker.getValue();
        seconds = secondsPicker.getValue();
        fraction = fractionPicker.getValue();

        // This rebuilds coordinate from the restored parts, so confirm returns what the pickers
        // show.
        updateDisplay();
        updateTitle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putDouble("STATE_INITIAL_DD", initialDegrees);
        outState.putBoolean("STATE_INITIAL_NEGATIVE", initialNegative);
        outState.putSerializable("STATE_MODE", axis);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        AppLog.log(logTag, "onBackPressed");
        Intent intent = new Intent();
        // Cancelling attaches no extras; the calling screen reads results only on RESULT_OK, so it
        // keeps its previous value.
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    public void confirm(final View v) {
        AppLog.log(logTag, "confirm");
        Analytics.instance.trackCoordSetupConfirm();

        Intent intent = new Intent();
        // coordinate is the value last rebuilt by updateDisplay; the sign is sent separately so
        // that a value of exactly 0 still carries it.
        intent.putExtra("GpsCoordSetupActivity.RESULT", coordinate);
        intent.putExtra("GpsCoordSetupActivity.RESULT_NEGATIVE", negative);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void readIntent() {
        Intent intent = getIntent();
        // Both start at the passed value, or 0 when the extra is missing.
        coordinate = initialDegrees = intent.getDoubleExtra("GpsCoordSetupActivity.COORD", 0d);
        final boolean orientationFlipped = ActivityBinder.Defaults.latitudeNegative || ActivityBinder.Defaults.longitudeNegative;
        initialNegative = intent.getBooleanExtra("GpsCoordSetupActivity.COORD_NEGATIVE", orientationFlipped);
        // A nonzero value overrides the passed flag: -12.5 gives true and 12.5 gives false. Only
        // exactly 0 keeps the flag or its default, because -0.0 < 0 is false too.
        if (initialDegrees < 0) {
            initialNegative = true;
        }
        if (initialDegrees > 0) {
            initialNegative = false;
        }
        negative = initialNegative;
        axis = (CoordinateAxis) intent.getSerializableExtra("GpsCoordSetupActivity.MODE");
    }

    public final void splitCoordinate() {
        // The value is packed into one long and then read back part by part; the same parts go to
        // the pickers, with the sign set on the degrees picker.
        final long split = CoordinateFormatter.packDms(coordinate);
        degrees = CoordinateFormatter.unpackDegrees(split);
        minutes = CoordinateFormatter.unpackMinutes(split);
        seconds = CoordinateFormatter.unpackSeconds(split);
        fraction = CoordinateFormatter.unpackHundredths(split);

        degreesPicker.setValue(degrees);
        degreesPicker.setNegativeValue(negative);
        minutesPicker.setValue(minutes);
        secondsPicker.setValue(seconds);
        fractionPicker.setValue(fraction);
    }

    public final void updateDisplay() {
        // coordinate is derived from the fields, not from the picker views, so each listener must
        // set its field before calling this.
        coordinate = CoordinateFormatter.toDecimal(negative, degrees, minutes, seconds, fraction);

        ddLabel.setText(
                CoordinateFormatter.formatDecimalDegrees(coordinate, this.axis == CoordinateAxis.LATITUDE, negative)
        );
        final char direction = CoordinateFormatter.hemisphereLetter(
                coordinate,
                negative,
                this.axis == CoordinateAxis.LATITUDE
        );
        directionLabel.setText(Character.toString(direction));
    }

    public final void updateTitle() {
        final ActionBarHelper actionBar = getActionBarHolder();
        switch (axis) {
            case LATITUDE:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.gps_coord_lat);
                }
                break;
            case LONGITUDE:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.gps_coord_lon);
                }
                break;
        }
    }

    public final void initViews() {
        degreesPicker = (NumberPicker) findViewById(R.id.picker1);
        minutesPicker = (NumberPicker) findViewById(R.id.picker2);
        secondsPicker = (NumberPicker) findViewById(R.id.picker3);
        fractionPicker = (NumberPicker) findViewById(R.id.picker4);
        ddLabel = (TextView) findViewById(R.id.dd_coord_label);
        directionLabel = (TextView) findViewById(R.id.coord_direction_label);

        // The separator label follows the default locale, for example ',' where numbers are
        // written as 52,5. If the format is not a DecimalFormat, the label keeps its layout text.
        final NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat) {
            final DecimalFormat df = (DecimalFormat) nf;
            final DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
            final char separator = dfs.getDecimalSeparator();
            final TextView separatorLabel = (TextView) findViewById(R.id.decimal_separator_label);
            separatorLabel.setText(Character.toString(separator));
        }

        final Automapa.MapBounds b = GpsStateAwareApplication.getAutoMapa().getMapBounds();
        // Casting to int truncates toward zero, so a bound of 49.8 allows 49 as the lowest degree.
        degreesPicker.setMinValue((int) b.getMin(this.axis == CoordinateAxis.LATITUDE));
        degreesPicker.setMaxValue((int) b.getMax(this.axis == CoordinateAxis.LATITUDE));
        // The check uses the signed coordinate, so a negative input tested against positive bounds
        // counts as out of range.
        final boolean BoundOutOfRange = coordinate < b.getMin(this.axis == CoordinateAxis.LATITUDE)
                || coordinate > b.getMax(this.axis == CoordinateAxis.LATITUDE);
        // Example: bounds of 49 to 55 give 52.0, with negative set to false.
        if (BoundOutOfRange) {
            // Fall back to the middle of the map bounds
            coordinate = (b.getMin(this.axis == CoordinateAxis.LATITUDE)
                    + b.getMax(this.axis == CoordinateAxis.LATITUDE)) / 2d;
            negative = coordinate < 0;
        }

        // Only the degrees picker carries the sign; its flag is copied to the outer field, which
        // the parameter name shadows.
        degreesPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChanged(int newVal, boolean negative) {
                degrees = newVal;
                GpsCoordSetupActivity.this.negative = negative;
                updateDisplay();
            }
        });

        minutesPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChanged(int newVal, boolean negative) {
                minutes = newVal;
                updateDisplay();
            }
        });

        secondsPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChanged(int newVal, boolean negative) {
                seconds = newVal;
                updateDisplay();
            }
        });

        fractionPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChanged(int newVal, boolean negative) {
                fraction = newVal;
                updateDisplay();
            }
        });

        // This runs after the bounds fallback, so the pickers show the adjusted value, and after
        // all four listeners are set.
        splitCoordinate();
        updateDisplay();
    }

}
