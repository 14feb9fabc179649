/*
 * Reads the "initialSearchMethod" string from Firebase Remote Config and turns it into an
 * InitialSearchMethodRule through the shared parser. DefaultsProvider and defaultValues expose a
 * one-entry map pairing that key with "alwaysText", for use as the Remote Config defaults. Any
 * value the parser does not recognise resolves to ALWAYS_TEXT, so callers always receive a rule.
 */
package pl.galnovex.common.configuration.remote.data;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.Defaults;
import kotlin.TuplesKt;

/**
 * Remote config for rules of what should be default search method
 * before user selects which search tool to use.
 */
public final class OnlineSearchRulesRemoteConfig {

    public static final class DefaultsProvider implements Defaults {
        @Override
        public Map<String, Object> getDefaults() {
            return OnlineSearchRulesRemoteConfig.defaultValues();
        }
    }

    /**
     * Defines what tool to show by default every time user opens online search.
     */
    public enum InitialSearchMethodRule {

        ALWAYS_TEXT("alwaysText"),
        LAST_USED_WITH_TOOLBAR_ICON_CHANGE("lastUsedWithToolbarIconChange"),
        LAST_USED_WITHOUT_TOOLBAR_ICON_CHANGE("lastUsedWithoutToolbarIconChange");

        public static final class Parser {

            public InitialSearchMethodRule fromValue(String value) {
                // A switch on a String throws NullPointerException when value is null.
                switch (value) {
                    case "lastUsedWithToolbarIconChange" : return LAST_USED_WITH_TOOLBAR_ICON_CHANGE;
                    case "lastUsedWithoutToolbarIconChange" : return LAST_USED_WITHOUT_TOOLBAR_ICON_CHANGE;
                    case "alwaysText" : // fall through is intended behaviour
                    // Any unmatched string, for example "lastUsed", also yields ALWAYS_TEXT.
                    default: return ALWAYS_TEXT;
                }
            }
        }

        /**
         * Single shared parser instance, used by getInitialSearchMethod.
         */
        public static final Parser Companion = new Parser();

        /**
         * The parser matches its own string literals and never reads this field, so renaming a
         * value here also needs a matching change in fromValue.
         */
        private final String value;

        InitialSearchMethodRule(String value) {
            this.value = value;
        }
    }

    public static final DefaultsProvider DEFAULTS = new DefaultsProvider();
    /**
     * This key literal must stay equal to INITIAL_SEARCH_METHOD_KEY for the default to apply to
     * the value that is read.
     */
    public static final Map<String, Object> DEFAULT_VALUES = MapsKt.mapOf(
        TuplesKt.to("initialSearchMethod", "alwaysText")
    );

    public final FirebaseRemoteConfig remoteConfig;

    public OnlineSearchRulesRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        // Kotlin's Intrinsics check throws immediately if remoteConfig is null.
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

        this.remoteConfig = remoteConfig;
    }

    public static final Map<String, Object> defaultValues() {
        return DEFAULT_VALUES;
    }

    public InitialSearchMethodRule getInitialSearchMethod() {
        String rawValue = remoteConfig.getString(INITIAL_SEARCH_METHOD_KEY);

        // unknown values resolve to the default rule
        return InitialSearchMethodRule.Companion.fromValue(rawValue);
    }

    private static final String INITIAL_SEARCH_METHOD_KEY = "initialSearchMethod";
}
