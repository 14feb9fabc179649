/*
 * Base view model for picking radio users: the constructor subscribes to the search source and to
 * the data source's request streams, runs each on the secondary scheduler and delivers results on
 * the primary one into the LiveData fields. Subclasses supply showItems and applyQuery, which the
 * item and text streams call after recentItems or query has been updated. setQuery feeds typed
 * text into the data source request, and the text stream brings it back to query and applyQuery.
 * filterItems helps subclasses merge starred users, narrowed by the query, with search results
 * that are not already starred.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import androidx.lifecycle.LiveData;

import com.google.common.base.Strings;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.Event;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import unnamed.ItemDataSource;
import unnamed.RadioUser;
import androidx.lifecycle.MutableLiveData;
import unnamed.SearchSource;

public abstract class UserPickerViewModelBase extends SchedulersViewModel {

	/**
	 * Written only by showLoading; each value is a fresh Event so observers can tell repeated
	 * loading signals apart.
	 */
	private final MutableLiveData<Event<Boolean>> loadingEvent = new MutableLiveData<>();
	protected final MutableLiveData<ImmutableSet<RadioUser>> items = new MutableLiveData<>();
	protected final MutableLiveData<ImmutableSet<RadioUser>> pickedItems = new MutableLiveData<>();
	protected final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
	protected final MutableLiveData<String> query = new MutableLiveData<>();
	protected final MutableLiveData<Boolean> searching = new MutableLiveData<>();
	protected final MutableLiveData<ImmutableSet<RadioUser>> recentItems = new MutableLiveData<>();

	protected final SearchSource searchSource = SearchSource.create();
	protected final ItemDataSource dataSource = ItemDataSource.create();

	public UserPickerViewModelBase(ProviderRegistry schedulers) {
		super(schedulers);

		// Values emitted by the search source's query stream become the picked set.
		addSubscription(searchSource
			.query()
			.subscribeOn(schedulers.getSecondaryProvider())
			.observeOn(schedulers.getPrimaryProvider())
			.doOnNext(pickedItems::setValue)
			.subscribe());

		// recentItems is set before showItems runs, so the subclass can read the latest recent set
		// inside showItems.
		addSubscription(dataSource.request()
			.items()
			.subscribeOn(schedulers.getSecondaryProvider())
			.observeOn(schedulers.getPrimaryProvider())
			.doOnNext(recentItems::setValue)
			.doOnNext(this::showItems)
			.subscribe()
		);

		// query holds the new text before applyQuery runs, keeping the LiveData and the subclass's
		// filtering in step.
		addSubscription(dataSource.request()
			.text()
			.subscribeOn(schedulers.getSecondaryProvider())
			.observeOn(schedulers.getPrimaryProvider())
			.doOnNext(query::setValue)
			.doOnNext(this::applyQuery)
			.subscribe()
		);

		addSubscription(dataSource.request()
			.loading()
			.subscribeOn(schedulers.getSecondaryProvider())
			.observeOn(schedulers.getPrimaryProvider())
			.doOnNext(searching::setValue)
			.subscribe()
		);
	}

	protected abstract void showItems(ImmutableSet<RadioUser> items);

	/**
	 * Users are matched by name: starred users are kept only if they match the query, and search
	 * results are kept only if no starred user has the same name. Search results are not narrowed
	 * by the query. Example: starred {Ann, Bob}, search {Bob, Cid}, query "a" gives {Ann, Cid};
	 * Bob fails the query and is also dropped from the search side for being starred.
	 */
	protected static ImmutableSet<RadioUser> filterItems(ImmutableSet<RadioUser> starred,
	                                            ImmutableSet<RadioUser> search,
	                                            String query) {
		ImmutableSet<String> starredKeys = ImmutableSet.copyOf(Iterables.transform(starred, RadioUser::getName));
		Iterable<RadioUser> filteredSearch = Iterables.filter(search, search_item -> isNotExcluded(starredKeys, search_item));

		// The builder keeps insertion order, so starred matches come before search results, and
		// equal elements appear once.
		return ImmutableSet.<RadioUser>builder()
			.addAll(Iterables.filter(starred, starred_item -> matchesQuery(query, starred_item)))
			.addAll(filteredSearch)
			.build();
	}

	protected abstract void applyQuery(String query);


	public LiveData<ImmutableSet<RadioUser>> getItems() {
		return items;
	}

	public LiveData<ImmutableSet<RadioUser>> getPickedItems() {
		return pickedItems;
	}

	public LiveData<Boolean> getEmptyVisible() {
		return emptyVisible;
	}

	public LiveData<Event<Boolean>> getLoadingEvent() {
		return loadingEvent;
	}

	/**
	 * A null sequence becomes an empty string, so the request always receives non-null text, which
	 * matchesQuery treats as matching everything.
	 */
	public void setQuery(CharSequence sequence) {
		dataSource.request()
			.setQuery(Strings.nullToEmpty(
				sequence == null ? null : sequence.toString()));
	}

	public void showLoading() {
		loadingEvent.setValue(new Event<>(true));
	}

	public abstract void refresh();

	public abstract void onUserClicked(RadioUser item);

	public abstract void onUserChosen(RadioUser item);


	public abstract void onClear();

	private static boolean matchesQuery(String query, RadioUser item) {
		// Case-insensitive substring match. An empty query accepts every item, null included; a
		// non-empty query rejects null items.
		return query.isEmpty() || (item != null && item.getName().toLowerCase().contains(query.toLowerCase()));
	}

	private static boolean isNotExcluded(ImmutableSet<String> exclude, RadioUser item) {
		// Null items are always excluded, whatever the set holds.
		return item != null && !exclude.contains(item.getName());
	}
}
