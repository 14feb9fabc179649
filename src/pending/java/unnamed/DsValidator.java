/*
 * Static checks on a Lock3ABehavior, plus a membership test that tolerates null. Two rules repeat
 * across the six Ds checks. Three of them accept a non-null behavior whose unwrapped value differs
 * from getOne(), and three require it to equal getThree(). A null behavior fails both rules.
 */
package unnamed;

import java.util.Collection;

public final class DsValidator {

    public static final boolean isAllowedDs(Lock3ABehavior behavior) {
        return behavior != null && !Lock3ABehavior.valuesEqual(behavior.unwrap(), Lock3ABehavior.Companion.getOne());
    }

    public static final boolean isValidDs(Lock3ABehavior behavior) {
        int three = Lock3ABehavior.Companion.getThree();
        return behavior != null && Lock3ABehavior.valuesEqual(behavior.unwrap(), three);
    }

    public static final boolean isNullOrContainedRaw(Object element, Collection collection) {
        return isNullOrContained(element, collection);
    }

    /**
     * A null element counts as contained without the collection being touched, so the collection
     * may then be null. A non-null element with a null collection throws NullPointerException.
     */
    public static final <T> boolean isNullOrContained(T element, Collection<? extends T> collection) {
        if(element != null) {
            return collection.contains(element);
        }
        return true;
    }

    public static final boolean isMatchingDs(Lock3ABehavior behavior) {
        int three = Lock3ABehavior.Companion.getThree();
        return behavior != null && Lock3ABehavior.valuesEqual(behavior.unwrap(), three);
    }

    public static final boolean isExpectedDs(Lock3ABehavior behavior) {
        int three = Lock3ABehavior.Companion.getThree();
        return behavior != null && Lock3ABehavior.valuesEqual(behavior.unwrap(), three);
    }

    public static final boolean isSafeDs(Lock3ABehavior behavior) {
        return behavior != null && !Lock3ABehavior.valuesEqual(behavior.unwrap(), Lock3ABehavior.Companion.getOne());
    }

    public static final boolean isAcceptedDs(Lock3ABehavior behavior) {
        return behavior != null && !Lock3ABehavior.valuesEqual(behavior.unwrap(), Lock3ABehavior.Companion.getOne());
    }
}
