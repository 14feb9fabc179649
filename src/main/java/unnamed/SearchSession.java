/*
 * Holds the ten collaborators the search window's view model needs and hands them out unchanged.
 * Each one is fixed at construction, and there are no setters. Every getter returns the very
 * reference stored in its field. Any object that holds the session sees the same repository,
 * navigator and use-case instances as the view model does.
 */
package unnamed;

import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.places.VoiceRecognition;
import pl.galnovex.common.searchwindow.usecase.StartedVoiceSearchUseCase;
import pl.galnovex.common.searchwindow.usecase.UserEnteredTextUseCase;

/**
 * What the search window's view model works with: built once by FeatureFactory.createSearchSession
 * and handed to the address and place-selection screens too, which read its repository's loading
 * state.
 */
public final class SearchSession {
    /**
     * Every field is public and final, so callers can read it directly or through its getter and
     * get the same reference either way.
     */
    public final SearchRepository searchRepository;
    public final VoiceRecognition voiceRecognition;
    public final ApplicationNavigationRepository navigationRepository;
    public final MapRepository mapRepository;
    public final PermissionManager permissionManager;
    public final ResourceAccessor resourceAccessor;
    public final ProviderRegistry providerRegistry;
    public final UserEnteredTextUseCase userEnteredTextUseCase;
    public final StartedVoiceSearchUseCase startedVoiceSearchUseCase;
    public final AppSettingsStore2 appSettingsStore;

    /**
     * Stores each argument as given, without any null check, so a null passed here is later
     * returned as null by its field and its getter.
     */
    public SearchSession(SearchRepository searchRepository, VoiceRecognition voiceRecognition,
            ApplicationNavigationRepository navigationRepository, MapRepository mapRepository,
            PermissionManager permissionManager, ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry, UserEnteredTextUseCase userEnteredTextUseCase,
            StartedVoiceSearchUseCase startedVoiceSearchUseCase, AppSettingsStore2 appSettingsStore) {
        this.searchRepository = searchRepository;
        this.voiceRecognition = voiceRecognition;
        this.navigationRepository = navigationRepository;
        this.mapRepository = mapRepository;
        this.permissionManager = permissionManager;
        this.resourceAccessor = resourceAccessor;
        this.providerRegistry = providerRegistry;
        this.userEnteredTextUseCase = userEnteredTextUseCase;
        this.startedVoiceSearchUseCase = startedVoiceSearchUseCase;
        this.appSettingsStore = appSettingsStore;
    }

    public SearchRepository getSearchRepository() {
        return searchRepository;
    }

    /**
     * Returns the voiceRecognition field; the getter's name differs from the field's, but the
     * object is the same.
     */
    public VoiceRecognition getVoiceRecognizer() {
        return voiceRecognition;
    }

    /** The search parameters stream and the keyboard/voice input switch. */
    public ApplicationNavigationRepository getNavigator() {
        return navigationRepository;
    }

    /** Whether speech input may be used: the record-audio permission. */
    public PermissionManager getSpeechSupport() {
        return permissionManager;
    }

    /**
     * Returns the resourceAccessor field under a different getter name.
     */
    public ResourceAccessor getResourceProvider() {
        return resourceAccessor;
    }

    /**
     * Returns the ProviderRegistry that the session was built with.
     */
    public ProviderRegistry getHost() {
        return providerRegistry;
    }

    public UserEnteredTextUseCase getUserEnteredTextUseCase() {
        return userEnteredTextUseCase;
    }

    public StartedVoiceSearchUseCase getStartedVoiceSearchUseCase() {
        return startedVoiceSearchUseCase;
    }

    /**
     * Returns the AppSettingsStore2 field, the same instance the other screens read through this
     * session.
     */
    public AppSettingsStore2 getSettings() {
        return appSettingsStore;
    }
}
