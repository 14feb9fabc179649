/*
 * Backs the favorites list screen. In init it subscribes to the add/edit favorite dialog results
 * and turns a successful outcome into a true value on success. Item clicks are forwarded to the
 * list model, and emptiness is read from it.
 */
package pl.galnovex.common.favorites.viewmodel

import androidx.lifecycle.LiveData
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogResult
import unnamed.BaseViewModel2
import unnamed.FavoritesModel
import androidx.lifecycle.MutableLiveData
import unnamed.ProviderRegistry
import unnamed.asReadOnly

internal class FavoritesListViewModel(
    val model: FavoritesModel,
) : BaseViewModel2(model.baseModel()) {

    private val mutableSuccess = MutableLiveData<Boolean>()

    val success: LiveData<Boolean> = mutableSuccess.asReadOnly()

    init {
        // Results are processed on the secondary provider and delivered on the primary one, and
        // only SUCCESS leads to an emission.
        addSubscription(
            model.addEditFavoriteDialogModel().results().runOn(ProviderRegistry.getInstance().getSecondaryProvider()).deliverOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .listen(::updateAddEditFavoriteDialogResult)
        )
    }

    fun onItemClick(position: Int) {
        // The position argument is not passed to the list model.
        model.favoritesListModel().onItemClicked()
    }

    private fun updateAddEditFavoriteDialogResult(addEditFavoriteDialogResult: AddEditFavoriteDialogResult) {
        if (addEditFavoriteDialogResult == AddEditFavoriteDialogResult.SUCCESS) {
            mutableSuccess.emit(true)
        }
    }

    val isEmpty: Boolean
        get() = !model.favoritesListModel().hasItems()
}
