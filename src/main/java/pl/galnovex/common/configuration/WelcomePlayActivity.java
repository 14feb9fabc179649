/*
 * Play-specific operator welcome screen built on the base screen's license and price state.
 * onCreate can turn on the Play override from an extra, and the first onStart sends a background
 * HTTP request once, guarded by a preference flag. bindViews restyles the layout and builds the
 * panel, and the radio labels show either plain region names or monthly prices. When the user
 * confirms, openSplashScreen stores the chosen region's license in PlayLicenseManager and launches
 * PlayOauthActivity with the map type and identifier. Cancel and back clear the Play override,
 * then either close the screen or forward the saved state to PopupWelcomeDialog.
 */
package pl.galnovex.common.configuration;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BrandConfig;
import unnamed.ActivityLauncher;
import unnamed.StringCodec;
import unnamed.PreferenceStore2;
import unnamed.AppResources;
import unnamed.PlayLicenseManager;
import unnamed.LogUtils2;
import unnamed.OperatorUtils;
import unnamed.AsyncTasks;

public class WelcomePlayActivity extends WelcomeOldOperatorActivty {

    /**
     * Boolean intent extra read by handleForceExtra; it defaults to false when absent.
     */
    public static final String forcePlayExtraKey = BrandConfig.withPackageSegment("EXTRA_REQUEST_FORCE_PLAY");

    public final String classTag = LogUtils2.tagFor(WelcomePlayActivity.class);

    /**
     * Stores the region name under downloadFullMapName. Any selection other than PL counts as
     * Europe.
     */
    public final void saveRegion() {
        if (isPlSelected()) {
            saveFullMapName("Polska");
        } else {
            saveFullMapName("Europe");
        }
    }


    @Override
    public void onCancelClicked() {
        AppBase.getAppComponent().getAnalyticsWrapper().cancelPressedOnPlayPurchaseScreen();
        PlayLicenseManager.resetPlayOverride();
        resetSession();
        if (isBackBlocked() || hasRequestExtra()) {
            finish();
            return;
        }

        PlayLicenseManager.resetPlayLicense();

        Bundle bundle = new Bundle();

        saveState(bundle);
        Intent startPayment = new Intent(this, PopupWelcomeDialog.class);
        startPayment.putExtras(bundle);
        startActivity(startPayment);
        finish();
    }

