package unnamed;

import java.util.Collections;
import java.util.List;

public class ListReversalKt extends ListBase {

    /**
     * Reverses in place; an unmodifiable list throws UnsupportedOperationException.
     */
    public static <T> void reverse(List<T> list) {
        Preconditions6.checkParameterNotNull(list, "<this>");
        Collections.reverse(list);
    }
}
