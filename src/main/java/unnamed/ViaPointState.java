package unnamed;

/**
 * What one navigation-info sample says about the current via point: Reached carries the index of
 * the via point just reached, Left follows once the remove-via dialog time is over, and Unchanged
 * is every other sample.
 */
public abstract class ViaPointState {

    public static final class Unchanged extends ViaPointState {
        public static final Unchanged INSTANCE = new Unchanged();
    }

    public static final class Left extends ViaPointState {
        public static final Left INSTANCE = new Left();
    }

    /**
     * Equality and hash depend only on index.
     */
    public static final class Reached extends ViaPointState {
        public final int index;

        public Reached(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Reached && this.index == ((Reached) other).index);
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.index);
        }

        @Override
        public String toString() {
            return "Reached(index=" + this.index + ")";
        }
    }
}
