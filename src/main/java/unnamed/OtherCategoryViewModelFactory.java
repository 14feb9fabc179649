package unnamed;

import androidx.lifecycle.ViewModel;

public class OtherCategoryViewModelFactory extends AbstractViewModelFactory {

  public final ResourceAccessor resourceAccessor;
  public final int position;

  public OtherCategoryViewModelFactory(ProviderRegistry registry,
      ResourceAccessor resourceAccessor,
      int position) {
    super(registry);
    this.resourceAccessor = resourceAccessor;
    this.position = position;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only OtherCategoryItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(OtherCategoryItem.class)) {
      //noinspection unchecked
      return (T) new OtherCategoryItem(resourceAccessor, viewModel, position);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
