/*
 * Base screen for operator welcome flows that holds license numbers, license types, a SIM
 * identifier and four prices, and shows either a question panel or a terms panel from them.
 * setInfo and setBounds fill those fields, saveState and restoreState carry them across
 * recreation, and refreshPanel picks the panel whenever they may have changed. Whether the intent
 * carries the requestForSubscription extra drives most decisions: isBackBlocked tests that the
 * extra is present, and isPlRequest and isEuRequest test its first letter. Resource texts marked
 * with #START and #END become spans whose marked part is either a clickable link to the subclass's
 * terms URL or colored and underlined.
 */
package pl.galnovex.common.configuration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BrandConfig;
import unnamed.LicenseManager;
import unnamed.AppResources;
import unnamed.NavigationUiCallback;
import unnamed.PlayLicenseManager;
import unnamed.OperatorUtils;

public abstract class WelcomeOldOperatorActivty extends WelcomeOldActivity implements NavigationUiCallback {
    public static final String LOG_TAG = PrefKeys.classTag(WelcomeOldOperatorActivty.class);

    /**
     * Bundle keys for saveState and restoreState, each passed through
     * BrandConfig.withPackageSegment.
     */
    public static final String licensePlTypeKey = BrandConfig.withPackageSegment("STATE_LICENSE_PL_TYPE");
    public static final String licenseEuTypeKey = BrandConfig.withPackageSegment("STATE_LICENSE_EU_TYPE");
    public static final String licensePlNumberKey = BrandConfig.withPackageSegment("STATE_LICENSE_PL_NUMBER");
    public static final String licenseEuNumberKey = BrandConfig.withPackageSegment("STATE_LICENSE_EU_NUMBER");
    public static final String pricePl7Key = BrandConfig.withPackageSegment("STATE_PRICE_PL7");
    public static final String pricePl30Key = BrandConfig.withPackageSegment("STATE_PRICE_PL30");
    public static final String priceEu7Key = BrandConfig.withPackageSegment("STATE_PRICE_EU7");
    public static final String priceEu30Key = BrandConfig.withPackageSegment("STATE_PRICE_EU30");
    public static final String imsiKey = BrandConfig.withPackageSegment("STATE_IMSI");

    /**
     * Delimit the span range inside resource strings; both markers are stripped before the
     * SpannableString is built.
     */
    public final String startMarker = "#START";
    public final String endMarker = "#END";

    public String plLicenseType;
    public String euLicenseType;

    public String plLicenseNumber;
    public String euLicenseNumber;

    /**
     * Set to true only by setInfo with valid=true and never cleared in this class;
     * isLicenseAccepted reads it.
     */
    public boolean hasResult = false;
    public String imsi;
    /**
     * Prices in hundredths of the currency unit, since formatPrice divides by 100; -1 until
     * setBounds delivers values.
     */
    public int pricePl7 = -1;
    public int pricePl30 = -1;
    public int priceEu7 = -1;
    public int priceEu30 = -1;

    public final int getThemeColor() {
        return PrefKeys.ColorRes.fontColor;
    }

    public abstract String getTermsUrl();

    public final SpannableString buildSpannableString(int resId, ClickableSpan spam) {
        final String text = AppResources.getString(resId);
        return this.buildSpannableText(text, spam);
    }

    /**
     * The end index is taken after #START is removed, so both indices refer to the final text when
     * #START precedes #END. For example, "ab#STARTcd#ENDe" gives start 2, then "abcd#ENDe" gives
     * end 4, and the span covers "cd" in "abcde". replace strips every occurrence of each marker.
     */
    public final SpannableString buildSpannableText(String text, ClickableSpan spam) {
        int startMarkerIndex = text.indexOf(startMarker);

        text = text.replace(startMarker, "");
        int endMarkerIndex = text.indexOf(endMarker);
        text = text.replace(endMarker, "");
        // When either marker is missing, the text is returned with any markers stripped and no
        // span.
        if (startMarkerIndex == -1 || endMarkerIndex == -1) {
            SpannableString string = new SpannableString(text);
            return string;
        }

        SpannableString string = new SpannableString(text);
        // With no clickable span, the range gets the same color and underline that
        // createOperatorLinkSpan draws, but it is not clickable.
        if (spam != null) {
            string.setSpan(spam, startMarkerIndex, endMarkerIndex, 0);
        } else {
            string.setSpan(new ForegroundColorSpan(getThemeColor()), startMarkerIndex, endMarkerIndex, 0);
            string.setSpan(new UnderlineSpan(), startMarkerIndex, endMarkerIndex, 0);
        }

        return string;
    }

