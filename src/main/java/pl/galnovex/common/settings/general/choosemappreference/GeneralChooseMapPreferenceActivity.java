/*
 * Lists the available maps as preferences and switches to the one the user picks, passing through
 * a license check first. onStart rebuilds the list on every start: a fixed Poland and Europe pair
 * in the online version, or the cached map items otherwise, with the current map disabled. A click
 * checks whether the map is covered and shows either the license-purchase dialog or the confirm
 * dialog. Both dialogs carry the MapItem in a Bundle under EXTRA_MAP_ITEM. The license dialog
 * either launches billing or falls through to the confirm dialog. Confirming activates the map,
 * resets license state and opens the map screen.
 */
package pl.galnovex.common.settings.general.choosemappreference;

import unnamed.BrandConfig;
import unnamed.AppSettings2;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonItemPreference;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.DownloadSource;
import unnamed.License;
import unnamed.MapItemCache;
import unnamed.AppResources;
import dagger.android.AndroidInjection;

public class GeneralChooseMapPreferenceActivity extends CustomPreferenceActivity implements Preference.OnPreferenceClickListener {

    /**
     * Looked up in onCreate after super.onCreate; onStart empties and refills it each time, so it
     * must not be null by then.
     */
    public PreferenceCategory mapCategory;

    /**
     * Used by launchBillingForMap, where only the bundled and preloaded checks decide whether to
     * ask for a license; operator presence is not considered here.
     */
    public DownloadSource licenseStatus;

    /**
     * Both IDs go to showDialog and dismissDialog and are matched in onCreateDialog; they must
     * stay distinct for the two dialogs to be told apart.
     */
    public static int LICENSE_DIALOG_ID = 2;
    public static int CONFIRM_DIALOG_ID = 1;

