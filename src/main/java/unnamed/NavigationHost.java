/*
 * Offers the roads outline thickness options, built from parallel resource arrays of values and
 * display names, with the default value flagged. addItem writes the chosen value to preferences
 * before posting the engine task and emitting the item. getCurrent finds the option whose value is
 * the stored one.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;

/**
 * Presents the roads outline thickness choices. A selection is stored, posted as a SetRoadsOutlineThicknessTask and emitted to getFlow.
 */
public class NavigationHost implements ItemCollection, FlowProvider {
   public final PreferenceStore4 preferences;
   public final ResourceAccessor resources;
   public final List<NamedItem2> options;
   public final OutlineSettingsSink outlineSettings;
   /**
    * It starts empty, so getFlow emits nothing until the first addItem; after that, a new
    * subscriber gets the latest selection first.
    */
   public final BehaviorSubject<NamedItem2> subject;

   public NavigationHost(PreferenceStore4 preferences, ResourceAccessor resources, OutlineSettingsSink outlineSettings) {
      this.subject = BehaviorSubject.create();
      this.preferences = preferences;
      this.resources = resources;
      this.outlineSettings = outlineSettings;
      // NamedItemFactory reads names by the index of each value, so the names array needs at least
      // as many entries as the values array.
      this.options = NamedItemFactory.create(resources.getStringArray(R.array.settings_map_roads_outline_thickness_entry_values), resources.getStringArray(R.array.settings_map_roads_outline_thickness_entries), resources.getString(R.string.settings_map_roads_outline_thickness_default_value));
   }

   @Override
   public List<NamedItem2> getItems() {
      return this.options;
   }

   @Override
   public void addItem(NamedItem2 item) {
      // Items that are not BaseEntry are ignored: nothing is stored, posted or emitted.
      if (item instanceof BaseEntry) {
         String value = ((BaseEntry)item).getValue();
         this.preferences.putValue(this.resources.getString(R.string.settings_map_roads_outline_thickness_key), value);
         // valueOf throws IllegalArgumentException for a string that names no constant, and by
         // then the preference is already written.
         EventBus2.getDefault().post(new SetRoadsOutlineThicknessTask(this.outlineSettings, RoadsOutlineThicknessType.valueOf(value)));
         this.subject.onNext(item);
      }
   }

   @Override
   public Observable<NamedItem2> getFlow() {
      return this.subject;
   }

   @Override
   public NamedItem2 getCurrent() {
      // An unset preference falls back to the resource default value.
      String currentValue = this.preferences.getDefaultPreferences().getString(this.resources.getString(R.string.settings_map_roads_outline_thickness_key), this.resources.getString(R.string.settings_map_roads_outline_thickness_default_value));
      for (NamedItem2 item : this.options) {
         if (item instanceof BaseEntry && ((BaseEntry)item).getValue().equals(currentValue)) {
            return item;
         }
      }
      // Reached when the stored value matches no option's value, for example a value missing from
      // the resource array.
      throw new IllegalArgumentException();
   }
}
