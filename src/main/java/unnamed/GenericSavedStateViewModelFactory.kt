/*
 * Builds view models through a supplied factory, passing each one the SavedStateHandle that the
 * base class obtains from the owner's saved-state registry.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class GenericSavedStateViewModelFactory<V : ViewModel> (
        val factory : Creator<V>,
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    /**
     * Ignores key and modelClass; the factory's result is cast to T without being checked against
     * modelClass.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(handle) as T
    }
}
