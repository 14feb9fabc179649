/*
 * Shows a car-screen message dialog with up to two buttons, taking its title and message either
 * from resource ids or from plain strings. The constructor fills empty button labels from
 * resources, registers the screen as its own lifecycle observer and, for a nonzero delay,
 * schedules an automatic finish on the main loop handler. buildTemplate builds the MessageTemplate
 * once through createTemplate and then reuses it. Each button pops the screen from the screen
 * manager before it calls its optional listener.
 */
package pl.galnovex.common.androidauto.screen

import android.content.DialogInterface
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import pl.galnovex.automapa.R
import pl.galnovex.common.GpsStateAwareApplication
import unnamed.Logger4

class CommonDialogScreen(
    carContext: CarContext,
    private val titleResId: Int = -1,
    private val messageResId: Int = -1,
    private val onNoListener: DialogInterface.OnClickListener? = null,
    private val onYesListener: DialogInterface.OnClickListener? = null,
    private val title: String = "",
    private val message: String = "",
    private val showNoButton: Boolean = true,
    private val tagMarkerName: String = "",
    private val showYesButton: Boolean = true,
    private val useDefaultLabels: Boolean = false,
    private val delayMillis: Int = 0,
    private var confirmButtonText: String = "",
    private var cancelButtonText: String = "",
) : ScreenBase(carContext), LifecycleObserver {

    companion object {
        val TAG = "CommonDialogScreen"
        private val logger: Logger4? = null
    }

    init {
        // An empty tagMarkerName falls back to the class TAG, so marker is never empty.
        marker = tagMarkerName.ifEmpty { TAG }
        // Empty labels are replaced here, so createTemplate never shows a blank button when
        // useDefaultLabels is false.
        if (confirmButtonText.isEmpty()) {
            confirmButtonText = carContext.resources.getString(R.string.s_ok)
        }
        if (cancelButtonText.isEmpty()) {
            cancelButtonText = carContext.resources.getString(R.string.s_cancel)
        }
        lifecycle.addObserver(this)
        if (delayMillis != 0) {
            // Close the dialog on its own once the delay has passed
            val ref = WeakReference(this)
            GpsStateAwareApplication.mainloopHandler.postDelayed({
                ref.get()?.finish()
            }, delayMillis.toLong())
        }
    }

    /**
     * A resource id of -1 means use the plain string: messageResId = -1 with message "Done" gives
     * "Done", while any other id reads that resource and ignores message.
     */
    val messageText: String
        get() = if (messageResId == -1) message else carContext.resources.getString(messageResId)

    fun createTemplate(): MessageTemplate {
        val resolvedTitle = if (titleResId == -1) title else carContext.resources.getString(titleResId)
        logger?.info("CommonDialogScreen: title=$resolvedTitle, message=$message, marker=$marker")

        val builder = MessageTemplate.Builder(messageText)
            .setTitle(resolvedTitle)
            .setIcon(CarIcon.APP_ICON)

        // The cancel button is shown whenever a listener is set, otherwise only on request
        val showNo = onNoListener == null && showNoButton || onNoListener != null
        if (showYesButton) {
            // useDefaultLabels overrides any custom text: with confirmButtonText "Go" and
            // useDefaultLabels true, the button shows the s_yes string.
            val actionTitle = if (useDefaultLabels) {
                carContext.resources.getString(R.string.s_yes)
            } else {
                confirmButtonText
            }
            builder.addAction(
                Action.Builder()
                    .setTitle(actionTitle)
                    .setOnClickListener {
                        // Both buttons pop the screen first and then call their listener with a
                        // null dialog and 0, so a listener cannot tell which button was pressed
                        // from its arguments.
                        screenManager.pop()
                        onYesListener?.onClick(null, 0)
                    }
                    .build()
            )
        }
        if (showNo) {
            val actionTitle = if (useDefaultLabels) {
                carContext.resources.getString(R.string.s_no)
            } else {
                cancelButtonText
            }
            builder.addAction(
                Action.Builder()
                    .setTitle(actionTitle)
                    .setOnClickListener {
                        screenManager.pop()
                        onNoListener?.onClick(null, 0)
                    }
                    .build()
            )
        }
        return builder.build()
    }

    private var template: Template? = null

    /**
     * Only the first call builds the template; later calls return the same instance, so titles and
     * labels are fixed at first build.
     */
    override fun buildTemplate(): Template {
        if (template == null) {
            template = createTemplate()
        }
        return template!!
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logger?.info("onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger?.info("onDestroy")
    }

    /**
     * The resolved message text doubles as the screen name, so two dialogs with the same message
     * report the same name.
     */
    override fun getScreenName(): String = messageText
}
