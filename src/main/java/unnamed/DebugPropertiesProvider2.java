/*
 * Implements ConfigFlags by reading every value from the DebugProperties singleton, which is
 * fetched again on each call. Results therefore reflect its current state, and this class keeps no
 * state of its own.
 */
package unnamed;

import pl.galnovex.common.util.DebugProperties;
import kotlin.jvm.internal.Intrinsics;

public final class DebugPropertiesProvider2 implements ConfigFlags {
    @Override
    public boolean isEnabledA() {
        return DebugProperties.getInstance().isHideNavigationBarInLandscape();
    }

    @Override
    public int getLevelB() {
        return DebugProperties.getInstance().getRateDialogDelaySeconds();
    }

    @Override
    public boolean isEnabledC() {
        return DebugProperties.getInstance().isRateDialogLogEnabled();
    }

    @Override
    public boolean isEnabledD() {
        // This is the only flag read through a consume-named call, so any side effect of reading
        // it lives in DebugProperties.
        return DebugProperties.getInstance().consumeNightlyUpdateRepeat();
    }

    @Override
    public int getLevelE() {
        return DebugProperties.getInstance().getEmulateNightFrom();
    }

    @Override
    public void resetFlags() {
        // Whether anything is actually reset is decided inside resetSettingsIfNeeded, not here.
        DebugProperties.getInstance().resetSettingsIfNeeded();
    }

    @Override
    public boolean isEnabledF() {
        return DebugProperties.getInstance().isShowMapScale();
    }

    @Override
    public int getLevelG() {
        return DebugProperties.getInstance().getFakeNps();
    }

    @Override
    public int getLevelH() {
        return DebugProperties.getInstance().getRateDialogAppRunCount();
    }

    @Override
    public int getLevelI() {
        return DebugProperties.getInstance().getEmulateNightTo();
    }

    @Override
    public int getLevelJ() {
        return DebugProperties.getInstance().getMinutesToNightlyUpdate();
    }

    @Override
    public String getNameK() {
        String googlePlaySubscriptionMonthlyLengthInDays = DebugProperties.getInstance()
                .getGooglePlaySubscriptionMonthlyLength();
        // If DebugProperties returns null, this throws a NullPointerException carrying the given
        // expression text, so callers never receive a null String.
        Intrinsics.checkNotNullExpressionValue(googlePlaySubscriptionMonthlyLengthInDays,
                "getGooglePlaySubscriptionMonthlyLengthInDays(...)");
        return googlePlaySubscriptionMonthlyLengthInDays;
    }

    @Override
    public boolean isEnabledL() {
        return DebugProperties.getInstance().isNoGpSubscriptions();
    }
}
