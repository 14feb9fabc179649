/*
 * Backs a choice list for the 3D slope setting. Options are built from the entry-value and label
 * arrays plus the default, then reversed. Choosing one saves its value, posts a SetAngleTask on
 * EventBus2 with the navigator and the Angle3D for that value, and emits the item through getFlow.
 * getCurrent finds the stored value among the options.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.Angle3D;

public class SlopeSettingsPresenter implements ItemCollection, FlowProvider {
   public final PreferenceStore4 preferences;
   public final ResourceAccessor resources;
   public final List<NamedItem2> options;
   public final OutlineSettingsSink navigator;
   public final BehaviorSubject<NamedItem2> subject;

   public SlopeSettingsPresenter(PreferenceStore4 preferences, ResourceAccessor resources, OutlineSettingsSink navigator) {
      this.subject = BehaviorSubject.create();
      this.preferences = preferences;
      this.resources = resources;
      this.navigator = navigator;
      this.options = NamedItemFactory.create(resources.getStringArray(R.array.settings_3d_slope_entry_values), resources.getStringArray(R.array.settings_3d_slope_entries), resources.getString(R.string.settings_3d_slope_default_value));
      // The reversal changes the list in place, so getItems returns the entries in the opposite
      // order to the resource arrays.
      Collections.reverse(this.options);
   }

   @Override
   public List<NamedItem2> getItems() {
      return this.options;
   }

   @Override
   public void addItem(NamedItem2 item) {
      // Items that are not BaseEntry are ignored: nothing is saved, posted or emitted.
      if (item instanceof BaseEntry) {
         String key = this.resources.getString(R.string.settings_3d_slope_key);
         String value = ((BaseEntry)item).getValue();
         this.preferences.putValue(key, value);
         SetAngleTask task = new SetAngleTask(this.navigator, Angle3D.valueOf(value));
         EventBus2.getDefault().post(task);
         // Because the subject is a BehaviorSubject, a later getFlow subscriber gets the last
         // chosen item at once; before any choice nothing is emitted.
         this.subject.onNext(item);
      }

   }

   @Override
   public Observable<NamedItem2> getFlow() {
      return this.subject;
   }

   @Override
   public NamedItem2 getCurrent() {
      String currentValue = this.preferences.getDefaultPreferences().getString(this.resources.getString(R.string.settings_3d_slope_key), this.resources.getString(R.string.settings_3d_slope_default_value));
      for (NamedItem2 item : this.options) {
         if (item instanceof BaseEntry && ((BaseEntry)item).getValue().equals(currentValue)) {
            return item;
         }
      }

      // Thrown when the stored value, or the default if none is stored, matches no option's value.
      throw new IllegalArgumentException();
   }
}
