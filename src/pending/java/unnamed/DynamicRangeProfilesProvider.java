/*
 * Dynamic range lookup that supports only DynamicRangeProfile.STANDARD. The static block creates
 * the Companion, a shared DynamicRangeProfileSet that wraps a new provider, and a one-element set
 * holding STANDARD. getSupportedRanges and getProfilesFor both return that single shared set. No
 * platform profiles object is ever supplied.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicRangeProfilesProvider implements DynamicRangeProfileSet.ProfileLookup {
    public static final Companion COMPANION;
    public static final DynamicRangeProfileSet DEFAULT_PROFILES;
    public static final Set<DynamicRangeProfile> SUPPORTED_RANGES;

    @Override
    public DynamicRangeProfiles getPlatformProfiles() {
        // Always null, so callers get no camera2 DynamicRangeProfiles from this lookup.
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DynamicRangeProfileSet getDefaultProfiles() {
            return DynamicRangeProfilesProvider.getDEFAULT_PROFILES();
        }
    }

    static {
        Companion companion = new Companion(null);
        COMPANION = companion;
        DEFAULT_PROFILES = new DynamicRangeProfileSet(new DynamicRangeProfilesProvider());
        // Shared one-element set returned by every lookup below.
        SUPPORTED_RANGES = SetBuilders.singleton(DynamicRangeProfile.STANDARD);
    }

    public static final DynamicRangeProfileSet getDEFAULT_PROFILES() {
        return DEFAULT_PROFILES;
    }

    @Override
    public Set<DynamicRangeProfile> getSupportedRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public Set<DynamicRangeProfile> getProfilesFor(DynamicRangeProfile dynamicRange) {
        Intrinsics.checkNotNullParameter(dynamicRange, "dynamicRange");
        // Any range other than STANDARD passes false and a message naming that range to
        // Checks.check.
        Checks.check(Intrinsics.areEqual(DynamicRangeProfile.STANDARD, dynamicRange), "DynamicRange is not supported: " + dynamicRange);
        // For STANDARD, the result is the same shared set on every call.
        return SUPPORTED_RANGES;
    }
}
