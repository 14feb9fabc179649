/*
 * Copies an array, element by element, into a new unmodifiable list. Null elements are rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListUtils2 {
    public static List listOf(Object[] objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        int length = objArr.length;
        int i = 0;
        while (i < length) {
            // The first null element throws NullPointerException and the partly filled list is
            // dropped. A null array already fails one line earlier, when its length is read.
            Objects.requireNonNull(objArr[i]);
            arrayList.add(objArr[i]);
            i++;
        }
        return Collections.unmodifiableList(arrayList);
    }
}
