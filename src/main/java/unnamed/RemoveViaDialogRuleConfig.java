/*
 * Immutable settings for when a via-point removal dialog is shown and closed: a clock, a minimum
 * and maximum distance, and a close timeout in milliseconds. FACTORY.create, or the static create,
 * supplies the defaults 500, 1000 and 150000 ms (150 s). Equality and hashing cover all four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViaDialogRuleConfig {
    public final Clock2 systemTime;
    public final int minDistanceToShow;
    public final int maxDistanceToShow;
    public final long timeToCloseMillis;
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);

    /**
     * Kotlin's parameter check throws for a null clock, so systemTime is never null afterwards.
     */
    public RemoveViaDialogRuleConfig(Clock2 systemTime, int minDistanceToShow, int maxDistanceToShow, long timeToCloseMillis) {
        Intrinsics.checkNotNullParameter(systemTime, "systemTime");
        this.systemTime = systemTime;
        this.minDistanceToShow = minDistanceToShow;
        this.maxDistanceToShow = maxDistanceToShow;
        this.timeToCloseMillis = timeToCloseMillis;
    }

    public final Clock2 getSystemTime() {
        return this.systemTime;
    }

    public final int getMinDistanceToShow() {
        return this.minDistanceToShow;
    }

    public final int getMaxDistanceToShow() {
        return this.maxDistanceToShow;
    }

    public final long getTimeToCloseMillis() {
        return this.timeToCloseMillis;
    }

    public String toString() {
        Clock2 time = this.systemTime;
        int minDistance = this.minDistanceToShow;
        int maxDistance = this.maxDistanceToShow;
        long closeMillis = this.timeToCloseMillis;
        return "RemoveViaDialogVisibilityRuleConfig(systemTime=" + time + ", minDistanceToShow=" + minDistance + ", maxDistanceToShow=" + maxDistance + ", timeToCloseMillis=" + closeMillis + ")";
    }

    public int hashCode() {
        // systemTime.hashCode() needs no null guard because the constructor rejects a null clock.
        int result = this.systemTime.hashCode();
        // Folds each field in with a factor of 31, in the same order that equals compares the
        // fields.
        result = (result * 31 + Integer.hashCode(this.minDistanceToShow)) * 31 + Integer.hashCode(this.maxDistanceToShow);
        result = result * 31 + Long.hashCode(this.timeToCloseMillis);
        return result;
    }

    /**
     * The clock is compared with its own equals; the distances and the timeout are compared as
     * primitives.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemoveViaDialogRuleConfig) {
                RemoveViaDialogRuleConfig config = (RemoveViaDialogRuleConfig)other;
                if (Intrinsics.areEqual(this.systemTime, config.systemTime) && this.minDistanceToShow == config.minDistanceToShow && this.maxDistanceToShow == config.maxDistanceToShow && this.timeToCloseMillis == config.timeToCloseMillis) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Static shortcut so Java callers need not go through FACTORY.
     */
    public static final RemoveViaDialogRuleConfig create(Clock2 systemTime) {
        return FACTORY.create(systemTime);
    }

    public static final class Factory {
        public Factory() {
        }

        public final RemoveViaDialogRuleConfig create(Clock2 systemTime) {
            Intrinsics.checkNotNullParameter(systemTime, "systemTime");
            // 150000L ms equals 150 seconds; the distance bounds are passed in the same units the
            // callers use.
            return new RemoveViaDialogRuleConfig(systemTime, 500, 1000, 150000L);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
