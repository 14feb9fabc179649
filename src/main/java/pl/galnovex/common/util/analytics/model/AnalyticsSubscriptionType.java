/*
 * Maps each subscription source to a fixed display name through a per-constant override of the
 * abstract getDisplayName, so a new constant will not compile without one. The names differ from
 * name(): for example, FamilyAndFriends shows as F&F and Unknown as lowercase unknown.
 */
package pl.galnovex.common.util.analytics.model;

public enum AnalyticsSubscriptionType {
    GooglePlay {
        @Override
        public String getDisplayName() {
            return "Google Play";
        }
    },

    HuaweiAppGallery {
        @Override
        public String getDisplayName() {
            return "Huawei App Gallery";
        }
    },

    DigitalVirgo {
        @Override
        public String getDisplayName() {
            return "Digital Virgo";
        }
    },

    Adyen {
        @Override
        public String getDisplayName() {
            return "Adyen";
        }
    },

    FamilyAndFriends {
        @Override
        public String getDisplayName() {
            return "F&F";
        }
    },

    B2B {
        @Override
        public String getDisplayName() {
            return "B2B";
        }
    },

    Play {
        @Override
        public String getDisplayName() {
            return "Play";
        }
    },

    Unknown {
        @Override
        public String getDisplayName() {
            return "unknown";
        }
    };

    public abstract String getDisplayName();
}
