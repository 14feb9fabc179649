/*
 * Holds the settings of one app as a single immutable value built in one constructor call, and
 * parses dialog configuration entries from JSON. AppSettings stores every argument by reference,
 * null-checking only some of them, and exposes the values through public final fields and plain
 * getters. DialogConfig.Companion (a DialogConfigParser) turns one JSONObject into a DialogConfig,
 * or null when its "name" is not a usable "dialog|feature" pair. parseVersionArray turns the
 * "versions" array into an int array, keeping one slot per element and marking unreadable entries
 * with -1.
 */
package unnamed;

import kotlin.Pair;

import android.net.Uri;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.facebook.internal.FacebookRequestErrorClassification;
import com.facebook.internal.SmartLoginOption;
import com.facebook.internal.Utility;

/**
 * Nothing in this class changes after construction, but the arrays, maps and lists it holds are
 * the caller's own objects and can still be changed through other references. Several fields, such
 * as dialogConfigurations and featureFlags, have no getter and are read through the public field.
 */
public final class AppSettings {
    /**
     * Companion has no members; it only delegates its marker constructor to the no-arg one.
     */
    public static final Companion Companion = new Companion(null);
    public final boolean nuxEnabled;
    public final String nuxContent;
    public final boolean smartLoginEnabled;
    public final int maxVersion;
    public final EnumSet<SmartLoginOption> smartLoginOptions;
    /**
     * The inner maps hold DialogConfig values such as those built by
     * DialogConfig.Companion.parseDialogConfig.
     */
    public final Map<String, Map<String, DialogConfig>> dialogConfigurations;
    public final boolean errorReportingEnabled;
    public final FacebookRequestErrorClassification errorClassification;
    public final String smartLoginBookmarkIconURL;
    public final String smartLoginMenuIconURL;
    public final boolean debugEnabled;
    public final boolean implicitAnalyticsEnabled;
    public final JSONArray featureArray;
    public final String sdkUpdateMessage;
    public final boolean autoLoggingEnabled;
    public final boolean implicitLoggingEnabled;
    public final String smartLoginLogo;
    public final String smartLoginTitle;
    public final String smartLoginSubtitle;
    public final JSONArray sdkUpdateArray;
    public final JSONArray eventBindings;
    public final Map<String, Boolean> featureFlags;
    public final JSONArray featureList;
    public final JSONArray dialogVersions;
    public final JSONArray nuxItems;
    public final JSONArray featureMappings;
    public final JSONArray nuxFeatures;
    public final String appLinkKey;
    public final List<String> smartLoginKeys;
    public final List<String> dialogKeys;
    public final List<Pair<String, List<String>>> dialogFeatures;
    public final List<Pair<String, List<String>>> smartLoginFeatureLists;
    /**
     * Boxed, so a missing timestamp is held as null rather than as zero.
     */
    public final Long timestamp;

