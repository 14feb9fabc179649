package unnamed;

public final class ClosableStoreProvider implements ObjectProvider<ClosableStore> {
   public static ClosableStore create(PlaceSearcherListModel placeSearcherListModel, StateQuery insetsQuery) {
      return ProvidedValues.requireNonNull(ScreenFactories.createNetworkModelPresenter(placeSearcherListModel, insetsQuery));
   }
}
