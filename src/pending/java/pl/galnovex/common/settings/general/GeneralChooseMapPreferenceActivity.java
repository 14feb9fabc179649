/*
 * Lists the selectable maps as preferences each time the activity starts, disables the entry
 * already in use, and on a tap shows either a license-purchase prompt or a plain confirmation
 * dialog. In the online build the list is a fixed PL and EU pair and the current entry is matched
 * by country code. Otherwise the list comes from MapManager and the current entry is the one whose
 * second line equals the map directory path. Both dialogs come from onCreateDialog, which reads
 * the tapped MapItem from the bundle under mapItemKey. Confirming applies the choice, resets
 * license state and restarts the map activity.
 */
package pl.galnovex.common.settings.general;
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

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.CommonItemPreference;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

import unnamed.StringResources;
import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.AmtStorage;
import unnamed.BundleKeys;
import unnamed.BillingSupport;
import unnamed.LicenseMapType;
import unnamed.MapManager;

/**
 * Activity for choosing map type and maps.
 */
public class GeneralChooseMapPreferenceActivity extends CustomPreferenceActivity implements
		Preference.OnPreferenceClickListener {

	/**
	 * Filled in onStart and emptied there first, so returning to the activity rebuilds the list
	 * instead of appending to it.
	 */
	private PreferenceCategory mapsCategory;
	/**
	 * Dialog ids passed to showDialog and dismissDialog; onCreateDialog tells the two dialogs
	 * apart by comparing against them.
	 */
	private static int confirmDialogId = 1;
	private static int licenseDialogId = 2;
	/**
	 * Bundle key that carries the tapped MapItem from onPreferenceClick into the dialog button
	 * listeners.
	 */
	private static String mapItemKey = BundleKeys.of("BUNDLE_DIALOG_MAP_ITEM");

	@Override
	public BottomBarPreference.TabType getBottomBarTab()
	{
		return BottomBarPreference.TabType.GENERAL;
	}

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		// Looked up once here; onStart dereferences it, so the XML from getPreferencesResId must
		// contain this category.
		mapsCategory = (PreferenceCategory) findPreference(SettingsKeys.General.CHOOSE_MAP_CATEGORY);
    }

	@Override
	public void onStart()
	{
		super.onStart();

		mapsCategory.removeAll();
		List<MapItem> list = null;
		if (AppBase.isOnlineVersion())
		{
			// Online entries have an empty second line and are told apart only by country code.
			list = new LinkedList<>();
			String name = AppBase.getStringByResId(R.string.s_country_31);
			MapItem item = new MapItem(name, "");
			item.setCountryCode("PL");
			list.add(item);
			name = AppBase.getStringByResId(R.string.europe_name);
			MapItem item1 = new MapItem(name, "");
			item1.setCountryCode("EU");
			list.add(item1);
		}
		else
		{
			list = MapManager.getMapItems(false, true);
		}

		if (list != null)
		{
			File amtDir = AmtStorage.getMapDir();
			// Stays empty when there is no map directory, so then only an item with an empty
			// second line would be disabled.
			String amtDirString = "";
			if (amtDir != null)
			{
				amtDirString = amtDir.getPath();
			}

			for(MapItem i : list)
			{
				CommonItemPreference preference = new CommonItemPreference(this, i, i.firstLine(),
						i.secondLine());

				// The current map is shown but disabled and unselectable, so the same map cannot
				// be chosen again.
				if (AppBase.isOnlineVersion())
				{
					if (i.getCountryCode().equalsIgnoreCase(LicenseManager.getCurrentCountryCode()))
					{
						preference.setEnabled(false);
						preference.setSelectable(false);
					}
				}
				else
				{
					if (i.secondLine().equalsIgnoreCase(amtDirString))
					{
						preference.setEnabled(false);
						preference.setSelectable(false);
					}
				}

				mapsCategory.addPreference(preference);
				processPreference(preference);
			}
		}
	}

	@Override
	public String getSecondaryText()
	{
		return "General Choose Map Preference";
	}
	

    /** {@inheritDoc} */
	@Override
	public boolean onPreferenceClick(Preference preference) {
	    // Only map entries are handled; returning false leaves other preferences to default
	    // handling.
	    if(preference instanceof CommonItemPreference)
	    {
	    	// Starts true and each rule below may clear it. Example: an unexpired EU license and a
	    	// tap on PL skip the prompt; an expired PL license and a tap on EU fall through to the
	    	// MapInfo scan.
	    	boolean askForLicense = true;
	    	LicenseMapType licenseMapType = LicenseManager.getOrCreateInstance().getLicenseMapType();
	    	CommonItemPreference preference1 = (CommonItemPreference) preference;
	    	MapItem mapItem = (MapItem) preference1.getItem();
	    	String preferenceCountryCode = mapItem.getCountryCode();

	    	// When the PL map is free, tapping PL skips every license check below.
	    	if (LicenseManager.isPlMapFree() && preferenceCountryCode.equalsIgnoreCase("PL"))
	    	{
	    		askForLicense = false;
			}
	    	else
	    	{
		    	String licensedCountryCode = licenseMapType.getCountryCode();

		    	// An expired license disables both shortcuts, leaving only the MapInfo scan.
		    	if (!licenseMapType.isExpired())
		    	{
			    	if (preferenceCountryCode.equalsIgnoreCase(licensedCountryCode))
			    	{
			    		askForLicense = false;
					}
			    	else if (licensedCountryCode.equalsIgnoreCase("EU"))
					{
						askForLicense = false;
					}
		    	}

		    	if (askForLicense)
		    	{
		    		List<LicenseManager.MapInfo> mapInfos = new ArrayList<LicenseManager.MapInfo>();

		    		for(LicenseManager.MapInfo mapInfo : LicenseManager.getOrCreateInstance().getMapInfos())
		    		{
		    			if (mapInfo.supports(preferenceCountryCode))
		    				{
		    					LicenseMapType mapLicense = mapInfo.getLicense();
		    					// A MapInfo with no license counts as usable; only expired
		    					// licenses are excluded, and those are logged.
		    					if ((mapLicense == null) || !mapLicense.isExpired())
		    					{
		    						mapInfos.add(mapInfo);
		    					}
		    					else
		    					if (mapLicense != null)
		    					{
		    						LogUtils2.logDebugMessage(LOG_TAG, "license " + mapLicense.getLicenseNumber()
		    								+ ", for map type: " + mapLicense.getCountryCode()
		    								+ " is expired");
		    					}
		    				}

		    		}

		    		// One usable MapInfo for the country is enough to skip the purchase prompt.
		    		if (!mapInfos.isEmpty())
		    		{
		    			askForLicense = false;
					}
		    	}
	    	}

	    	Bundle bundle = new Bundle();
	    	bundle.putParcelable(mapItemKey, mapItem);

	    	if (askForLicense)
	    	{
	    		showDialog(licenseDialogId, bundle);
	    	}
	    	else
	    	{
	    		showDialog(confirmDialogId, bundle);
			}
	    	return true;
	    }
		return false;
 	}

    /** {@inheritDoc} */
	@Override
	protected Dialog onCreateDialog(int id, final Bundle bundle)
	{
		// Both dialogs share one layout; only the message and button listeners differ by id.
		Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(pl.galnovex.automapa.R.layout.common_info_dlg);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

        TextView textView = (TextView) dialog.findViewById(R.id.message_id);

        if (licenseDialogId == id)
        {
        	MapItem mapItem = (MapItem) bundle.getParcelable(mapItemKey);
        	String licenseDialogTextFormat= StringResources.get(R.string.s_change_map_license_purchase_question);
        	// The license prompt names the map through its first line inserted into the format
        	// string.
        	String licenseDialogText = String.format(licenseDialogTextFormat, mapItem.firstLine());
            textView.setText(licenseDialogText);

            confirmButton.setOnClickListener(new View.OnClickListener()
    		{
                @Override
                public void onClick(View v)
                {
                	startPurchase();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener()
    		{
                @Override
                public void onClick(View v)
                {
                	// Declining the purchase does not cancel the switch: it moves on to the
                	// confirmation dialog.
                	showConfirmDialog(bundle);
                }
            });

            return dialog;
        }

        if (confirmDialogId == id)
        {
            textView.setText(R.string.am_choose_map_confirm_question);

            confirmButton.setOnClickListener(new View.OnClickListener()
    		{
                @Override
                public void onClick(View v)
                {
                	applyMapChoice(bundle);
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener()
    		{
                @Override
                public void onClick(View v)
                {
                	dismissDialog(confirmDialogId);
                }
            });

            return dialog;
        }

        // Any other id yields no dialog.
        return null;
	}

	private void startPurchase()
	{
		// The flag is true when billing is not supported; launch then shows its
		// no-internal-billing dialog if billing products are also disabled.
		boolean upgrade = !BillingSupport.isSupported(this);
		dismissDialog(licenseDialogId);
		// start purchase
		GeneralBillingPreferenceLauncher.launch(this, upgrade);
	}

	private void showConfirmDialog(Bundle bundle)
	{
		dismissDialog(licenseDialogId);
		showDialog(confirmDialogId, bundle);
	}

	/**
	 * Offline, the map is selected through MapManager; in both builds license verification and the
	 * LicenseManager are reset before the restart.
	 */
	private void applyMapChoice(Bundle bundle)
	{
		MapItem mapItem = (MapItem) bundle.getParcelable(mapItemKey);
		if (!AppBase.isOnlineVersion())
		{
			MapManager.selectMap(mapItem, true);
		}
		AppBase.clearAmtLicenceVerification();
		LicenseManager.reset();
		if (AppBase.isOnlineVersion())
		{
			// The online country code is stored after the reset.
			LicenseManager.setCurrentCountryCode(mapItem.getCountryCode());
		}
		dismissDialog(confirmDialogId);
		// The map activity is restarted after the dialog is dismissed.
		MapActivity.restartAfterDelay(GeneralChooseMapPreferenceActivity.this);
	}

    /** {@inheritDoc} */
	@Override
	public String getPrimaryText() {
		return null;
	}

    /** {@inheritDoc} */
	@Override
	public int getPreferencesResId() {
		return pl.galnovex.automapa.R.xml.settings_general_choose_map;
	}
}