    /**
     * Clicking opens the terms page through startEulaForResult; updateDrawState keeps the link in
     * the theme color and underlined.
     */
    public final ClickableSpan createOperatorLinkSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WelcomeOldOperatorActivty.this.startEulaForResult();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(WelcomeOldOperatorActivty.this.getThemeColor());
                ds.setUnderlineText(true);
            }
        };
    }

    public abstract int getBackgroundColor();

    @Override
    public void saveState(Bundle outState) {
        outState.putString(licensePlTypeKey, this.plLicenseType);
        outState.putString(licenseEuTypeKey, this.euLicenseType);

        outState.putString(licensePlNumberKey, this.plLicenseNumber);
        outState.putString(licenseEuNumberKey, this.euLicenseNumber);
        outState.putInt(pricePl7Key, this.pricePl7);
        outState.putInt(pricePl30Key, this.pricePl30);
        outState.putInt(priceEu7Key, this.priceEu7);
        outState.putInt(priceEu30Key, this.priceEu30);

        outState.putString(imsiKey, this.imsi);
        super.saveState(outState);
    }

    @Override
    public void restoreState(Bundle state) {
        // Bundle.getInt returns 0 for a missing key, so prices absent from the bundle become 0,
        // not -1.
        this.plLicenseType = state.getString(licensePlTypeKey);
        this.euLicenseType = state.getString(licenseEuTypeKey);

        this.plLicenseNumber = state.getString(licensePlNumberKey);
        this.euLicenseNumber = state.getString(licenseEuNumberKey);

        this.pricePl7 = state.getInt(pricePl7Key);
        this.pricePl30 = state.getInt(pricePl30Key);
        this.priceEu7 = state.getInt(priceEu7Key);
        this.priceEu30 = state.getInt(priceEu30Key);

        this.imsi = state.getString(imsiKey);
        // Redraws the panel from the restored license fields before the superclass restores its
        // own state.
        refreshPanel();
        super.restoreState(state);
    }

    @Override
    public boolean isRetryEnabled() {
        return true;
    }

    @Override
    public boolean isAutoDownloadEnabled() {
        // Automatic download is off whenever the screen serves a subscription request.
        return !isBackBlocked();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The match is case-sensitive. Callers in this class only use it once isBackBlocked has
     * confirmed the extra is present.
     */
    public final boolean isPlRequest() {
        return getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription).startsWith("P");
    }

    public final boolean isEuRequest() {
        return getIntent().getStringExtra(PrefKeys.IntentExtras.requestForSubscription).startsWith("E");
    }

    @Override
    public boolean isBackBlocked() {
        return this.getIntent().hasExtra(PrefKeys.IntentExtras.requestForSubscription);
    }

    /**
     * Tests requestExitAtFinish, a different extra from the one isBackBlocked tests.
     */
    public boolean hasRequestExtra() {
        return this.getIntent().hasExtra(PrefKeys.IntentExtras.requestExitAtFinish);
    }

    @Override
    public void onSuccess(List<DownloadItemWrapper> wrappers) {
        super.onSuccess(wrappers);
        // Rebuilds the panel after the superclass has handled the downloaded items, since license
        // data may have arrived meanwhile.
        refreshPanel();
        if (!isBackBlocked() && !hasValidLicense()) {
            if (!TextUtils.isEmpty(this.euLicenseNumber)) {
                europeRadio.setChecked(true);
            } else if (!TextUtils.isEmpty(this.plLicenseNumber)) {
                plRadio.setChecked(true);
            }
        }

    }

    /**
     * In request mode the license counts only for an EU request and only if
     * LicenseManager.isValidNumber accepts the number. Otherwise any non-empty number counts.
     */
    public final boolean hasEuLicense() {
        if (isBackBlocked()) {
            return isEuRequest() && LicenseManager.isValidNumber(euLicenseNumber);
        }
        return !TextUtils.isEmpty(this.euLicenseNumber);
    }

    public final boolean hasPlLicense() {
        if (isBackBlocked()) {
            return isPlRequest() && LicenseManager.isValidNumber(plLicenseNumber);
        }
        return !TextUtils.isEmpty(this.plLicenseNumber);
    }

    /**
     * The PL license wins when both count. The radio group is hidden even when neither counts and
     * nothing is checked.
     */
    public final void checkDefaultOption() {
        if (hasPlLicense()) {
            mapChoiceGroup.check(plRadio.getId());
        } else if (hasEuLicense()) {
            mapChoiceGroup.check(europeRadio.getId());
        }
        mapChoiceGroup.setVisibility(View.GONE);
    }

    /**
     * Shows the upper message with the question text, hides the three note views and relabels the
     * condition button.
     */
    public final void showQuestionPanel(View panelUpperMessage) {
        TextView message = (TextView) findViewById(R.id.question);

        panelUpperMessage.setVisibility(View.VISIBLE);

        if (message != null) {
            message.setText(buildQuestionText());
        }
        if (needsLicenseChoice()) {
            checkDefaultOption();
        }
        hideView(R.id.note_rules);
        hideView(R.id.note_buy);
        hideView(R.id.note_bottom);

        Button btn = (Button) findViewById(R.id.condition_btn);
        btn.setText(R.string.am_config_welcome_condition_btn_title);
    }

    public final void hideView(int id) {
        View rulesNrb = findViewById(id);
        if (rulesNrb != null) {
            rulesNrb.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when a valid license exists and either the screen serves a request or exactly
     * one of the two numbers is set. showQuestionPanel then preselects that option and hides the
     * group. When both numbers are set in normal mode, it returns false and the group stays
     * visible.
     */
    public boolean needsLicenseChoice() {
        if (!hasValidLicense()) {
            return false;
        }

        if (isBackBlocked()) {
            return true;
        }

        if (!TextUtils.isEmpty(this.euLicenseNumber) && TextUtils.isEmpty(this.plLicenseNumber)) {
            return true;
        }

        return !TextUtils.isEmpty(this.plLicenseNumber) && TextUtils.isEmpty(this.euLicenseNumber);
    }

    /**
     * With both numbers in normal mode, the text asks the user to choose. Otherwise it states
     * which license is active, as the operator name followed by the region name. The PL region
     * name is the default when neither hasPlLicense nor hasEuLicense holds.
     */
    public String buildQuestionText() {
        String pl;
        if (!isBackBlocked() && !TextUtils.isEmpty(euLicenseNumber) && !TextUtils.isEmpty(plLicenseNumber)) {
            pl = String.format(AppResources.getString(R.string.operator_choose_abonament), OperatorUtils.getOperatorNameOrNull());
        } else {
            String abonamentType = AppResources.getString(R.string.s_country_31);
            if (hasPlLicense()) {
                abonamentType = AppResources.getString(R.string.s_country_31);
            } else if (hasEuLicense()) {
                abonamentType = AppResources.getString(R.string.europe_name);
            }
            pl = String.format(
                    AppResources.getString(R.string.partner_abonament_is_actve),
                    OperatorUtils.getOperatorName() + " " + abonamentType
            );
        }

        return pl;
    }

    /**
     * The separator comes from the default locale. For example, 1999 gives "19,99" under a comma
     * locale and "19.99" under a dot locale, and 500 gives "5.00".
     */
    public String formatPrice(int price) {
        int pln = price % 100;

        return String.format(
                "%d%c%02d",
                price / 100,
                DecimalFormatSymbols.getInstance().getDecimalSeparator(),
                pln
        );
    }

    /**
     * Hides the upper message and fills note_rules with the marked link text. LinkMovementMethod
     * is needed so taps reach the ClickableSpan.
     */
    public final void showTermsPanel(View panelUpperMessage) {

        panelUpperMessage.setVisibility(View.GONE);

        Button btn = (Button) findViewById(R.id.condition_btn);
        btn.setText(R.string.am_config_welcome_terms_of_license);

        TextView tvProd = (TextView) findViewById(R.id.note_rules);
        tvProd.setText(buildSpannableString(R.string.play_condition_extra, createOperatorLinkSpan()));
        tvProd.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean hasAnyLicenseNumber() {
        return !TextUtils.isEmpty(this.euLicenseNumber) || !TextUtils.isEmpty(this.plLicenseNumber);
    }

    /**
     * In request mode only the number for the requested region counts. For example, an "E…"
     * request with only a PL number gives false. Otherwise any non-empty number counts.
     */
    public boolean hasValidLicense() {
        boolean hasLicense = hasAnyLicenseNumber();
        if (hasLicense && isBackBlocked()) {
            return isPlRequest()
                    ? !TextUtils.isEmpty(this.plLicenseNumber)
                    : !TextUtils.isEmpty(this.euLicenseNumber);
        }

        return hasLicense;
    }

    /**
     * Called from restoreState, from onSuccess and from the subclass's bindViews, so the views
     * must already be bound.
     */
    public void refreshPanel() {
        View panelUpperMessage = findViewById(R.id.panel_upper_message);
        if (hasValidLicense()) {
            showQuestionPanel(panelUpperMessage);
        } else {
            showTermsPanel(panelUpperMessage);
        }
    }

    @Override
    public void setInfo(String plLicenseType, String euLicenseType, String plLicenseNumber, String euLicenseNumber, boolean valid, String imsi) {
        if (valid) {
            hasResult = true;
        }
        this.euLicenseNumber = euLicenseNumber;
        this.plLicenseNumber = plLicenseNumber;
        this.plLicenseType = plLicenseType;
        this.euLicenseType = euLicenseType;
        this.imsi = imsi;
    }

    public boolean isLicenseAccepted() {
        return hasResult;
    }

    @Override
    public void setBounds(int pricePl7, int pricePl30, int priceEu7, int priceEu30) {
        this.pricePl7 = pricePl7;
        this.pricePl30 = pricePl30;
        this.priceEu7 = priceEu7;
        this.priceEu30 = priceEu30;
    }

    public void resetSession() {
        saveImsi();
    }

    @Override
    public void onBackPressed() {
        if (PlayLicenseManager.hasPlayLicenseNumber()) {
            PlayLicenseManager.resetPlayOverride();
        }
        super.onBackPressed();
    }

    @Override
    public void attachLoadTask() {
        super.attachLoadTask();
        if (null != loadTask) {
            loadTask.setActivity(this);
        }
    }

    @Override
    public void releaseLoadTask() {
        super.releaseLoadTask();
        if (null != loadTask) {
            loadTask.setActivity(null);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Runs after super.bindViews, which must have set progressView.
        progressView.setBackgroundColor(getBackgroundColor());
    }

    @Override
    public void startEulaForResult() {
        AppBase.getAppComponent().getAnalyticsWrapper().onShowConditionForPlay();

        String url = getTermsUrl();
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }
}
