/*
 * Holds the state an online place search reads (current country code, loading flag and
 * text-or-voice search mode) in RxJava BehaviorSubjects, so new subscribers get the latest value
 * at once, and exposes place searches as Singles. Each search becomes a task tagged with a rising
 * request id and is submitted to EventBus2. The subscribing thread blocks on the returned future
 * before emitting the task's result. Country codes go through setCountryCode, which normalizes the
 * code, posts it to the native address search on the exclusive executor, then emits it. The chosen
 * search mode is persisted under a preferences key that the constructor reads back to pick the
 * initial mode.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.places.GetPlacesResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The static helpers below take the presenter as a parameter so they can run as lambdas on
 * EventBus2 executors or inside Single.create.
 */
final public class OnlineSearchPresenter implements SearchRepository {

	public static final Logger4 logger = null;

	// Fields ------------------------------------------------------------------------------------------

	/**
	 * Resolved config.
	 */
	public final AppConfig2 config;
	/**
	 * Starts at "PL"; setCountryCode emits only when the normalized code differs from the current
	 * one.
	 */
	public final BehaviorSubject<String> countryCode;
	/**
	 * Starts false; showLoading and hideLoading emit only on a real change, so these two methods
	 * never repeat the current value.
	 */
	public final BehaviorSubject<Boolean> loading;
	/**
	 * Starts at 1; nextRequestId hands out 1, 2, 3 and so on atomically, so concurrent searches
	 * get distinct ids.
	 */
	public final AtomicInteger requestCounter;
	/**
	 * Created without a default value; the constructor supplies the initial mode, and
	 * getSearchMode throws if nothing has been emitted yet.
	 */
	public final BehaviorSubject<SearchModeState> searchMode;
	public static final Sentinel sentinel = new Sentinel(null);
	/**
	 * In-memory copy of the persisted preference; storeInitialSearchMode compares against it to
	 * skip writes when nothing changed.
	 */
	public boolean initialTextMode;

	// Constructors ------------------------------------------------------------------------------------

	public OnlineSearchPresenter(AppConfig2 config) {
		Intrinsics.checkNotNullParameter(config, "config");
		this.config = config;

		countryCode = BehaviorSubject.createDefault("PL");
		loading = BehaviorSubject.createDefault(false);
		requestCounter = new AtomicInteger(1);
		searchMode = BehaviorSubject.create();

		// A missing preference reads as true, so a first run starts in text mode; otherwise the
		// remote-config rule picks the mode.
		initialTextMode = isInitialTextMode();
		if (initialTextMode) {
			if (logger != null) {
				logger.info("Initial search mode loaded: text.");
			}
			searchMode.onNext(SearchModeState.TextMode.INSTANCE);
		} else {
			if (logger != null) {
				logger.info("Initial search mode loaded: voice.");
			}
			updateSearchMode();
		}
	}

	// Static methods --------------------------------------------------------------------------------

	public static void updateCountryCode(OnlineSearchPresenter presenter) {
		// The native search may return null, in which case the current code stays; otherwise
		// setCountryCode normalizes and applies it.
		String code = AppBase.getAmAddressSearch().getCountryCodeAsString();
		if (code != null) {
			presenter.setCountryCode(code);
		}
	}

	/**
	 * Runs on the subscriber's thread and can block it twice: first, when initDialog is set, until
	 * dialog initialization finishes on the exclusive executor, then until the submitted search
	 * task completes.
	 */
	public static void searchPlacesAsync(boolean initDialog, OnlineSearchPresenter presenter,
					NormalizedLocation queryData, double longitude, double latitude,
					SingleEmitter<GetPlacesResult> emitter) {
		Intrinsics.checkNotNullParameter(emitter, "emitter");
		try {
			if (initDialog) {
				Future<?> result = EventBus2.getInstance().execute(
						() -> OnlineSearchPresenter.initializeAddressDialog(presenter),
						EventBus2.ExecutorType.EXCLUSIVE);
				if (result != null) {
					// Blocking here means a country code set by initializeAddressDialog is already
					// in place before resolveCountryCode may fall back to it.
					result.get();
				}
			}
			String countryCode = presenter.resolveCountryCode(queryData);
			boolean isCached = AppBase.getAppComponent().getSearchConfig().isPlacesCached();
			// Each task gets a fresh request id, so a repeated subscription produces a new
			// request.
			PlacesSearchTask task =
					new PlacesSearchTask(queryData.getFullName(), longitude, latitude, countryCode,
							presenter.nextRequestId(), isCached);
			Future<?> result = EventBus2.getInstance().submit(task);
			if (result != null) {
				result.get();
			}
			// The result is read from the task only after get() returned, that is, after the task
			// finished running.
			emitter.onSuccess(task.getPlacesResult());
		} catch (Exception ex) {
			if (logger != null) {
				logger.warn("Error: " + ex);
			}
			// tryOnError delivers the error only if the emitter is not yet disposed, instead of
			// routing it to the global RxJava error handler.
			emitter.tryOnError(ex);
		}
		emitter.onSuccess(new GetPlacesResult());
	}