    /**
     * The arguments are taken in field order and assigned one to one, with no parsing or
     * defaulting.
     */
    public AppSettings(boolean nuxEnabled, String nuxContent,
                       boolean smartLoginEnabled, int maxVersion,
                       EnumSet<SmartLoginOption> smartLoginOptions, Map<String, ? extends Map<String, DialogConfig>> dialogConfigurations,
                       boolean errorReportingEnabled, FacebookRequestErrorClassification errorClassification,
                       String smartLoginBookmarkIconURL, String smartLoginMenuIconURL,
                       boolean debugEnabled, boolean implicitAnalyticsEnabled,
                       JSONArray featureArray, String sdkUpdateMessage,
                       boolean autoLoggingEnabled, boolean implicitLoggingEnabled,
                       String smartLoginLogo, String smartLoginTitle,
                       String smartLoginSubtitle, JSONArray sdkUpdateArray,
                       JSONArray eventBindings, Map<String, Boolean> featureFlags,
                       JSONArray featureList, JSONArray dialogVersions,
                       JSONArray nuxItems, JSONArray featureMappings,
                       JSONArray nuxFeatures, String appLinkKey,
                       List<String> smartLoginKeys,
                       List<String> dialogKeys,
                       List<? extends Pair<String, ? extends List<String>>> dialogFeatures,
                       List<? extends Pair<String, ? extends List<String>>> smartLoginFeatureLists,
                       Long timestamp) {
        // Only seven arguments are checked: nuxContent, smartLoginOptions, dialogConfigurations,
        // errorClassification, both icon URLs and sdkUpdateMessage. Each check throws before any
        // field is set. Every other reference argument, including the JSON arrays, lists,
        // smartLoginLogo, smartLoginTitle, smartLoginSubtitle, appLinkKey and timestamp, may be
        // null.
        Intrinsics.checkNotNullParameter(nuxContent,
                "nuxContent");
        Intrinsics.checkNotNullParameter(smartLoginOptions,
                "smartLoginOptions");
        Intrinsics.checkNotNullParameter(dialogConfigurations,
                "dialogConfigurations");
        Intrinsics.checkNotNullParameter(errorClassification,
                "errorClassification");
        Intrinsics.checkNotNullParameter(smartLoginBookmarkIconURL,
                "smartLoginBookmarkIconURL");
        Intrinsics.checkNotNullParameter(smartLoginMenuIconURL,
                "smartLoginMenuIconURL");
        Intrinsics.checkNotNullParameter(sdkUpdateMessage,
                "sdkUpdateMessage");
        this.nuxEnabled = nuxEnabled;
        this.nuxContent = nuxContent;
        this.smartLoginEnabled = smartLoginEnabled;
        this.maxVersion = maxVersion;
        this.smartLoginOptions = smartLoginOptions;
        // The cast through the raw Map only changes the static type; the same map instance is
        // stored, so later changes the caller makes to it show through this field.
        this.dialogConfigurations = (Map<String, Map<String, DialogConfig>>) (Map) dialogConfigurations;
        this.errorReportingEnabled = errorReportingEnabled;
        this.errorClassification = errorClassification;
        this.smartLoginBookmarkIconURL = smartLoginBookmarkIconURL;
        this.smartLoginMenuIconURL = smartLoginMenuIconURL;
        this.debugEnabled = debugEnabled;
        this.implicitAnalyticsEnabled = implicitAnalyticsEnabled;
        this.featureArray = featureArray;
        this.sdkUpdateMessage = sdkUpdateMessage;
        this.autoLoggingEnabled = autoLoggingEnabled;
        this.implicitLoggingEnabled = implicitLoggingEnabled;
        this.smartLoginLogo = smartLoginLogo;
        this.smartLoginTitle = smartLoginTitle;
        this.smartLoginSubtitle = smartLoginSubtitle;
        this.sdkUpdateArray = sdkUpdateArray;
        this.eventBindings = eventBindings;
        this.featureFlags = featureFlags;
        this.featureList = featureList;
        this.dialogVersions = dialogVersions;
        this.nuxItems = nuxItems;
        this.featureMappings = featureMappings;
        this.nuxFeatures = nuxFeatures;
        this.appLinkKey = appLinkKey;
        this.smartLoginKeys = smartLoginKeys;
        this.dialogKeys = dialogKeys;
        // As with the map above, both feature lists are stored as the same instances and not
        // copied.
        this.dialogFeatures = (List<Pair<String, List<String>>>) (List) dialogFeatures;
        this.smartLoginFeatureLists = (List<Pair<String, List<String>>>) (List) smartLoginFeatureLists;
        this.timestamp = timestamp;
    }

    /**
     * Each getter returns the stored reference itself, so a caller that changes a returned
     * JSONArray or list changes what every other reader of this object sees.
     */
    public final JSONArray getDialogVersions() {
        return this.dialogVersions;
    }

    public final String getSdkUpdateMessage() {
        return this.sdkUpdateMessage;
    }

    public final JSONArray getNuxItems() {
        return this.nuxItems;
    }

    public final List<Pair<String, List<String>>> getSmartLoginFeatureLists() {
        return this.smartLoginFeatureLists;
    }

