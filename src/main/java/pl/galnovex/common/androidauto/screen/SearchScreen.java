/*
 * Drives an Android Auto search screen. It turns the state of a SearchViewModel into a keyboard
 * SearchTemplate, or into a plain ListTemplate for voice-started searches, and feeds typed or
 * submitted text back into that model. Typed text is debounced for 200 ms on a main-looper
 * Handler, while submitted text runs at once. The volatile submitted flag, lastNonEmptyTime and
 * pendingDebounce are shared between these host callbacks to drop duplicate submits and brief
 * empty-text echoes. onCreate starts the model with invalidate and close callbacks, onStart resets
 * the submitted state, and onDestroy sets destroyed, which the search and invalidation runnables
 * check before touching the screen.
 */
package pl.galnovex.common.androidauto.screen;

import androidx.lifecycle.LifecycleObserver;
import io.reactivex.disposables.CompositeDisposable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.car.app.CarContext;
import androidx.car.app.HostInfo;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.Reference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;

import androidx.activity.OnBackPressedCallback;
import androidx.car.app.constraints.ConstraintManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus2;
import unnamed.Logger4;
import unnamed.MenuAction;
import unnamed.NormalizedLocation;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.androidauto.models.SearchViewModel;
import unnamed.SearchRepository;
import androidx.car.app.model.Template;
import unnamed.Transformer4;
import kotlin.Unit;

