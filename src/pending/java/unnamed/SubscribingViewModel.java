package unnamed;

public abstract class SubscribingViewModel<U extends ObservableProvider & Closeable2> extends BaseViewModel4 {

    public NavigationActions delegate;

    /**
     * Text starts as the current item's name, and each flow emission replaces it. The subscription
     * is registered with addDisposable.
     */
    public SubscribingViewModel(String screenName, U useCase, ProviderRegistry appSchedulers) {
        super(screenName, LiveDataConverter.convert(useCase.getCurrent().getName()), appSchedulers);
        final SubscribingViewModel subscriber = this;

        addDisposable(
                useCase.getFlow()
                        .subscribe(
                                namedItem -> subscriber.onData(namedItem)
                        )
        );

    }
    private void onData(NavigationRouter namedItem) throws Exception {
        textData.setValue(LiveDataConverter.convert(namedItem.getName()));
    }

    public void setDelegate(NavigationActions delegate) {
        this.delegate = delegate;
    }
}
