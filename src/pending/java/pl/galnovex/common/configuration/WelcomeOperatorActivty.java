/*
 * Welcome screen variant that keeps operator license and price data received through
 * OperatorListener callbacks. setLicenseData and setPriceData store only part of what they are
 * given, onSaveState and onRestoreState carry those fields across recreation under
 * package-prefixed keys, and registerListener and clearListener attach and detach this activity on
 * licenseHelper alongside the base listener handling. hasLicenseData reports whether either
 * license number has arrived.
 */
package pl.galnovex.common.configuration;

import unnamed.LogUtils2;
import android.os.Bundle;
import android.text.TextUtils;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;

import unnamed.ActivityBinder;
import unnamed.BrandConfig;
import unnamed.LicenseListener;
import unnamed.OperatorListener;

public abstract class WelcomeOperatorActivty extends WelcomeActivity implements OperatorListener
{
    /**
     * Initialised in the static block below, each from a fixed suffix passed through
     * BrandConfig.withPackageSegment.
     */
    public static final String licensePlTypeKey;
    public static final String licenseEuTypeKey;
    public static final String licensePlNumberKey;
    public static final String licenseEuNumberKey;
    public static final String pricePl30Key;
    public static final String priceEu30Key;
    
    public String euLicenseNumber;
    public String euLicenseType;
    public String plLicenseType;
    public String plLicenseNumber;
    /**
     * Prices stay at -1 until setPriceData or a state restore assigns them.
     */
    public int plPrice30 = -1;
    public int euPrice30 = -1;

    @Override
    public void clearListener()
    {
        super.clearListener();
        
        // licenseHelper is inherited; when it is set, its listener is cleared here, mirroring
        // registerListener.
        LicenseListener licenseListener = licenseHelper;
        if(licenseListener != null)
        {
            licenseListener.setListener(null);
        }
    }
    
    static
    {
        LogUtils2.tagFor(WelcomeOperatorActivty.class);
        licensePlTypeKey = BrandConfig.withPackageSegment("STATE_LICENSE_PL_TYPE");
        licenseEuTypeKey = BrandConfig.withPackageSegment("STATE_LICENSE_EU_TYPE");
        licensePlNumberKey = BrandConfig.withPackageSegment("STATE_LICENSE_PL_NUMBER");
        licenseEuNumberKey = BrandConfig.withPackageSegment("STATE_LICENSE_EU_NUMBER");
        pricePl30Key = BrandConfig.withPackageSegment("STATE_PRICE_PL30");
        priceEu30Key = BrandConfig.withPackageSegment("STATE_PRICE_EU30");
    }
    
    @Override
    public void onSaveState(Bundle outState)
    {
        // Each field is written under its own key; onRestoreState must read the same keys with the
        // same types.
        outState.putString(licensePlTypeKey, plLicenseType);
        outState.putString(licenseEuTypeKey, euLicenseType);
        outState.putString(licensePlNumberKey, plLicenseNumber);
        outState.putString(licenseEuNumberKey, euLicenseNumber);
        outState.putInt(pricePl30Key, plPrice30);
        outState.putInt(priceEu30Key, euPrice30);

        super.onSaveState(outState);
    }
    
    @Override
    public void onRestoreState(Bundle savedState)
    {
        plLicenseType = savedState.getString(licensePlTypeKey);
        euLicenseType = savedState.getString(licenseEuTypeKey);
        plLicenseNumber = savedState.getString(licensePlNumberKey);
        euLicenseNumber = savedState.getString(licenseEuNumberKey);
        // getInt yields 0 for a missing key, not the -1 initial value.
        plPrice30 = savedState.getInt(pricePl30Key);
        euPrice30 = savedState.getInt(priceEu30Key);

        super.onRestoreState(savedState);
    }
    
    @Override
    public boolean hasLicenseExtra()
    {
        return getIntent().hasExtra(((ActivityBinder.ExtraNames) null).extraKey);
    }
    
    @Override
    public void setLicenseData(String plLicenseType, String euLicenseType, String plLicenseNumber, 
            String euLicenseNumber, boolean updateEnabled, String extraInfo)
    {
        // updateEnabled and extraInfo are not kept.
        this.euLicenseNumber = euLicenseNumber;
        this.plLicenseNumber = plLicenseNumber;
        this.plLicenseType = plLicenseType;
        this.euLicenseType = euLicenseType;
    }
    
    @Override
    public void registerListener()
    {
        super.registerListener();
        
        LicenseListener licenseListener = licenseHelper;
        if(licenseListener != null)
        {
            licenseListener.setListener(this);
        }
    }
    
    @Override
    public void setPriceData(int plPrice, int plPrice30, int euPrice, int euPrice30)
    {
        // Only the two 30 prices are stored; plPrice and euPrice are not kept.
        this.plPrice30 = plPrice30;
        this.euPrice30 = euPrice30;
    }

    public boolean hasLicenseData()
    {
        // TextUtils.isEmpty treats null and "" alike, so the result is true once either number is
        // a non-empty string.
        return !TextUtils.isEmpty(euLicenseNumber) || !TextUtils.isEmpty(plLicenseNumber);
    }
    
    /**
     * Pricing and the EU license are always shown on this screen.
     */
    @Override
    public boolean isPricingVisible()
    {
        return true;
    }
    
    @Override
    public boolean isEuLicenseVisible()
    {
        return true;
    }
}
