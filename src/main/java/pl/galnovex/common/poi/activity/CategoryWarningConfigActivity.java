/*
 * Edits the display and warning options of one POI category, chosen by the CATEGORY_POSITION
 * intent extra, through check boxes, two radio buttons and seek bars whose progress is an index
 * into option arrays. onCreate builds every control disabled. It then either restores a saved
 * Bundle or, in onStart, asks the CategoryWarningConfigRepository for the category's data.
 * onWarningResult fills the controls, onWarningConfirmed enables them and onWarningDismissed
 * disables them again, while user edits set a shared modified flag. onBackPressed turns the
 * controls into a CategoryWarningSettings for the repository, and onStop saves it when the screen
 * is left some other way.
 */
package pl.galnovex.common.poi.activity;

import static pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions.closestIndex;
import static pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions.proximityDistances;
import static pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions.proximityRepeat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningInfo;
import pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions;
import pl.galnovex.common.jni.poi.CategoryWarningSettings;
import pl.galnovex.common.jni.poi.ResourceValuesProcessor;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity.WindowMode;
import pl.galnovex.common.util.activity.BaseActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActionBarHelper;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;
import unnamed.DialogLauncher;
import unnamed.CategoryWarningListener;
import pl.galnovex.common.poi.repository.CategoryWarningConfigRepository;

/**
 * Receives the CategoryWarningListener callbacks and the changes of every seek bar through one
 * OnSeekBarChangeListener, which tells the seek bars apart by view id.
 */
