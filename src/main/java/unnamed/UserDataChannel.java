/*
 * Serves method calls from a Flutter MethodChannel about user-data consent and the first screen.
 * register attaches channelHandler to the channel, and handleMethodCall dispatches each call by
 * its method name. Four names trigger actions on the consent manager or the navigator and send no
 * reply. Two names are queries: they post work to the main Handler, and that work answers through
 * the Result with a Boolean. Null or unknown method names are ignored without a reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserDataChannel {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;
    public final Activity activity;
    public final UserConsentManager userData;
    public final SearchNavigator applicationNavigator;
    public final BundleFilter welcomeWrapper;
    public final FirstScreenRemoteConfig useSubscriptionOnFirstScreenRemoteConfig;
    public final FileSource deepLinkChecker;
    public final Handler mainHandler;
    public final MethodChannel.MethodCallHandler channelHandler;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public UserDataChannel(Activity activity, UserConsentManager userData, SearchNavigator applicationNavigator, BundleFilter welcomeWrapper, FirstScreenRemoteConfig useSubscriptionOnFirstScreenRemoteConfig, FileSource deepLinkChecker, Handler mainLoopHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
        Intrinsics.checkNotNullParameter(welcomeWrapper, "welcomeWrapper");
        Intrinsics.checkNotNullParameter(useSubscriptionOnFirstScreenRemoteConfig, "useSubscriptionOnFirstScreenRemoteConfig");
        Intrinsics.checkNotNullParameter(deepLinkChecker, "deepLinkChecker");
        Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
        this.activity = activity;
        this.userData = userData;
        this.applicationNavigator = applicationNavigator;
        this.welcomeWrapper = welcomeWrapper;
        this.useSubscriptionOnFirstScreenRemoteConfig = useSubscriptionOnFirstScreenRemoteConfig;
        this.deepLinkChecker = deepLinkChecker;
        this.mainHandler = mainLoopHandler;
        // The handler is built once and forwards every call, together with this instance, to the
        // static handleMethodCall.
        this.channelHandler = (call, result) -> handleMethodCall(this, call, result);
    }

    public final void postWelcomeExtras(MethodChannel.Result result) {
        // post returns at once. The reply is computed later, on the Handler's thread.
        this.mainHandler.post(() -> replyWelcomeExtras(result, this));
    }

    public static final void replyWelcomeExtras(MethodChannel.Result result, UserDataChannel channel) {
        // Reads the activity's intent extras at the time the posted work runs. The extras may be
        // null when the intent has none, and they are passed as they are to accept.
        result.success(Boolean.valueOf(channel.welcomeWrapper.accept(channel.activity.getIntent().getExtras())));
    }

    public final void postSubscriptionAllowed(MethodChannel.Result result) {
        this.mainHandler.post(() -> replySubscriptionAllowed(result, this));
    }

    public static final void replySubscriptionAllowed(MethodChannel.Result result, UserDataChannel channel) {
        result.success(Boolean.valueOf(channel.isSubscriptionAllowed()));
    }

    /**
     * A true hasFileName decides the answer as false without consulting the remote-config rule.
     * Only otherwise does the rule's value become the answer.
     */
    public final boolean isSubscriptionAllowed() {
        Logger4 logger = UserDataChannel.logger;
        if (logger != null) {
            // Logging only happens when logger is non-null, and it calls hasFileName, and later
            // the rule, one extra time each.
            logger.info("allowSubscriptionInitScreen deepLinkChecker.isCodeFromDeepLink() " + this.deepLinkChecker.hasFileName());
        }
        if (this.deepLinkChecker.hasFileName()) {
            return false;
        }
        if (logger != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("useSubscriptionOnFirstScreenRemoteConfig.useSubscriptionOnFirstScreenRule: ");
            stringBuilder.append(this.useSubscriptionOnFirstScreenRemoteConfig.useSubscriptionOnFirstScreenRule());
            logger.info(stringBuilder.toString());
        }
        return this.useSubscriptionOnFirstScreenRemoteConfig.useSubscriptionOnFirstScreenRule();
    }

    public final void rejectUserData() {
        this.userData.clearConfirmed();
    }

    public final void openPrivacyPolicy() {
        this.applicationNavigator.openPrivacyPolicy();
    }

    public final void confirmUserData() {
        this.userData.setConfirmed();
    }

    public final void runNextActivity() {
        // Nothing happens unless consent is confirmed, and no reply is sent either way.
        if (this.userData.isConfirmed()) {
            SearchNavigator mainScreenView = this.applicationNavigator;
            Intent intent = this.activity.getIntent();
            // Throws NullPointerException if the activity has no intent.
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            mainScreenView.openWelcome(intent);
        }
    }

    /**
     * Example: "canRunInstallMap" replies later with the welcome filter's verdict on the intent
     * extras. "runNextActivity" opens the welcome screen only if consent is confirmed, and result
     * gets no call.
     */
    public static final void handleMethodCall(UserDataChannel channel, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String str = call.method;
        if (str != null) {
            switch (str) {
                case "canRunInstallMap":
                    channel.postWelcomeExtras(result);
                    return;
                case "runNextActivity":
                    channel.runNextActivity();
                    return;
                case "confirmUserData":
                    channel.confirmUserData();
                    return;
                case "rejectUserData":
                    channel.rejectUserData();
                    return;
                case "allowSubscriptionInitScreen":
                    channel.postSubscriptionAllowed(result);
                    return;
                case "showPrivacyPolicy":
                    channel.openPrivacyPolicy();
                    return;
                // Unknown names fall through here and receive no reply at all.
                default:
                    return;
            }
        }
    }

    public final void register(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Creates a new MethodChannel on each call. The name must match the one used on the
        // Flutter side, or calls never arrive here.
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/user_data").setMethodCallHandler(this.channelHandler);
    }
}
