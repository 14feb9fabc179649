/*
 * Shows each debug item from DebugProperties as a preference row inside ten categories, and
 * narrows the rows with a text filter. The outer fragment inflates a layout that holds a filter
 * field. It places a PropertiesPreferenceFragment in its settings container and forwards every
 * text change to filterPreferences. The inner fragment loads the category layout from XML and
 * binds the categories by key. populatePreferences then builds one row per item, files it into a
 * category and hides categories with no visible rows. Clicking a row runs the item's own click
 * action and then refreshes the row's title and summary.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.CommonItemPreferenceX;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.DebugProperties;

/**
 * Fragment for viewing and editing debug properties.
 *
 * <p>This fragment manages the display and configuration of debug or advanced
 * settings.
 */
public class DebugPropertiesFragment extends Fragment {

    public EditText filterEditText;
    /**
     * Assigned in onCreateView before the text watcher is attached; getPreferenceFragment returns
     * it and stays null until then.
     */
    public PropertiesPreferenceFragment preferenceFragment;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public DebugPropertiesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.settings_general_debug_properties_layout, container, false);

        filterEditText = view.findViewById(R.id.filter_edit_text);

        // A new child is created on every onCreateView, and replace swaps out any child already in
        // settings_container. commit only schedules the transaction, so the child's preferences
        // are not built yet when this method returns.
        preferenceFragment = new PropertiesPreferenceFragment();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.settings_container, preferenceFragment)
                .commit();

        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (preferenceFragment != null) {
                    // Every keystroke refilters the whole list from scratch, so deleting
                    // characters brings hidden rows back.
                    preferenceFragment.filterPreferences(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Preference fragment that displays and filters debug properties.
     */
    public static class PropertiesPreferenceFragment extends androidx.preference.PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {

        /**
         * Each field holds the category bound in onCreatePreferences by the key named on its line.
         * populatePreferences routes items by those same keys, so a field and its key must stay
         * paired when either is changed.
         */
        public PreferenceCategory otherCategory;
        public PreferenceCategory debugCategory;
        public PreferenceCategory networkCategory;
        public PreferenceCategory mapCategory;
        public PreferenceCategory routeCategory;
        public PreferenceCategory navigationCategory;
        public PreferenceCategory displayCategory;
        public PreferenceCategory voiceCategory;
        public PreferenceCategory cacheCategory;
        public PreferenceCategory logCategory;

        /**
         * Flat list of every row built by populatePreferences, whatever category it landed in;
         * filterPreferences walks this list instead of the categories.
         */
        public List<Preference> allPreferences = new ArrayList<>();

        public PropertiesPreferenceFragment() {
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // populatePreferences calls removeAll and addPreference on these categories without a
            // null check, so each key looked up below must be present in the loaded XML.
            setPreferencesFromResource(R.xml.settings_general_debug_properties, rootKey);

            otherCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryKey);
            debugCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey);
            networkCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryGpsKey);
            mapCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLastUsedKey);
            routeCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCommonKey);
            navigationCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLogKey);
            displayCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey);
            voiceCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryRoutePointSummaryDialogKey);
            cacheCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryMapcloudKey);
            logCategory = findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryAaKey);

            populatePreferences();
        }

        /**
         * Builds and inserts debug preferences from {@link DebugProperties}.
         */
        // Dołączenie ustawień do odpowiednich kategorii
        public final void populatePreferences() {

            // Empties debugCategory, otherCategory and the flat list before rebuilding, so a
            // second call does not duplicate rows in those two categories or in the list.
            debugCategory.removeAll();
            otherCategory.removeAll();
            allPreferences.clear();

            // A null list skips the loop and leaves the categories without new rows, so
            // hideEmptyCategories hides the empty ones.
            List<DebugProperties.DebugItem> debugItems = DebugProperties.getInstance().getDebugItems(getActivity());

            if (debugItems != null) {
                for (DebugProperties.DebugItem item : debugItems) {
                    // The item itself is stored as the row's payload, which onPreferenceClick
                    // reads back; this fragment is passed in along with it.
                    CommonItemPreferenceX preference = new CommonItemPreferenceX(
                            getContext(),
                            this,
                            item.getKey(),
                            item,
                            item.getTitle(),
                            item.getSummary()
                    );
                    allPreferences.add(preference);

                    // A selected item goes to mapCategory whatever its category. Otherwise the
                    // first key equal to getCategory() wins; for example, an unselected item whose
                    // category equals the Gps key goes to networkCategory. Only the Aa key
                    // comparison ignores case, any unmatched category falls into otherCategory,
                    // and getCategory() must not be null for unselected items.
                    if (item.isSelected()) {
                        mapCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey)) {
                        debugCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryGpsKey)) {
                        networkCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryMapcloudKey)) {
                        cacheCategory.addPreference(preference);
                    } else if (item.getCategory().equalsIgnoreCase(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryAaKey)) {
                        logCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCommonKey)) {
                        routeCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLogKey)) {
                        navigationCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey)) {
                        displayCategory.addPreference(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryRoutePointSummaryDialogKey)) {
                        voiceCategory.addPreference(preference);
                    } else {
                        otherCategory.addPreference(preference);
                    }
                }
            }

            // Runs after the rows are added so each category's visibility reflects its new
            // contents.
            hideEmptyCategories();
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Rows of any other type return false so the default click handling goes ahead.
            if (preference instanceof CommonItemPreferenceX) {
                // The payload is cast to DebugItem because populatePreferences stored the item
                // there.
                DebugProperties.DebugItem debugItem = (DebugProperties.DebugItem) ((CommonItemPreferenceX) preference).getPayload();
                debugItem.onItemClick(preference);
                // Title and summary are reread after onItemClick so the row shows what the item
                // reports after its action.
                preference.setTitle(debugItem.getTitle());
                preference.setSummary(debugItem.getSummary());
                return true;
            }
            return false;
        }

        // Ukrycie pustych kategorii
        public final void hideEmptyCategories() {
            // The null checks let this run even when a category key is absent from the XML; each
            // category is shown only when at least one of its children is visible.
            if (debugCategory != null) {
                debugCategory.setVisible(hasVisibleChildren(debugCategory));
            }
            if (networkCategory != null) {
                networkCategory.setVisible(hasVisibleChildren(networkCategory));
            }
            if (mapCategory != null) {
                mapCategory.setVisible(hasVisibleChildren(mapCategory));
            }
            if (routeCategory != null) {
                routeCategory.setVisible(hasVisibleChildren(routeCategory));
            }
            if (navigationCategory != null) {
                navigationCategory.setVisible(hasVisibleChildren(navigationCategory));
            }
            if (displayCategory != null) {
                displayCategory.setVisible(hasVisibleChildren(displayCategory));
            }
            if (voiceCategory != null) {
                voiceCategory.setVisible(hasVisibleChildren(voiceCategory));
            }
            if (cacheCategory != null) {
                cacheCategory.setVisible(hasVisibleChildren(cacheCategory));
            }
            if (logCategory != null) {
                logCategory.setVisible(hasVisibleChildren(logCategory));
            }
            if (otherCategory != null) {
                otherCategory.setVisible(hasVisibleChildren(otherCategory));
            }
        }

        /**
         * The filter is a case-insensitive substring match on getTitle(), then on getSummary() if the
         * first fails. An empty filter matches every preference. getTitle() must not return null.
         */
        public final void filterPreferences(String filterText) {
            for (Preference preference : allPreferences) {
                // Both sides are lowercased with the default locale; for example, the filter "Gps"
                // and the title "GPS log" become "gps" and "gps log", which match.
                boolean matches = preference.getTitle().toString().toLowerCase().contains(filterText.toLowerCase());
                if (!matches && preference.getSummary() != null) {
                    matches = preference.getSummary().toString().toLowerCase().contains(filterText.toLowerCase());
                }

                // Rows are hidden, not removed, so a later, wider filter can show them again.
                preference.setVisible(matches);
            }
            // Recomputed after every filter so a category whose rows all failed disappears.
            hideEmptyCategories();
        }

        /**
         * Returns true when at least one child reports isVisible() as true; an empty category gives
         * false.
         */
        public final boolean hasVisibleChildren(PreferenceCategory category) {
            // Counts every child instead of stopping at the first visible one; only whether the
            // count exceeds zero matters.
            int visibleCount = 0;
            for (int i = 0; i < category.getPreferenceCount(); i++) {
                Preference preference = category.getPreference(i);
                if (preference.isVisible()) {
                    visibleCount++;
                }
            }
            return visibleCount > 0;
        }
    }

    /**
     * Returns the inner preference fragment used to render property items.
     *
     * @return the preference fragment.
     */
    public PropertiesPreferenceFragment getPreferenceFragment() {
        // Null until onCreateView has run.
        return preferenceFragment;
    }
}
