/*
 * Runs on each new search input value. It first has the view model show voice or keyboard input.
 * It then acts only when the text differs from the mediator's last value: it logs the change's
 * source, stores the text, and updates the view mode.
 */
package pl.galnovex.common.searchwindow.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class SearchTextChangeListener(
    private val mediator: MediatorLiveData<String>,
    private val model: SearchViewModel
): Observer<String> {
    override fun onChanged(new: String) {
        model.startRecognition()
        val old = mediator.value
        if(old != new) {
            model.detectSourceOfTextChange(old, new)
            mediator.value = new
            // Favorites mode survives typing; otherwise empty text means recent places and any
            // other text means searched places.
            if(model.viewMode != SearchViewModel.ViewMode.FAVORITES) {
                model.viewMode =
                    if(new.isEmpty()) SearchViewModel.ViewMode.RECENT_PLACES else SearchViewModel.ViewMode.SEARCHED_PLACES
                model.refreshAll()
            }
        }
    }
}
