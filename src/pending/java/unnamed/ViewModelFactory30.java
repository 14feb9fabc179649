/*
 * Creates only CrossCountryRoadSpeedItem view models, passing in the three values the
 * BoundSourceNode superclass holds.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory30 extends BoundSourceNode<CrossCountrySpeedSetting> {

  public ViewModelFactory30(ProviderRegistry config,
      ResourceAccessor owner, CrossCountrySpeedSetting resourceAccessor) {
    super(config, owner, resourceAccessor);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom accepts CrossCountryRoadSpeedItem or any of its supertypes, such as
    // ViewModel itself; any other class throws.
    if (!modelClass.isAssignableFrom(CrossCountryRoadSpeedItem.class)) {
      throw new IllegalArgumentException("Wrong view model");
    } else {
      return (T) new CrossCountryRoadSpeedItem(this.config, this.owner, this.resourceAccessor);
    }
  }
}