    public final String getNuxContent() {
        return this.nuxContent;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final JSONArray getFeatureMappings() {
        return this.featureMappings;
    }

    public final JSONArray getSdkUpdateArray() {
        return this.sdkUpdateArray;
    }

    public final List<String> getDialogKeys() {
        return this.dialogKeys;
    }

    public final boolean getImplicitAnalyticsEnabled() {
        return this.implicitAnalyticsEnabled;
    }

    public final String getSmartLoginSubtitle() {
        return this.smartLoginSubtitle;
    }

    public final boolean getErrorReportingEnabled() {
        return this.errorReportingEnabled;
    }

    public final JSONArray getNuxFeatures() {
        return this.nuxFeatures;
    }

    public final JSONArray getEventBindings() {
        return this.eventBindings;
    }

    public final List<String> getSmartLoginKeys() {
        return this.smartLoginKeys;
    }

    public final JSONArray getFeatureList() {
        return this.featureList;
    }

    public final boolean getNuxEnabled() {
        return this.nuxEnabled;
    }

    public final EnumSet<SmartLoginOption> getSmartLoginOptions() {
        return this.smartLoginOptions;
    }

    public final String getSmartLoginTitle() {
        return this.smartLoginTitle;
    }

    public final FacebookRequestErrorClassification getErrorClassification() {
        return this.errorClassification;
    }

    public final List<Pair<String, List<String>>> getDialogFeatures() {
        return this.dialogFeatures;
    }

    public final int getMaxVersion() {
        return this.maxVersion;
    }

    public final JSONArray getFeatureArray() {
        return this.featureArray;
    }

    public final String getAppLinkKey() {
        return this.appLinkKey;
    }

    public final boolean getSmartLoginEnabled() {
        return this.smartLoginEnabled;
    }

    public final boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    public final String getSmartLoginLogo() {
        return this.smartLoginLogo;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this overload exists only to reach the no-arg
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * One parsed dialog entry. dialogUrl is null when the JSON had no non-empty "url", and
     * supportedVersions is null when "versions" was missing or not an array.
     */
    public static final class DialogConfig {
        /**
         * The parser instance is held in a field named Companion, so callers reach parsing as
         * DialogConfig.Companion.parseDialogConfig.
         */
        public static final DialogConfigParser Companion = new DialogConfigParser(null);
        public final String dialogName;
        public final String featureName;
        public final Uri dialogUrl;
        public final int[] supportedVersions;

        /**
         * Delegates unchanged to the four-argument constructor; the marker is not used.
         */
        public DialogConfig(String dialogName, String featureName, Uri dialogUrl, int[] supportedVersions,
                            DefaultConstructorMarker marker) {
            this(dialogName, featureName, dialogUrl, supportedVersions);
        }

        public final String getDialogName() {
            return this.dialogName;
        }

        public final String getFeatureName() {
            return this.featureName;
        }

        public DialogConfig(String dialogName, String featureName, Uri dialogUrl, int[] supportedVersions) {
            this.dialogName = dialogName;
            this.featureName = featureName;
            this.dialogUrl = dialogUrl;
            this.supportedVersions = supportedVersions;
        }

        public static final class DialogConfigParser {
            public DialogConfigParser(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns null in three cases: "name" is missing or empty, it does not split into
             * exactly two parts, or either part is empty. For example, "share|photo" gives
             * dialogName "share" and featureName "photo". "share" gives one part and "a|b|c" gives
             * three, so both return null. "|photo" splits into "" and "photo", and the empty part
             * makes it return null as well.
             */
            public final DialogConfig parseDialogConfig(JSONObject dialogConfigJSON) {
                Intrinsics.checkNotNullParameter(dialogConfigJSON, "dialogConfigJSON");
                String dialogNameWithFeature = dialogConfigJSON.optString("name");
                boolean nameEmpty = Utility.isNullOrEmpty(dialogNameWithFeature);
                // Fallback used when the JSON has no non-empty "url".
                Uri noUrl = null;
                if (nameEmpty) {
                    return null;
                }
                Intrinsics.checkNotNullExpressionValue(dialogNameWithFeature, "dialogNameWithFeature");
                // The name has the form "dialog|feature"
                List parts = StringsKt.split(dialogNameWithFeature, new String[]{"|"}, false, 0);
                // A split with limit 0 does not cap the number of pieces, so every extra "|" adds
                // a part and fails this check.
                if (parts.size() != 2) {
                    return null;
                }
                String dialogName = (String) CollectionsKt.first(parts);
                String featureName = (String) CollectionsKt.last(parts);
                if (!Utility.isNullOrEmpty(dialogName) && !Utility.isNullOrEmpty(featureName)) {
                    String urlString = dialogConfigJSON.optString("url");
                    // Uri.parse does not validate its input, so any non-empty string produces a
                    // Uri.
                    Uri dialogUrl = !Utility.isNullOrEmpty(urlString) ? Uri.parse(urlString) : noUrl;
                    // optJSONArray gives null when "versions" is absent or not an array, and
                    // parseVersionArray then returns null as well.
                    int[] versions = parseVersionArray(dialogConfigJSON.optJSONArray("versions"));
                    return new DialogConfig(dialogName, featureName, dialogUrl, versions, null);
                }
                return null;
            }

            /**
             * Returns null for a null array. Otherwise the result has exactly array.length() slots
             * in the same order. Each slot holds the element read as an int or, failing that,
             * parsed from its string form, and stays -1 when neither works. For example, [3, "x"]
             * gives {3, -1}. An element that really is -1 also takes the string path, and parsing
             * "-1" gives -1 again.
             */
            public final int[] parseVersionArray(JSONArray array) {
                if (array != null) {
                    int length = array.length();
                    int[] versions = new int[length];
                    for (int i = 0; i < length; i++) {
                        int parsedVersion = -1;
                        int version = array.optInt(i, -1);
                        // Versions given as strings are parsed; unparsable ones stay -1
                        if (version == -1) {
                            String versionString = array.optString(i);
                            if (!Utility.isNullOrEmpty(versionString)) {
                                try {
                                    Intrinsics.checkNotNullExpressionValue(versionString, "versionString");
                                    parsedVersion = Integer.parseInt(versionString);
                                } catch (NumberFormatException e) {
                                    // The failure is only logged under the tag "FacebookSDK"; the
                                    // loop goes on and this slot keeps -1.
                                    Utility.logd("FacebookSDK", e);
                                }
                                // Runs after a failed parse as well, so parsedVersion's starting
                                // value of -1 is what gets stored in that case.
                                version = parsedVersion;
                            }
                        }
                        versions[i] = version;
                    }
                    return versions;
                }
                return null;
            }

            public DialogConfigParser() {
            }
        }
    }
}
