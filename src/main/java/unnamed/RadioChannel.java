package unnamed;

/**
 * A row of the CB channel list as the screens show it, with its label. What a row is and can do is
 * told by the interfaces it implements (the rows themselves are CbState.Item).
 */
public interface RadioChannel {

    int getLabelRes();

    Object[] getLabelArgs();

    interface Named extends RadioChannel {
        String getId();
    }

    /** A channel the user may hide; isHideable tells whether it is hidden now. */
    interface Hideable extends Named {
        boolean isHideable();
    }

    /** Selected: this session broadcasts on it. */
    interface Selectable extends RadioChannel {
        boolean isSelected();
    }

    /** Locked while the subscription and the server's listening state still differ. */
    interface Locked extends RadioChannel {
        boolean isLocked();
    }

    /** The level is the number of users joined. */
    interface Leveled extends RadioChannel {
        int getLevel();
    }

    /** A channel this session listens on. */
    interface Highlighted extends RadioChannel {
    }

    /** The user's own channel, whose users the user may remove. */
    interface Moderated extends Named {
    }

    /** The radio switched off (no channel to broadcast on). */
    interface Standby extends Selectable {
    }

    /** No known channel. */
    interface Unknown extends RadioChannel {
    }

    final class None implements Unknown {
        private static final None INSTANCE = new None();

        public static None instance() {
            return INSTANCE;
        }

        @Override
        public int getLabelRes() {
            return R.string.cb_channel_none;
        }

        @Override
        public Object[] getLabelArgs() {
            return new Object[0];
        }
    }

    static RadioChannel none() {
        return None.instance();
    }

    static RadioChannel empty() {
        return None.instance();
    }

    final class Factory {
        public static RadioChannel create() {
            return None.instance();
        }

        private Factory() {
        }
    }
}