    public final void handleForceExtra() {
        if (getIntent().getBooleanExtra(forcePlayExtraKey, false)) {
            PlayLicenseManager.enablePlayOverride();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base setup is done before the override is applied.
        handleForceExtra();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read and set to true before the request starts, so later starts skip it;
        // only an IOException while reading the response sets it back to false.
        boolean requestSent = PreferenceStore2.getPreferences().getBoolean("PLAY_REQUEST_SENT", false);
        PreferenceStore2.putValue("PLAY_REQUEST_SENT", true);
        if (!requestSent) {
            AsyncTasks.executeFunction(this::sendPlayRequest);
        }
    }

    /**
     * Runs on a background thread through AsyncTasks. The response is read to the end and
     * discarded, so only whether the read succeeds matters. A malformed URL or an error while
     * closing is ignored and leaves the flag set.
     */
    public final Void sendPlayRequest(Object[] aVoid) {
        try {
            URL url = new URL(StringCodec.fromText("Yn54dDEtIXcnd3Zhd311JWpgZyl7fSZscnF8N2BqbHRhaW5jOTU3NTxtaDJtP24wajgxbmtpaz04OTE4ZzE8NzpiMzRlJ355eGY3enVuIH5jeWFuYWw+PC9se2NjeGlgM1RabXRgaHBkYllbJ2RmcmdiPzg7JH1qbmlyb2lyW3x4Yj5cU15eS1tT"));
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                String line;
                while ((line = in.readLine()) != null) {

                }
            } catch (IOException e) {
                // lets the next start send the request again
                PreferenceStore2.putValue("PLAY_REQUEST_SENT", false);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (MalformedURLException ignored) {
        } catch (IOException ignored) {
        }
        return null;
    }

    @Override
    public void closeScreen() {
        // onCancelClicked may already call finish before the superclass closes the screen.
        this.onCancelClicked();
        super.closeScreen();
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // Reapplies the request-specific radio labels after the base class has restored fields and
        // redrawn the panel.
        updateRadioButtons();
    }

    @Override
    public SpannableString buildRegionLabel(DownloadItemWrapper wrapper, RadioButton radioButton) {
        // Expects a DownloadMapWrapper; any other wrapper type throws ClassCastException.
        return buildLabel(regionName((DownloadMapWrapper) wrapper), radioButton);
    }

    @Override
    public Bundle createEulaExtras() {
        if (isBackBlocked()) {
            return super.createEulaExtras();
        }

        Bundle eulaExtras = new Bundle();
        eulaExtras.putString(PrefKeys.IntentExtras.requestForSubscription, getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription));

        return eulaExtras;
    }

    @Override
    public void onSuccess(List<DownloadItemWrapper> wrappers) {
        // When a valid result already arrived for a request, a server-error toast is shown and the
        // screen closes instead of doing the normal refresh.
        if (isLicenseAccepted() && isBackBlocked()) {
            Toast.makeText(this, R.string.s_mapregister_dlg_err_bad_server_respone, Toast.LENGTH_LONG).show();
            finish();
        } else {
            super.onSuccess(wrappers);
        }
    }

    /**
     * Compares case-insensitively, so a spec starting with "p" or "P" gives the PL name and
     * anything else, including an empty string, gives the Europe name.
     */
    public final String getPartnerName(String spec) {
        if (spec.toLowerCase().startsWith("p")) {
            return AppBase.getStringByResId(R.string.s_country_31);
        }
        return AppBase.getStringByResId(R.string.europe_name);
    }

    public final void saveFullMapName(String name) {
        PreferenceStore2.putValue("downloadFullMapName", name);
    }

    @Override
    public void onBackPressed() {
        AppBase.getAppComponent().getAnalyticsWrapper().backPressedOnPlayPurchaseScreen();
        PlayLicenseManager.resetPlayOverride();
        finish();
    }

    @Override
    public SpannableString buildLabel(String spec, RadioButton radioButton) {
        if (isBackBlocked()) {
            spec = getPartnerName(getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription));
        }
        if (hasValidLicense()) {
            return new SpannableString(spec);
        }
        String priceFormat = AppBase.getStringByResId(R.string.play_price);
        String play_paid = AppResources.getString(R.string.play_paid);

        if (spec.startsWith("P")) {
            String price = play_paid + " " + formatPrice(this.pricePl30);
            String value = " " + String.format(priceFormat, price, "z" + "ł", AppBase.getStringByResId(R.string.month_shortcut));
            String free_first_month = AppBase.getStringByResId(R.string.play_free_first_month);

            String name = this.getPartnerName(spec);
            String specification = name + value + "\n" + free_first_month;

            SpannableString string = new SpannableString(specification);
            int color = PrefKeys.ColorRes.fontColor;
            string.setSpan(new ForegroundColorSpan(color), spec.length() + value.length(), string.length(), 0);
            string.setSpan(new RelativeSizeSpan(0.6f), name.length() + value.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return string;
        } else {
            // The Europe label has a single line and no spans; the 7-day prices are not used in
            // either branch.
            String price = play_paid + " " + formatPrice(this.priceEu30);

            spec = this.getPartnerName(spec)
                    + " " + String.format(priceFormat, price, "z" + "ł", AppBase.getStringByResId(R.string.month_shortcut));
            return new SpannableString(spec);
        }
    }

    public final void updateRadioButtons() {
        // Without a request the radios are left unchanged. Otherwise only the requested region's
        // radio stays visible, labeled and checked.
        String requestSpec = getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription);
        if (requestSpec == null) {
            return;
        }
        if (requestSpec.startsWith("P")) {
            String title = AppBase.getStringByResId(R.string.s_country_31);
            plRadio.setText(buildLabel(title, plRadio));
            plRadio.setChecked(true);

            europeRadio.setVisibility(View.GONE);
        } else {
            String europe = AppBase.getStringByResId(R.string.europe_name);
            europeRadio.setText(buildLabel(europe, europeRadio));
            europeRadio.setChecked(true);

            plRadio.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViews() {
        // refreshPanel runs after adjustLayout, once every view it uses has been looked up.
        super.bindViews();
        this.backgroundLayout.setBackgroundColor(PrefKeys.ColorRes.backgroundColor);
        this.networkPanel.setBackgroundColor(PrefKeys.ColorRes.backgroundColor);
        findViewById(R.id.partner_name).setVisibility(View.VISIBLE);

        adjustLayout();
        refreshPanel();
    }

    /**
     * Enlarges the partner name text by a factor of 1.2 and shrinks the logo, the rights mark and
     * the logo container by the same factor. For example, a 120px logo height becomes 100px. Each
     * cast assumes the layout type of the parent view in the inflated layout.
     */
    public final void adjustLayout() {

        TextView partnerName = (TextView) findViewById(R.id.partner_name_title);
        LinearLayout.LayoutParams partnerLayout = (LinearLayout.LayoutParams) partnerName.getLayoutParams();
        partnerLayout.weight = 1.0f;
        partnerName.setLayoutParams(partnerLayout);
        partnerName.setText(OperatorUtils.getAmOperatorName());

        Resources resources = this.getResources();
        partnerName.setTextSize((float) 1.2 * resources.getDimension(R.dimen.application_opeartor_name_text_size));

        View aplicationLogo = findViewById(R.id.application_logo);

        RelativeLayout.LayoutParams aplicationLogoLayout = (RelativeLayout.LayoutParams) aplicationLogo.getLayoutParams();

        float height = resources.getDimension(R.dimen.aplication_logo_h) / (float) 1.2;
        float width = resources.getDimension(R.dimen.aplication_logo_w) / (float) 1.2;

        aplicationLogoLayout.height = (int) height;
        aplicationLogoLayout.width = (int) width;

        aplicationLogo.setLayoutParams(aplicationLogoLayout);

        TextView allRightsReservedMark = (TextView) findViewById(R.id.application_all_rights_reserved_mark);
        RelativeLayout.LayoutParams allRightsReservedMarkLayout = (RelativeLayout.LayoutParams) allRightsReservedMark.getLayoutParams();
        allRightsReservedMarkLayout.height = (int) (resources.getDimension(R.dimen.welcome_logo_h) / (float) 1.2);

        allRightsReservedMark.setLayoutParams(allRightsReservedMarkLayout);

        float dimension = resources.getDimension(R.dimen.application_all_rights_reserved_mark_text_size) / (float) 1.2;

        allRightsReservedMark.setText(R.string.s_automapa_r);
        allRightsReservedMark.setTextSize(dimension);

        RelativeLayout logo = (RelativeLayout) findViewById(R.id.logo);
        LinearLayout.LayoutParams relativeLayout = (LinearLayout.LayoutParams) logo.getLayoutParams();

        float aFloat = resources.getDimension(R.dimen.welcome_logo_h) / (float) 1.2;

        relativeLayout.height = (int) aFloat;
        logo.setLayoutParams(relativeLayout);
    }

    @Override
    public void processDownloadMaps(List<DownloadItemWrapper> downloadItemWrappers) {
        // Only in request mode are the radios rebuilt after the superclass has set them up.
        super.processDownloadMaps(downloadItemWrappers);
        if (!isBackBlocked()) {
            return;
        }
        updateRadioButtons();
    }

    @Override
    public boolean isFirstLaunch(Bundle state) {
        return super.isFirstLaunch(state) || state
                .keySet().size() <= 1 && state.containsKey(PrefKeys.IntentExtras.requestForSubscription);
    }

    @Override
    public String getTermsUrl() {
        return "http://www.maps.example/RegulaminPlay";
    }

    @Override
    public boolean markWelcomeShown(Bundle state) {
        resetSession();
        saveRegion();
        if (!isBackBlocked()) {
            AppBase.getAppComponent().getAnalyticsWrapper().confirmOnPlayPurchaseWelcomeScreen();
            return super.markWelcomeShown(state);
        }

        AppBase.getAppComponent().getAnalyticsWrapper().confirmOnPlayPurchaseInnerScreen();
        state.clear();
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return PrefKeys.ColorRes.backgroundColor;
    }

    @Override
    public int getSpinnerColor() {
        return PrefKeys.ColorRes.fixedColor;
    }

    @Override
    public void updateRadioVisibility() {
        if (isBackBlocked()) {
            return;
        }
        super.updateRadioVisibility();
    }

    @Override
    public void openSplashScreen(Bundle startPaymentExtras) {
        if (isBackBlocked()) {
            startPaymentExtras.putString(PrefKeys.IntentExtras.requestForSubscription, getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription));
        }
        boolean isPl = this.mapChoiceGroup.getCheckedRadioButtonId() == R.id.map_pl_30_play;
        if (isPl && !TextUtils.isEmpty(plLicenseNumber)) {
            PlayLicenseManager.storeLicenseNumber(plLicenseNumber);
            PlayLicenseManager.storePlayLicenseType(plLicenseType);
            startPaymentExtras.putBoolean(PlayOauthActivity.Companion.getEXTRA_SKIP_ACTIVATE(), true);
        } else if (!isPl && !TextUtils.isEmpty(euLicenseNumber)) {
            PlayLicenseManager.storeLicenseNumber(euLicenseNumber);
            PlayLicenseManager.storePlayLicenseType(euLicenseType);
            startPaymentExtras.putBoolean(PlayOauthActivity.Companion.getEXTRA_SKIP_ACTIVATE(), true);
        }
        if (!TextUtils.isEmpty(imsi)) {
            startPaymentExtras.putString(PlayOauthActivity.Companion.getEXTRA_IMSI(), imsi);
        } else {
            this.progressView.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(View.GONE);
        }

        startPaymentExtras.putString(PlayOauthActivity.Companion.getEXTRA_ACTIVITY_MAP_TYPE(), isPl ? "PL" : "EU");
        ActivityLauncher.launch(this, PlayOauthActivity.class, true, startPaymentExtras);
    }
}
