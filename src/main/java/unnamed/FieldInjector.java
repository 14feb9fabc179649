/*
 * Static setters that each assign one dependency straight into a field of an existing voice place
 * search fragment. None of them checks for null, and they may run in any order.
 */
package unnamed;

public final class FieldInjector {
    public static void injectVoiceInputState(VoicePlaceSearchFragment voicePlaceSearchFragment, AppSettingsStore2 appSettingsStore2) {
        voicePlaceSearchFragment.voiceInputState = appSettingsStore2;
    }

    public static void injectVoiceSearchCallback(VoicePlaceSearchFragment voicePlaceSearchFragment, AnalyticsWrapper analyticsWrapper) {
        voicePlaceSearchFragment.voiceSearchCallback = analyticsWrapper;
    }

    public static void injectMapController(VoicePlaceSearchFragment voicePlaceSearchFragment, SearchClearer searchClearer) {
        voicePlaceSearchFragment.mapController = searchClearer;
    }
}
