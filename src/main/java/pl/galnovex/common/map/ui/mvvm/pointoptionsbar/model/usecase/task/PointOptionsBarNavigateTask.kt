package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task

import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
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
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint
import pl.galnovex.common.jni.route.RouteType
import pl.galnovex.common.map.task.generic.DirtyNativeTask
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import unnamed.AutoMapaWrapper
import unnamed.AssertUtils
import unnamed.CarDialogs
import unnamed.RoadPointAddedAware
import unnamed.RoadTypeDenyLabels
import unnamed.RoadTypeDenyListener

abstract class PointOptionsBarNavigateTask(
		private val dialogThemeResId: Int
) : DirtyNativeTask(), RoadPointAddedAware, RoadTypeDenyListener {

	var routeType: RouteType? = null
		private set
	var segmentInfo: SegmentRoadPointInfo? = null
		private set
	private var routeTypeAlertDialog: RouteTypeAlertDialog? = null
	private val dialogHandler = MessageHandler()

	/**
	 * Subclass should provide its own callback.
	 */
	protected abstract val callback: RoadPointAddedAware

	/**
	 * Defines positive button listener displayed in alert dialog.
	 */
	protected abstract val positiveListener: DialogInterface.OnClickListener

	private val blockedMessageId: Int
		get() = R.string.s_road_quest_segment_is_blocked

	private val walkOnlyMessageId: Int
		get() = R.string.s_road_quest_segment_is_walk_only

	private val otherStreetMessageId: Int
		get() = R.string.s_road_quest_segment_attracted_to_other_street

	/**
	 * Listener which turns off further warnings about setting road point at a street
	 * with a different name.
	 */
	val noMoreWarningListener: CompoundButton.OnCheckedChangeListener
		get() = CompoundButton.OnCheckedChangeListener { _, _ ->
			// update app preference
			AppBase.setNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName(true)
		}

	/**
	 * Proceeds with the given callback.
	 */
	protected abstract fun proceedWithCallback(proceedWithCallback: RoadPointAddedAware)

	/**
	 * Show route type alert dialog for given failure cause and denied road types.
	 *
	 *
	 * This dialog contains list of possible route types.
	 *
	 *
	 * dialog uses arguments
	 *
	 * - walk whether walking is denied
	 * - _4x4 whether traversal on 4x4 is denied
	 * - message alert message
	 *
	 *
	 *
	 * Please see [RouteTypeAlertDialog]
	 *
	 * @param failureCause as string
	 * @param roadTypeDeny route types which are denied.
	 */
	protected fun showRouteTypeDialog(failureCause: String?, roadTypeDeny: RoadTypeDeny) {

		val activity = BaseAppCompatActivity.getCurrentActivity()

		if (activity == null) {
			AssertUtils.check(false, "Activity won't be null")
			return
		}

		// ensure only one dialog is present
		if (routeTypeAlertDialog != null) {
			// Any earlier route type dialog is dismissed first, so two never stack.
			routeTypeAlertDialog!!.dismiss()
		}

		routeTypeAlertDialog = RouteTypeAlertDialog.createDialog(this)

		val arguments = Bundle()

		arguments.putString(RouteTypeAlertDialog.messageKey, failureCause)
		arguments.putBoolean(RouteTypeAlertDialog.walkKey, roadTypeDeny.isWalkDeny)
		arguments.putBoolean(RouteTypeAlertDialog.fourByFourKey, roadTypeDeny.is4x4Deny)

		// onCreateDialog reads these arguments with !!, so they must be set before show.
		routeTypeAlertDialog!!.arguments = arguments
		routeTypeAlertDialog!!.show(activity.supportFragmentManager, routeTypeDialogTag)
	}

	/**
	 * Show simple warning dialog.
	 */
	protected fun showMessageDialog(context: Context, failureCause: String?) {
		CarDialogs.showErrorDialog(context, failureCause, dialogThemeResId)
	}

	protected fun showNoMoreWarningDialog(
			context: Context,
			positive: DialogInterface.OnClickListener,
			negativeListener: DialogInterface.OnClickListener?,
			warningId: Int,
			onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
	) {
		CarDialogs.showCheckDialog(
				context,
				positive,
				negativeListener,
				warningId,
				onCheckedChangeListener,
				dialogThemeResId
		)
	}

	protected fun showWarningDialog(
			context: Context,
			positive: DialogInterface.OnClickListener,
			negativeListener: DialogInterface.OnClickListener?,
			warningId: Int
	) {
		CarDialogs.showConfirmDialog(context, positive, negativeListener, warningId, dialogThemeResId)
	}

	override fun onDismiss() {}

	override fun onProgress(keyCode: Int) {}

	override fun onEnd() {
		super.onEnd()
		// The checks below build dialogs, so they run on the main loop, after runInNativeThread
		// has filled segmentInfo.
		GpsStateAwareApplication.mainloopHandler.post {
			val activity = BaseAppCompatActivity.getCurrentActivity()

			if (activity == null) {
				AssertUtils.check(false, "Activity won't be null")
				// With no activity, dialogs cannot be shown. While the car app service runs, the
				// callback still proceeds without any warning; otherwise nothing happens.
				if (AutoMapaCarAppService.isServiceAvailable()) {
					proceedWithCallback(callback)
				}

				return@post
			}

			//display dialogs
			if (segmentInfo != null && segmentInfo!!.shouldDisplayWarningAboutWalkRoadSegment()) {
				// Only one warning is shown, in a fixed order: walk-only first, then blocked, then
				// other street. Each warning leaves proceeding to positiveListener.
				showWarningDialog(
						activity,
						positiveListener,
						null,
						walkOnlyMessageId
				)

			}
			else if (segmentInfo != null
					&& segmentInfo!!.shouldDisplayWarningAboutBlockedRoadSegment()
			) {
				showWarningDialog(
						activity,
						positiveListener,
						null,
						blockedMessageId
				)
			}
			else if (segmentInfo != null
					&& segmentInfo!!.shouldDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName()
					&& segmentInfo != null
					&& !segmentInfo!!.isRoadEnd
					&& !AppBase.isNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName()
			) {
				// The other-street warning is skipped at a road end, and also once the user has
				// turned it off through noMoreWarningListener.
				showNoMoreWarningDialog(
						activity,
						positiveListener,
						null,
						otherStreetMessageId,
						noMoreWarningListener
				)
			}
			else {
				// Reached only when no warning applies, so the callback runs at once.
				proceedWithCallback(callback)
			}
		}
	}

	override fun runInNativeThread() {
		val autoMapa: AutoMapaWrapper = GpsStateAwareApplication.getAutoMapa()
		// Both values are read here on the native thread and used later on the main thread, in
		// onEnd and proceedWithCallback.
		segmentInfo = autoMapa.segmentRoadPointInfoAtNavigationPoint
		routeType = AmRoute.getRouteType()
	}

	/**
	 * Logic executed when new route type is chosen
	 *
	 * @param routeType is newly selected route type
	 */
	fun onRouteTypeSelected(routeType: RouteType) {
		// Stored before proceeding so that proceedWithCallback sees the newly chosen type.
		this.routeType = routeType
		proceedWithCallback(callback)
	}

	/**
	 * On failure passes the new road point result to the dialog handler.
	 *
	 * @param infoAfterSettingRoadPoint is the outcome of setting new road point.
	 *
	 * @see MessageHandler
	 */
	override fun onRoadPointResult(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {
		if (infoAfterSettingRoadPoint.roadPointAddedWithSuccess()) {
			onRoadPointAdded(null)
		}
		else {
			sendRoadPointResultMessage(infoAfterSettingRoadPoint)
		}
	}

	/**
	 * Sends the failed road point result to [MessageHandler].
	 */
	private fun sendRoadPointResultMessage(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {

		val msg = dialogHandler.obtainMessage()

		// Both codes mean the road point failed. A road set error leads to the route type choice
		// dialog; any other failure gets a plain message dialog.
		msg.arg1 = if (infoAfterSettingRoadPoint.isRoadSetError) {
			errorMessageCode
		}
		else {
			okMessageCode
		}

		// These keys must match the ones read in MessageHandler.handleMessage. A missing boolean
		// reads as false there.
		with(Bundle()) {
			putString(failureBundleKey, infoAfterSettingRoadPoint.failureCause)
			putBoolean(walkDenyBundleKey, infoAfterSettingRoadPoint.roadTypeDeny.isWalkDeny)
			putBoolean(deny4x4BundleKey, infoAfterSettingRoadPoint.roadTypeDeny.is4x4Deny)

			msg.data = this
		}

		dialogHandler.sendMessage(msg)
	}

	override fun onRoadTypeDenied(roadTypeDeny: RoadTypeDeny, position: Int) {
		val index = position
		val routeTypes = RouteTypeWrapper.getAllowedRouteTypes(roadTypeDeny)

		// The position comes from a list built by RoadTypeDenyLabels.getDenyLabels with the same
		// RoadTypeDeny. The two lists must have the same order and length, or the wrong type is
		// picked or the index is out of range.
		val selectedRouteType = routeTypes[index]
		onRouteTypeSelected(selectedRouteType)
	}

	companion object {

		const val failureBundleKey = "dialogHandlerMessageName"
		const val walkDenyBundleKey = "dialogHandlerWalkDeny"
		const val deny4x4BundleKey = "dialogHandler4x4Deny"
		/**
		 * The two codes must differ, since handleMessage tells the dialog kind apart by arg1
		 * alone.
		 */
		const val okMessageCode = 2
		const val errorMessageCode = 3
		private const val routeTypeDialogTag = "routeTypeDialogAlertTag"

		val errorCode: Int
			get() = errorMessageCode
		val okCode: Int
			get() = okMessageCode
	}

	/**
	 * Provides handler to display dialogs when [InfoAfterAddingRoadPoint] was set.
	 */
	inner class MessageHandler : Handler() {

		/**
		 * Displays a dialog according to the cause of a failed road point setting.
		 *
		 * @param msg carries the failure cause and the denied road types.
		 */
		override fun handleMessage(msg: Message) {

			val activity = BaseAppCompatActivity.getCurrentActivity()

			if (activity == null) {
				AssertUtils.check(false, "Activity won't be null")
				return
			}

			when (msg.arg1) {

				okCode -> {
					val message = msg.data.getString(failureBundleKey)
					showMessageDialog(activity, message)
				}
				errorCode -> {

					val walk = msg.data.getBoolean(walkDenyBundleKey, false)
					val deny4x4 = msg.data.getBoolean(deny4x4BundleKey, false)
					val deny = RoadTypeDeny(walk, deny4x4)

					val failureCause = msg.data.getString(failureBundleKey)
					showRouteTypeDialog(failureCause, deny)
				}
			}
		}
	}

	/**
	 * Alert dialog shown when setting new road point failed.
	 * This dialog displays list of possible route types to choose from as message says.
	 *
	 *
	 * This dialog uses arguments [messageKey], [walkKey] and [fourByFourKey].
	 */
	class RouteTypeAlertDialog () : DialogFragment() {

		/**
		 * This is set only through createDialog. It is not saved in arguments, and onCreateDialog
		 * needs it non-null.
		 */
		private var actions: RoadTypeDenyListener? = null

		/**
		 * Create this dialog with some actions set.
		 */
		@SuppressLint("ValidFragment")
		private constructor(actions: RoadTypeDenyListener) : this() {
			this.actions = actions
		}

		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)
			// A retained instance keeps actions across configuration changes, because actions
			// cannot be restored from a Bundle.
			retainInstance = true
		}

		@SuppressLint("InflateParams")
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

			val walk = this.arguments!!.getBoolean(walkKey)
			val deny4x4 = this.arguments!!.getBoolean(fourByFourKey)
			val message = this.arguments!!.getString(messageKey)
			val roadTypeDeny = RoadTypeDeny(walk, deny4x4)
			val panelDialog = WrongRouteTypeDialog(
					this.context!!, message, roadTypeDeny, this.actions!!
			)
			return panelDialog.dialog!!
		}


		companion object {

			const val walkKey = "walk"
			const val fourByFourKey = "_4x4"
			const val messageKey = "message"

			/**
			 * Create dialog with provided actions.
			 */
			fun createDialog(actions: RoadTypeDenyListener): RouteTypeAlertDialog {
				return RouteTypeAlertDialog(actions)
			}
		}
	}

	/**
	 * Main part of route type alert dialog.
	 *
	 *
	 * dialog consists of:
	 *
	 * - message (mostly display why current road type is not suitable)
	 * - list of available route types
	 */
	class WrongRouteTypeDialog(
			ctx: Context,
			message: String?,
			roadTypeDeny: RoadTypeDeny,
			wrongRouteTypeActions: RoadTypeDenyListener
	) {

		var dialog: Dialog? = null
			private set
		private lateinit var bottomMessage: TextView
		private lateinit var cancelButton: Button
		private lateinit var routeTypeList: ListView

		init {
			buildDialog(ctx, message, roadTypeDeny, wrongRouteTypeActions)
		}

		fun buildDialog(
				ctx: Context,
				message: String?,
				roadTypeDeny: RoadTypeDeny,
				wrongRouteTypeActions: RoadTypeDenyListener?
		) {

			// A null message becomes empty, so the text then starts with the newline, e.g. "\n"
			// followed by the road type text.
			val topMessage = StringBuilder(message ?: "")
					.append("\n")
					.append(AppBase.getStringByResId(R.string.s_roadpointtoofar_roadtype))
					.toString()

			// Every literal "X" in the resource text is replaced by the quoted cancel label. For
			// example, "tap X" becomes "tap \"Cancel\"" when the label is Cancel.
			val bottomMessage = StringBuilder()
					.append(
							AppBase.getAppCtx()
									.getString(R.string.s_roadpointtoofar_choose_roadtype)
									.replace(
											Regex("X"),
											"\"" + AppBase.getStringByResId(
													android.R.string.cancel
											) + "\""
									)
					)
					.toString()

			val routeTypes = RoadTypeDenyLabels.getDenyLabels(AppBase.getAppCtx(), roadTypeDeny)

			val alertDialog = AlertDialog.Builder(ctx)
			val pdui = LayoutInflater.from(ctx).inflate(
					R.layout.change_route_type,
					null
			)

			alertDialog.setView(pdui)

			val topMessageView = pdui.findViewById<View>(R.id.top_message) as TextView
			this.bottomMessage = pdui.findViewById<View>(R.id.bottom_message) as TextView
			this.cancelButton = pdui.findViewById<View>(R.id.cancelButton) as Button

			topMessageView.text = topMessage
			this.bottomMessage.text = bottomMessage

			this.routeTypeList = pdui.findViewById<View>(R.id.list_of_routetypes) as ListView

			val adapter = ArrayAdapter(
					ctx,
					R.layout.change_route_type_list_item,
					routeTypes.toList()
			)

			this.routeTypeList.adapter = adapter

			// This blocks dismissal by back or an outside touch. Keys are instead handled by the
			// key listener set below.
			alertDialog.setCancelable(false)

			dialog = alertDialog.create()

			// Without actions, the cancel button, the list and keys get no listeners, so the
			// dialog has no way of its own to close.
			if (wrongRouteTypeActions != null) {

				this.cancelButton.setOnClickListener {
					wrongRouteTypeActions.onDismiss()
					setDismissFlag(false)
					dialog!!.dismiss()
				}

				this.routeTypeList.onItemClickListener =
						AdapterView.OnItemClickListener { _, _, position, _ ->
							wrongRouteTypeActions.onRoadTypeDenied(roadTypeDeny, position)
							setDismissFlag(false)
							dialog!!.dismiss()
						}

				// This fires for every key event, down and up, and always dismisses. Returning
				// false leaves the event unconsumed.
				dialog!!.setOnKeyListener { dialog, keyCode, _ ->
					wrongRouteTypeActions.onProgress(keyCode)
					dialog.dismiss()
					false
				}

				dialog!!.setOnShowListener { setDismissFlag(true) }
			}
		}

		companion object {

			// currently has no effect
			private fun setDismissFlag(shouldDismissOnKeyBack: Boolean) {
			}
		}
	}
}
