/*
 * Asks the driver to grant a list of Android permissions from the car screen, through a message
 * with a grant button and a cancel button. The grant button uses a parked-only listener, so it
 * acts only while the car is parked, and it then calls requestPermissions on the car context. The
 * result callback finishes the screen and calls grantedFn only when every requested permission was
 * granted; otherwise it calls rejectedFn and the screen stays open. The template is built on the
 * first request and cached.
 */
package pl.galnovex.common.androidauto.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import pl.galnovex.automapa.R

class PermissionScreen(
    ctx: CarContext,
    private val titleResId: Int,
    private val permissions: List<String>,
    private val grantedFn: () -> Unit,
    private val rejectedFn: () -> Unit,
) : ScreenBase(ctx) {

    companion object {
        val TAG = "PermissionScreen"
    }

    override fun getScreenName(): String = "PermissionScreen"

    private var template: Template? = null

    init {
        marker = TAG
    }

    override fun buildTemplate(): Template {
        return template ?: createTemplate().also { template = it }
    }

    fun createTemplate(): MessageTemplate {
        return MessageTemplate.Builder(carContext.getString(titleResId))
            .setTitle(
                carContext.getString(
                    R.string.s_automapa
                )
            )
            .setHeaderAction(Action.APP_ICON)
            .addAction(
                Action.Builder()
                    .setTitle(
                        carContext.getString(
                            R.string.android_auto_grant_permission
                        )
                    )
                    .setOnClickListener(
                        ParkedOnlyOnClickListener.create { requestPermissions() }
                    )
                    .build()
            )
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.s_cancel))
                    .setOnClickListener { finish() }
                    .build()
            )
            .build()
    }

    fun requestPermissions() {
        carContext.requestPermissions(permissions) { granted, rejected ->
            if (granted.containsAll(permissions)) {
                finish()
                grantedFn.invoke()
            } else {
                rejectedFn.invoke()
            }
        }
    }
}
