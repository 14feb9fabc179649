/*
 * Shows an about screen through data binding to AboutViewModel and turns its three event streams
 * into actions. An event whose content is true triggers its action: back calls onBackPressed, and
 * details or license open WebActivity. The CONTENT_TYPE extra chooses the content that WebActivity
 * opens. Events that are null or carry false or null content are ignored.
 */
package pl.galnovex.common.info.about.mvvm.ui;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.info.WebActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.AboutViewModel;
import unnamed.Analytics;
import unnamed.DataBinder;
import unnamed.ViewEvent;
import unnamed.ActivityTheme;
import unnamed.AboutBinding;

public class AboutActivity extends BaseAppCompatActivity
{
    /**
     * Must be non-null by the time onCreate binds and observes it, because every observe call
     * dereferences it.
     */
    public AboutViewModel viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate, so the views created afterwards use it.
        ActivityTheme.apply(this);
        super.onCreate(savedInstanceState);

        AboutBinding binding = (AboutBinding) DataBinder.setContentView(this, R.layout.activity_splash);
        // Setting the lifecycle owner lets the bound views follow view-model updates while this
        // activity is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        observeBackPress();
        observeDetails();
        observeLicense();
    }

    private void observeLicense()
    {
        viewModel.getLicenseClicked().observe(this, this::onLicenseResult);
    }

    /**
     * The content is cast to Boolean, so a true value is the only trigger; analytics are recorded
     * before WebActivity starts.
     */
    private void onLicenseResult(final ViewEvent event)
    {
        if(event != null)
        {
            Boolean isLicenseClicked = (Boolean) event.getContent();
            if(isLicenseClicked != null && isLicenseClicked)
            {
                Analytics.tracker.trackLicenseClicked();
                Intent licenseIntent = new Intent(this, WebActivity.class);
                licenseIntent.putExtra("CONTENT_TYPE", "CONTENT_LICENSE");
                startActivity(licenseIntent);
            }
        }
    }

    private void observeDetails()
    {
        viewModel.getDetailsClicked().observe(this, this::onDetailsResult);
    }

    private void onDetailsResult(final ViewEvent event)
    {
        if(event != null)
        {
            if(event != null)
            {
                Boolean isDetailsClicked = (Boolean) event.getContent();
                if(isDetailsClicked != null && isDetailsClicked)
                {
                    Analytics.tracker.trackDetailsClicked();
                    Intent detailsIntent = new Intent(this, WebActivity.class);
                    detailsIntent.putExtra("CONTENT_TYPE", "CONTENT_DETAILS");
                    startActivity(detailsIntent);
                }
            }
        }
    }

    private void observeBackPress()
    {
        viewModel.getBackClicked().observe(this, this::onBackPressResult);
    }

    /**
     * A true event goes through onBackPressed, so it follows the same path as the system back
     * button.
     */
    private void onBackPressResult(final ViewEvent event)
    {
        if(event != null)
        {
            Boolean shouldFinish = (Boolean) event.getContent();
            if(shouldFinish != null && shouldFinish)
            {
                onBackPressed();
            }
        }
    }

    @Override
    public String getSecondaryText()
    {
        return "About";
    }

    @Override
    public String getScreenParent()
    {
        return null;
    }
}
