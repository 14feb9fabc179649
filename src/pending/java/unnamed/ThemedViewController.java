package unnamed;

public final class ThemedViewController extends PickerViewModel {
   /**
    * The null checks run after super, so the superclass constructor has already received the
    * arguments.
    */
   public ThemedViewController(LifecycleOwner lifecycleOwner, SelectableItemsViewModel viewModel, ThemeViewModel themeViewModel) {
      super(lifecycleOwner, viewModel, themeViewModel);
      Preconditions6.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      Preconditions6.checkNotNullParameter(viewModel, "viewModel");
      Preconditions6.checkNotNullParameter(themeViewModel, "themeViewModel");
   }
}