public class CategoryWarningConfigActivity extends BaseActivity implements CategoryWarningListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Clickable rows, each wired in initViews to flip its check box or select its radio button;
     * all of them start disabled.
     */
    public View displayConf, handysConf, onRouteOnlyConf, inDriveDirectionConf, ignoreRoadDirConf, enableAlertConf, voiceAlertConf, reportDistanceConf, showTooltipConf,
            showUntilPassedConf, proximityConf, proximityOnlyConfirmedConf;
    public CheckBox displayCheck, handysCheck, enableAlertCheck, voiceAlertCheck, reportDistanceCheck, showTooltipCheck, showUntilPassedCheck, ignoreRoadDirCheck, proximityCheck, proximityOnlyConfirmedCheck;
    public TextView minSpeedValue, alertDelayValue, leftDistanceValue, rightDistanceValue, onRouteViewRangeValue, interceptAngleValue, radiusValue, warningTitle, proximityDistanceValue, proximityRepeatValue;
    public RadioButton onRouteOnlyRadio, inDriveDirectionRadio;
    /**
     * Each seek bar's progress is an index into its option array, so its max is the array length
     * minus one. For example, five labels give max 4 and progress 0 to 4.
     */
    public SeekBar minSpeedSeek, warningDelaySeek, leftDistanceSeek, rightDistanceSeek, onRouteViewRangeSeek, interceptAngleSeek, radiusSeek, proximityDistanceSeek, proximityRepeatSeek;
    public String categoryTitle, screenKey = PrefKeys.objectTag(this);
    /**
     * Stays -1 when the intent has no CATEGORY_POSITION extra, and onCreate then finishes at once.
     */
    public int categoryPosition;
    /**
     * Chooses which DialogLauncher call each control makes and which secondary text is returned.
     */
    public WindowMode windowMode;
    /**
     * Created in onCreate only after the position check passes, so it is null when the activity
     * finished early.
     */
    public CategoryWarningConfigRepository presenter;
    /**
     * Null until onWarningResult sets it or restoreSettings reads it from the Bundle;
     * onProgressChanged indexes spinnerOptions' arrays.
     */
    public CategoryWarningInfo categoryInfo;
    public CategoryWarningParametersSpinnerOptions spinnerOptions;
    /**
     * modified decides whether leaving saves. stateRestored skips the fetch in onStart. The
     * AtStart flags keep the loaded values so that onBackPressed calls showItem or addToHandys
     * only on a real change. backHandled keeps onStop from saving again after onBackPressed.
     */
    public boolean modified = false, stateRestored = false, shownOnMapAtStart = false, handyAtStart = false,backHandled = false;
    /**
     * Views enabled and disabled together by the on-route radio, the driving-direction radio and
     * the proximity check box listeners; initViewGroups fills them.
     */
    public ArrayList<View> onRouteViews =  new ArrayList<>(), directionViews = new ArrayList<>(), proximityViews = new ArrayList<>();


    /**
     * Checks this radio and unchecks the other by hand, and enables the road-direction row only in
     * this mode. The resulting checked-change callbacks then toggle onRouteViews and
     * directionViews.
     */
    public View.OnClickListener onRouteOnlyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRouteOnlyRadio.setChecked(true);
            inDriveDirectionRadio.setChecked(false);
            ignoreRoadDirConf.setEnabled(true);
            setModified(true);
        }
    };
    /**
     * The mirror of onRouteOnlyClick: it selects the driving-direction radio and disables the
     * road-direction row.
     */
    public View.OnClickListener inDriveDirectionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRouteOnlyRadio.setChecked(false);
            inDriveDirectionRadio.setChecked(true);
            ignoreRoadDirConf.setEnabled(false);
            setModified(true);
        }
    };

    /**
     * Synchronized so the flag is read and written under the activity's lock; row clicks, seek bar
     * drags and the lifecycle methods all go through these accessors.
     */
    public synchronized void setModified(boolean modified) {
        this.modified = modified;
    }

    public synchronized boolean isModified() {
        return modified;
    }

    /**
     * Returns without changing anything when the Bundle lacks the settings, the category info or
     * the spinner options. stateRestored then stays false, so onStart fetches fresh data. It
     * writes into the views, so it must run after initViews.
     */
    private void restoreSettings(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CategoryWarningSettings settings = (CategoryWarningSettings) savedInstanceState.getSerializable("KEY_SETTINGS");
            if (settings == null) {
                return;
            }
            categoryInfo = (CategoryWarningInfo) savedInstanceState.getSerializable("KEY_CATEGORY_INFO");
            if (categoryInfo == null) {
                return;
            }

            spinnerOptions =
                    (CategoryWarningParametersSpinnerOptions) savedInstanceState.getSerializable("KEY_CATEGORY_SPINNERS");
            if (spinnerOptions == null) {
                return;
            }
            shownOnMapAtStart = savedInstanceState.getBoolean("KEY_AT_START_DISPLAY");
            handyAtStart = savedInstanceState.getBoolean("KEY_AT_START_HANDY");


            // Setting check boxes from code does not mark the screen modified, because only the
            // row click listeners call setModified.
            enableAlertCheck.setChecked(settings.isAlertEnabled);
            voiceAlertCheck.setChecked(settings.voiceAlertActive);
            reportDistanceCheck.setChecked(settings.informAboutDistance);
            showUntilPassedCheck.setChecked(settings.showUntilPassed);
            showTooltipCheck.setChecked(settings.showTooltip);

            // A change of checked state fires the radio's listener, which enables or disables
            // onRouteViews to match.
            onRouteOnlyRadio.setChecked(settings.isOnRouteControlGroupEnabled);
            ignoreRoadDirCheck.setChecked(settings.ignoreLeftSidedPois);

            // proximityPings packs two check boxes into one number: 0 means off, 1 means on, and 2
            // means on with only confirmed items. For example, 2 checks both boxes.
            proximityCheck.setChecked(settings.proximityPings != 0);
            proximityOnlyConfirmedCheck.setChecked(settings.proximityPings == 2);

            final int minSpeedIndex = settings.minSpeedSelectedIndex;
            // The max must be set before the progress, since the SeekBar clamps progress to its
            // current max, which initViews left at 0. Each stored index must lie inside its array,
            // or the setText lookup throws.
            minSpeedSeek.setMax(spinnerOptions.minWarningSpeed.length - 1);
            minSpeedSeek.setProgress(minSpeedIndex);
            minSpeedValue.setText(spinnerOptions.minWarningSpeed[minSpeedIndex]);

            final int warningAlertsIndex = settings.alertDelaySelectedIndex;
            final String[] warningAlertCount = spinnerOptions.getWarningAlertsCount();
            warningDelaySeek.setMax(warningAlertCount.length - 1);
            warningDelaySeek.setProgress(warningAlertsIndex);
            alertDelayValue.setText(spinnerOptions.getWarningAlertsCount()[warningAlertsIndex]);

            final int routeLeftIndex = settings.onRouteLeftSelectedIndex;
            leftDistanceSeek.setMax(spinnerOptions.onRouteLeftMinViewDistances.length - 1);
            leftDistanceSeek.setProgress(routeLeftIndex);
            leftDistanceValue.setText(spinnerOptions.onRouteLeftMinViewDistances[routeLeftIndex]);

            final int routeRightIndex = settings.onRouteRightSelectedIndex;
            rightDistanceSeek.setMax(spinnerOptions.onRouteRightMinViewDistances.length - 1);
            rightDistanceSeek.setProgress(routeRightIndex);
            rightDistanceValue.setText(spinnerOptions.onRouteRightMinViewDistances[routeRightIndex]);

            final int routeLookAheadIndex = settings.onRouteLookAheadSelectedIndex;
            onRouteViewRangeSeek.setMax(spinnerOptions.onRouteRangeMinViewDistances.length - 1);
            onRouteViewRangeSeek.setProgress(routeLookAheadIndex);
            onRouteViewRangeValue.setText(spinnerOptions.onRouteRangeMinViewDistances[routeLookAheadIndex]);

            final int viewAngleIndex = settings.nonOnRouteSelectedViewAngleIndex;
            interceptAngleSeek.setMax(spinnerOptions.onRouteHeadingViewAngles.length - 1);
            interceptAngleSeek.setProgress(viewAngleIndex);
            interceptAngleValue.setText(spinnerOptions.onRouteHeadingViewAngles[viewAngleIndex]);

            final int viewRangeIndex = settings.nonOnRouteSelectedViewRangeIndex;
            radiusSeek.setMax(spinnerOptions.onRouteHeadingViewRanges.length - 1);
            radiusSeek.setProgress(viewRangeIndex);
            radiusValue.setText(spinnerOptions.onRouteHeadingViewRanges[viewRangeIndex]);

            final int proximityDistanceIndex = settings.proximityDistanceIndex;
            // proximityDistances and proximityRepeat are static imports, so unlike the other
            // arrays they do not come from spinnerOptions.
            proximityDistanceSeek.setMax(proximityDistances.length - 1);
            proximityDistanceSeek.setProgress(proximityDistanceIndex);
            proximityDistanceValue.setText(proximityDistances[proximityDistanceIndex].string);

            final int proximityRepeatindex = settings.proximityRepeatIndex;
            proximityRepeatSeek.setMax(proximityRepeat.length - 1);
            proximityRepeatSeek.setProgress(proximityRepeatindex);
            proximityRepeatValue.setText(proximityRepeat[proximityRepeatindex].string);

            // The flag is restored with a default of false, so an edited but unsaved screen still
            // saves on back or stop after recreation.
            modified = savedInstanceState.getBoolean("KEY_MODIFIED", false);
            stateRestored = true;
            // RESTORE_STATE is not one of the two close actions, so this only enables the
            // controls, as a normal load would.
            onWarningConfirmed(CategoriesWarningsActions.RESTORE_STATE);
        }
    }

    /**
     * Looks up each control, attaches its listener and disables it, so nothing is usable before
     * category data arrives. The radio and proximity listeners read windowMode, so windowMode must
     * be set first.
     */
    private void initViews() {
        View.OnClickListener toggleListener;

        displayCheck = (CheckBox) findViewById(R.id.display_checkbox_conf);
        displayConf = findViewById(R.id.display_conf);
        toggleListener = new CheckBoxToggleListener(displayCheck);
        displayConf.setOnClickListener(toggleListener);
        displayConf.setClickable(true);
        displayConf.setEnabled(false);

        handysCheck = (CheckBox) findViewById(R.id.handys_checkbox_conf);
        handysConf = findViewById(R.id.handys_conf);
        toggleListener = new CheckBoxToggleListener(handysCheck);
        handysConf.setOnClickListener(toggleListener);
        handysConf.setClickable(true);
        handysConf.setEnabled(false);

        // Uses categoryTitle, so onCreate must read the title before calling initViews.
        findViewById(R.id.poi_config_warning_section).setVisibility(shouldShowWarningSection() ? View.VISIBLE : View.GONE);
        warningTitle = (TextView) findViewById(R.id.poi_config_warning_title);

        enableAlertCheck = (CheckBox) findViewById(R.id.enable_alert_checkbox_conf);
        enableAlertConf = findViewById(R.id.enable_alert_conf);
        toggleListener = new CheckBoxToggleListener(enableAlertCheck);
        enableAlertConf.setOnClickListener(toggleListener);
        enableAlertConf.setClickable(true);
        enableAlertConf.setEnabled(false);

        voiceAlertCheck = (CheckBox) findViewById(R.id.voice_alert_checkbox_conf);
        voiceAlertConf = findViewById(R.id.voice_alert_conf);
        toggleListener = new CheckBoxToggleListener(voiceAlertCheck);
        voiceAlertConf.setOnClickListener(toggleListener);
        voiceAlertConf.setClickable(true);
        voiceAlertConf.setEnabled(false);

        reportDistanceCheck = (CheckBox) findViewById(R.id.report_distance_checkbox_conf);
        reportDistanceConf = findViewById(R.id.report_distance_conf);
        toggleListener = new CheckBoxToggleListener(reportDistanceCheck);
        reportDistanceConf.setOnClickListener(toggleListener);
        reportDistanceConf.setClickable(true);
        reportDistanceConf.setEnabled(false);

        showTooltipCheck = (CheckBox) findViewById(R.id.show_tooltip_checkbox_conf);
        showTooltipConf = findViewById(R.id.show_tooltip_conf);
        toggleListener = new CheckBoxToggleListener(showTooltipCheck);
        showTooltipConf.setOnClickListener(toggleListener);
        showTooltipConf.setClickable(true);
        showTooltipConf.setEnabled(false);

        showUntilPassedCheck = (CheckBox) findViewById(R.id.show_until_passed_checkbox_conf);
        showUntilPassedConf = findViewById(R.id.show_until_passed_conf);
        toggleListener = new CheckBoxToggleListener(showUntilPassedCheck);
        showUntilPassedConf.setOnClickListener(toggleListener);
        showUntilPassedConf.setClickable(true);
        showUntilPassedConf.setEnabled(false);

        minSpeedValue = (TextView) findViewById(R.id.minimal_speed_value);
        minSpeedSeek = (SeekBar) findViewById(R.id.minimal_speed_seek);
        // Progress and max are zeroed before the listener is attached, so this reset never reaches
        // onProgressChanged while spinnerOptions is still null.
        minSpeedSeek.setProgress(0);
        minSpeedSeek.setMax(0);
        minSpeedSeek.setOnSeekBarChangeListener(this);
        minSpeedSeek.setEnabled(false);

        alertDelayValue = (TextView) findViewById(R.id.alert_delay_value);
        warningDelaySeek = (SeekBar) findViewById(R.id.warning_delay_seek);
        warningDelaySeek.setProgress(0);
        warningDelaySeek.setMax(0);
        warningDelaySeek.setOnSeekBarChangeListener(this);
        warningDelaySeek.setEnabled(false);


        onRouteOnlyRadio = (RadioButton) findViewById(R.id.on_route_only_radio_conf);
        // Fires on every change of checked state, including setChecked from code, and makes the
        // on-route group follow the radio.
        onRouteOnlyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (windowMode.equals(WindowMode.DISPLAY)) {
                    DialogLauncher.INSTANCE.trackPoiDisplayConfig2();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig5();
                }

                setAllEnabled(onRouteViews, isChecked);
            }
        });
        // Runs after the listener is attached, so the group only toggles here if the radio starts
        // out checked.
        onRouteOnlyRadio.setChecked(false);
        onRouteOnlyConf = findViewById(R.id.on_route_only_conf);
        onRouteOnlyConf.setOnClickListener(onRouteOnlyClick);
        onRouteOnlyConf.setClickable(true);
        onRouteOnlyConf.setEnabled(false);

        ignoreRoadDirCheck = (CheckBox) findViewById(R.id.show_ignore_road_dir_checkbox_conf);
        ignoreRoadDirConf = findViewById(R.id.show_ignore_road_dir_conf);
        toggleListener = new CheckBoxToggleListener(ignoreRoadDirCheck);
        ignoreRoadDirConf.setOnClickListener(toggleListener);
        ignoreRoadDirConf.setClickable(true);
        ignoreRoadDirConf.setEnabled(false);

        leftDistanceValue = (TextView) findViewById(R.id.left_distance_from_route);
        leftDistanceSeek = (SeekBar) findViewById(R.id.left_distance_from_route_seek);
        leftDistanceSeek.setProgress(0);
        leftDistanceSeek.setMax(0);
        leftDistanceSeek.setOnSeekBarChangeListener(this);
        leftDistanceSeek.setEnabled(false);

        rightDistanceValue = (TextView) findViewById(R.id.right_distance_from_route);
        rightDistanceSeek = (SeekBar) findViewById(R.id.right_distance_from_route_seek);
        rightDistanceSeek.setProgress(0);
        rightDistanceSeek.setMax(0);
        rightDistanceSeek.setOnSeekBarChangeListener(this);
        rightDistanceSeek.setEnabled(false);

        onRouteViewRangeValue = (TextView) findViewById(R.id.on_route_view_range);
        onRouteViewRangeSeek = (SeekBar) findViewById(R.id.on_route_view_range_seek);
        onRouteViewRangeSeek.setProgress(0);
        onRouteViewRangeSeek.setMax(0);
        onRouteViewRangeSeek.setOnSeekBarChangeListener(this);
        onRouteViewRangeSeek.setEnabled(false);

        inDriveDirectionRadio = (RadioButton) findViewById(R.id.in_drive_direction_only_radio_conf);
        // Makes directionViews follow the driving-direction radio in the same way as the on-route
        // radio.
        inDriveDirectionRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (windowMode.equals(WindowMode.DISPLAY)) {
                    DialogLauncher.INSTANCE.showPoiDisplayConfig5();
                } else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig4();
                }
                setAllEnabled(directionViews, isChecked);
            }
        });
        inDriveDirectionRadio.setChecked(false);
        inDriveDirectionConf = findViewById(R.id.in_drive_direction_only_conf);
        inDriveDirectionConf.setOnClickListener(inDriveDirectionClick);
        inDriveDirectionConf.setClickable(true);
        inDriveDirectionConf.setEnabled(false);

        interceptAngleValue = (TextView) findViewById(R.id.intercept_angle);
        interceptAngleSeek = (SeekBar) findViewById(R.id.intercept_angle_seek);
        interceptAngleSeek.setProgress(0);
        interceptAngleSeek.setMax(0);
        interceptAngleSeek.setOnSeekBarChangeListener(this);
        interceptAngleSeek.setEnabled(false);

        radiusValue = (TextView) findViewById(R.id.radius);
        radiusSeek = (SeekBar) findViewById(R.id.radius_seek);
        radiusSeek.setProgress(0);
        radiusSeek.setMax(0);
        radiusSeek.setOnSeekBarChangeListener(this);
        radiusSeek.setEnabled(false);

        proximityCheck = (CheckBox) findViewById(R.id.proximity_checkbox);
        proximityConf = findViewById(R.id.proximity_conf);
        toggleListener = new CheckBoxToggleListener(proximityCheck);
        proximityConf.setOnClickListener(toggleListener);
        proximityConf.setClickable(true);
        proximityConf.setEnabled(false);
        proximityCheck.setChecked(false);
        // The proximity row has no case in dispatchOptionAction. Its launcher call happens here
        // instead, together with toggling proximityViews.
        proximityCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (windowMode.equals(WindowMode.DISPLAY)) {
                    DialogLauncher.INSTANCE.showPoiDisplayConfig7();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig6();
                }
                setAllEnabled(proximityViews, isChecked);
            }
        });

        proximityOnlyConfirmedCheck = (CheckBox) findViewById(R.id.proximity_only_confirmed_checkbox);
        proximityOnlyConfirmedConf = findViewById(R.id.proximity_only_confirmed_conf);
        toggleListener = new CheckBoxToggleListener(proximityOnlyConfirmedCheck);
        proximityOnlyConfirmedConf.setOnClickListener(toggleListener);
        proximityOnlyConfirmedConf.setClickable(true);
        proximityOnlyConfirmedConf.setEnabled(false);
        proximityOnlyConfirmedCheck.setChecked(false);

        proximityDistanceValue = (TextView) findViewById(R.id.proximity_distance_value);
        proximityDistanceSeek = (SeekBar) findViewById(R.id.proximity_distance_seek);
        proximityDistanceSeek.setProgress(0);
        proximityDistanceSeek.setMax(0);
        proximityDistanceSeek.setOnSeekBarChangeListener(this);
        proximityDistanceSeek.setEnabled(false);

        proximityRepeatValue = (TextView) findViewById(R.id.proximity_repeat_value);
        proximityRepeatSeek = (SeekBar) findViewById(R.id.proximity_repeat_seek);
        proximityRepeatSeek.setProgress(0);
        proximityRepeatSeek.setMax(0);
        proximityRepeatSeek.setOnSeekBarChangeListener(this);
        proximityRepeatSeek.setEnabled(false);

        // Runs last because the groups hold references to the views found above.
        initViewGroups();
    }

    /**
     * Each list is cleared before it is filled, so repeated calls do not add duplicates.
     */
    public final void initViewGroups() {
        onRouteViews.clear();
        onRouteViews.add(onRouteViewRangeSeek);
        onRouteViews.add(onRouteViewRangeValue);
        onRouteViews.add(rightDistanceSeek);
        onRouteViews.add(rightDistanceValue);
        onRouteViews.add(leftDistanceSeek);
        onRouteViews.add(leftDistanceValue);
        onRouteViews.add(ignoreRoadDirConf);
        onRouteViews.add(ignoreRoadDirCheck);

        directionViews.clear();
        directionViews.add(radiusValue);
        directionViews.add(radiusSeek);
        directionViews.add(interceptAngleValue);
        directionViews.add(interceptAngleSeek);

        proximityViews.clear();
        proximityViews.add(proximityOnlyConfirmedConf);
        proximityViews.add(proximityDistanceValue);
        proximityViews.add(proximityDistanceSeek);
        proximityViews.add(proximityRepeatValue);
        proximityViews.add(proximityRepeatSeek);

    }

    /**
     * Reads the current state of every control. Seek bars give indices and not the values they
     * show. For example, proximity checked with only-confirmed unchecked encodes as 1.
     */
    public final CategoryWarningSettings buildSettings() {

        final boolean onRoutePositionOptionActive = onRouteOnlyRadio.isChecked();

        return new CategoryWarningSettings(enableAlertCheck.isChecked(), minSpeedSeek.getProgress(), warningDelaySeek.getProgress(),
                voiceAlertCheck.isChecked(), reportDistanceCheck.isChecked(), showUntilPassedCheck.isChecked(), showTooltipCheck.isChecked(), onRoutePositionOptionActive, ignoreRoadDirCheck.isChecked(),
                leftDistanceSeek.getProgress(), rightDistanceSeek.getProgress(), onRouteViewRangeSeek.getProgress(), interceptAngleSeek.getProgress(), radiusSeek.getProgress(),
                proximityCheck.isChecked() ? proximityOnlyConfirmedCheck.isChecked() ? 2 : 1 : 0,
                proximityDistanceSeek.getProgress(), proximityRepeatSeek.getProgress());
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        // A null windowMode falls through to the warnings text, because equals is called on the
        // constant.
        if (WindowMode.DISPLAY.equals(windowMode)) {
            return "POI Display Config";
        } else {
            return "POI Warnings Config";
        }
    }

    @Override
    public void onWarningConfirmed(CategoriesWarningsActions type) {
        if (CategoriesWarningsActions.SAVE_SETTINGS_AND_CLOSE.equals(type) || CategoriesWarningsActions.CLOSE_WARNINGS_PAGE.equals(type)) {
            finish();
            return;
        }
        displayConf.setEnabled(true);
        handysConf.setEnabled(true);
        enableAlertConf.setEnabled(true);
        voiceAlertConf.setEnabled(true);
        reportDistanceConf.setEnabled(true);
        showTooltipConf.setEnabled(true);
        showUntilPassedConf.setEnabled(true);
        minSpeedSeek.setEnabled(true);
        warningDelaySeek.setEnabled(true);
        onRouteOnlyConf.setEnabled(true);
        inDriveDirectionConf.setEnabled(true);
        ignoreRoadDirCheck.setEnabled(onRouteOnlyRadio.isChecked());
        proximityConf.setEnabled(true);
    }

    /**
     * Called with the id of the clicked row, not of its check box. Each case makes one launcher
     * call, with the break inside the if skipping the other call. Ids not listed, such as the
     * proximity row, do nothing here.
     */
    public final void dispatchOptionAction(int id) {
        switch (id) {
            case R.id.display_conf:
            if (windowMode.equals(WindowMode.DISPLAY)){
                DialogLauncher.INSTANCE.showPoiDisplayConfigSecond();
                break;
            }
            DialogLauncher.INSTANCE.trackPoiWarningsConfig3();
            break;
            case R.id.handys_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.trackPoiDisplayConfig5();

                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfig3();
                break;
            case R.id.report_distance_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.openPoiDisplayConfigTwo();
                    break;
                }
                DialogLauncher.INSTANCE.openPoiWarningsConfigThree();
                break;
            case R.id.show_until_passed_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.trackPoiDisplayConfig3();
                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfigAlt();
                break;
            case R.id.show_ignore_road_dir_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.trackPoiDisplayConfig();
                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfig();
                break;
            case R.id.show_tooltip_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig6();
                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfigB();
                break;
            case R.id.voice_alert_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig();
                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfig7();
                break;
            case R.id.enable_alert_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.trackPoiDisplayConfig4();
                    break;
                }
                DialogLauncher.INSTANCE.openPoiWarningsConfig();
                break;
            case R.id.proximity_only_confirmed_conf:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig9();
                    break;
                }
                DialogLauncher.INSTANCE.showPoiWarningsConfig9();
                break;
        }
    }

    @Override
    public void onWarningDismissed(CategoriesWarningsActions type) {
        displayConf.setEnabled(false);
        handysConf.setEnabled(false);
        enableAlertConf.setEnabled(false);
        voiceAlertConf.setEnabled(false);
        reportDistanceConf.setEnabled(false);
        showTooltipConf.setEnabled(false);
        showUntilPassedConf.setEnabled(false);
        minSpeedSeek.setEnabled(false);
        warningDelaySeek.setEnabled(false);
        onRouteOnlyConf.setEnabled(false);
        ignoreRoadDirConf.setEnabled(false);
        leftDistanceSeek.setEnabled(false);
        rightDistanceSeek.setEnabled(false);
        onRouteViewRangeSeek.setEnabled(false);
        inDriveDirectionConf.setEnabled(false);
        interceptAngleSeek.setEnabled(false);
        radiusSeek.setEnabled(false);
        ignoreRoadDirCheck.setEnabled(false);
        proximityConf.setEnabled(false);
        proximityOnlyConfirmedConf.setEnabled(false);
        proximityDistanceSeek.setEnabled(false);
        proximityRepeatSeek.setEnabled(false);
    }

    @Override
    public void onWarningResult(CategoriesWarningsActions type, Object result, CategoryWarningDialogState state, int info) {

        int progress;
        String[] values;

        if (!type.isItemAction()) {
            return;
        }

        Object[] results = (Object[]) result;

        categoryInfo = (CategoryWarningInfo) results[0];
        spinnerOptions = (CategoryWarningParametersSpinnerOptions) results[1];

        displayCheck.setChecked(categoryInfo.isShownOnMap);
        // The loaded display and handy states become the baseline that onBackPressed compares
        // against.
        shownOnMapAtStart = categoryInfo.isShownOnMap;
        handysCheck.setChecked(categoryInfo.isHandy);
        handyAtStart = categoryInfo.isHandy;
        enableAlertCheck.setChecked(categoryInfo.isAlertEnabled);
        voiceAlertCheck.setChecked(categoryInfo.isSoundWarningActive);
        reportDistanceCheck.setChecked(categoryInfo.isDistanceSoundWarningActive);
        showTooltipCheck.setChecked(categoryInfo.shouldShowBillboardInfo);
        showUntilPassedCheck.setChecked(categoryInfo.showUntilPassed);

        proximityCheck.setChecked(categoryInfo.proximityPings != 0);
        proximityOnlyConfirmedCheck.setChecked(categoryInfo.proximityPings == 2);

        // Each stored index sets the max to the array length minus one, then the progress, then
        // the label. For example, index 2 of a four-item array gives max 3 and progress 2.
        progress = categoryInfo.minSpeedSelectedItem;
        minSpeedSeek.setMax(spinnerOptions.minWarningSpeed.length - 1);
        minSpeedSeek.setProgress(progress);
        minSpeedValue.setText(spinnerOptions.minWarningSpeed[progress]);

        progress = categoryInfo.warningDelaySelectedItem;
        values = spinnerOptions.getWarningAlertsCount();
        warningDelaySeek.setMax(values.length - 1);
        warningDelaySeek.setProgress(progress);
        alertDelayValue.setText(values[progress]);

        onRouteOnlyRadio.setChecked(categoryInfo.isShowOnlyOnRouteControlGroupActive);
        // The road-direction row is usable only when the on-route mode is active.
        ignoreRoadDirConf.setEnabled(categoryInfo.isShowOnlyOnRouteControlGroupActive);
        ignoreRoadDirCheck.setChecked(categoryInfo.ignoreLeftSidedPois);

        progress = categoryInfo.onRouteLeftDistanceIndex;
        leftDistanceSeek.setMax(spinnerOptions.onRouteLeftMinViewDistances.length - 1);
        leftDistanceSeek.setProgress(progress);
        leftDistanceValue.setText(spinnerOptions.onRouteLeftMinViewDistances[progress]);

        progress = categoryInfo.onRouteRightDistanceIndex;
        rightDistanceSeek.setMax(spinnerOptions.onRouteRightMinViewDistances.length - 1);
        rightDistanceSeek.setProgress(progress);
        rightDistanceValue.setText(spinnerOptions.onRouteRightMinViewDistances[progress]);

        progress = categoryInfo.onRouteLoohAheadDistanceIndex;
        onRouteViewRangeSeek.setMax(spinnerOptions.onRouteRangeMinViewDistances.length - 1);
        onRouteViewRangeSeek.setProgress(progress);
        onRouteViewRangeValue.setText(spinnerOptions.onRouteRangeMinViewDistances[progress]);

        inDriveDirectionRadio.setChecked(categoryInfo.isShowOnlyInDrivingDirectionControlGroupActive);
        progress = categoryInfo.onDrivingDirectionViewAngleIndex;
        interceptAngleSeek.setMax(spinnerOptions.onRouteHeadingViewAngles.length - 1);
        interceptAngleSeek.setProgress(progress);
        interceptAngleValue.setText(spinnerOptions.onRouteHeadingViewAngles[progress]);

        progress = categoryInfo.onDrivingDirectionViewRangeIndex;
        radiusSeek.setMax(spinnerOptions.onRouteHeadingViewRanges.length - 1);
        radiusSeek.setProgress(progress);
        radiusValue.setText(spinnerOptions.onRouteHeadingViewRanges[progress]);

        // A stored ping count or distance of zero or less is replaced by 3 or 200, so the seek
        // bars always get a position.
        int pings = categoryInfo.proximityPingsCount;
        int distance = categoryInfo.proximityDistance;
        if (pings <= 0) pings = 3;
        if (distance <= 0) distance = 200;

        // This is the span covered by the repeated pings. For example, 3 pings at distance 200
        // give (3 - 1) * 200 = 400, which is matched against proximityDistances below.
        int spinnerValue = (pings - 1) * distance;
        String repeatString;
        int j = closestIndex(proximityRepeat, distance);
        // Whatever closestIndex returns, the index is clamped into 0 to length minus one, so the
        // lookups below stay in bounds.
        if (j < 0) j = 0;
        if (j >= proximityRepeat.length) j = proximityRepeat.length - 1;
        repeatString = proximityRepeat[j].string;
        proximityRepeatSeek.setMax(proximityRepeat.length - 1);
        proximityRepeatSeek.setProgress(j);
        proximityRepeatValue.setText(repeatString);

        int i = closestIndex(proximityDistances, spinnerValue);
        if (i < 0) i = 0;
        if (i >= proximityDistances.length) i = proximityDistances.length - 1;
        String distanceString = proximityDistances[i].string;
        proximityDistanceSeek.setMax(proximityDistances.length - 1);
        proximityDistanceSeek.setProgress(i);
        proximityDistanceValue.setText(distanceString);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (seekBar.getId()) {
            case R.id.minimal_speed_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfigB2();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig10();
                }
                minSpeedValue.setText(spinnerOptions.minWarningSpeed[progress]);
                break;
            case R.id.warning_delay_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig8();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig11();
                }
                alertDelayValue.setText(spinnerOptions.getWarningAlertsCount()[progress]);
                break;
            case R.id.left_distance_from_route_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig3();
                }else {
                    DialogLauncher.INSTANCE.trackPoiWarningsConfig();
                }
                leftDistanceValue.setText(spinnerOptions.onRouteLeftMinViewDistances[progress]);
                break;
            case R.id.right_distance_from_route_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfigB();
                }else {
                    DialogLauncher.INSTANCE.showPoiDisplayConfigB();
                }
                rightDistanceValue.setText(spinnerOptions.onRouteRightMinViewDistances[progress]);
                break;
            case R.id.on_route_view_range_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfigAlt();
                }else {
                    DialogLauncher.INSTANCE.showPoiDisplayConfigAlt();
                }
                onRouteViewRangeValue.setText(spinnerOptions.onRouteRangeMinViewDistances[progress]);
                break;
            case R.id.intercept_angle_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.openPoiDisplayConfig();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig8();
                }
                interceptAngleValue.setText(spinnerOptions.onRouteHeadingViewAngles[progress]);
                break;
            case R.id.radius_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig4();
                }else {
                    DialogLauncher.INSTANCE.trackPoiWarningsConfig2();
                }
                radiusValue.setText(spinnerOptions.onRouteHeadingViewRanges[progress]);
                break;
            case R.id.proximity_distance_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.openPoiDisplayConfigThree();
                }else {
                    DialogLauncher.INSTANCE.openPoiWarningsConfigTwo();
                }
                proximityDistanceValue.setText(proximityDistances[progress].string);
                break;
            case R.id.proximity_repeat_seek:
                if (windowMode.equals(WindowMode.DISPLAY)){
                    DialogLauncher.INSTANCE.showPoiDisplayConfig2();
                }else {
                    DialogLauncher.INSTANCE.showPoiWarningsConfig2();
                }
                proximityRepeatValue.setText(proximityRepeat[progress].string);
                break;
        }

        if (fromUser) {
            setModified(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (isModified()) {
            final CategoryWarningSettings settings = buildSettings();
            if (shownOnMapAtStart != displayCheck.isChecked()) presenter.showItem(categoryPosition, settings);
            if (handyAtStart != handysCheck.isChecked()) presenter.addToHandys(categoryPosition, settings);
            presenter.saveSettingsAndClose(settings);
        } else {
            presenter.closeWarningsPage();
        }
        // Keeps onStop from saving the same settings a second time.
        backHandled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, true);
        setContentView(R.layout.category_warning_config);

        Intent intent = getIntent();
        windowMode = (WindowMode) intent.getSerializableExtra("WINDOW_MODE");
        categoryPosition = intent.getIntExtra("CATEGORY_POSITION", -1);
        categoryTitle = ResourceValuesProcessor.replaceValueResources(intent.getStringExtra("CATEGORY_TITLE"));

        // A finish inside onCreate sends the activity straight to onDestroy without onStart or
        // onResume, so only onDestroy has to cope with a null presenter.
        if (categoryPosition == -1) {
            finish();
            return;
        }

        ActionBarHelper actionBar = super.getDisplayState();
        if (actionBar != null && categoryTitle != null) {
            actionBar.setTitle(categoryTitle);
        }

        presenter = new CategoryWarningConfigRepository(this);
        initViews();

        if (savedInstanceState != null) {
            restoreSettings(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // the presenter is not created when onCreate finishes early
        if (presenter != null) {
            presenter.stopThread();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The presenter is given this activity again on each resume, before the superclass handles
        // the resume.
        presenter.initialize(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // categoryInfo and spinnerOptions are still null if no result has arrived. restoreSettings
        // then stops early, and the data is fetched again in onStart.
        bundle.putSerializable("KEY_SETTINGS", buildSettings());
        bundle.putSerializable("KEY_CATEGORY_INFO", categoryInfo);
        bundle.putSerializable("KEY_CATEGORY_SPINNERS", spinnerOptions);
        bundle.putBoolean("KEY_MODIFIED", isModified());
        bundle.putBoolean("KEY_AT_START_DISPLAY", shownOnMapAtStart);
        bundle.putBoolean("KEY_AT_START_HANDY", handyAtStart);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a successful restore the controls already hold the state, so fetching again would
        // overwrite the user's unsaved edits.
        if (!stateRestored) {
            presenter.getInfoForSelectedCategory(categoryPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves without closing when the screen is left other than by back, for example when the
        // app goes to the background with unsaved edits.
        if (isModified() && !backHandled) {
            presenter.saveSettings(buildSettings());
        }
    }

    /**
     * Hides the warning section for the all-categories entry and for titles containing the given
     * marker. It calls methods on categoryTitle, so the title must not be null.
     */
    public final boolean shouldShowWarningSection() {
        final String allCategoryName = PrefKeys.PoiCategories.allCategoryName();
        return !(categoryTitle.equals(allCategoryName) || categoryTitle.contains("AM'Traffic"));
    }

    /**
     * Enables or disables each view in the collection; an empty collection does nothing.
     */
    public final void setAllEnabled(Collection<View> views, final boolean enabled) {
        for (final View view : views) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Lets a whole row flip its check box. The flip marks the screen modified and passes the row's
     * id to dispatchOptionAction.
     */
    public class CheckBoxToggleListener implements View.OnClickListener {
        public final CheckBox checkBox;

        public CheckBoxToggleListener(CheckBox check) {
            checkBox = check;
        }

        @Override
        public void onClick(View v) {
            boolean checked = checkBox.isChecked();
            checkBox.setChecked(!checked);
            setModified(true);
            // v is the row this listener is attached to, so the id matches the row ids in
            // dispatchOptionAction.
            dispatchOptionAction(v.getId());
        }
    }
}
