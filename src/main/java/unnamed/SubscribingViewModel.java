/*
 * Shows the name of the use case's current item, passed through SpeedFormatting, as text. Each
 * later item from the use case flow replaces that text, through a subscription registered with
 * addDisposable.
 */
package unnamed;

public abstract class SubscribingViewModel<U extends ItemCollection & FlowProvider> extends TextLiveDataItem {

    public NavigationActions delegate;

    public SubscribingViewModel(String screenName, U useCase, ProviderRegistry appSchedulers) {
        // The initial text comes from getCurrent before the subscription starts, so a value shows
        // before the flow first emits.
        super(screenName, SpeedFormatting.formatSpeedValue(useCase.getCurrent().getName()), appSchedulers);
        final SubscribingViewModel subscriber = this;

        addDisposable(
                useCase.getFlow()
                        .subscribe(
                                namedItem -> subscriber.onData(namedItem)
                        )
        );

    }
    private void onData(NamedItem2 namedItem) throws Exception {
        textData.setValue(SpeedFormatting.formatSpeedValue(namedItem.getName()));
    }

    public void setDelegate(NavigationActions delegate) {
        this.delegate = delegate;
    }
}
