package pl.galnovex.common.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.component.preference.EditTextWithUnitsPreference;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BasePreferenceActivity;
import pl.galnovex.common.util.DisplayUtils;

import unnamed.ActionBarHelper;
import unnamed.EntryProvider;
import unnamed.NumberInputConfig;

/**
 * Preference activity with support for generating summary according to current value.
 */
public abstract class CustomPreferenceActivity extends BasePreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keys allowed to show an empty summary. Any other key with an empty summary makes
     * setColoredSummary throw.
     */
    public static final Set<String> defaultValueKeys = new HashSet<>(
            Arrays.asList(SettingsValues.GeneralSettings.generalLicenseEmailKey)
    );

    public final String screenTag = PrefKeys.objectTag(this);

    /**
     * Static, so every onCreate overwrites it for all instances, and the most recently created
     * screen's set applies to all.
     */
    public static Set<String> ignoredTitles;

    public abstract int getPreferencesResId();

    /**
     * Subclasses may choose a different colour per preference.
     */
    public int getDefaultSummaryColor(Preference preference) {
        return getResources().getColor(R.color.automapa_green);
    }

    /**
     * Adds colon suffix to {@link ListPreference} titles and sets summary with current value.
     */
    public final void decorateListPreference(ListPreference listPreference) {
        // getEntry is null when the stored value matches no entry, and that reaches
        // setColoredSummary as an empty summary.
        appendTitleSuffix(listPreference, ":");
        setSummaryText(listPreference, listPreference.getEntry());
    }

    /**
     * Sets summary text considering that {@link CustomPreferenceActivity#defaultValueKeys} list, plus summary text might be empty.
     */
    public void setColoredSummary(Preference pref, CharSequence summary, boolean hasDefaultValue) {
        // When reached from processPreference, this exception is swallowed there and the old
        // summary stays.
        if (!hasDefaultValue && TextUtils.isEmpty(summary)) {
            throw new IllegalStateException("No default value for preference: " + pref.getKey());
        }
        SpannableString summarySpan = new SpannableString(summary);
        summarySpan.setSpan(new ForegroundColorSpan(this.getDefaultSummaryColor(pref)), 0,
                summarySpan.length(), 0);
        pref.setSummary(summarySpan);
    }

    /**
     * The extra is used as an intent action, since new Intent(String) sets the action. On success
     * this screen finishes. Any failure, such as no matching activity, is ignored and the screen
     * stays open.
     */
    public final void openLinkFromIntent(Intent intent) {
        try {
            String link = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(link)) {
                Intent linkIntent = new Intent(link);
                linkIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(linkIntent);
                finish();
                overridePendingTransition(R.anim.pull_in_from_left, R.anim.pull_out_to_right);
            }
        } catch (Exception ignored) {
            // ignore
        }
    }


    @Override
    public boolean isValidFragment(final String fragmentName) {
        // Only a fragment named exactly like this activity's class is accepted.
        return getClass().getName().equals(fragmentName);
    }

    /**
     * Called on resume to enable preference listener.
     */
    public void registerPrefsListener() {
        PreferenceScreen prefScreen = getPreferenceScreen();
        SharedPreferences prefs = prefScreen.getSharedPreferences();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate must be set up before preferences are added and before the title is set on
        // it.
        super.setupDelegate(savedInstanceState, true);
        addPreferencesFromResource(getPreferencesResId());

        onPreferencesAdded();

        ActionBarHelper delegate = super.getDelegateComponent();
        final String screenTitle = getScreenTitle();
        if (!TextUtils.isEmpty(screenTitle)) {
            delegate.setTitle(screenTitle);
        } else {
            delegate.setTitle(getTitle().toString());
        }
        // Must be read before processGroup, which filters preferences by these titles.
        ignoredTitles = getIgnoredTitles();

        // Full pass only once, on create. Later changes are reprocessed per key in
        // onSharedPreferenceChanged.
        processGroup(getPreferenceScreen());
        openLinkFromIntent(getIntent());

        // Screens of a main settings category show the bar that switches between categories.
        final BottomBarPreference.TabType bottomBarTab = getBottomBarTab();
        if (bottomBarTab != null) {
            getListView().addFooterView(new BottomBarPreference(this, bottomBarTab));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openLinkFromIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so no change callbacks arrive while paused.
        unregisterPrefsListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerPrefsListener();
        DisplayUtils.refreshDisplay(this);
    }

    public boolean shouldEnablePreference(Preference preference) {
        return true;
    }

    public void updateEnabled(Preference preference) {
        // Unknown keys are always disabled, whatever shouldEnablePreference returns.
        preference.setEnabled(SettingsKeys.isKnownKey(preference) && shouldEnablePreference(preference));
    }

    public void highlightSummary(Preference pref) {
        CharSequence origText = pref.getSummary();
        // Disabled preferences and empty summaries keep the default colour.
        if (pref.isEnabled() && !TextUtils.isEmpty(origText)) {
            SpannableString summary = new SpannableString(origText);
            summary.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.automapa_green)), 0,
                    summary.length(), 0);
            pref.setSummary(summary);
        }
    }

    /**
     * Only the first matching branch applies, so branch order matters. Only exact Preference
     * instances, not subclasses, get the title refresh. Any exception leaves the preference partly
     * processed without notice.
     */
    public void processPreference(Preference preference) {
        try {
            updateEnabled(preference);
            highlightSummary(preference);
            if (preference instanceof ListPreference) {
                decorateListPreference((ListPreference) preference);
            } else if (preference instanceof EditTextWithUnitsPreference) {
                processEditTextWithUnits((EditTextWithUnitsPreference) preference);
            } else if (preference instanceof EditTextPreference) {
                processEditTextPreference((EditTextPreference) preference);
            } else if (preference instanceof CommonSliderPreference) {
                processSliderPreference((CommonSliderPreference) preference);
            } else if (preference.getClass().equals(Preference.class)) {
                refreshTitle(preference);
            }
        } catch (Exception exc) {
            // intentionally blank
        }
    }


    public final void processGroup(PreferenceGroup preferenceGroup) {
        onBeforeProcessGroup();
        // Removals are collected and applied after the loop, so removing does not shift the
        // indices still being iterated.
        List<Preference> arrayRemoved = new ArrayList<>();

        for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
            Preference preference = preferenceGroup.getPreference(i);

            if (this.shouldProcess(preference)) {
                if (preference instanceof PreferenceGroup) {
                    PreferenceGroup nestedPreferenceGroup = (PreferenceGroup) preference;
                    // Each nesting level prefixes the group title with a space. shouldProcess
                    // trims titles, so the prefix does not affect filtering.
                    nestedPreferenceGroup.setTitle(" " + nestedPreferenceGroup.getTitle());
                    processGroup(nestedPreferenceGroup);
                } else {
                    processPreference(preference);
                }
            } else {
                arrayRemoved.add(preference);
            }
        }

        for (Preference pref : arrayRemoved) {
            preferenceGroup.removePreference(pref);
        }
        // Called once per group, nested ones included, after that group's removals.
        onPreferencesLoaded();
    }

    /**
     * null means no preference is filtered out.
     */
    public Set<String> getIgnoredTitles() {
        return null;
    }

    public void onPreferencesAdded() {
        // intentionally blank
    }

    public void onPreferencesLoaded() {
        // intentionally blank
    }

    /**
     * Called on pause to disable preference listener.
     */
    public void unregisterPrefsListener() {
        PreferenceScreen prefScreen = getPreferenceScreen();
        SharedPreferences prefs = prefScreen.getSharedPreferences();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Reprocesses the changed preference and notifies subclasses.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Keys without a preference on this screen are ignored.
        Preference openPref = findPreference(key);
        if (openPref != null && !updating) {
            processPreference(openPref);
            onPreferenceValueChanged(openPref);
            if (openPref instanceof DialogPreference) {
                onPreferenceClicked(openPref);
            }
        }
    }

    public boolean shouldProcess(Preference pref) {
        if (ignoredTitles != null) {
            String title = ((String) pref.getTitle()).trim();
            if (ignoredTitles.contains(title)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override to invoke custom handling of preference change.
     */
    @SuppressWarnings("squid:S1172")
    public void onPreferenceValueChanged(Preference pref) {
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // A row with a dialog is reported once the dialog has stored its value.
        if (!(preference instanceof DialogPreference)) {
            onPreferenceClicked(preference);
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    public void onPreferenceClicked(Preference preference) {
        // intentionally blank
    }

    /**
     * The key is the receiver of equals, so a preference without a key compares false.
     */
    public final boolean isPreferenceKey(String key, Preference preference) {
        return key.equals(preference.getKey());
    }

    /**
     * The main settings category this screen belongs to, or null for a screen without the bar.
     */
    public BottomBarPreference.TabType getBottomBarTab() {
        return null;
    }

    /**
     * Appends a colon to the title and shows the current text as summary.
     */
    public void processEditTextPreference(EditTextPreference etp) {
        appendTitleSuffix(etp, ":");
        setSummaryText(etp, etp.getText());
    }

    public final void appendTitleSuffix(Preference preference, String suffix) {
        CharSequence title = preference.getTitle();
        // The suffix is never doubled, so reprocessing after a change leaves titles stable.
        if (!TextUtils.isEmpty(title) && !title.toString().endsWith(suffix)) {
            String titleWithSuffix = title + suffix;
            preference.setTitle(titleWithSuffix);
        }
    }

    /**
     * Override to construct summary text and display it.
     */
    public void processEditTextWithUnits(EditTextWithUnitsPreference etwup) {
        // With an empty suffix the title is left unchanged.
        appendTitleSuffix(etwup, "");
        setSummaryText(etwup, etwup.getFormattedValue());
    }

    public void setSummaryText(Preference pref, CharSequence newSummary) {
        // An empty summary is tolerated only for keys in defaultValueKeys.
        setColoredSummary(pref, newSummary, defaultValueKeys.contains(pref.getKey()));
    }

    /**
     * Sets the slider's formatted value as summary.
     */
    public final void processSliderPreference(CommonSliderPreference slider) {
        setSummaryText(slider, slider.getFormattedValue());
    }

    public void onBeforeProcessGroup() {
        // intentionally blank
    }

    public void refreshTitle(Preference preference) {
        preference.setTitle(preference.getTitle());
    }

    public String getScreenTitle() {
        return null;
    }

    /**
     * While an update runs, stored changes made by the screen itself are not reported to
     * onPreferenceValueChanged.
     */
    public boolean updating;

    public final void beginUpdate() {
        updating = true;
    }

    public final void endUpdate() {
        updating = false;
    }

    public final void setPreferenceSummary(Preference preference, String summary) {
        setSummaryText(preference, summary);
    }

    /**
     * Labels each value of the list with the pattern, so the summary (its entry) shows the stored
     * value formatted with it, on opening and after each choice.
     */
    public final void setSummaryPattern(String key, String pattern) {
        EntryProvider provider = new EntryProvider();
        provider.setEnabled(true);
        bindEntries(key, provider, pattern);
    }

    public final void setChangeListener(String key, Preference.OnPreferenceChangeListener listener) {
        findPreference(key).setOnPreferenceChangeListener(listener);
    }

    /**
     * Labels each list value through the provider, with the pattern given.
     */
    public final void bindEntries(String key, EntryProvider provider, String pattern) {
        ListPreference listPreference = (ListPreference) findPreference(key);
        listPreference.setEntries(provider.getEntries(listPreference.getEntryValues(), pattern));
    }

    public final void bindPreference(String key, EntryProvider provider) {
        bindEntries(key, provider, "%s");
    }

    /**
     * Puts a value with its label first in the list, unless the list holds that value already.
     */
    public final void addDefaultEntry(String key, String value, String entry) {
        addEntry(key, value, entry, true);
    }

    /**
     * Puts a value with its label last in the list, unless the list holds that value already.
     */
    public final void addSpecialValue(String key, String value, String entry) {
        addEntry(key, value, entry, false);
    }

    public final void addEntry(String key, String value, String entry, boolean first) {
        ListPreference listPreference = (ListPreference) findPreference(key);
        List<CharSequence> values = new ArrayList<>(Arrays.asList(listPreference.getEntryValues()));
        if (values.contains(value)) {
            return;
        }
        List<CharSequence> entries = new ArrayList<>(Arrays.asList(listPreference.getEntries()));
        values.add(first ? 0 : values.size(), value);
        entries.add(first ? 0 : entries.size(), entry);
        listPreference.setEntryValues(values.toArray(new CharSequence[0]));
        listPreference.setEntries(entries.toArray(new CharSequence[0]));
    }

    /**
     * An edit field of the preference takes numbers only, when the config says so, from its
     * minimum up.
     */
    public final void applyInputConfig(String key, NumberInputConfig config) {
        Preference preference = findPreference(key);
        if (preference instanceof EditTextPreference) {
            config.applyTo(((EditTextPreference) preference).getEditText());
        }
    }
}
