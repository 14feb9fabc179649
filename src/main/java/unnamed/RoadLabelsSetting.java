/*
 * Boolean preference for horizontal road labels: the key, option arrays and default come from
 * resources. Each added entry is also broadcast on EventBus2 as a HorizontalLabelsAction.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadLabelsSetting extends BooleanPreference {
  public RoadLabelsSetting(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
    super(preferenceStore, resourceAccessor);
  }

  @Override
  public String getKey2() {
    return resources.getString(R.string.settings_map_show_roads_horizontal_labels_key);
  }

  @Override
  public int getId() {
    return R.array.settings_default_true_false_keys;
  }

  @Override
  public int getDefaultId() {
    return R.array.settings_default_true_false_values;
  }

  @Override
  public String getFallbackKey() {
    return resources.getString(R.string.settings_map_show_roads_horizontal_labels_default_value);
  }

  @Override
  public void addItem(final NamedItem2 entry) {
    super.addItem(entry);
    // Entries other than BaseEntry are stored by the superclass but not broadcast;
    // Boolean.parseBoolean gives false for any value except "true", ignoring case.
    if (entry instanceof BaseEntry) {
      final HorizontalLabelsAction horizontalLabelsAction = new HorizontalLabelsAction(Boolean.parseBoolean(((BaseEntry) entry).getValue()));
      EventBus2.getDefault().post(horizontalLabelsAction);
    }
  }
}
