/*
 * Turns an activity's view model store into a function read on each call.
 */
package pl.galnovex.common.util.activity

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: BaseAppCompatViewModelActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
