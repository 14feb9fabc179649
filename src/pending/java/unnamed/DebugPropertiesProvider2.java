package unnamed;

import pl.galnovex.common.util.DebugProperties;

/**
 * Every ConfigFlags query goes to DebugProperties.getInstance() at call time, so nothing is cached
 * here and changes there show on the next call.
 */
public final class DebugPropertiesProvider2 implements ConfigFlags {
    @Override
    public boolean isHideNavigationBarInLandscape() {
        return DebugProperties.getInstance().isHideNavigationBarInLandscape();
    }

    @Override
    public int getRateDlgDayInSeconds() {
        return DebugProperties.getInstance().getRateDlgDayInSeconds();
    }

    @Override
    public boolean isRateDlgEnableLog() {
        return DebugProperties.getInstance().isRateDlgEnableLog();
    }

    @Override
    public boolean consumeNightlyUpdateRepeat() {
        return DebugProperties.getInstance().consumeNightlyUpdateRepeat();
    }

    @Override
    public int getEmulateNightFrom() {
        return DebugProperties.getInstance().getEmulateNightFrom();
    }

    @Override
    public void resetSettingsIfNeeded() {
        DebugProperties.getInstance().resetSettingsIfNeeded();
    }

    @Override
    public boolean isShowMapScale() {
        return DebugProperties.getInstance().isShowMapScale();
    }

    @Override
    public int getFakeNps() {
        return DebugProperties.getInstance().getFakeNps();
    }

    @Override
    public int getRateDlgHowManyAppRuns() {
        return DebugProperties.getInstance().getRateDlgHowManyAppRuns();
    }

    @Override
    public int getEmulateNightTo() {
        return DebugProperties.getInstance().getEmulateNightTo();
    }

    @Override
    public int getMinutesToNightlyUpdate() {
        return DebugProperties.getInstance().getMinutesToNightlyUpdate();
    }

    @Override
    public String getGooglePlaySubscriptionMonthlyLengthInDays() {
        // The length in days is passed on as a string and is not parsed here.
        String googlePlaySubscriptionMonthlyLengthInDays = DebugProperties.getInstance()
                .getGooglePlaySubscriptionMonthlyLengthInDays();
        // Throws if DebugProperties returns null, so callers of this interface always get a
        // non-null string.
        Intrinsics.checkNotNullExpressionValue(googlePlaySubscriptionMonthlyLengthInDays,
                "getGooglePlaySubscriptionMonthlyLengthInDays(...)");
        return googlePlaySubscriptionMonthlyLengthInDays;
    }

    @Override
    public boolean isNoGpSubscriptions() {
        return DebugProperties.getInstance().isNoGpSubscriptions();
    }
}
