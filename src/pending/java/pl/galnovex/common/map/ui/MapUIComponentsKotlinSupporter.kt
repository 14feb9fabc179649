/*
 * Runs the navigation-info update use case in the caller's coroutine scope and passes its outcome
 * to the search navigator. Data navigates to its value, Empty resets the navigator, and failed
 * results are ignored.
 */
package pl.galnovex.common.map.ui

import javax.inject.Inject
import pl.galnovex.common.jni.NavigationInfo
import unnamed.NavigationUpdate
import unnamed.SearchNavigator
import unnamed.UpdateNavigationInfoUseCase
import kotlinx.coroutines.CoroutineScope

class MapUIComponentsKotlinSupporter @Inject constructor(
    private val updateNavigationInfoUseCase: UpdateNavigationInfoUseCase,
    private val applicationNavigator: SearchNavigator
) {

    fun invokeUpdateNavigationInfoUseCase(scope: CoroutineScope, navigationInfo: NavigationInfo) {
        updateNavigationInfoUseCase.execute(scope, navigationInfo) { result ->
            if (result.isSuccess) {
                // A null success value matches neither branch and does nothing.
                when (val update = result.getOrNull()) {
                    is NavigationUpdate.Data -> {
                        applicationNavigator.navigateTo(update.value)
                    }
                    NavigationUpdate.Empty -> {
                        applicationNavigator.reset()
                    }
                }
            }
        }
    }

}
