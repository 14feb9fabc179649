/*
 * Contract for combining a list of WorkManager Data inputs into one.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMergerBase {
    public abstract Data merge(List<Data> list);
}