	/**
	 * Initializes the native address dialog and adopts the country code it then reports, if any,
	 * through setCountryCode.
	 */
	public static void initializeAddressDialog(OnlineSearchPresenter presenter) {
		AmAddressSearch.initializeDialog(true);
		String code = AppBase.getAmAddressSearch().getCountryCodeAsString();
		if (code != null) {
			presenter.setCountryCode(code);
		}
	}

	/**
	 * Searches within radius around the coordinates using the presenter's current country code
	 * rather than one resolved from a query, blocking the caller until the task completes.
	 */
	public static void searchPlacesAround(OnlineSearchPresenter presenter, int radius,
					double longitude, double latitude, SingleEmitter<GetPlacesResult> emitter) {
		Intrinsics.checkNotNullParameter(emitter, "emitter");
		try {
			boolean isCached = presenter.config.getSearchConfig().isPlacesCached();
			PlacesByIndexTask task =
					new PlacesByIndexTask(radius, longitude, latitude, presenter.getCountryCode(),
							presenter.nextRequestId(), isCached);
			Future<?> result = EventBus2.getInstance().submit(task);
			// A null future becomes a NullPointerException here, which the catch block hands to
			// the emitter.
			Intrinsics.checkNotNull(result);
			result.get();
			emitter.onSuccess(task.getResult());
		} catch (Exception ex) {
			if (logger != null) {
				logger.warn("Error: " + ex);
			}
			emitter.onError(ex);
		}
		emitter.onSuccess(new GetPlacesResult());
	}

	/**
	 * Stores the code on the native address search, then calls applyCountry; applyCountryAsync
	 * runs this on the exclusive executor.
	 */
	public static void applyCountryCode(String code) {
		AppBase.getAmAddressSearch().setCountryCode(code);
		AppBase.getAmAddressSearch().applyCountry();
	}

	// Utility methods ---------------------------------------------------------------------------------

	public void storeInitialSearchMode(boolean textMode) {
		// Skips the storage write when the mode is unchanged.
		if (initialTextMode != textMode) {
			initialTextMode = textMode;
			if (logger != null) {
				logger.info("Storing initial search mode: " + (textMode ? "text" : "voice") + '.');
			}
			// Same key that isInitialTextMode reads, so the stored value decides the mode at the
			// next construction.
			config.getStorage().putValue("onlineSearchWindowInitialSearchModeText", textMode);
		}
	}

	public void applyCountryAsync(String code) {
		// The returned future is ignored, so callers do not wait for the native search to apply
		// the country.
		EventBus2.getInstance().execute(() -> OnlineSearchPresenter.applyCountryCode(code),
				EventBus2.ExecutorType.EXCLUSIVE);
	}

	/**
	 * The local config shadows the field and holds the remote rule: ALWAYS_TEXT gives TextMode;
	 * any other rule gives LastUsedMode, whose flag is true only for
	 * LAST_USED_WITH_TOOLBAR_ICON_CHANGE.
	 */
	public void updateSearchMode() {
		OnlineSearchRulesRemoteConfig.InitialSearchMethodRule config =
				this.config.getRemoteConfig().getInitialSearchMethod();

		if (config == OnlineSearchRulesRemoteConfig.InitialSearchMethodRule.ALWAYS_TEXT) {
			FlowUtils.emitIfChanged(searchMode, SearchModeState.TextMode.INSTANCE);
		} else {
			boolean showToolbarIconChanges =
					config == OnlineSearchRulesRemoteConfig.InitialSearchMethodRule.LAST_USED_WITH_TOOLBAR_ICON_CHANGE;

			FlowUtils.emitIfChanged(searchMode,
					new SearchModeState.LastUsedMode(showToolbarIconChanges));
		}
	}

	public boolean isInitialTextMode() {
		return config.getStorage().getPreferences()
				.getBoolean("onlineSearchWindowInitialSearchModeText", true);
	}

	public int nextRequestId() {
		// getAndIncrement returns the old value, so the first id is 1 and the counter then holds
		// 2.
		return requestCounter.getAndIncrement();
	}

	public String resolveCountryCode(NormalizedLocation data) {
		if (logger != null) {
			logger.info("searchPlaces: " + data);
		}
		// The name "Wielka Brytania" is swapped for "Wlk. Brytania" before the native lookup;
		// other names pass unchanged.
		String country = Intrinsics.areEqual(data.getCountry(), "Wielka Brytania") ?
				"Wlk. Brytania" : data.getCountry();
		String code =
				country.length() > 0 ? AppBase.getAmAddressSearch().getCountryIdFromCountryName(country) : "";
		// Throws if the native lookup returned null.
		Intrinsics.checkNotNull(code);
		if (logger != null) {
			logger.info("searchPlaces: countryCode=" + code);
		}
		// Example: queryData with an empty country yields "" above, so the presenter's current
		// code ("PL" until changed) is returned.
		if (code.length() == 0) {
			// fallback
			code = getCountryCode();
		}
		if (logger != null) {
			logger.info("searchPlaces: countryCode2=" + code);
		}
		return code;
	}

