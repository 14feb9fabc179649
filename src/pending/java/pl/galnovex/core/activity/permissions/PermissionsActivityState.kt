/*
 * Runs the permission flow of PermissionsActivity as a state machine kept in a Serializable
 * object, so the current step survives activity recreation through the saved Bundle. create
 * restores or builds the object and binds it to the activity, and resumeState is the entry point
 * that hands control to the current State. The flow moves from the overlay check to the mandatory
 * permission request, then to an optional-permissions dialog, and ends in EXIT, which finishes the
 * activity and restarts the app or ends the process. Each dialog shown here calls LibCore lock,
 * and its button actions call unlock.
 */
package pl.galnovex.core.activity.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.google.common.collect.ImmutableSet
import java.io.Serializable
import kotlin.system.exitProcess
import pl.galnovex.core.AlertDialogAction
import pl.galnovex.core.activity.PermissionsActivity
import pl.galnovex.core.activity.permissions.State.*
import androidx.appcompat.app.AlertDialog
import unnamed.DialogThemes
import unnamed.LibCore
import unnamed.Logger2
import unnamed.PermissionsManager
import unnamed.SetUtils

/**
 * Only state is written when serialized: activity and alertDialog are transient, so after
 * restoring, activity must be bound again (create does this) and alertDialog starts as null.
 */
class PermissionsActivityState : Serializable {
    @Transient
    var alertDialog: AlertDialog? = null

    /**
     * Reading this before create assigns it throws, so every instance must come from create.
     */
    @Transient
    lateinit var activity: PermissionsActivity

    private var state: State = State.INIT

    private fun changeState(newState: State) {
        logger?.debug("change state %s -> %s", state.name, newState.name)
        state = newState
    }

    companion object {
        private val logger: Logger2? = null

        /**
         * With a saved Bundle the stored object is reused as is; otherwise a fresh one starts in
         * INIT, or in LACK_OF_MANDATORY_PERMISSIONS when the intent asks for it.
         */
        fun create(activity: PermissionsActivity, savedInstanceState: Bundle?): PermissionsActivityState {
            val newState: PermissionsActivityState

            if (savedInstanceState != null) {
                val serializable = savedInstanceState.getSerializable(PermissionsActivity.activityState())

                // A missing key or a value of another type is fatal, and the message names the
                // class found, or "<null>" when nothing was stored.
                newState = if (serializable !is PermissionsActivityState) {
                    throw RuntimeException("Wrong type of activityState object: " +
                            (serializable?.javaClass?.name ?: "<null>"))
                } else {
                    serializable
                }

                newState.activity = activity
            } else {
                val nxt = activity.intent.getBooleanExtra("INTENT_SHOW_LACK_PERMISSIONS", false)
                newState = PermissionsActivityState()
                newState.state = if (nxt) State.LACK_OF_MANDATORY_PERMISSIONS else INIT
                newState.activity = activity
            }

            return newState
        }
    }

    /**
     * Looked up from LibCore on every access and never stored, so it takes no part in
     * serialization.
     */
    private val pmc: PermissionsManager.PermissionsController
        get() = LibCore.getInstance().permissionsController

    /**
     * entry point of permissions req process
     *
     * we start in INIT
     */
    fun resumeState() {
        val hasMandatory = PermissionsManager.getInstance().hasMandatoryPermissions(activity)

        // When mandatory permissions are already held, INIT is skipped straight to the overlay
        // step.
        if (hasMandatory && isInState(INIT)) {
            changeState(REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)
        }

        // A terminal state with mandatory permissions held ends the activity and restarts with the
        // original intent, so the current state is not processed.
        if (hasMandatory && state.isTerminal()) {
            activity.finish()
            pmc.restart(activity, activity.intent)
        } else {
            state.process(this)
        }
    }

    private fun isInState(vararg states: State): Boolean {
        return state.isOneOf(*states)
    }

    private fun createDialogBuilder(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity, DialogThemes.ALERT)
        // A non-cancelable dialog cannot be closed with back or an outside tap, so the flow moves
        // on only through the dialog's own actions.
        builder.setCancelable(false)

