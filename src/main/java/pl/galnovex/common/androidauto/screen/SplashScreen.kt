/*
 * Shows a fixed loading-map message under the application caption while the app starts, with no
 * buttons. The template is created on the first buildTemplate call and reused after that.
 */
package pl.galnovex.common.androidauto.screen

import androidx.car.app.CarContext
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import pl.galnovex.automapa.R
import unnamed.Logger4

class SplashScreen(carContext: CarContext) : ScreenBase(carContext) {

    companion object {
        private val TAG = "SplashScreen"
        private val logger: Logger4? = null
    }

    override fun getScreenName(): String = "SplashScreen"

    private var template: Template? = null

    init {
        marker = TAG
    }

    private fun createTemplate(): MessageTemplate {
        return MessageTemplate.Builder(
            carContext.resources.getString(R.string.about_loading_map)
        )
            .setTitle(
                carContext.resources.getString(
                    R.string.a_application_caption
                )
            )
            .build()
    }

    /**
     * Because the cached instance is reused, the loading text is read from resources only once and
     * every rebuild shows the same message.
     */
    override fun buildTemplate(): Template {
        if (template == null) {
            template = createTemplate()
        }
        return template!!
    }
}
