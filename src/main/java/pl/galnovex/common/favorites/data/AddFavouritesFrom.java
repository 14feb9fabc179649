/*
 * Lists where a favorite was added from. Each constant carries an int that is passed to native
 * code and a lowercase label returned by toString, and the companion maps the int back to a
 * constant.
 */
package pl.galnovex.common.favorites.data;

public enum AddFavouritesFrom {
    ADD_FROM_OTHER(0) {
        @Override
        public String toString() {
            return "other";
        }
    },
    ADD_FROM_POI(1) {
        @Override
        public String toString() {
            return "poi";
        }
    },
    ADD_FROM_COORDS(2) {
        @Override
        public String toString() {
            return "coords";
        }
    },
    ADD_FROM_ADDRESS(3) {
        @Override
        public String toString() {
            return "address";
        }
    },
    ;

    public static final Companion Companion = new Companion();
    /**
     * Values run from 0 to 3 in declaration order, and fromNativeValue relies on them being
     * distinct.
     */
    private final int nativeValue;

    AddFavouritesFrom(final int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public final int getNativeValue() {
        return this.nativeValue;
    }

    public static final class Companion {
        public Companion() {
        }

        /** Maps a native value to its constant, falling back to {@code ADD_FROM_OTHER}. */
        public final AddFavouritesFrom fromNativeValue(int nativeValue) {
            // Tests POI (1), COORDS (2) and ADDRESS (3) in turn, so 0 and any unknown value such
            // as 7 or -1 end at ADD_FROM_OTHER.
            AddFavouritesFrom addFavouritesFrom = AddFavouritesFrom.ADD_FROM_POI;
            if (nativeValue != addFavouritesFrom.getNativeValue()) {
                addFavouritesFrom = AddFavouritesFrom.ADD_FROM_COORDS;
                if (nativeValue != addFavouritesFrom.getNativeValue()) {
                    addFavouritesFrom = AddFavouritesFrom.ADD_FROM_ADDRESS;
                    if (nativeValue != addFavouritesFrom.getNativeValue()) {
                        addFavouritesFrom = AddFavouritesFrom.ADD_FROM_OTHER;
                    }
                }
            }
            return addFavouritesFrom;
        }
    }
}
