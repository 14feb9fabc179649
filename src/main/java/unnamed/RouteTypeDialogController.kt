/*
 * An action task that checks a newly set road point and either warns the user or applies its
 * road-point actions straight away. runInNativeThread turns navigation off and caches the segment
 * info, route distances and route type; onEnd then posts showRoadPointWarnings, which reads those
 * cached fields. When adding a road point fails, onRoadPointInfo packs the outcome into a Message
 * for DialogHandler. On the main looper, DialogHandler shows either a plain message dialog or a
 * route-type chooser. Picking a type in the chooser calls onRoadTypeDenied, which stores the new
 * RouteType and reapplies the actions supplied by the subclass.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import pl.galnovex.common.map.rendering.MapRenderingStrategy
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView

import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.RoadTypeDeny
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint
import pl.galnovex.common.jni.route.RouteType
import pl.galnovex.common.util.activity.BaseAppCompatActivity

/**
 * dialogType is not used for any decision here; it is only passed through to every CarDialogs
 * call.
 */
abstract class RouteTypeDialogController(var dialogType: Int) : ActionTask(),
    RoutePointListener, RoadTypeDenyListener {

    /**
     * Filled by runInNativeThread and read by showRoadPointWarnings; if it is still null there,
     * the outside-map branch is skipped.
     */
    private var routeDistances: RouteDistancesBasingOnNewRoutePoint? = null
    /**
     * Null here makes each segment check below false, so no segment warning is shown.
     */
    private var segmentInfo: SegmentRoadPointInfo? = null
    private var routeType: RouteType? = null
    /**
     * Holds the currently shown chooser so showRouteTypeDialog can dismiss it before creating a
     * replacement.
     */
    private var dialogFragment: RouteTypeDialogFragment? = null

    override fun runInNativeThread() {
        // Navigation is switched off before the point data is read, and nothing in this class
        // switches it back on.
        MapContainer.getSettings().setNavigationEnabled(false)
        segmentInfo = GpsStateAwareApplication.getAutoMapa().segmentRoadPointInfoAtNavigationPoint
        routeDistances = GpsStateAwareApplication.getAutoMapa().routeDistancesBasingOnNavigationPoint
        routeType = AmRoute.getRouteType()
    }

    override fun onEnd() {
        super.onEnd()
        // Posted rather than called directly, so the dialog work runs later on mainloopHandler's
        // thread. The cached fields must already be set by then.
        GpsStateAwareApplication.mainloopHandler.post { showRoadPointWarnings(this) }
    }

    /**
     * Despite the name, this is reached for every outcome that is not a success. arg1 picks the
     * dialog: a road-set error gives RESULT_ERROR and leads to the route-type chooser; anything
     * else gives RESULT_SUCCESS, which only shows the failure cause.
     */
    private fun sendRoadPointFailure(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {
        val msg = messageHandler.obtainMessage()
        if (infoAfterSettingRoadPoint.isRoadSetError) {
            msg.arg1 = RESULT_ERROR
        } else {
            msg.arg1 = RESULT_SUCCESS
        }

        // The deny flags travel in the bundle so DialogHandler can rebuild a RoadTypeDeny on the
        // main thread.
        val data = Bundle()
        data.putString(MESSAGE_KEY, infoAfterSettingRoadPoint.getFailureCause())
        data.putBoolean(WALK_DENY_KEY, infoAfterSettingRoadPoint.roadTypeDeny.isWalkDeny)
        data.putBoolean(DENY_4X4_KEY, infoAfterSettingRoadPoint.roadTypeDeny.is4x4Deny)

        msg.data = data
        messageHandler.sendMessage(msg)
    }

    override fun onProgress(keyCode: Int) {}

    override fun onRoadPointInfo(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {
        // On success the route is refreshed through onRouteUpdated(null), and no dialog is
        // involved.
        if (infoAfterSettingRoadPoint.roadPointAddedWithSuccess()) {
            onRouteUpdated(null)
        } else {
            sendRoadPointFailure(infoAfterSettingRoadPoint)
        }
    }

    override fun onDismiss() {}

    override fun onRoadTypeDenied(roadTypeDeny: RoadTypeDeny, which: Int) {
        val routeTypes = RouteType2.getRouteTypes(roadTypeDeny)
        // which is the list position clicked in RouteTypeDialog and is used directly as an index.
        // This relies on getRouteTypes returning types in the same order as the labels built for
        // the same deny flags.
        val routeType = routeTypes[which]
        setRouteType(routeType)
    }

    /**
     * Forwards all three arguments unchanged to applyStrategy.
     */
    override fun _applyStrategy(ex: MapRenderingStrategy, ri: RenderingListener, uv: DelayProvider) {
        applyStrategy(ex, ri, uv)
    }

    /**
     * et is always this instance, as posted from onEnd. With no current activity, the failure is
     * reported, and the actions are still applied, but only when the car app service is ready.
     */
    private fun showRoadPointWarnings(et: RouteTypeDialogController) {
        val activity = BaseAppCompatActivity.getCurrentActivity()
        if (activity == null) {
            AssertUtils.report(false, "Activity won't be null")
            if (AutoMapaCarAppService.isReady()) {
                et.applyActions(et.getActions())
            }
            return
        }

        // The checks run in priority order and only the first match shows a warning: walk-only,
        // then blocked, then a different street name, then outside the map. In every branch except
        // the last, the subclass's positive listener decides what happens next.
        if (segmentInfo?.shouldDisplayWarningAboutWalkRoadSegment() == true) {
            showWarningDialog(activity, et.getPositiveListener(), null, et.getWalkOnlyMessageRes())
        } else if (segmentInfo?.shouldDisplayWarningAboutBlockedRoadSegment() == true) {
            showWarningDialog(activity, et.getPositiveListener(), null, et.getBlockedSegmentMessageRes())
        } else if (segmentInfo?.shouldDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName() == true
            && segmentInfo?.isRoadEnd() == false
            && !AppBase.isNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName()
        ) {
            // Shown only when the segment is not a road end and the user has not opted out earlier
            // through the checkbox listener from createNoMoreWarningListener.
            showWarningDialogWithCheckbox(activity,
                et.getPositiveListener(),
                null,
                et.getAttractedToStreetMessageRes(),
                et.createNoMoreWarningListener()
            )
        } else if (routeDistances != null && routeDistances?.isGpsLocationIsOutsideMap!!) {
            // This branch uses a positive listener that does nothing and no negative one, so
            // closing this warning applies no actions.
            showWarningDialog(activity,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {}
                },
                null,
                et.getOutsideMapMessageRes()
            )
        } else {
            // Applied directly only when no warning matched.
            et.applyActions(et.getActions())
        }
    }

    private fun showWarningDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener?,
        message: Int
    ) {
        CarDialogs.showConfirmDialog(context, positive, negative, message, dialogType)
    }

    private fun showWarningDialogWithCheckbox(
        context: Context,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener?,
        message: Int,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
    ) {
        CarDialogs.showCheckDialog(context, positive, negative, message, onCheckedChangeListener, dialogType)
    }

    private fun showMessageDialog(context: Context, message: String?) {
        CarDialogs.showErrorDialog(context, message, dialogType)
    }

    private fun showRouteTypeDialog(message: String?, denys: RoadTypeDeny) {
        val activity = BaseAppCompatActivity.getCurrentActivity()
        // Without an activity there is no fragment manager, so the chooser is skipped after the
        // report.
        if (activity == null) {
            AssertUtils.report(false, "Activity won't be null")
            return
        }

        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }

        // this is passed as the RoadTypeDenyListener, so a clicked list item comes back to
        // onRoadTypeDenied.
        dialogFragment = RouteTypeDialogFragment.newInstance(this)
        val args = Bundle().apply {
            putString(RouteTypeDialogFragment.messageKey, message)
            putBoolean(RouteTypeDialogFragment.walkKey, denys.isWalkDeny)
            putBoolean(RouteTypeDialogFragment.Key_4x4_, denys.is4x4Deny)
        }

        // The arguments must be set before show, because onCreateDialog reads them with !! and
        // would throw without them.
        dialogFragment!!.arguments = args
        dialogFragment!!.show(activity.supportFragmentManager, ROUTE_TYPE_DIALOG_TAG)
    }

    fun getRouteType(): RouteType? {
        return routeType
    }

    /**
     * The type is stored before applyActions runs, so the actions can read it through
     * getRouteType.
     */
    private fun setRouteType(routeType: RouteType) {
        this.routeType = routeType
        applyActions(getActions())
    }

    abstract fun applyActions(actions: RoutePointListener?)

    abstract fun getActions(): RoutePointListener?

    abstract fun getPositiveListener(): DialogInterface.OnClickListener

    fun createNoMoreWarningListener(): CompoundButton.OnCheckedChangeListener {
        // Both parameters are ignored, so any change of the checkbox, including unchecking it,
        // sets the opt-out flag to true.
        return CompoundButton.OnCheckedChangeListener { _, _ -> onNoMoreWarningChecked() }
    }

    private fun onNoMoreWarningChecked() {
        AppBase.setNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName(true)
    }

    /**
     * Builds the AlertDialog view for the chooser. A null listener leaves the cancel button, list
     * items and keys with no handlers attached.
     */
    class RouteTypeDialog {
        var dialog: Dialog? = null
            private set
        private var routeTypeList: ListView? = null
        private var cancelButton: Button? = null
        private var bottomMessage: TextView? = null

        constructor(ctx: Context, message: String?, denys: RoadTypeDeny, actions: RoadTypeDenyListener) {
            buildDialog(ctx, message, denys, actions)
        }

        private fun buildDialog(ctx: Context, message: String?, denys: RoadTypeDeny, fv: RoadTypeDenyListener?) {
            // A null message becomes empty, so the top text is then just a newline and the
            // road-type prompt.
            val topMessage = StringBuilder(message ?: "")
                .append("\n")
                .append(AppBase.getStringByResId(R.string.s_roadpointtoofar_roadtype))
            
            var bottomMessage =
                AppBase.getAppCtx().getString(R.string.s_roadpointtoofar_choose_roadtype)
            val whiteQuoted = "\"" + AppBase.getStringByResId(android.R.string.cancel) + "\""
            // Every "X" in the prompt is replaced by the quoted cancel label; for example, "press
            // X" becomes "press "Cancel"" when that is the label.
            bottomMessage = Regex("X").replace(bottomMessage, whiteQuoted)
            val routeTypeNames = RoadTypeDenyLabels.getDenyLabels(AppBase.getAppCtx(), denys)

            val dialogBuilder = AlertDialog.Builder(ctx)
            val alertDialogView = LayoutInflater.from(ctx).inflate(R.layout.change_route_type, null)
            dialogBuilder.setView(alertDialogView)
            val topMessageText = alertDialogView.findViewById<TextView>(R.id.top_message)
            this.bottomMessage = alertDialogView.findViewById<TextView>(R.id.bottom_message)
            this.cancelButton = alertDialogView.findViewById<Button>(R.id.cancelButton)
            topMessageText!!.text = topMessage.toString()
            this.bottomMessage!!.text = "" + bottomMessage
            val routeTypes = routeTypeNames
            this.routeTypeList = alertDialogView.findViewById<ListView>(R.id.list_of_routetypes)
            
            val listViewArrayAdapter = ArrayAdapter(
                ctx,
                R.layout.change_route_type_list_item,
                StringUtils3.toStringArray(routeTypes)
            )
            this.routeTypeList!!.adapter = listViewArrayAdapter
            // The dialog is not cancelable, so it closes only through the cancel button, a list
            // item or the key listener.
            dialogBuilder.setCancelable(false)
            this.dialog = dialogBuilder.create()
            fv?.let { listener ->
                cancelButton!!.setOnClickListener {
                    listener.onDismiss()
                    // isShowing sits in the companion object and is shared by all instances. It is
                    // set true on show and false on the button and item paths.
                    isShowing = false
                    dialog!!.dismiss()
                }
                // which is the clicked row position, matching the index into the labels from
                // getDenyLabels.
                routeTypeList!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, which, _ ->
                    listener.onRoadTypeDenied(denys, which)
                    isShowing = false
                    dialog!!.dismiss()
                }
                dialog!!.setOnKeyListener(DialogKeyListener(listener))
                dialog!!.setOnShowListener { isShowing = true }
            }
        }

        private class DialogKeyListener(private val listener: RoadTypeDenyListener) :
            DialogInterface.OnKeyListener {
            /**
             * Every key event, whether down or up and whatever the key, reports the keyCode and
             * closes the dialog. Returning false leaves the event unconsumed.
             */
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                listener.onProgress(keyCode)
                dialog.dismiss()
                return false
            }
        }

        companion object {
            var isShowing: Boolean = false
        }
    }

    /**
     * The listener lives in a field rather than in the arguments, so only the newInstance or
     * constructor path supplies it.
     */
    class RouteTypeDialogFragment() : DialogFragment() {

        private var actions: RoadTypeDenyListener? = null

        @SuppressLint("ValidFragment")
        constructor(actions: RoadTypeDenyListener) : this() {
            this.actions = actions
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // retainInstance keeps this same object across configuration changes, which keeps the
            // actions field that the bundle does not carry.
            retainInstance = true
        }

        @SuppressLint("InflateParams")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val walkable = arguments!!.getBoolean(walkKey)
            val _4x4 = arguments!!.getBoolean(Key_4x4_)
            val message = arguments!!.getString(messageKey)
            val denys = RoadTypeDeny(walkable, _4x4)

            // actions!! throws if the fragment was created through the no-argument constructor, so
            // newInstance must be used.
            val dialog = RouteTypeDialog(context!!, message, denys, actions!!)
            return dialog.dialog!!
        }

        companion object {
            fun newInstance(actions: RoadTypeDenyListener): RouteTypeDialogFragment {
                return RouteTypeDialogFragment(actions)
            }

            /**
             * Public read-only access to the private key strings shared by showRouteTypeDialog and
             * onCreateDialog.
             */
            val walkKey: String
                get() = argWalkKey

            val Key_4x4_: String
                get() = arg4x4Key

            val messageKey: String
                get() = argMessageKey

            private val arg4x4Key: String
                get() = "_4x4"

            private val argWalkKey: String
                get() = "walk"

            private val argMessageKey: String
                get() = "message"
        }
    }

    /**
     * Bound to the main looper, so messages sent from sendRoadPointFailure on any thread are
     * handled on the main thread, where dialogs can be shown.
     */
    inner class DialogHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val activity = BaseAppCompatActivity.getCurrentActivity()
            if (activity == null) {
                AssertUtils.report(false, "Activity won't be null")
                return
            }
            val resultCode = msg.arg1
            // Codes other than the two constants are ignored, and no dialog is shown for them.
            if (resultCode == RESULT_SUCCESS) {
                showMessageDialog(activity, msg.data.getString(MESSAGE_KEY))
            } else if (resultCode == RESULT_ERROR) {
                val walkDeny = msg.data.getBoolean(WALK_DENY_KEY, false)
                val _4x4Deny = msg.data.getBoolean(DENY_4X4_KEY, false)
                val roadTypeDeny = RoadTypeDeny(walkDeny, _4x4Deny)
                showRouteTypeDialog(msg.data.getString(MESSAGE_KEY), roadTypeDeny)
            }
        }
    }

    /**
     * Created when the controller is constructed, because the inner handler needs this instance to
     * reach showMessageDialog and showRouteTypeDialog.
     */
    private val messageHandler = DialogHandler()

    private fun getBlockedSegmentMessageRes(): Int {
        return R.string.s_road_quest_segment_is_blocked
    }

    private fun getAttractedToStreetMessageRes(): Int {
        return R.string.s_road_quest_segment_attracted_to_other_street
    }

    private fun getWalkOnlyMessageRes(): Int {
        return R.string.s_road_quest_segment_is_walk_only
    }

    private fun getOutsideMapMessageRes(): Int {
        return R.string.s_navigate_outsidemap_warning
    }

    companion object {

        /**
         * Codes placed in Message.arg1 by sendRoadPointFailure and read by DialogHandler.
         */
        const val RESULT_SUCCESS = 2
        const val RESULT_ERROR = 3
        private const val MESSAGE_KEY = "dialogHandlerMessageName"
        private const val WALK_DENY_KEY = "dialogHandlerWalkDeny"
        private const val DENY_4X4_KEY = "dialogHandler4x4Deny"
        private const val ROUTE_TYPE_DIALOG_TAG = "routeTypeDialogAlertTag"
    }

}
