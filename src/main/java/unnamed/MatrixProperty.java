/*
 * Animatable Property that reads and writes an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class MatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix matrix = new Matrix();

    public MatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView object) {
        // Copies into the single reused matrix field, so each call overwrites the object returned
        // by the previous one; callers that keep the value must copy it.
        matrix.set(object.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(final ImageView object, final Matrix value) {
        object.setImageMatrix(value);
    }
}
