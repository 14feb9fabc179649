/*
 * Value holder whose five fields are set once by the constructors and compared field by field in
 * equals and hashCode. The no-argument constructor goes through the masked constructor with every
 * mask bit set, so each argument falls back to its default: swipe edge 2 and zero for the rest.
 * The Companion declares no members beyond its constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable event holding a touch position, a progress value, a swipe edge and a frame time.
 */
public final class NavigationEvent {

    public static final Companion Companion = new Companion(null);

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public NavigationEvent() {
        // Mask 31 is binary 11111 and covers all five arguments, so the values passed here are
        // ignored.
        this(0, 0.0F, 0.0F, 0.0F, 0L, 31, null);
    }

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY,
                           long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY,
                           long frameTimeMillis, int mask, DefaultConstructorMarker marker) {
        // Mask value 1 resets swipeEdge to 2; 2, 4, 8 and 16 reset progress, touchX, touchY and
        // frameTimeMillis to zero. Example: mask 5 resets swipeEdge and touchX and keeps the rest.
        // Arguments come in the order swipeEdge, progress, touchX, touchY, which differs from the
        // field order.
        this((mask & 1) != 0 ? 2 : swipeEdge,
                (mask & 2) != 0 ? 0.0F : progress,
                (mask & 4) != 0 ? 0.0F : touchX,
                (mask & 8) != 0 ? 0.0F : touchY,
                (mask & 0x10) != 0 ? 0L : frameTimeMillis);
    }

    public final float getTouchX() {
        return this.touchX;
    }

    public final float getTouchY() {
        return this.touchY;
    }

    public final int getSwipeEdge() {
        return this.swipeEdge;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final long getFrameTimeMillis() {
        return this.frameTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class check, then every field is compared with primitive ==.
        if (o != null && NavigationEvent.class == o.getClass()) {
            NavigationEvent other = (NavigationEvent) o;
            return this.touchX == other.touchX
                    && this.touchY == other.touchY
                    && this.progress == other.progress
                    && this.swipeEdge == other.swipeEdge
                    && this.frameTimeMillis == other.frameTimeMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order touchX, touchY, progress, swipeEdge,
        // frameTimeMillis.
        return (((Float.hashCode(this.touchX) * 31 + Float.hashCode(this.touchY)) * 31
                + Float.hashCode(this.progress)) * 31
                + Integer.hashCode(this.swipeEdge)) * 31
                + Long.hashCode(this.frameTimeMillis);
    }

    @Override
    public String toString() {
        return "NavigationEvent("
                + "touchX=" + this.touchX
                + ", touchY=" + this.touchY
                + ", progress=" + this.progress
                + ", swipeEdge=" + this.swipeEdge
                + ", frameTimeMillis=" + this.frameTimeMillis
                + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Used by the static Companion field; it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