	// SearchRepository methods ------------------------------------------------------------------------

	@Override
	public Observable<String> countryCodeFlow() {
		// Returns the subject itself typed as Observable; subscribers receive the current code
		// immediately.
		return countryCode;
	}

	@Override
	public Observable<Boolean> getLoadingState() {
		return loading;
	}

	@Override
	public void hideLoading() {
		// areEqual treats a null value as different from false, so false is still emitted then.
		if (!Intrinsics.areEqual(loading.getValue(), false)) {
			loading.onNext(false);
		}
	}

	@Override
	public SearchModeState getSearchMode() {
		SearchModeState mode = searchMode.getValue();
		// Throws NullPointerException if the subject has no value yet.
		Intrinsics.checkNotNull(mode);
		return mode;
	}

	@Override
	public void refreshCountryCode() {
		// Posted to the same EXCLUSIVE executor type as dialog initialization and country
		// application; this call returns without waiting.
		EventBus2.getInstance()
				.execute(() -> OnlineSearchPresenter.updateCountryCode(this),
						EventBus2.ExecutorType.EXCLUSIVE);
	}

	@Override
	public void showLoading() {
		if (!Intrinsics.areEqual(loading.getValue(), true)) {
			loading.onNext(true);
		}
	}

	@Override
	public boolean isLoading() {
		Boolean l = loading.getValue();
		// A null value counts as not loading.
		return l != null ? l : false;
	}

	// Business logic ---------------------------------------------------------------------------------

	@Override
	public void setCountryCode(String code) {
		Intrinsics.checkNotNullParameter(code, "code");
		// Example: in Europe "de" becomes "DE"; "UNK" anywhere, and any code outside Europe,
		// becomes "PL".
		if (config.getMapRepository().isEurope() && !Intrinsics.areEqual(code, "UNK")) {
			code = code.toUpperCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(code, "toUpperCase(...)");
		} else {
			code = "PL";
		}
		// Only a real change is applied: the native search is told first (asynchronously), then
		// subscribers get the new code.
		if (!Intrinsics.areEqual(countryCode.getValue(), code)) {
			applyCountryAsync(code);
			countryCode.onNext(code);
		}
	}

	@Override
	public void resetSearchMode() {
		// Recomputes the mode from the remote rule, then persists voice (false) as the initial
		// mode.
		updateSearchMode();
		storeInitialSearchMode(false);
	}

	@Override
	public String getCountryCode() {
		String code = countryCode.getValue();
		// The subject starts with "PL" and RxJava 2 subjects reject null items, so this check is
		// not expected to fail.
		Intrinsics.checkNotNull(code);
		return code;
	}

	@Override
	public void switchToTextMode() {
		// Emits TextMode and persists true, so the next construction also starts in text mode.
		FlowUtils.emitIfChanged(searchMode, SearchModeState.TextMode.INSTANCE);
		storeInitialSearchMode(true);
	}

	@Override
	public boolean isOnline() {
		// Online state comes from the license manager wrapper, not from a network check here.
		return config.getLicenseManagerWrapper().isOnline();
	}

	/**
	 * Re-initialises the address dialog on the exclusive executor, as a search with initDialog
	 * does, and takes over its country code.
	 */
	@Override
	public void clearResults() {
		EventBus2.getInstance().execute(() -> OnlineSearchPresenter.initializeAddressDialog(this),
				EventBus2.ExecutorType.EXCLUSIVE);
	}

	@Override
	public Single<GetPlacesResult> searchPlacesExclusive(NormalizedLocation queryData, double longitude,
					double latitude, boolean initDialog) {
		Intrinsics.checkNotNullParameter(queryData, "queryData");
		OnlineSearchPresenter self = this;
		// Single.create defers the work: nothing runs until subscription, and each subscription
		// repeats the blocking search with a new request id.
		return Single.create(e -> searchPlacesAsync(initDialog, self, queryData, latitude, longitude, e));
	}

	@Override
	public Single<GetPlacesResult> searchNearby(int radius, double longitude, double latitude) {
		OnlineSearchPresenter self = this;
		// As with searchPlacesExclusive, the blocking search runs anew on each subscription.
		return Single.create(e -> searchPlacesAround(self, radius, latitude, longitude, e));
	}

	@Override
	public Single<GetPlacesResult> searchByQuery(String query, double longitude,
					double latitude) {
		Intrinsics.checkNotNullParameter(query, "query");
		// Wraps the raw query as a NormalizedLocation with null for its other nullable arguments
		// and delegates to SearchRepository.searchDefaults with this presenter and the
		// coordinates.
		return SearchRepository.searchDefaults(this,
				new NormalizedLocation(query, null, null, 6, null), longitude, latitude, false, 8,
				null);
	}

	// Nested declarations --------------------------------------------------------------------------

	public static final class Sentinel {

		/**
		 * The static sentinel field is built through this constructor; the marker is ignored and
		 * construction delegates to the no-arg form.
		 */
		public Sentinel(DefaultConstructorMarker marker) {
			this();
		}

		public Sentinel() {
		}

	}

}
