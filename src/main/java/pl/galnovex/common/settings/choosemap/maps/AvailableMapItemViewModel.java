/*
 * One row in a list of selectable maps. The row's checked state is kept in LiveData and starts
 * true when the use case's selected map equals this row's map. Clicking an unchecked row decides
 * whether the map is licensed. It checks, in order, a flag-plus-PL shortcut, then the main
 * license's country or its EU scope if that license is not expired, then any license file valid
 * for the map's country. It then asks the navigator for either a not-licensed prompt or a
 * map-change prompt. Both prompts receive a listener that flips the checked value.
 */
package pl.galnovex.common.settings.choosemap.maps;

import androidx.lifecycle.MutableLiveData;

import android.view.View;

import java.util.ArrayList;

import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.HasPosition;
import unnamed.NavigationActions;
import unnamed.LicenseManager;
import unnamed.ProviderRegistry;
import unnamed.MapItemOption;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.MapAvailabilityUseCase;
import kotlin.text.StringsKt;

public final class AvailableMapItemViewModel extends TwoLinesClickableOptionViewModel implements HasPosition {

    private final NavigationActions settingsNavigator;

    private final LicenseManager licenseManager;

    private final MapItemOption mapItem;

    private final MapAvailabilityUseCase useCase;

    private final int position;

    /**
     * Set once in the constructor and afterwards changed only by the prompt listeners created in
     * onClick.
     */
    private final MutableLiveData<Boolean> checked;

    public final MutableLiveData<Boolean> getChecked() {
        return this.checked;
    }

    public AvailableMapItemViewModel(ProviderRegistry appSchedulers, NavigationActions settingsNavigator, LicenseManager licenseManager, MapItemOption mapItem, MapAvailabilityUseCase useCase,  int position) {
        super(mapItem.getTitle(), mapItem.getSubtitle(),  appSchedulers);
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        Intrinsics.checkParameterIsNotNull(licenseManager, "licenseManager");
        Intrinsics.checkParameterIsNotNull(mapItem, "mapItem");
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        this.settingsNavigator = settingsNavigator;
        this.licenseManager = licenseManager;
        this.mapItem = mapItem;
        this.useCase = useCase;
        this.position = position;
        this.checked = new MutableLiveData<Boolean>();
        // areEqual is null-safe, so a null selected map leaves this row unchecked.
        this.checked.setValue( Intrinsics.areEqual(this.useCase.getSelectedMapItem(), this.mapItem));
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    public void onClick() {
        Boolean isChecked = this.checked.getValue();

        // Starts true and is cleared only when a branch below proves the map usable.
        boolean requiresLicense = true;

        // A null checked value counts as unchecked. Clicking the map that is already selected does
        // nothing.
        if (Intrinsics.areEqual(isChecked, Boolean.valueOf(true))) {
            return;
        }

        // Fetched before the branch but read only when the PL shortcut does not apply.
        LicenseInfo licenseInfo = this.licenseManager.getLicenseInfoOrLoad();

        MapItem mapItemx = this.mapItem.getMapItem();

        Intrinsics.checkExpressionValueIsNotNull(mapItemx,"mapItem.mapItem");

        // the map is usable when it is covered by the main license or by any non-expired region license
        if (!(LicenseManager.isFlagEnabled() && StringsKt.equals(mapItemx.getCountryCode(), "PL", true))) {
            Intrinsics.checkExpressionValueIsNotNull(licenseInfo, "licenseInfo");
            String licensedRegion = licenseInfo.getCountry();

            boolean mapAvailable;

            // An expired main license always makes the map unavailable here, leaving only the
            // license-file scan. If the license is not expired, a license country of "de" matches
            // a map code of "DE" because the comparison ignores case. A license country of "EU"
            // makes every map available.
            if (!licenseInfo.isExpired()) {
                if (StringsKt.equals(mapItemx.getCountryCode(), licensedRegion, true)) {
                    mapAvailable = true;
                } else if (StringsKt.equals(licensedRegion, "EU", true)) {
                    mapAvailable = true;
                } else {
                    mapAvailable = false;
                }
            } else {
                mapAvailable = false;
            }

            if (!mapAvailable) {
                // Matching entries are gathered only to test whether the list is non-empty.
                ArrayList<LicenseManager.LicenseFileLocation> matchingEntries = new ArrayList<>();
                for (LicenseManager.LicenseFileLocation entry : this.licenseManager.listLicenseFiles()) {
                    if (entry.isLicenseValidFor(mapItemx.getCountryCode())) {
                        Intrinsics.checkExpressionValueIsNotNull(entry, "fld");
                        LicenseInfo entryLicense = entry.getLicenseInfo();
                        // An entry whose license info is null is not skipped, so it still counts
                        // as a valid license.
                        if (entryLicense != null && entryLicense.isExpired()) {
                            continue;
                        }
                        matchingEntries.add(entry);
                    }
                }
                if (!matchingEntries.isEmpty()) {
                    mapAvailable = true;
                }
            }

            if (mapAvailable) {
                requiresLicense = false;
            }
        } else {
            // Reached when the flag is enabled and the map's country code equals PL, ignoring
            // case. No license is consulted in that case.
            requiresLicense = false;
        }


        if (requiresLicense) {
            this.settingsNavigator.showMapNotLicensed(mapItemx, (View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MutableLiveData<Boolean> liveData = AvailableMapItemViewModel.this.getChecked();
                    Boolean current = (Boolean)AvailableMapItemViewModel.this.getChecked().getValue();
                    // Flips the checked state when the prompt's button is pressed. A null value
                    // stays null.
                    liveData.setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
                }
            }), null);
        } else {
            // Same toggle listener as the not-licensed prompt, but routed through the map-change
            // prompt.
            this.settingsNavigator.showMapChange(mapItemx, (View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MutableLiveData<Boolean> liveData = AvailableMapItemViewModel.this.getChecked();
                    Boolean current = (Boolean)AvailableMapItemViewModel.this.getChecked().getValue();
                    liveData.setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
                }
            }), null);
        }



    }
}
