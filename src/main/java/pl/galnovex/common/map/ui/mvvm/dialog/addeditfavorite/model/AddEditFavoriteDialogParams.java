/*
 * Carries the inputs for the add/edit-favorite dialog: whether it adds or edits, the description
 * to prefill, where the add came from and, for edits, the index of the favorite. The four
 * constructor values are final and define equality, hashing and the text form. The enabled flag is
 * the one mutable part; it is changed only through the static setter and is left out of equals and
 * hashCode. Companion.createDefault builds an ADD-mode instance with enabled set to true.
 */
package pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model;

import pl.galnovex.common.favorites.data.AddFavouritesFrom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FavoriteDescription;
import kotlin.jvm.internal.Intrinsics;

public final class AddEditFavoriteDialogParams {
    /**
     * Single shared factory holder; the marker argument only selects its synthetic constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final FavoriteDescription addFavoriteDescription;
    public final int editFavoriteIndex;
    /**
     * Starts false for every directly constructed instance; only createDefault turns it on, so
     * params built by the constructors stay disabled until setEnabled is called.
     */
    public boolean enabled;
    public final AddEditFavoriteDialogParams.Mode mode;
    public final AddFavouritesFrom favoriteAddedFrom;

    public AddEditFavoriteDialogParams(Mode mode, FavoriteDescription addFavoriteDescription, AddFavouritesFrom favoriteAddedFrom,
            int editFavoriteIndex) {
        // Mode, description and source must be non-null and each check throws naming the
        // parameter, while editFavoriteIndex, a primitive, takes any value, including 0 in ADD
        // mode.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(addFavoriteDescription, "addFavoriteDescription");
        Intrinsics.checkNotNullParameter(favoriteAddedFrom, "favoriteAddedFrom");

        this.mode = mode;
        this.addFavoriteDescription = addFavoriteDescription;
        this.favoriteAddedFrom = favoriteAddedFrom;
        this.editFavoriteIndex = editFavoriteIndex;
    }

    /** The params a dialog holds before any arrive: Companion.createDefault(). */
    public static AddEditFavoriteDialogParams empty() {
        return Companion.createDefault();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Static, so callers holding only an instance can flip the flag; since equality ignores it,
     * toggling never changes how the params compare or hash.
     */
    public static final void setEnabled(AddEditFavoriteDialogParams params, boolean enabled) {
        params.enabled = enabled;
    }

    // Default-arguments constructor: bit 4 defaults favoriteAddedFrom, bit 8 defaults editFavoriteIndex.
    public AddEditFavoriteDialogParams(Mode mode, FavoriteDescription addFavoriteDescription, AddFavouritesFrom favoriteAddedFrom,
            int editFavoriteIndex, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 8 with index 5 passes 0 as the index, mask 4 replaces whatever source was
        // given with ADD_FROM_OTHER, and mask bits other than 4 and 8 are ignored.
        this(mode, addFavoriteDescription,
                (defaultsMask & 4) != 0 ? AddFavouritesFrom.ADD_FROM_OTHER : favoriteAddedFrom,
                (defaultsMask & 8) != 0 ? 0 : editFavoriteIndex);
    }

    public final FavoriteDescription getAddFavoriteDescription() {
        return this.addFavoriteDescription;
    }

    public final int getEditFavoriteIndex() {
        return this.editFavoriteIndex;
    }

    public final AddFavouritesFrom getFavoriteAddedFrom() {
        return this.favoriteAddedFrom;
    }

    public final Mode getMode() {
        return this.mode;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; otherwise another params object is equal only when
        // mode, description, source and index all match, so two instances differing only in
        // enabled compare equal.
        if (this != o) {
            if (o instanceof AddEditFavoriteDialogParams) {
                AddEditFavoriteDialogParams params = (AddEditFavoriteDialogParams) o;
                if (Intrinsics.areEqual(mode, params.mode) && Intrinsics.areEqual(addFavoriteDescription, params.addFavoriteDescription)
                        && Intrinsics.areEqual(favoriteAddedFrom, params.favoriteAddedFrom) && editFavoriteIndex == params.editFavoriteIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Mode mode = this.mode;
        // Absent fields hash as 0; each field is folded as result = (result + fieldHash) * 31,
        // with the index added last without a multiply.
        int result = (mode != null ? mode.hashCode() : 0) * 31;
        FavoriteDescription addFavoriteDescription = this.addFavoriteDescription;
        result = (result + (addFavoriteDescription != null ? addFavoriteDescription.hashCode() : 0)) * 31;
        AddFavouritesFrom favoriteAddedFrom = this.favoriteAddedFrom;
        return (result + (favoriteAddedFrom != null ? favoriteAddedFrom.hashCode() : 0)) * 31 + editFavoriteIndex;
    }

    @Override
    public String toString() {
        return "AddEditFavoriteDialogParams(mode=" + mode + ", addFavoriteDescription=" + addFavoriteDescription
                + ", favoriteAddedFrom=" + favoriteAddedFrom + ", editFavoriteIndex=" + editFavoriteIndex + ")";
    }

    public static enum Mode {
        ADD,
        EDIT;
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AddEditFavoriteDialogParams createDefault() {
            AddEditFavoriteDialogParams params = new AddEditFavoriteDialogParams(Mode.ADD,
                    FavoriteDescription.DEFAULT.createDefault(), AddFavouritesFrom.ADD_FROM_OTHER, 0,
                    8, (DefaultConstructorMarker) null);
            // Needed because construction leaves enabled false.
            AddEditFavoriteDialogParams.setEnabled(params, true);
            return params;
        }
    }
}
