/*
 * Exposes an activity's view model factory as a function, read anew on each call.
 */
package pl.galnovex.common.util.activity

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: BaseAppCompatViewModelActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.viewModelFactory
}
