/*
 * Immutable analytics event. The constructor is package-private, so code outside the package
 * builds it with Builder. NotificationEvents logs it under eventName, with the bundle from
 * toBundle as parameters.
 */
package unnamed;

import android.os.Bundle;

/**
 * A notification event reported to analytics: its name, the app version and the network operator.
 */
public final class NotificationEvent {

    /** The extra that carries the event name in the message data. */
    public static final String EXTRA_EVENT_NAME = "EVENT_NAME";

    public final String appVersion;
    public final String eventName;
    public final String networkOperator;

    NotificationEvent(String appVersion, String eventName, String networkOperator) {
        this.appVersion = appVersion;
        this.eventName = eventName;
        this.networkOperator = networkOperator;
    }

    /**
     * Only the app version and network operator go into the bundle, because the name is sent
     * separately as the logged event's name. A null value is stored as a null entry.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", appVersion);
        bundle.putString("network_operator", networkOperator);
        return bundle;
    }

    public static final class Builder {
        private String appVersion;
        private String eventName;
        private String networkOperator;

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setNetworkOperator(String networkOperator) {
            this.networkOperator = networkOperator;
            return this;
        }

        /**
         * No field is checked, so any field not set stays null; NotificationEvents skips an event
         * whose name is null.
         */
        public NotificationEvent build() {
            return new NotificationEvent(appVersion, eventName, networkOperator);
        }
    }
}
