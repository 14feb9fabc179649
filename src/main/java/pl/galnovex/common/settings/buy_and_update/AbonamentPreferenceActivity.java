/*
 * Base settings screen for an operator subscription that styles the preference list and marks its
 * buy and update rows inactive. Once preferences are added it looks up the buy, update and disable
 * rows by their SettingsKeys, wires the disable row to onBuyClicked and sets the operator name as
 * title. It then lets the subclass bindPreferences before writing the disable title. Subclasses
 * provide the colors, the operator name resource and the buy action, and shouldSkipStyling lets
 * them fall back to the inherited summary coloring.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsKeys;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import pl.galnovex.common.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.OperatorUtils;

public abstract class AbonamentPreferenceActivity extends CustomPreferenceActivity {

    protected Preference buyPreference, updatePreference, disablePreference, highlightedPreference;

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.GENERAL;
    }

    @Override
    public void onPreferencesAdded() {
        // Three equal colors make the divider gradient one solid color.
        final int[] colorsList = new int[]{
                getDefaultColor(),
                getDefaultColor(),
                getDefaultColor()};
        getListView().setBackgroundColor(getListBackgroundColor());
        getListView().setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorsList));
        buyPreference = findPreference(SettingsKeys.Subscription.BUY);
        updatePreference = findPreference(SettingsKeys.Subscription.UPDATE);

        markInactive(buyPreference);
        markInactive(updatePreference);

        disablePreference = findPreference(SettingsKeys.Subscription.DISABLE);
        // The disable row shares buyClickListener, so clicking it runs onBuyClicked; returning
        // false leaves the click unhandled for further processing.
        disablePreference.setOnPreferenceClickListener(buyClickListener);

        setTitle(OperatorUtils.getAmOperatorName());

        bindPreferences();
        updateDisableTitle();
    }

    Preference.OnPreferenceClickListener buyClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            onBuyClicked();
            return false;
        }
    };


    /**
     * The localized disable text is used as a format string, with the operator name resolved from
     * the subclass resource id as its argument; disablePreference must already be looked up.
     */
    protected void updateDisableTitle() {
        String disableAbi = AppResources.getString(R.string.operator_abonament_disable);
        String abiStr = AppResources.getString(getOperatorName());
        disableAbi = String.format(disableAbi, abiStr);
        disablePreference.setTitle(disableAbi);
    }

    public void setBottomBarStyle(BottomBarPreference.TabType style) {
    }

    protected abstract void bindPreferences();

    protected abstract int getOperatorName();

    protected abstract int getListBackgroundColor();

    protected abstract int getDefaultColor();

    protected int getHighlightColor() {
        return Color.WHITE;
    }

    protected boolean shouldSkipStyling() {
        return false;
    }

    protected abstract void onBuyClicked();

    @Override
    public int getDefaultSummaryColor(Preference preference) {
        // When styling is skipped the inherited color is used; otherwise summaries get the default
        // color.
        if (shouldSkipStyling()) {
            return super.getDefaultSummaryColor(preference);
        }

        if (preference == highlightedPreference) {
            getHighlightColor();
        }
        return getDefaultColor();
    }

    /**
     * The title is recolored only when styling is on, but the summary is replaced with the
     * inactive text either way.
     */
    protected void markInactive(Preference preference) {
        Spannable sp = new SpannableString(preference.getTitle());
        if (!shouldSkipStyling()) {
            sp.setSpan(new ForegroundColorSpan(getDefaultColor()), 0, sp.length(), 0);
        }
        preference.setTitle(sp);
        preference.setSummary(R.string.opeartor_abonament_inactive);
    }

    @Override
    public void highlightSummary(Preference preference) {
        if (shouldSkipStyling()) {
            super.highlightSummary(preference);
            return;
        }
        Spannable sp = new SpannableString(preference.getSummary());
        // The highlighted row's summary gets the highlight color, and every other row gets the
        // default color.
        int color = highlightedPreference == preference ? getHighlightColor() : getDefaultColor();
        sp.setSpan(new ForegroundColorSpan(color), 0, sp.length(), 0);
        preference.setSummary(sp);
    }

}
