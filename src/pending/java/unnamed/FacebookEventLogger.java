package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;

import org.json.JSONException;

/**
 * Logs app events through the Facebook SDK.
 */
public final class FacebookEventLogger {

    public final LoggerImpl impl;

    /**
     * Logger factory
     */
    public static final Companion Companion = new Companion();

    public static final String TAG = FacebookEventLogger.class.getCanonicalName();

    /**
     * How buffered events are flushed.
     */
    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }

    /**
     * applicationId and accessToken may be null. The factories pass null for any value they are
     * not given.
     */
    public FacebookEventLogger(Context context,
                               String applicationId,
                               AccessToken accessToken) {
        impl = new LoggerImpl(context, applicationId, accessToken);
    }

    /**
     * Factory and static helpers for {@link FacebookEventLogger}.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates a logger without an explicit application ID.
         *
         * @param context the context the logger works with
         */
        public final FacebookEventLogger newLogger(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Both applicationId and accessToken are null, so LoggerImpl chooses them.
            return new FacebookEventLogger(context, null, null);
        }

        /**
         * Creates a logger for the given application ID.
         *
         * @param context       the context the logger works with
         * @param applicationId the application ID to log events for
         */
        public final FacebookEventLogger newLoggerWithAppId(Context context, String applicationId) {
            Intrinsics.checkNotNullParameter(context, "context");
            // accessToken is always null from this factory.
            return new FacebookEventLogger(context, applicationId, null);
        }

        /**
         * Flushes any buffered events.
         *
         * @see FlushBehavior
         */
        public final void flushPending() {
            LoggerImpl.Companion.flushPending();
        }

        /**
         * Returns the current flush behavior.
         *
         * @return the current behavior for flushing events
         */
        public final FlushBehavior getFlushBehavior() {
            return LoggerImpl.Companion.getFlushBehavior();
        }

        public final String getSdkVersion() {
            return SdkInfo.getVersion();
        }

        /**
         * Initializes event logging for the application.
         *
         * @param application the running application
         */
        public final void sdkInitialize(Application application, String appId) throws JSONException {
            Intrinsics.checkNotNullParameter(application, "application");
            // A JSONException thrown during initialization propagates to the caller.
            LoggerImpl.Companion.initialize(application, appId);
        }

        /**
         * Returns an anonymous id for this app install.
         *
         * @param context used to access the stored id
         * @return an anonymous id used to represent this app+device
         */
        public final String getAnonymousId(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Only context is checked for null here. The id comes from LoggerImpl.
            return LoggerImpl.Companion.getAnonymousId(context);
        }

        /**
         * Sets a string representation of the app user which will be sent along with logging events.
         *
         * @param context used to store the value
         * @param userId  a string representation of an individual using the app
         */
        public final void setUserIdentity(Context context, String userId) {
            Intrinsics.checkNotNullParameter(context, "context");
            // userId is not null-checked; LoggerImpl receives it as given.
            LoggerImpl.Companion.setUserIdentity(context, userId);
        }
    }

    /**
     * Flushes any buffered events.
     */
    public final void flush() {
        impl.flushPending();
    }

    /**
     * Sets a string representation of the app user which will be sent along with logging events.
     *
     * @param userId a string representation of an individual using the app
     */
    public final void setUserId(String userId) {
        // Sets the user id through this logger's impl, unlike the static setUserIdentity, which
        // needs a Context.
        impl.setUserId(userId);
    }

    public final void logEvent(String eventName, Bundle parameters) {
        // eventName and parameters are forwarded unchecked to LoggerImpl.
        impl.logEvent(eventName, parameters);
    }
}
