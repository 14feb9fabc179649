/*
 * Strategy for choosing preview sizes from a candidate list given a rotation value.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public interface PreviewSizeSelector {

    List<Size> selectSizes(List<Size> sizes, int rotation);
}
