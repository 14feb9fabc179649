/*
 * Supplies the one view model this factory knows, an AlwaysUseSpeakerItem, built from the speaker
 * option, resource accessor and navigation actions given at construction, plus the viewModel field
 * create reads from the superclass chain; no position is passed.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AlwaysUseSpeakerViewModelFactory extends AbstractViewModelFactory {

  public final NavigationActions navigationActions;
  public final ResourceAccessor resourceAccessor;
  /**
   * Passed to the item as its first argument, ahead of the resource accessor.
   */
  public final SpeakerOptionSettings speakerOption;

  public AlwaysUseSpeakerViewModelFactory(ProviderRegistry registry,
      NavigationActions navigationActions,
      ResourceAccessor resourceAccessor,
      SpeakerOptionSettings speakerOption) {
    // The registry goes only to the superclass; create never reads it.
    super(registry);
    this.navigationActions = navigationActions;
    this.resourceAccessor = resourceAccessor;
    this.speakerOption = speakerOption;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> aClass) {
    // Only AlwaysUseSpeakerItem or one of its supertypes is served; any other class throws
    // IllegalArgumentException.
    if (aClass.isAssignableFrom(AlwaysUseSpeakerItem.class)) {
      //noinspection unchecked
      return (T) new AlwaysUseSpeakerItem(speakerOption, resourceAccessor, viewModel, navigationActions);
    }
    throw new IllegalArgumentException("Wrong ViewModel");
  }
}
