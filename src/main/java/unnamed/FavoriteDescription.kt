package unnamed

import pl.galnovex.common.favorites.data.AddFavouritesFrom

/**
 * A point offered to the add/edit favourite dialog: its position, name and description, where it
 * is added from, whether it is highlighted, and whether its position is still to be taken from the
 * current navigation point (the dialog then fetches it).
 */
data class FavoriteDescription(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val description: String,
    val from: AddFavouritesFrom,
    val highlighted: Boolean,
    val needsLocation: Boolean = false
) {
    companion object DEFAULT {
        /** No position, name or description, added from elsewhere. */
        fun createDefault() = FavoriteDescription(.0, .0, "", "", AddFavouritesFrom.ADD_FROM_OTHER, false, false)
    }
}
