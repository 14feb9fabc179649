/*
 * Ties a MapScreenBinding to a Boolean ValueHolder through WeakListener; on change it only
 * requires the holder's value to be non-null and performs no update.
 */
package unnamed;

import java.util.Objects;

public class BooleanBinder extends WeakListener<MapScreenBinding, Boolean> {

    public BooleanBinder(MapScreenBinding binding, ValueHolder<Boolean> holder) {
      super(binding, holder);
   }


   @Override
   public void onChanged(MapScreenBinding mapScreenBinding, ValueHolder<Boolean> holder) {
      // fails when the holder has no value
      Objects.requireNonNull(holder.getValue());
   }
}