        return builder
    }

    /**
     * if overlay permission is not granted, we open its settings screen (for android >= 6)
     */
    private fun checkOverlayPermission() {
        // True when the controller's granted list includes the overlay permission; the overlay
        // steps below only run when it is true.
        val yesApkHasPermissions = pmc.grantedPermissions().contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
        val hasOverlay = PermissionsManager.getInstance().hasOverlayAccess(activity)

        // overlay is still not granted while it was being requested: show the mandatory dialog again
        if (yesApkHasPermissions && !hasOverlay && isInState(REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)) {
            // Going back to INIT means the next pass through this method fails the check above and
            // opens the settings screen again instead of looping on the dialog.
            changeState(INIT)
            showMandatoryPermissionDialog()

            return
        }

        if (isInState(INIT)) {
            changeState(REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)
        }

        var isJustMandatoryPermissionDialog = true

        // The overlay settings screen is only opened on Android 6 and later; in every other case
        // the flow goes straight to the mandatory permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && yesApkHasPermissions && !hasOverlay) {
            val uri = Uri.parse("package:" + activity.packageName)
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri))
            isJustMandatoryPermissionDialog = false
        }

        if (isJustMandatoryPermissionDialog) {
            requestMandatoryPermissions()
        }
    }

    private fun showMandatoryPermissionDialog() {
        // The action runs the overlay check first and then dismisses the dialog and releases the
        // LibCore lock.
        val pa = AlertDialogAction { alertDialog ->
            checkOverlayPermission()
            alertDialog.dismiss()
            LibCore.getInstance().unlock()
        }
        val parentView = pmc.createView(activity, activity, pa)

        // With no view from the controller no dialog is shown and the flow continues at once.
        if (parentView == null) {
            checkOverlayPermission()
        } else {
            val builder = createDialogBuilder().setView(parentView)
            val d = builder.create()
            // The action is given the dialog so it can dismiss the same instance it belongs to.
            pa.setAlertDialog(d)
            d.show()

            LibCore.getInstance().lock()
        }
    }

    /**
     * This dialog is not stored in alertDialog, so dismissDialog does not close it.
     */
    fun showDialog() {
        val builder = createDialogBuilder()
        pmc.setupDialog(activity, builder)
        builder.show()

        LibCore.getInstance().lock()
    }

    fun requestMandatoryPermissions() {
        // Both earlier states move to REQUESTING_MANDATORY_PERMISSIONS; the request below runs
        // only in that state.
        if (isInState(INIT, REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION)) {
            changeState(REQUESTING_MANDATORY_PERMISSIONS)
        }

        if (isInState(REQUESTING_MANDATORY_PERMISSIONS)) {

            val callback = object : PermissionsManager.Callback {
                override fun accept(notAcceptedPermissions: PermissionsManager.Result) {
                    if (!notAcceptedPermissions.denied.isEmpty()) {
                        logger?.info("not all mandatory permissions are accepted %s", notAcceptedPermissions.toString())
                    }

                    // Only a denied overlay permission blocks the flow. For example, if denied
                    // holds just RECORD_AUDIO, the intersection is empty and the flow goes on to
                    // the optional step.
                    val sysAlertWindow = SetUtils.intersection(notAcceptedPermissions.denied, ImmutableSet.of(Manifest.permission.SYSTEM_ALERT_WINDOW))

                    if (sysAlertWindow.isEmpty()) {
                        advanceOptionalPermissions()
                    } else {
                        showLackOfPermissions()
                    }
                }
            }

            val perms = PermissionsManager.getInstance().requestMandatoryPermissions(activity, 65535, callback)
            activity.executeRequest(perms)
        } else if (isInState(LACK_OF_MANDATORY_PERMISSIONS)) {
            showLackOfPermissions()
        }
    }

    private fun showLackOfPermissions() {
        // if already - do not change state
        if (!isInState(LACK_OF_MANDATORY_PERMISSIONS)) {
            changeState(LACK_OF_MANDATORY_PERMISSIONS)
        }

        showDialog()
    }

    private fun advanceOptionalPermissions() {
        if (isInState(REQUESTING_MANDATORY_PERMISSIONS)) {
            changeState(OPTIONAL_PERMISSIONS_DIALOG)
        }

        // When every permission is already held the optional dialog is skipped, and the flow exits
        // and restarts at once.
        if (PermissionsManager.getInstance().hasAllPermissions(activity)) {
            requestExit()
            restartApp()
        } else if (isInState(OPTIONAL_PERMISSIONS_DIALOG)) {
            showOptionalPermissionsDialog()
        }
    }

    private fun restartApp() {
        // The activity is finished first. After 50 ms the app restarts if the controller asks for
        // it, and then the process is ended in both cases.
        activity.finish()

        LibCore.postDelayed(object : Runnable {
            override fun run() {
                if (pmc.needsRestart(activity, activity.intent)) {
                    pmc.restart(activity, null)
                }

                exitProcess(0)
            }
        }, 50L)
    }

    private fun showOptionalPermissionsDialog() {
        val now = System.currentTimeMillis()

        // When this returns true for the current time, no dialog is shown: location state is
        // adjusted, pending is cleared and the app restarts.
        if (PermissionsManager.getInstance().isOptionalDialogDue(now)) {
            updateLibCoreState()
            requestExit()
            activity.finish()
            PermissionsManager.getInstance().isPending = false
            pmc.restart(activity, null)
        } else {
            val location = LibCore.getInstance().locationState
            location.start()
            // Accepting requests the optional permissions and records the time taken before the
            // dialog was shown.
            val pa = AlertDialogAction { alertDialog ->
                checkAndRequestOptionalPermissions()
                alertDialog.dismiss()
                LibCore.getInstance().unlock()
                PermissionsManager.getInstance().markOptionalShown(now)
            }
            // Closing moves to EXIT without requesting anything, restarts, and still records the
            // shown time.
            val close = AlertDialogAction { alertDialog ->
                requestExit()
                alertDialog.dismiss()
                LibCore.getInstance().unlock()

                activity.finish()
                PermissionsManager.getInstance().isPending = false
                pmc.restart(activity, null)
                PermissionsManager.getInstance().markOptionalShown(now)
            }

            val parentView = pmc.createOptionalView(activity, activity, pa, close)

            if (parentView == null) {
                checkAndRequestOptionalPermissions()
            } else {
                val builder = createDialogBuilder().setView(parentView)
                val d = builder.create()
                pa.setAlertDialog(d)
                close.setAlertDialog(d)
                d.show()

                LibCore.getInstance().lock()

                // Kept so dismissDialog can close this dialog later.
                alertDialog = d
            }
        }
    }

    private fun requestExit() {
        changeState(EXIT)
    }

    private fun checkAndRequestOptionalPermissions() {
        logger?.debug("checkAndRequestOptionalPermissions - start")

        // The request below runs only after this move; a state that is already EXIT goes to the
        // restart branch instead.
        if (isInState(OPTIONAL_PERMISSIONS_DIALOG)) {
            changeState(REQUESTING_OPTIONAL_PERMISSIONS)
        }

        if (PermissionsManager.getInstance().hasAllPermissions(activity)) {
            requestExit()
            restartApp()
        } else if (isInState(REQUESTING_OPTIONAL_PERMISSIONS)) {
            logger?.debug("checkAndRequestOptionalPermissions - REQUESTING_OPTIONAL_PERMISSIONS")
            val callback = object : PermissionsManager.Callback {
                override fun accept(notAcceptedPermissions: PermissionsManager.Result) {
                    handleNotAcceptedPermissions(notAcceptedPermissions)
                }
            }

            val perms = PermissionsManager.getInstance()
                .requestOptionalPermissions(activity, 65535, callback)
            activity.executeRequest(perms)
        } else if (isInState(EXIT)) {
            restartApp()
        }
    }

    /**
     * Any result, including one with nothing denied, clears the pending flag, applies the
     * decisions and restarts the app.
     */
    private fun handleNotAcceptedPermissions(result: PermissionsManager.Result) {
        if (!result.denied.isEmpty()) {
            logger?.info("not all optional permissions are accepted %s", result.toString())
        }

        val manager1 = PermissionsManager.getInstance()
        manager1.isPending = false
        applyPermissionDecisions(result)

        restartApp()
    }

    /**
     * Both checks read result.permissions, not result.denied, and both blocks can run for one
     * result. For example, a result listing ACCESS_COARSE_LOCATION and RECORD_AUDIO first pauses
     * or resumes location state, then activates or stops it.
     */
    fun applyPermissionDecisions(result: PermissionsManager.Result) {
        if (requiresLocation(result)) {
            val hasBackgroundLocation = PermissionsManager.getInstance().hasBackgroundLocation()

            if (hasBackgroundLocation) {
                LibCore.getInstance().locationState.pause()
            } else {
                LibCore.getInstance().locationState.resume()
            }
        }

        if (needsRecordAudio(result)) {
            val hasFineLocation = PermissionsManager.getInstance().hasLocationAccess()

            if (hasFineLocation) {
                LibCore.getInstance().locationState.activate()
            } else {
                LibCore.getInstance().locationState.stop()
            }
        }
    }

    /**
     * For a user with neither kind of location access, both calls run: stop first, then resume.
     */
    private fun updateLibCoreState() {
        if (!PermissionsManager.getInstance().hasLocationAccess()) {
            LibCore.getInstance().locationState.stop()
        }

        if (!PermissionsManager.getInstance().hasBackgroundLocation()) {
            LibCore.getInstance().locationState.resume()
        }
    }

    fun needsRecordAudio(result: PermissionsManager.Result): Boolean {
        val p = result.permissions

        return p.contains(Manifest.permission.RECORD_AUDIO)
    }

    fun requiresLocation(result: PermissionsManager.Result): Boolean {
        val p = result.permissions

        return p.contains(Manifest.permission.ACCESS_FINE_LOCATION) || p.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The lock is released even when no dialog is stored. The state's onEnter then runs with this
     * object.
     */
    fun dismissDialog() {
        alertDialog?.dismiss()
        LibCore.getInstance().unlock()
        alertDialog = null

        // re-run the current state's entry action
        state.onEnter(this)
    }
}
