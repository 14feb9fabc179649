/*
 * Steps through a fixed ladder of acceleration multipliers, each constant doubling the one before
 * it, from 1 to 64. next and previous link neighbouring constants so a switch moves up or down one
 * step at a time. getLabel gives the multiplier as display text.
 */
package pl.galnovex.common.component.map;

public enum AccelerationSwitchState {

    /**
     * Bottom step of the ladder; a caller stepping down must stop here.
     */
    ACCELERATION_1x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_2x;
        }

        @Override
        public int getMultiplier() {
            return 1;
        }

        @Override
        public AccelerationSwitchState previous() {
            // null marks the bottom of the ladder; it does not wrap to 64x.
            return null;
        }

        @Override
        public String getLabel() {
            return "1";
        }
    },

    ACCELERATION_2x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_4x;
        }

        @Override
        public int getMultiplier() {
            return 2;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_1x;
        }

        @Override
        public String getLabel() {
            return "2";
        }
    },

    ACCELERATION_4x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_8x;
        }

        @Override
        public int getMultiplier() {
            return 4;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_2x;
        }

        @Override
        public String getLabel() {
            return "4";
        }
    },

    ACCELERATION_8x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_16x;
        }

        @Override
        public int getMultiplier() {
            return 8;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_4x;
        }

        @Override
        public String getLabel() {
            return "8";
        }
    },

    ACCELERATION_16x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_32x;
        }

        @Override
        public int getMultiplier() {
            return 16;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_8x;
        }

        @Override
        public String getLabel() {
            return "16";
        }
    },

    ACCELERATION_32x {
        @Override
        public AccelerationSwitchState next() {
            return ACCELERATION_64x;
        }

        @Override
        public int getMultiplier() {
            return 32;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_16x;
        }

        @Override
        public String getLabel() {
            return "32";
        }
    },

    /**
     * Top step. next returns null instead of wrapping back to 1x, so a caller cycling upward must
     * handle the end.
     */
    ACCELERATION_64x {
        @Override
        public AccelerationSwitchState next() {
            return null;
        }

        @Override
        public int getMultiplier() {
            return 64;
        }

        @Override
        public AccelerationSwitchState previous() {
            return ACCELERATION_32x;
        }

        @Override
        public String getLabel() {
            return "64";
        }
    };

    /**
     * Returns the following, doubled step, or null from 64x.
     */
    public abstract AccelerationSwitchState next();

    /**
     * Factor for this step, always one of 1, 2, 4, 8, 16, 32 or 64.
     */
    public abstract int getMultiplier();

    /**
     * Returns the halved step, or null from 1x.
     */
    public abstract AccelerationSwitchState previous();

    /**
     * Digits of the multiplier with no suffix, for example "16" for ACCELERATION_16x.
     */
    public abstract String getLabel();
}
