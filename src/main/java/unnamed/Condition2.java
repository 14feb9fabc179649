package unnamed;

public interface Condition2 {

    /**
     * Checks a condition.
     *
     * @return true if it holds, false otherwise.
     */
    boolean holds();
}
