/*
 * Runs a CB channel screen. onCreate sets the layout, gets the radio, channel and navigation view
 * models from one provider, binds them to the layout, reattaches a restored invitation dialog and
 * then subscribes to the channel view model's one-shot events. A state event opens an edit dialog
 * whose OK button hands the typed name and full name back to the channel view model. A flag event
 * closes the screen on success or shows a toast. Invitation events open a plain-text share
 * chooser, and subclasses supply the concrete channel view model and may change exit handling.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider
import pl.galnovex.automapa.R
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelViewModelBase
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel
import pl.galnovex.core.theme.Theme
import pl.galnovex.core.util.activity.CoreAppCompatActivity
import pl.galnovex.common.util.lambda.Function
import pl.galnovex.common.AppBase
import unnamed.AppContext
import unnamed.AppServices
import unnamed.AppViewModelFactory
import unnamed.DataBindingUtil
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel
import unnamed.ChannelDialogBinding
import unnamed.ChannelEvent
import unnamed.ChannelItem
import unnamed.ChannelState
import unnamed.EventHandlerFactory
import unnamed.InvitationDialogFragment
import unnamed.SendInvitationEvent
import unnamed.SendUnassignedInvitationEvent
import unnamed.ThemeStyles
import unnamed.ViewModelBinder

abstract class ChannelActivityBase : CoreAppCompatActivity() {

    /**
     * Created together with the activity; it receives the permission result bound in
     * observeViewModel and gets the first chance to handle permission callbacks.
     */
    val eventHandler: EventHandlerFactory.Handler =
        EventHandlerFactory.instance().createEventHandler(this)

    /**
     * Assigned only in initViewModels, so any access before init() runs throws.
     */
    lateinit var cbChannelViewModel: CbChannelViewModelBase
    lateinit var cbRadioViewModel: CbRadioViewModel
    lateinit var cbNavigationViewModel: CbNavigationViewModel

    /**
     * The channel name is built as "[id] prompt", so id 19 with prompt "Road" gives "[19] Road".
     * Without a "!" in the formatted template, a second format resource takes the recipient title
     * and that name instead.
     */
    fun buildInviteMessage(recipientName: String, channel: ChannelState.Selected): String {
        val channelName = String.format("[%s] %s", channel.channelId(), channel.prompt)
        val recipientTitle = getString(R.string.cb_invite_title_format, recipientName)
        val template = getString(R.string.cb_invite_message_format, recipientTitle)
        // A "!" in the template is replaced by the channel name
        return if (template.contains("!")) {
            template.replace("!", " $channelName.")
        } else {
            getString(R.string.cb_invite_message_with_sender_format, recipientTitle, channelName)
        }
    }

    /**
     * Subscriptions run in order: permission result, state events, flag events, then the general
     * event stream. Each handler runs only when consume() returns non-null, and the !! throws if
     * the LiveData emits null.
     */
    open fun observeViewModel() {
        eventHandler.bind(cbRadioViewModel.getPermissionResult())
        cbChannelViewModel.getStateEvent().observe(this) { event ->
            event!!.consume()?.let { showChannelDialog(it) }
        }
        cbChannelViewModel.getFlagEvent().observe(this) { event ->
            event!!.consume()?.let { onChannelCreateResult(it) }
        }
        observeEvents()
    }

    /**
     * Called once from initViewModels; the returned class must be one that AppViewModelFactory can
     * create.
     */
    abstract fun getViewModelClass(): Class<out CbChannelViewModelBase>

    /**
     * The tag must match the one restoreDialogs searches for, or a recreated dialog keeps no view
     * models.
     */
    fun showInvitationDialog() {
        val dialog = InvitationDialogFragment()
        dialog.attachChannelViewModel(cbChannelViewModel)
        dialog.attachThemeViewModel(uiFactory)
        dialog.show(supportFragmentManager, "DIALOG_INVITATION_DIALOG_TAG")
    }

    /**
     * onBackPressed routes here, so overriding this changes what Back does.
     */
    open fun onExitRequested() {
        finish()
    }

    fun onChannelCreateResult(success: Boolean) {
        if (success) {
            finish()
        } else {
            Toast.makeText(this, "Failed to create channel", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the message format with only the recipient title, so no channel name is added. Always
     * returns true, which marks the event as handled.
     */
    fun sendUnassignedInvitation(name: String): Boolean {
        val title = getString(R.string.cb_invite_title_format, name)
        val subject = getString(R.string.cb_invite_subject)
        val message = getString(R.string.cb_invite_message_format, title)
        val chooserTitle = getString(R.string.cb_invite_chooser_title)
        startActivity(createShareIntent(subject, message, chooserTitle))
        return true
    }

    /**
     * Needs initViewModels to have run first, because it reads every lateinit view model.
     */
    fun bindViewModels(binder: ViewModelBinder) {
        binder.bindActivity(this)
        binder.bindRadio(cbRadioViewModel)
        binder.bindChannel(cbChannelViewModel)
        binder.bindNavigation(cbNavigationViewModel)
        binder.bindTheme(uiFactory)
    }

    /**
     * Falls back to the DAY_LIGHT style when uiFactory or its theme value is null. The same style
     * feeds both the builder and the inflater, so the dialog and its inflated view match. The name
     * field gets a Draft's name or a Selected channel's id, and stays empty for any other state.
     */
    fun buildChannelDialog(channel: ChannelState): AlertDialog.Builder {
        val styleId = ThemeStyles.styleFor(uiFactory?.getThemeId()?.getValue() ?: Theme.ThemeId.DAY_LIGHT)
        val dialogBuilder = AlertDialog.Builder(this, styleId)
        val binding = ChannelDialogBinding.inflate(LayoutInflater.from(ContextThemeWrapper(this, styleId)))
        val dialogView = binding.getRoot()
        binding.fullNameInput.setText(channel.prompt)
        binding.nameInput.setText((channel as? ChannelItem.Draft)?.name ?: (channel as? ChannelState.Selected)?.channelId())
        dialogBuilder.setTitle(R.string.cb_channel_dialog_title)
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                saveChannel(channel, binding)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.cancel()
            }
        return dialogBuilder
    }

    // Returns whether the event was handled
    fun handleEvent(event: ChannelEvent): Boolean {
        // If an event's type and class disagree, no branch returns and the method reports false.
        when (event.type()) {
            ChannelEvent.Type.SEND_INVITATION -> if (event is SendInvitationEvent) {
                return sendInvitation(event.recipient(), event.channel())
            }
            ChannelEvent.Type.SEND_UNASSIGNED_INVITATION -> if (event is SendUnassignedInvitationEvent) {
                return sendUnassignedInvitation(event.name())
            }
            ChannelEvent.Type.SHARE_INVITATION_LINK -> {
                showInvitationDialog()
                return true
            }
            else -> {}
        }
        return false
    }

    fun showDialog(dialogBuilder: AlertDialog.Builder) {
        val dialog = dialogBuilder.show()
        // -1 and -2 are the positive and negative button ids; both buttons are only available once
        // show() has created the dialog.
        val okButton = dialog.getButton(-1)
        val cancelButton = dialog.getButton(-2)
        if (okButton != null) {
            okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
        }
        if (cancelButton != null) {
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
        }
        // Brings up the soft keyboard shortly after the dialog is shown
        AppContext.postDelayed({
            val imm = getSystemService("input_method") as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }, 200L)
    }

    /**
     * Wraps a text/plain send intent in a system chooser titled chooserTitle.
     */
    fun createShareIntent(subject: String, text: String, chooserTitle: String): Intent {
        return ShareCompat.IntentBuilder(this)
            .setSubject(subject)
            .setType("text/plain")
            .setChooserTitle(chooserTitle)
            .setText(text)
            .createChooserIntent()
    }

    fun showChannelDialog(channel: ChannelState) {
        showDialog(buildChannelDialog(channel))
    }

    /**
     * The !! calls throw if either field reports null text; the original state is passed along so
     * the view model knows which channel was edited.
     */
    fun saveChannel(channel: ChannelState, binding: ChannelDialogBinding) {
        val name = binding.nameInput.getText()!!.toString()
        val fullName = binding.fullNameInput.getText()!!.toString()
        cbChannelViewModel.showPrompt(channel, name, fullName)
    }

    /**
     * After recreation the fragment manager restores the dialog itself but not its view-model
     * references, so they are set again here.
     */
    fun restoreDialogs() {
        val dialog = supportFragmentManager.findFragmentByTag("DIALOG_INVITATION_DIALOG_TAG")
        if (dialog is InvitationDialogFragment) {
            dialog.attachChannelViewModel(cbChannelViewModel)
            dialog.attachThemeViewModel(uiFactory)
        }
    }

    /**
     * The order matters: binding needs both the layout binder and the view models, restoreDialogs
     * needs the channel view model, and observing comes last. The !! throws if setContentView
     * gives no binder.
     */
    fun init() {
        val binder = DataBindingUtil.setContentView<ViewModelBinder>(this, R.layout.cb_radio_users_activity) as ViewModelBinder?
        initViewModels()
        bindViewModels(binder!!)
        restoreDialogs()
        observeViewModel()
    }

    @SuppressLint("MissingSuperCall")
    public override fun onCreate(state: Bundle?) {
        super.initDelegate(state, false, false)
        init()
        if (state == null) {
            AppBase.getAppComponent().getAnalytics().onStartScreen()
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The framework default runs only when the event handler does not claim the result.
        if (!eventHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onResume() {
        super.onResume()
        // A new key handler is created on every resume.
        keyEventListener = AppServices.get().createKeyHandler(this)
    }

    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A key event that the listener reports as handled never reaches the default dispatch.
        if (keyEventListener != null && keyEventListener!!.apply(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun onBackPressed() {
        // Back never finishes directly: subclasses may hold the screen in onExitRequested.
        onExitRequested()
    }

    /**
     * Stays null until the first onResume, so until then every key goes to the default dispatch.
     */
    private var keyEventListener: Function<KeyEvent, Boolean>? = null

    private fun initViewModels() {
        // The provider is scoped to this activity, so the same view model instances survive
        // configuration changes.
        val provider = ViewModelProvider(this, AppViewModelFactory(this))
        cbRadioViewModel = provider.get(CbRadioViewModel::class.java)
        cbChannelViewModel = provider.get(getViewModelClass())
        cbNavigationViewModel = provider.get(CbNavigationViewModel::class.java)
    }

    /**
     * The boolean from handleEvent is dropped; unhandled events are simply ignored.
     */
    fun observeEvents() {
        cbChannelViewModel.getEvents().observe(this) { event ->
            event!!.consume()?.let { handleEvent(it) }
        }
    }

    /**
     * Unlike the unassigned case, the message includes the selected channel's id and prompt;
     * always returns true.
     */
    fun sendInvitation(recipientName: String, channel: ChannelState.Selected): Boolean {
        val subject = getString(R.string.cb_invite_subject)
        val message = buildInviteMessage(recipientName, channel)
        val chooserTitle = getString(R.string.cb_invite_chooser_title)
        startActivity(createShareIntent(subject, message, chooserTitle))
        return true
    }

    companion object
}
