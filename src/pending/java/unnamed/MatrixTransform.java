/*
 * Abstract value source that carries a matrix, a count, a priority and an id. create returns the
 * concrete MatrixTransformImpl.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixTransform implements ValueSource2 {
   public static ValueSource2 create(KeyValueBundle source, long id, int count, Matrix matrix, int priority) {
      return new MatrixTransformImpl(source, id, count, matrix, priority);
   }

   @Override
   public abstract KeyValueBundle getSource();

   public abstract Matrix getMatrix();

   @Override
   public abstract int getCount();

   @Override
   public abstract int getPriority();

   @Override
   public abstract long getId();

   @Override
   public void addListener(ValueBus.Listener listener) {
      listener.onValueChanged(this.getCount());
   }
}
