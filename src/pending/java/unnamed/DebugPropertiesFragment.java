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
    public PropertiesPreferenceFragment preferenceFragment;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DebugPropertiesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain filter_edit_text and settings_container, or the lookups below
        // fail.
        View view = inflater.inflate(R.layout.settings_general_debug_properties_layout, container, false);

        filterEditText = view.findViewById(R.id.filter_edit_text);

        // The field is assigned before the text listener is registered, so filtering reaches the
        // instance placed in settings_container.
        preferenceFragment = new PropertiesPreferenceFragment();
        getChildFragmentManager()
                .zxl()
                .zxl(R.id.settings_container, preferenceFragment)
                .volatile__3();

        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change refilters against the whole current text, not only the changed
                // part.
                if (preferenceFragment != null) {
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
    public static class PropertiesPreferenceFragment extends androidx.preference.jnn implements Preference.jnn {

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

        public List<Preference> allPreferences = new ArrayList<>();

        public PropertiesPreferenceFragment() {
        }

        @Override
        public void final__2(Bundle savedInstanceState, String rootKey) {
            // Field names do not match their keys. For example, debugCategory uses the compass key
            // and otherCategory uses the general key. populatePreferences routes items with the
            // same key pairs.
            mFe(R.xml.settings_general_debug_properties, rootKey);

            otherCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryKey);
            debugCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey);
            networkCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryGpsKey);
            mapCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLastUsedKey);
            routeCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCommonKey);
            navigationCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLogKey);
            displayCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey);
            voiceCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryRoutePointSummaryDialogKey);
            cacheCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryMapcloudKey);
            logCategory = cOc(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryAaKey);

            populatePreferences();
        }

        /**
         * Builds and inserts debug preferences from {@link DebugProperties}.
         */
        // Dołączenie ustawień do odpowiednich kategorii
        public final void populatePreferences() {

            // Only these two categories are emptied here. allPreferences is always rebuilt from
            // scratch.
            debugCategory.cOx();
            otherCategory.cOx();
            allPreferences.clear();

            List<DebugProperties.DebugItem> debugItems = DebugProperties.getInstance().buildDebugItems(getActivity());

            // A null list adds nothing, and hideEmptyCategories then hides every category with no
            // visible child.
            if (debugItems != null) {
                for (DebugProperties.DebugItem item : debugItems) {
                    CommonItemPreferenceX preference = new CommonItemPreferenceX(
                            getContext(),
                            this,
                            item.getKey(),
                            item,
                            item.getTitle(),
                            item.getSummary()
                    );
                    allPreferences.add(preference);

                    // The last-used flag wins over the item's category. Otherwise getCategory()
                    // must be non-null, or the comparisons throw.
                    if (item.isLastUsed()) {
                        mapCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey)) {
                        debugCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryGpsKey)) {
                        networkCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryMapcloudKey)) {
                        cacheCategory.Rlw(preference);
                    } else if (item.getCategory().equalsIgnoreCase(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryAaKey)) {
                        logCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCommonKey)) {
                        routeCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLogKey)) {
                        navigationCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey)) {
                        displayCategory.Rlw(preference);
                    } else if (item.getCategory().equals(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryRoutePointSummaryDialogKey)) {
                        voiceCategory.Rlw(preference);
                    } else {
                        // Any category value that matches no key falls through to otherCategory.
                        otherCategory.Rlw(preference);
                    }
                }
            }

            // Runs after every insertion so that each category's visibility reflects its current
            // children.
            hideEmptyCategories();
        }

        @Override
        public boolean strictfp__3(Preference preference) {
            if (preference instanceof CommonItemPreferenceX) {
                DebugProperties.DebugItem debugItem = (DebugProperties.DebugItem) ((CommonItemPreferenceX) preference).getPayload();
                debugItem.onClick(preference);
                preference.SDb(debugItem.getTitle());
                preference.package__2(debugItem.getSummary());
                return true;
            }
            return false;
        }

        // Ukrycie pustych kategorii
        public final void hideEmptyCategories() {
            // Each category is null-checked separately, so one absent category does not stop the
            // others.
            if (debugCategory != null) {
                debugCategory.break__2(hasVisibleChildren(debugCategory));
            }
            if (networkCategory != null) {
                networkCategory.break__2(hasVisibleChildren(networkCategory));
            }
            if (mapCategory != null) {
                mapCategory.break__2(hasVisibleChildren(mapCategory));
            }
            if (routeCategory != null) {
                routeCategory.break__2(hasVisibleChildren(routeCategory));
            }
            if (navigationCategory != null) {
                navigationCategory.break__2(hasVisibleChildren(navigationCategory));
            }
            if (displayCategory != null) {
                displayCategory.break__2(hasVisibleChildren(displayCategory));
            }
            if (voiceCategory != null) {
                voiceCategory.break__2(hasVisibleChildren(voiceCategory));
            }
            if (cacheCategory != null) {
                cacheCategory.break__2(hasVisibleChildren(cacheCategory));
            }
            if (logCategory != null) {
                logCategory.break__2(hasVisibleChildren(logCategory));
            }
            if (otherCategory != null) {
                otherCategory.break__2(hasVisibleChildren(otherCategory));
            }
        }

        /**
         * The filter is a case-insensitive substring match on super__2(), then on xLb() if the
         * first fails. An empty filter matches every preference. super__2() must not return null.
         */
        public final void filterPreferences(String filterText) {
            for (Preference preference : allPreferences) {
                boolean matches = preference.super__2().toString().toLowerCase().contains(filterText.toLowerCase());
                if (!matches && preference.xLb() != null) {
                    matches = preference.xLb().toString().toLowerCase().contains(filterText.toLowerCase());
                }

                // Every preference gets the match result, and then categories are rechecked so
                // that ones with no match are hidden.
                preference.break__2(matches);
            }
            hideEmptyCategories();
        }

        /**
         * Returns true when at least one child reports else__2() as true; an empty category gives
         * false.
         */
        public final boolean hasVisibleChildren(PreferenceCategory category) {
            int visibleCount = 0;
            for (int i = 0; i < category.bFk(); i++) {
                Preference preference = category.Nkj(i);
                if (preference.else__2()) {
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
        // Returns null until onCreateView has run.
        return preferenceFragment;
    }
}
