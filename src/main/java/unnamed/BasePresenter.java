package unnamed;

public abstract class BasePresenter<U extends ItemCollection & FlowProvider> extends SelectableItemsViewModel {

  public NavigationActions callback;

  public BasePresenter(String initialItem, String updatedItem, U items, TruckSettingPreference tts,
      ProviderRegistry goldenSolver) {
    super(initialItem, updatedItem, items, goldenSolver);
    // Each emitted truck setting enables or disables the row; the subscription is registered for
    // disposal.
    addDisposable(tts.getFlow()
        .subscribe(this::selectSilently));
  }

  private void selectSilently(final NamedItem2 item) throws Exception {
    // Any item that is not a BaseEntry throws here; values other than "true", in any case, read as
    // false.
    enabled.setValue(Boolean.parseBoolean(((BaseEntry) item).getValue()));
  }

  public void setCallback(final NavigationActions onCallback) {
    this.callback = onCallback;
  }
}