public final class SearchScreen extends ScreenBase implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * When true, buildTemplate returns the ListTemplate from buildVoiceTemplate instead of the
     * SearchTemplate, onStart starts the screen already submitted, and onDestroy releases the
     * model from the session.
     */
    public final boolean fromVoiceSearch;
    public final SearchViewModel searchModel;
    public final SearchRepository searchRepository;
    public final SearchViewModel.SearchMode initialSearchMode;
    public final boolean skipActionStrip;
    public final NormalizedLocation initialSearchTerm;
    /**
     * Holds the subscription made in onCreate; it is cleared in onDestroy so no later emission
     * opens an item on a destroyed screen.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by a submit, and by onStart for voice screens; while true, typed text schedules no
     * debounced search. Volatile so posted runnables and host callbacks see the latest write.
     */
    public volatile boolean submitted = false;
    /**
     * Cleared only by closeView, so that onDestroy skips re-enabling tracking and GPS with
     * navigation after the screen closed itself.
     */
    public boolean restoreGpsOnDestroy = true;
    /**
     * All deferred work (debounce, loading refresh, invalidation) is posted through this
     * main-looper handler, so a pending debounce can be cancelled with removeCallbacks.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * The one debounce runnable currently scheduled; each text change or submit removes it from
     * the handler before anything new is scheduled, so an older text cannot fire after a newer
     * one.
     */
    public Runnable pendingDebounce = null;

    /**
     * Set first thing in onDestroy; posted runnables check it and return instead of invalidating
     * or searching.
     */
    public volatile boolean destroyed = false;

    /**
     * SystemClock.uptimeMillis of the last non-empty text change; 0 means none seen yet, which
     * turns the empty-glitch check off.
     */
    public volatile long lastNonEmptyTime = 0;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return SearchScreen.accessTag();
        }
    }

    static {
        TAG = "SearchScreen";
    }

    /**
     * All references except the two boolean flags must be non-null; the Intrinsics checks throw
     * before any field is assigned.
     */
    public SearchScreen(CarContext carContext, SearchRepository searchRepository, SearchViewModel.SearchMode initialSearchMode, boolean skipActionStrip, NormalizedLocation initialSearchTerm, boolean fromVoiceSearch, SearchViewModel searchModel) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(initialSearchMode, "initialSearchMode");
        Intrinsics.checkNotNullParameter(initialSearchTerm, "initialSerchTerm");
        Intrinsics.checkNotNullParameter(searchModel, "search");
        this.searchRepository = searchRepository;
        this.initialSearchMode = initialSearchMode;
        this.skipActionStrip = skipActionStrip;
        this.initialSearchTerm = initialSearchTerm;
        this.fromVoiceSearch = fromVoiceSearch;
        this.searchModel = searchModel;
        // Registering itself lets the @OnLifecycleEvent methods below receive ON_CREATE, ON_START
        // and ON_DESTROY of this screen.
        getLifecycle().addObserver(this);
        setMarker(TAG);
    }

    /**
     * These static accessors let the anonymous callbacks and lambdas below reach the handler,
     * flags and debounce slot of a given screen.
     */
    public static final Handler getHandler(SearchScreen searchScreen) {
        return searchScreen.mainHandler2;
    }

    /**
     * Hands each value emitted by the subscription in onCreate to the listener.
     */
    private static final void forwardToListener(Transformer4 listener, Object value) {
        listener.invoke(value);
    }

    public static final boolean isDestroyed(SearchScreen searchScreen) {
        return searchScreen.destroyed;
    }

    public static final String accessTag() {
        return TAG;
    }

    public static final long getLastNonEmptyTime(SearchScreen searchScreen) {
        return searchScreen.lastNonEmptyTime;
    }

    public static final void setLastNonEmptyTime(SearchScreen searchScreen, long time) {
        searchScreen.lastNonEmptyTime = time;
    }

    public static final void setPendingDebounce(SearchScreen searchScreen, Runnable runnable) {
        searchScreen.pendingDebounce = runnable;
    }

    public static final Runnable getPendingDebounce(SearchScreen searchScreen) {
        return searchScreen.pendingDebounce;
    }

    /**
     * Builds the voice-result list, titled with the current search term, or with the hint text
     * when the term is empty. The body is chosen in priority order: loading spinner, then results,
     * then a no-result message when a term exists, else the hint as the empty-list message. For
     * example, a non-empty term with zero results and no loading shows the online no-result
     * message.
     */
    public final Template buildVoiceTemplate(ItemList.Builder itemListBuilder) {
        ListTemplate.Builder listTemplateBuilder = new ListTemplate.Builder().setHeaderAction(Action.BACK);
        CharSequence fullName = this.searchModel.getSearchTerm().getFullName();
        if (fullName.length() == 0) {
            String string = getCarContext().getResources().getString(R.string.place_searcher_hint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            fullName = string;
        }
        ListTemplate.Builder titledBuilder = listTemplateBuilder.setTitle(fullName);
        Intrinsics.checkNotNullExpressionValue(titledBuilder, "setTitle(...)");
        // Loading is tested first below, so a loading model shows the spinner even when it still
        // reports results.
        boolean hasQuery = this.searchModel.getSearchTerm().getFullName().length() > 0;
        boolean hasResults = this.searchModel.getResultCount() > 0;
        if (this.searchModel.isLoading()) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: LOADING (voice, isLoading=true)");
            }
            titledBuilder.setLoading(true);
        } else if (hasResults) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: SHOW_RESULTS (voice, count=" + this.searchModel.getResultCount() + ")");
            }
            titledBuilder.setSingleList(itemListBuilder.build());
        } else if (hasQuery) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: NO_RESULTS (voice, hasQuery=" + hasQuery + ")");
            }
            itemListBuilder.setNoItemsMessage(getCarContext().getString(R.string.online_search_no_result_message));
            titledBuilder.setSingleList(itemListBuilder.build());
        } else {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: EMPTY_LIST (voice)");
            }
            itemListBuilder.setNoItemsMessage(getCarContext().getString(R.string.place_searcher_hint));
            titledBuilder.setSingleList(itemListBuilder.build());
        }
        ListTemplate template = titledBuilder.build();
        Intrinsics.checkNotNullExpressionValue(template, "build(...)");
        return template;
    }

    /**
     * Builds the typing screen. The search callback is created anew on each build and captures
     * this screen.
     */
    public final Template buildSearchTemplate(ItemList.Builder itemListBuilder) {
        SearchTemplate.SearchCallback searchCallback = new SearchTemplate.SearchCallback() {
            // Posted by onSearchSubmitted; runs the search with the submitted text unless the
            // screen was destroyed before the post ran.
            public static final void runSubmittedSearch(SearchScreen screen, String searchText) {
                if (SearchScreen.isDestroyed(screen)) {
                    return;
                }
                Logger4 logger = ScreenBase.Companion.getLogger();
                if (logger != null) {
                    logger.info("issue48915: onSearchSubmitted: executing immediate search");
                }
                screen.getSearchModel().onSearchTermChanged(new NormalizedLocation(searchText, null, null, 6, null));
            }

            // Posted right after the model's loading flag is set, so the host redraws with the
            // spinner during the debounce wait.
            public static final void refreshIfAlive(SearchScreen screen) {
                if (SearchScreen.isDestroyed(screen)) {
                    return;
                }
                screen.invalidate();
            }

            // Fires 200 ms after the last text change. It searches only if the screen is alive, no
            // submit has arrived since, and the lifecycle is at least STARTED; otherwise it only
            // logs why it skipped.
            public static final void runDebouncedSearch(SearchScreen screen, String searchText) {
                if (SearchScreen.isDestroyed(screen)) {
                    Logger4 logger = ScreenBase.Companion.getLogger();
                    if (logger != null) {
                        logger.info("issue48915: onSearchTextChanged: debounce skipped - screen already destroyed");
                        return;
                    }
                } else {
                    if (!SearchScreen.isSubmitted(screen) && screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Logger4 logger = ScreenBase.Companion.getLogger();
                        if (logger != null) {
                            logger.info("issue48915: onSearchTextChanged: debounce fired, executing search for '" + searchText + "'");
                        }
                        screen.getSearchModel().onSearchTermChanged(new NormalizedLocation(searchText, null, null, 6, null));
                        return;
                    }
                    Logger4 logger = ScreenBase.Companion.getLogger();
                    if (logger != null) {
                        logger.info("issue48915: onSearchTextChanged: debounce skipped, submitted=" + SearchScreen.isSubmitted(screen) + ", state=" + screen.getLifecycle().getCurrentState());
                    }
                }
            }

            @Override
            public void onSearchSubmitted(String searchText) {
                Intrinsics.checkNotNullParameter(searchText, "searchText");
                ScreenBase.Companion holder = ScreenBase.Companion;
                Logger4 logger = holder.getLogger();
                if (logger != null) {
                    logger.info("issue48915: onSearchSubmitted: text='" + searchText + "', len=" + searchText.length() + ", fromVoice=" + SearchScreen.this.isFromVoiceSearch());
                }
                Runnable pendingDebounce = SearchScreen.getPendingDebounce(SearchScreen.this);
                if (pendingDebounce != null) {
                    SearchScreen.getHandler(SearchScreen.this).removeCallbacks(pendingDebounce);
                }
                SearchScreen.setSubmitted(SearchScreen.this, true);
                if (SearchScreen.this.getSearchModel().isOnlineSearch() && SearchScreen.this.getSearchModel().isLoading() && Intrinsics.areEqual(searchText, SearchScreen.this.getSearchModel().getSearchTerm().getFullName())) {
                    Logger4 duplicateLogger = holder.getLogger();
                    if (duplicateLogger != null) {
                        duplicateLogger.info("issue48915: onSearchSubmitted: ignoring duplicate submit - search already in progress");
                    }
                    return;
                }
                Handler handler = SearchScreen.getHandler(SearchScreen.this);
                SearchScreen searchScreen = SearchScreen.this;
                handler.post(() -> runSubmittedSearch(searchScreen, searchText));
            }

            @Override
            public void onSearchTextChanged(String searchText) {
                Intrinsics.checkNotNullParameter(searchText, "searchText");
                ScreenBase.Companion holder = ScreenBase.Companion;
                Logger4 logger = holder.getLogger();
                if (logger != null) {
                    logger.info("issue48915: onSearchTextChanged: text='" + searchText + "', len=" + searchText.length() + ", fromVoice=" + SearchScreen.this.isFromVoiceSearch() + ", submitted=" + SearchScreen.isSubmitted(SearchScreen.this));
                }
                // An empty text right after a submitted non-empty one is treated as a host glitch
                if (searchText.length() == 0 && SearchScreen.isSubmitted(SearchScreen.this) && SearchScreen.getLastNonEmptyTime(SearchScreen.this) != 0L && SystemClock.uptimeMillis() - SearchScreen.getLastNonEmptyTime(SearchScreen.this) < 500L) {
                    // Example: non-empty text at uptime 10000 followed by empty text at 10300
                    // gives 300 < 500, so it is dropped; empty text at 10600 gives 600 and goes to
                    // the branch below.
                    Logger4 glitchLogger = holder.getLogger();
                    if (glitchLogger != null) {
                        glitchLogger.info("issue48915: onSearchTextChanged: ignoring empty glitch (recent non-empty)");
                        return;
                    }
                } else {
                    if (searchText.length() > 0) {
                        SearchScreen.setLastNonEmptyTime(SearchScreen.this, SystemClock.uptimeMillis());
                    }
                    // Only the newest text may stay pending, so each change cancels the runnable
                    // left by the previous one.
                    Runnable pendingDebounce = SearchScreen.getPendingDebounce(SearchScreen.this);
                    if (pendingDebounce != null) {
                        SearchScreen.getHandler(SearchScreen.this).removeCallbacks(pendingDebounce);
                    }
                    // Example: after submitting "abcdef" (6 chars), typing "abcd" (4 chars) counts
                    // as manual editing and re-enables debounced search; an empty text never
                    // resets the flag here.
                    if (SearchScreen.isSubmitted(SearchScreen.this) && searchText.length() > 0 && searchText.length() < SearchScreen.this.getSearchModel().getSearchTerm().getFullName().length()) {
                        Logger4 resetLogger = holder.getLogger();
                        if (resetLogger != null) {
                            resetLogger.info("issue48915: onSearchTextChanged: resetting submitted flag - user is manually editing (text shorter)");
                        }
                        SearchScreen.setSubmitted(SearchScreen.this, false);
                    }
                    // While submitted (voice screens start this way in onStart), text changes are
                    // only logged.
                    if (!SearchScreen.isSubmitted(SearchScreen.this)) {
                        // Loading is shown only for a non-empty text that differs from the current
                        // term and while nothing is loading, so repeating the same text does not
                        // trigger it again.
                        if (searchText.length() > 0 && !SearchScreen.this.getSearchModel().isLoading() && !Intrinsics.areEqual(searchText, SearchScreen.this.getSearchModel().getSearchTerm().getFullName())) {
                            Logger4 loadingLogger = holder.getLogger();
                            if (loadingLogger != null) {
                                loadingLogger.info("issue48915: onSearchTextChanged: setting loading state during debounce");
                            }
                            SearchScreen.this.getSearchModel().setLoading(true);
                            Handler handler = SearchScreen.getHandler(SearchScreen.this);
                            SearchScreen searchScreen = SearchScreen.this;
                            handler.post(() -> refreshIfAlive(searchScreen));
                        }
                        // The search itself runs only after the text has been stable for 200 ms
                        SearchScreen searchScreen = SearchScreen.this;
                        // When not submitted, even an empty text gets a debounced search, for the
                        // empty term.
                        SearchScreen.setPendingDebounce(searchScreen, () -> runDebouncedSearch(searchScreen, searchText));
                        Handler handler = SearchScreen.getHandler(SearchScreen.this);
                        Runnable debounce = SearchScreen.getPendingDebounce(SearchScreen.this);
                        Intrinsics.checkNotNull(debounce);
                        handler.postDelayed(debounce, 200L);
                        return;
                    }
                    Logger4 submittedLogger = holder.getLogger();
                    if (submittedLogger != null) {
                        submittedLogger.info("issue48915: onSearchTextChanged: ignoring - search already submitted");
                    }
                }
            }
        };
        // The keyboard is hidden by default; the hint text comes from resources.
        SearchTemplate.Builder searchTemplateBuilder = new SearchTemplate.Builder(searchCallback).setSearchHint(getCarContext().getResources().getString(R.string.place_searcher_hint)).setShowKeyboardByDefault(false);
        Intrinsics.checkNotNullExpressionValue(searchTemplateBuilder, "setShowKeyboardByDefault(...)");
        // The initial text mirrors the current term. A pending clear request overrides it with an
        // empty string and is then consumed, so it affects one build only.
        searchTemplateBuilder.setInitialSearchText(this.searchModel.getSearchTerm().getFullName());
        if (this.searchModel.isClearTextPending()) {
            searchTemplateBuilder.setInitialSearchText("");
            this.searchModel.setClearTextPending(false);
        }
        // The keyboard opens by itself only for an online search that is idle and has no results.
        if (this.searchModel.isOnlineSearch() && !this.searchModel.isLoading() && this.searchModel.getResultCount() == 0) {
            searchTemplateBuilder.setShowKeyboardByDefault(true);
        }
        // The header action is BACK in every branch. Unless the strip is skipped, it carries a
        // recent-locations action when the model has no favorites mode, and a favorites action
        // otherwise.
        if (!this.skipActionStrip) {
            ActionStrip.Builder actionStripBuilder = new ActionStrip.Builder();
            if (!this.searchModel.hasFavoritesMode()) {
                searchTemplateBuilder.setHeaderAction(Action.BACK);
                CarContext carContext = getCarContext();
                Intrinsics.checkNotNullExpressionValue(carContext, "getCarContext(...)");
                addRecentLocationsAction(carContext, actionStripBuilder);
            } else {
                searchTemplateBuilder.setHeaderAction(Action.BACK);
                CarContext carContext2 = getCarContext();
                Intrinsics.checkNotNullExpressionValue(carContext2, "getCarContext(...)");
                addFavoritesAction(carContext2, actionStripBuilder);
            }
            searchTemplateBuilder.setActionStrip(actionStripBuilder.build());
        } else {
            searchTemplateBuilder.setHeaderAction(Action.BACK);
        }
        // Decision order: loading; results; online with a term (no-result message); non-online
        // (plain list, possibly empty); online without a term (empty list).
        boolean hasQuery = this.searchModel.getSearchTerm().getFullName().length() > 0;
        boolean hasResults = this.searchModel.getResultCount() > 0;
        if (this.searchModel.isLoading()) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: LOADING (isLoading=true)");
            }
            searchTemplateBuilder.setLoading(true);
        } else if (hasResults) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: SHOW_RESULTS (count=" + this.searchModel.getResultCount() + ")");
            }
            searchTemplateBuilder.setItemList(itemListBuilder.build());
        } else if (this.searchModel.isOnlineSearch() && hasQuery) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: NO_RESULTS (online search, hasQuery=" + hasQuery + ")");
            }
            itemListBuilder.setNoItemsMessage(getCarContext().getString(R.string.online_search_no_result_message));
            searchTemplateBuilder.setItemList(itemListBuilder.build());
        } else if (!this.searchModel.isOnlineSearch()) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: EMPTY_LIST (non-online mode)");
            }
            searchTemplateBuilder.setItemList(itemListBuilder.build());
        } else {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: template decision: EMPTY_LIST (online mode, no query)");
            }
            searchTemplateBuilder.setItemList(itemListBuilder.build());
        }
        SearchTemplate template = searchTemplateBuilder.build();
        Intrinsics.checkNotNullExpressionValue(template, "build(...)");
        return template;
    }

    @Override
    public Template buildTemplate() {
        ScreenBase.Companion holder = ScreenBase.Companion;
        Logger4 logger = holder.getLogger();
        if (logger != null) {
            logger.info("issue48915: onGetTemplateInternal: isLoading=" + this.searchModel.isLoading() + ", listCount=" + this.searchModel.getResultCount() + ", lastQuery='" + this.searchModel.getSearchTerm().getFullName() + "', searchMode=" + this.searchModel.getCurrentMode() + ", fromVoiceSearch=" + this.fromVoiceSearch);
        }
        setMarker(TAG);
        ItemList.Builder itemListBuilder = new ItemList.Builder();
        if (!this.searchModel.isLoading() && this.searchModel.getResultCount() > 0) {
            Object carService = getCarContext().getCarService(ConstraintManager.class);
            Intrinsics.checkNotNullExpressionValue(carService, "getCarService(...)");
            // Content limit type 0 is the one the log line labels as the list limit.
            int contentLimit = ((ConstraintManager) carService).getContentLimit(0);
            Logger4 limitLogger = holder.getLogger();
            if (limitLogger != null) {
                limitLogger.info("er36728: SearchScreenTemplate: CONTENT_LIMIT_TYPE_LIST=" + contentLimit);
            }
            // Rows are built for indices 0 through lastIndex inclusive. With 5 results and a limit
            // of 100, lastIndex is min(100, 4) = 4, and five rows are added.
            int lastIndex = Math.min(contentLimit, this.searchModel.getResultCount() - 1);
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    final MenuAction menuActionItem = this.searchModel.getItem(i);
                    Row.Builder rowBuilder = new Row.Builder().setBrowsable(menuActionItem.isSelectable());
                    // An empty id is shown as " - " so the row title is never empty. The id serves
                    // as the title and the item's title becomes the secondary text.
                    String title = menuActionItem.getId().length() == 0 ? " - " : menuActionItem.getId();
                    // A row click goes through selectRow to openItem with the item captured for
                    // that row.
                    itemListBuilder.addItem(rowBuilder.setTitle(title).addText(menuActionItem.getTitle()).setOnClickListener(() -> selectRow(this, menuActionItem)).build());
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        // The callback is enabled from the start. Because addCallback below passes this screen as
        // owner, the callback is tied to this screen's lifecycle.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            public static final void returnToNavigation() {
                AutoMapaCarAppService.Companion.updateTopScreen(true, true);
            }

            @Override
            public void handleOnBackPressed() {
                Logger4 backLogger = ScreenBase.Companion.getLogger();
                if (backLogger != null) {
                    backLogger.info("SearchScreenTemplate: call state: " + SearchScreen.this.getLifecycle().getCurrentState());
                }
                // Returning to navigation is posted to the main looper rather than run inside the
                // back-press dispatch.
                new Handler(Looper.getMainLooper()).postDelayed(() -> returnToNavigation(), 0L);
            }
        };
        Logger4 stateLogger = ScreenBase.Companion.getLogger();
        if (stateLogger != null) {
            stateLogger.info("SearchScreenTemplate: state: " + getLifecycle().getCurrentState());
        }
        getCarContext().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The voice flag alone decides which template type is returned.
        if (this.fromVoiceSearch) {
            return buildVoiceTemplate(itemListBuilder);
        }
        return buildSearchTemplate(itemListBuilder);
    }

    @Override
    public String getScreenName() {
        // Built from the constructor arguments only, so the name does not change as the user
        // searches.
        return "SearchScreen " + this.initialSearchMode + ", " + this.initialSearchTerm;
    }

    /**
     * Delayed retry from requestInvalidate for a screen that was not yet STARTED; it checks
     * destroyed again because the screen may have been destroyed during the 100 ms wait.
     */
    public static final void invalidateDelayed(SearchScreen searchScreen) {
        if (searchScreen.destroyed) {
            return;
        }
        Logger4 logger = ScreenBase.Companion.getLogger();
        if (logger != null) {
            SearchViewModel.SearchMode searchMode = searchScreen.searchModel.getCurrentMode();
            Lifecycle.State state = searchScreen.getLifecycle().getCurrentState();
            logger.info("er36728: SearchScreen: invalidate searchMode: 2 " + searchMode + ", currentState: " + state);
        }
        searchScreen.invalidate();
    }

    /**
     * Variant posted when the screen is already STARTED; it still checks destroyed, since the post
     * runs later.
     */
    public static final void invalidateIfAlive(SearchScreen searchScreen) {
        if (searchScreen.destroyed) {
            return;
        }
        searchScreen.invalidate();
    }

    /**
     * Adds a recent-locations button whose click switches the model to recent locations, and
     * returns the builder for chaining.
     */
    public final ActionStrip.Builder addRecentLocationsAction(CarContext carContext, ActionStrip.Builder builder) {
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        Intrinsics.checkNotNullParameter(builder, "builder");
        ActionStrip.Builder actionStripBuilder = builder.addAction(new Action.Builder().setTitle(carContext.getResources().getString(R.string.s_m_recent_locations)).setOnClickListener(() -> showRecentLocations(this)).build());
        Intrinsics.checkNotNullExpressionValue(actionStripBuilder, "addAction(...)");
        return actionStripBuilder;
    }

    /**
     * Favorites counterpart of addRecentLocationsAction; its click activates the model's
     * favorites.
     */
    public final ActionStrip.Builder addFavoritesAction(CarContext carContext, ActionStrip.Builder builder) {
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        Intrinsics.checkNotNullParameter(builder, "builder");
        ActionStrip.Builder actionStripBuilder = builder.addAction(new Action.Builder().setTitle(carContext.getResources().getString(R.string.s_m_favorites)).setOnClickListener(() -> showFavorites(this)).build());
        Intrinsics.checkNotNullExpressionValue(actionStripBuilder, "addAction(...)");
        return actionStripBuilder;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        EventBus2.getInstance().execute(() -> enableTrackingAndGps(), EventBus2.ExecutorType.EXCLUSIVE);
        AppBase.getAppComponent().getAnalytics().androidAutoNavigateIntent(this.initialSearchTerm.getFullName(), "4:AASearchScreen:onCreate");
        CompositeDisposable disposables = this.disposables;
        // The first emission is dropped. Each later value is used as an item index, and that item
        // is opened through onItemIndexSelected.
        Observable searchQueries = this.searchModel.getResultCountObservable().skip(1L);
        SearchScreen searchScreen = this;
        Transformer4 itemListener = (Transformer4<Integer, Unit>) index -> onItemIndexSelected(searchScreen, index);
        disposables.add(searchQueries.subscribe(value -> forwardToListener(itemListener, value)));
        // start receives requestInvalidate and closeView as its two callbacks; both return Unit
        // and do nothing but log once the screen is destroyed.
        this.searchModel.start(() -> requestInvalidate(searchScreen), () -> closeView(searchScreen), this.skipActionStrip, this.searchRepository, this.initialSearchTerm, this.fromVoiceSearch);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // destroyed is set before anything else, so handler runnables that still run afterwards
        // return early.
        this.destroyed = true;
        Runnable runnable = this.pendingDebounce;
        if (runnable != null) {
            this.mainHandler2.removeCallbacks(runnable);
        }
        this.pendingDebounce = null;
        this.disposables.clear();
        // Skipped when closeView has already cleared the flag.
        if (this.restoreGpsOnDestroy) {
            GpsStateAwareApplication.enableTrackingAndGpsWithNavigation();
        }
        // Voice screens clear the session's search controller only when it is still this screen's
        // model, leaving any other controller in place.
        if (this.fromVoiceSearch) {
            Reference serviceReference = AutoMapaCarAppService.Companion.getServiceReference();
            AutoMapaCarAppService autoMapaService = serviceReference != null ? (AutoMapaCarAppService) serviceReference.get() : null;
            AutoMapaCarAppSession autoMapaSession = autoMapaService != null ? autoMapaService.getSession() : null;
            if ((autoMapaSession != null ? autoMapaSession.getSearchController() : null) == this.searchModel && autoMapaSession != null) {
                autoMapaSession.setSearchController(null);
            }
        }
        AppBase.getAppComponent().getAnalytics().androidAutoNavigateIntent(this.initialSearchTerm.getFullName(), "4:AASearchScreen:onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        HostInfo hostInfo = getCarContext().getHostInfo();
        Logger4 logger = ScreenBase.Companion.getLogger();
        if (logger != null) {
            boolean fromVoice = this.fromVoiceSearch;
            SearchViewModel.SearchMode searchMode = this.initialSearchMode;
            String fullName = this.initialSearchTerm.getFullName();
            String name = hostInfo != null ? hostInfo.getPackageName() : null;
            int carAppApiLevel = getCarContext().getCarAppApiLevel();
            logger.info("issue48915: onStart: fromVoiceSearch=" + fromVoice + ", initialSearchMode=" + searchMode + ", initialTerm='" + fullName + "', hostPackage=" + name + ", hostInfo=" + hostInfo + ", carAppApiLevel=" + carAppApiLevel);
        }
        // Voice screens begin submitted, so text changes from the host start no typed search.
        // Other screens begin unsubmitted on every start.
        this.submitted = this.fromVoiceSearch;
        // Recent-locations mode is shown again on each start.
        if (this.searchModel.getCurrentMode() == SearchViewModel.SearchMode.RecentLocations) {
            this.searchModel.showRecentLocations();
        }
    }

    public static final boolean isSubmitted(SearchScreen searchScreen) {
        return searchScreen.submitted;
    }

    public static final void setSubmitted(SearchScreen searchScreen, boolean submitted) {
        searchScreen.submitted = submitted;
    }

    public final SearchViewModel getSearchModel() {
        return this.searchModel;
    }

    public final boolean isFromVoiceSearch() {
        return this.fromVoiceSearch;
    }

    public static final void selectRow(SearchScreen searchScreen, MenuAction menuActionItem) {
        searchScreen.openItem(menuActionItem);
    }

    /**
     * Disabled items are ignored. An item that cannot handle selection is given the model through
     * onInit, and nothing else happens. Otherwise the item's id is reported to analytics, the item
     * is attached to the model and repository, and then selected in the model.
     */
    public final void openItem(MenuAction menuAction) {
        if (!menuAction.isEnabled()) {
            return;
        }
        if (!menuAction.canHandle()) {
            menuAction.onInit(this.searchModel);
            return;
        }
        AppBase.getAppComponent().getAnalytics().androidAutoNavigateIntent(this.initialSearchTerm.getFullName(), "5:" + menuAction.getId());
        menuAction.attach(this.searchModel, this.searchRepository);
        this.searchModel.selectItem(menuAction);
    }

    /**
     * Run on the event bus from onCreate.
     */
    public static final void enableTrackingAndGps() {
        GpsStateAwareApplication.enableTrackingAndGps();
    }

    public static final void showRecentLocations(SearchScreen searchScreen) {
        searchScreen.searchModel.activateRecentLocations();
    }

    public static final void showFavorites(SearchScreen searchScreen) {
        searchScreen.searchModel.activateFavorites();
    }

    /**
     * Invalidate callback given to the model. A destroyed screen is skipped. A screen below
     * STARTED is retried once after 100 ms; otherwise invalidation is posted to run on the next
     * main-loop turn.
     */
    public static final Unit requestInvalidate(SearchScreen searchScreen) {
        if (searchScreen.destroyed) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: SearchScreen: invalidate skipped - screen already destroyed");
            }
            return Unit.INSTANCE;
        }
        Logger4 logger2 = ScreenBase.Companion.getLogger();
        if (logger2 != null) {
            SearchViewModel.SearchMode searchMode = searchScreen.searchModel.getCurrentMode();
            Lifecycle.State state = searchScreen.getLifecycle().getCurrentState();
            logger2.info("er36728: SearchScreen: invalidate searchMode: " + searchMode + ", currentState: " + state);
        }
        if (!searchScreen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            searchScreen.mainHandler2.postDelayed(() -> invalidateDelayed(searchScreen), 100L);
        } else {
            searchScreen.mainHandler2.post(() -> invalidateIfAlive(searchScreen));
        }
        return Unit.INSTANCE;
    }

    /**
     * Close callback given to the model. It clears restoreGpsOnDestroy before detaching, so a
     * later onDestroy does not restore tracking with navigation. It then enables navigation on the
     * service when the service reference still yields one.
     */
    public static final Unit closeView(SearchScreen searchScreen) {
        if (searchScreen.destroyed) {
            Logger4 logger = ScreenBase.Companion.getLogger();
            if (logger != null) {
                logger.info("issue48915: SearchScreen: closeView skipped - screen already destroyed");
            }
            return Unit.INSTANCE;
        }
        Reference serviceReference = AutoMapaCarAppService.Companion.getServiceReference();
        AutoMapaCarAppService autoMapaService = serviceReference != null ? (AutoMapaCarAppService) serviceReference.get() : null;
        searchScreen.restoreGpsOnDestroy = false;
        searchScreen.detachScreen();
        if (autoMapaService != null) {
            autoMapaService.setNavigationEnabled(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Called for each result-count value after the first. A null value fails checkNotNull before
     * getItem is reached.
     */
    public static final Unit onItemIndexSelected(SearchScreen searchScreen, Integer index) {
        SearchViewModel searchModel = searchScreen.searchModel;
        Intrinsics.checkNotNull(index);
        searchScreen.openItem(searchModel.getItem(index));
        return Unit.INSTANCE;
    }
}
