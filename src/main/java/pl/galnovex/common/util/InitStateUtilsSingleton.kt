/*
 * Maps the app's startup stage to one of three string constants, checking permissions before a
 * stored welcome-screen flag; callers share one lazily built instance through getInstance.
 */
package pl.galnovex.common.util

import pl.galnovex.common.AppBase
import unnamed.PermissionsWrapper
import unnamed.PreferenceStore2

class InitStateUtilsSingleton {
    val beforePermission = "BEFORE_PERMISSION"
    val afterPermission = "AFTER_PERMISSION"
    val afterInit = "AFTER_INIT"

    fun getInitState(): String {
        if(!PermissionsWrapper().areGranted()){
            return beforePermission
        }
        // A missing flag counts as false, so granted permissions alone give the after-permission
        // stage.
        if(!PreferenceStore2.getPreferences().getBoolean("amWelcomeScreen",false)){
            return afterPermission
        }
        return afterInit
    }

    companion object {
        private val instance: Lazy<InitStateUtilsSingleton> = lazy { InstanceHolder.singleton }
        fun getInstance(): InitStateUtilsSingleton = instance.value
    }

    private object InstanceHolder {
        val singleton = InitStateUtilsSingleton()
    }
}