    /**
     * Bundle key for the chosen MapItem, carried from onPreferenceClick through showDialog into
     * onCreateDialog and applyChosenMap.
     */
    public static String EXTRA_MAP_ITEM = BrandConfig.withPackageSegment("BUNDLE_DIALOG_MAP_ITEM");

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        this.mapCategory = (PreferenceCategory)this.findPreference(SettingsKeys.General.CHOOSE_MAP_CATEGORY);
    }

    @Override
    public Dialog onCreateDialog(int id, final Bundle bundle)
    {
        // Both dialogs share one layout and differ only in the message and the button actions; an
        // unknown id returns null and no dialog is built.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.common_info_dlg);

		final Button confirmButton =  dialog.findViewById(R.id.confirmButton);
		final Button cancelButton =  dialog.findViewById(R.id.cancelButton);
		final TextView messageTextView =  dialog.findViewById(R.id.message_id);

        // ustawia komunikat
        if(LICENSE_DIALOG_ID == id)
        {
            // odczytaj MapItem
            final MapItem item = bundle.getParcelable(EXTRA_MAP_ITEM);

            // ustawi komunikat o zakupie licencji i jej pobraniu
            messageTextView.setText(String.format(AppResources.getString(R.string.s_change_map_license_purchase_question), item.firstLine()));

            // dla przycisku zatwierdzajacego
            confirmButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    launchBillingForMap();
                }
            });

            // dla przycisku anulujacego
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // Cancelling the purchase question does not drop the choice: it closes this
                    // dialog and opens the confirm dialog with the same bundle, so the map can
                    // still be switched without buying.
                    showMapConfirmDialog(bundle);
                }
            });
        }
        else if(CONFIRM_DIALOG_ID == id)
        {
            // ustawi pytanie o potwierdzenie wyboru mapy
            messageTextView.setText(R.string.am_choose_map_confirm_question);

            // dla przycisku zatwierdzajacego
            confirmButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    applyChosenMap(bundle);
                }
            });

            // dla przycisku anulujacego
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // getConfirmDialogId returns CONFIRM_DIALOG_ID, so this closes the dialog that
                    // owns the button.
                    dismissDialog(getConfirmDialogId());
                }
            });

        }
        else
        {
            return null;
        }

        return dialog;
    }

    /**
     * Runs billing activity.
     */
    public final void launchBillingForMap()
    {
        // For example, a preloaded license gives false, so billing opens without asking for a
        // license; the license dialog is closed before billing starts.
        boolean isNeedsToAskForLicense = !licenseStatus.isBundled() && !licenseStatus.isPreloaded();

        dismissDialog(LICENSE_DIALOG_ID);
        GeneralBillingPreferenceLauncher.launch(this, isNeedsToAskForLicense);
    }

    /**
     * Applies chosen map.
     */
    public final void applyChosenMap(final Bundle bundle) {
        final MapItem item = bundle.getParcelable(EXTRA_MAP_ITEM);

        // The offline version activates the map from the cache here; the online version instead
        // stores the map's country code as the region after the license state is reset.
        if (!AppBase.isOnlineVersion()) {
            MapItemCache.activateMap(item, true);
        }
        
        AppBase.clearAmtLicenceVerification();

        // inicjalizacja managera licencji
        LicenseManager.resetLicenseState();

        if(AppBase.isOnlineVersion())
        {
            // Runs after resetLicenseState, so the region written here is the one in place when
            // the map screen opens.
            LicenseManager.storeRegion(item.getCountryCode());
        }

        dismissDialog(CONFIRM_DIALOG_ID);
        MapActivity.launchMap(this);
    }

    /**
     * Shows confirm dialog.
     *
     * @param bundle the bundle
     */
    public final void showMapConfirmDialog(final Bundle bundle)
    {
        // The license dialog is closed first so that only the confirm dialog remains on screen.
        dismissDialog(LICENSE_DIALOG_ID);
        showDialog(CONFIRM_DIALOG_ID, bundle);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Preference preference;
        // Cleared first because onStart runs again on each return to this screen, for example
        // after billing; without this the items would be added twice.
        this.mapCategory.removeAll();

        List<MapItem> listMapItem;
        if(AppBase.isOnlineVersion())
        {
            // The online list is fixed: Poland with code "PL" and Europe with code "EU", both with
            // an empty second line.
            listMapItem = new LinkedList<>();

            String countryName = AppBase.getStringByResId(R.string.s_country_31);
            MapItem mapItem = new MapItem(countryName, "");
            mapItem.setCountryCode("PL");
            listMapItem.add(mapItem);

            countryName = AppBase.getStringByResId(R.string.europe_name);
            mapItem = new MapItem(countryName, "");
            mapItem.setCountryCode("EU");
            listMapItem.add(mapItem);
        }
        else
        {
            // May return null; the check below then leaves the category empty.
            listMapItem = MapItemCache.loadMapItems(false, true);
        }

        if (listMapItem != null) {
            // When the map directory is null, the prefix stays empty, and only an item with an
            // empty second line is disabled.
            String mapLocationPrefix = "";
            File mapsFile = AppSettings2.getMapDirectory();

            if (mapsFile != null) {
                mapLocationPrefix = mapsFile.getPath();
            }

            for (MapItem item : listMapItem) {
                preference = new CommonItemPreference(this, item, item.firstLine(), item.secondLine());

                // wylaczy mapke, ktora jest aktualnie zaladowana
                if(AppBase.isOnlineVersion())
                {
                    // Online, the item whose country code equals the stored region code, ignoring
                    // case, is disabled; for example, region "eu" disables Europe.
                    if (item.getCountryCode().equalsIgnoreCase(LicenseManager.getRegionCode()))
                    {
                        preference.setEnabled(false);
                        preference.setSelectable(false);
                    }
                }
                else
                {
                    // Offline, an item is disabled when its second line equals the map directory
                    // path, ignoring case.
                    if (item.secondLine().equalsIgnoreCase(mapLocationPrefix)) {
                        preference.setEnabled(false);
                        preference.setSelectable(false);
                    }
                }

                this.mapCategory.addPreference(preference);
                preference.setOnPreferenceClickListener(this);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference)
    {
        // Only map items are handled and the click is consumed with true; any other preference
        // returns false.
        if(preference instanceof CommonItemPreference)
        {
            // sprawdza czy mapka jest zakupiona (albo aktywna licencja)
            LicenseManager licenceMgr = LicenseManager.getOrCreateInstance();
            LicenseManager.LicenseInfo activeLicence = licenceMgr.getLicenseInfoOrLoad();
            MapItem mapItem = (MapItem)((CommonItemPreference)preference).getItem();
            String isoCode = mapItem.getCountryCode();

            // Poland skips the license check only while the flag is enabled; with the flag off,
            // "PL" goes through the normal check.
            boolean isPoland = (LicenseManager.isFlagEnabled() && isoCode.equalsIgnoreCase("PL"));

            // jesli to nie polska i nie zainstalowalismy dla niej licencji
            if(!isPoland)
            {
                String activeLicenceISOCode = activeLicence.getCountry();

                // The active license covers the item when it is not expired and its country is
                // either the item's code or "EU". For example, an unexpired "EU" license covers
                // "DE", but an unexpired "PL" license does not, so the code falls back to the
                // license files.
                boolean hasLicenceForMapItem = (!activeLicence.isExpired()
                        && (isoCode.equalsIgnoreCase(activeLicenceISOCode)
                            || activeLicenceISOCode.equalsIgnoreCase("EU")));

                if(!hasLicenceForMapItem)
                {
                    // zobaczmy, czy jest jakas inna licencja, ktora moze nas uprawniac do tego
                    // sprawdza dostepne mapy licencje
                    List<LicenseManager.LicenseFileLocation> mapItemList = new ArrayList<>();

                    // Fallback scan over the license files. An entry counts when it is valid for
                    // this code and its info is missing or not expired. Expired entries are logged
                    // and skipped.
                    for(LicenseManager.LicenseFileLocation licenceEntry : LicenseManager.getOrCreateInstance().listLicenseFiles())
                    {
                        // zbiera tylko mapki objete licencja
                        if(licenceEntry.isLicenseValidFor(isoCode))
                        {
                            LicenseManager.LicenseInfo licence = licenceEntry.getLicenseInfo();

                            if(licence == null || !licence.isExpired())
                            {
                                mapItemList.add(licenceEntry);
                            }
                            else
                            {
                                if(licence != null)
                                {
                                    LogUtils2.logWarningMessage(screenTag, "license " + licence.getNumber() + ", for map type: "
                                            + licence.getCountry() + " is expired");
                                }
                            }
                        }
                    }

                    // The list is only checked for emptiness: one qualifying license file is
                    // enough.
                    hasLicenceForMapItem = !mapItemList.isEmpty();
                }

                boolean isNeedsToBuy = !hasLicenceForMapItem;

                // An uncovered map leads to the purchase question; a covered one goes straight to
                // the confirm dialog. Both branches pack the same bundle.
                if (isNeedsToBuy)
                {
                    // zbuduje komunikat
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable(EXTRA_MAP_ITEM, mapItem);
                    showDialog(LICENSE_DIALOG_ID, bundle);
                }
                else
                {
                    // zbuduje komunikat
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable(EXTRA_MAP_ITEM, mapItem);
                    showDialog(CONFIRM_DIALOG_ID, bundle);
                }
            }
            else
            {
                // zbuduje komunikat
                final Bundle bundle = new Bundle();
                bundle.putParcelable(EXTRA_MAP_ITEM, mapItem);
                // Poland with the flag enabled needs no license and goes directly to confirmation.
                showDialog(CONFIRM_DIALOG_ID, bundle);
            }

            return true;
        }

        return false;
    }

    @Override
    public int getPreferencesResId()
    {
        return R.xml.settings_general_choose_map;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab()
    {
        return BottomBarPreference.TabType.GENERAL;
    }

    @Override
    public String getSecondaryText()
    {
        return "General Choose Map Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }


    /**
     * Used by the confirm dialog's cancel listener to dismiss that dialog.
     */
    public static int getConfirmDialogId() {
        return CONFIRM_DIALOG_ID;
    }
}
