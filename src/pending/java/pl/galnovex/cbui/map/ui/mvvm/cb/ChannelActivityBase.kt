package pl.galnovex.cbui.map.ui.mvvm.cb

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import pl.galnovex.core.theme.Theme
import pl.galnovex.core.util.activity.CoreAppCompatActivity
import pl.galnovex.common.util.lambda.Function
import unnamed.AppContainer
import unnamed.AppContext
import unnamed.AppServices
import unnamed.AppToast
import unnamed.BindingInflater
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel
import unnamed.Channel
import unnamed.ChannelDialogBinding
import unnamed.ChannelEvent
import unnamed.ChannelItem
import unnamed.ChannelViewModelProvider
import unnamed.EventHandlerFactory
import unnamed.InvitationDialogFragment
import unnamed.LayoutIds
import unnamed.NavigationViewModel
import unnamed.NavigationViewModelProvider
import unnamed.RadioViewModelProvider
import unnamed.SendInvitationEvent
import unnamed.SendUnassignedInvitationEvent
import unnamed.ShareIntentBuilder
import unnamed.StringResources
import unnamed.ThemeStyles
import unnamed.ViewModelBinder

/**
 * Base for channel screens. Subclasses supply the channel view model class, and onCreate wires
 * layout, view models, dialogs and observers through init().
 */
abstract class ChannelActivityBase : CoreAppCompatActivity() {

    val eventHandler: EventHandlerFactory.Handler =
        EventHandlerFactory.instance().createEventHandler(this)

    /**
     * These three fields are set in initViewModels(); reading them before init() runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cbChannelViewModel: ChannelItem
    lateinit var cbRadioViewModel: CbRadioViewModel
    lateinit var cbNavigationViewModel: NavigationViewModel

    fun buildInviteMessage(recipientName: String, channel: Channel): String {
        val channelName = String.format("[%s] %s", channel.name, channel.fullName)
        val recipientTitle = getString(StringResources.inviteTitleFormat, recipientName)
        val template = getString(StringResources.inviteMessageFormat, recipientTitle)
        // A "!" in the template is replaced by the channel name
        return if (template.contains("!")) {
            // Every "!" is replaced, each with a leading space and a trailing period. For example,
            // name "ab" and full name "Alpha" turn "Join!" into "Join [ab] Alpha.".
            template.replace("!", " $channelName.")
        } else {
            getString(StringResources.inviteMessageWithSenderFormat, recipientTitle, channelName)
        }
    }

    /**
     * Subclasses that override this must call super. Each observer asserts its value with !!, so a
     * null emission throws.
     */
    open fun observeViewModel() {
        eventHandler.bind(cbRadioViewModel.switchEvents())
        cbChannelViewModel.channelLiveData().observe(this) { channel ->
            showChannelDialog(channel!!)
        }
        cbChannelViewModel.channelCreatedLiveData().observe(this) { created ->
            onChannelCreateResult(created!!)
        }
        // true goes through onExitRequested(), which subclasses may intercept; false finishes at
        // once.
        cbChannelViewModel.exitLiveData().observe(this) { exit ->
            if (exit!!) onExitRequested() else finish()
        }
        observeEvents()
    }

    abstract fun getViewModelClass(): Class<out ChannelItem>

    fun showInvitationDialog() {
        val dialog = InvitationDialogFragment()
        dialog.attachChannelViewModel(cbChannelViewModel)
        dialog.attachThemeViewModel(themeViewModel)
        // This tag must match the one in restoreDialogs(), or a recreated dialog keeps no view
        // model links.
        showDialogFragment(dialog, "DIALOG_INVITATION_DIALOG_TAG")
    }

    open fun onExitRequested() {
        finish()
    }

    fun onChannelCreateResult(success: Boolean) {
        if (success) {
            finish()
        } else {
            AppToast.makeText(this, "Failed to create channel").show()
        }
    }

    /**
     * The channel name is never substituted here, so a "!" in the template stays as it is. Always
     * reports the event as handled.
     */
    fun sendUnassignedInvitation(name: String): Boolean {
        val title = getString(StringResources.inviteTitleFormat, name)
        val subject = getString(StringResources.inviteSubject)
        val message = getString(StringResources.inviteMessageFormat, title)
        val chooserTitle = getString(StringResources.inviteChooserTitle)
        startActivity(createShareIntent(subject, message, chooserTitle))
        return true
    }

    fun bindViewModels(binder: ViewModelBinder) {
        binder.bindActivity(this)
        binder.bindRadio(cbRadioViewModel)
        binder.bindChannel(cbChannelViewModel)
        binder.bindNavigation(cbNavigationViewModel)
        binder.bindTheme(themeViewModel)
    }

    fun buildChannelDialog(channel: Channel): AlertDialog.Builder {
        // A missing theme view model or theme id falls back to the DAY_LIGHT style.
        val styleId = ThemeStyles.styleFor(themeViewModel?.themeId()?.getValue() ?: Theme.ThemeId.DAY_LIGHT)
        val dialogBuilder = AlertDialog.Builder(this, styleId)
        // The inflater uses the same style as the dialog, so the inflated inputs match the dialog
        // theme.
        val binding = ChannelDialogBinding.inflate(LayoutInflater.from(ContextThemeWrapper(this, styleId)))
        val dialogView = binding.getRoot()
        binding.fullNameInput.setText(channel.fullName)
        binding.nameInput.setText(channel.name)
        dialogBuilder.setTitle(StringResources.channelDialogTitle)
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
        // Returns false for unlisted types, and also when the event's class does not match its
        // type.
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
        // -1 and -2 are the positive and negative button ids. The buttons exist only after show(),
        // so they are read after it.
        val okButton = dialog.getButton(-1)
        val cancelButton = dialog.getButton(-2)
        if (okButton != null) {
            okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
        }
        if (cancelButton != null) {
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
        }
        // Brings up the soft keyboard shortly after the dialog is shown
        AppContext.getInstance().getHandler().postDelayed({
            val imm = getSystemService("input_method") as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }, 200L)
    }

    fun createShareIntent(subject: String, text: String, chooserTitle: String): Intent {
        return ShareIntentBuilder.from(this)
            .setSubject(subject)
            .setType("text/plain")
            .setChooserTitle(chooserTitle)
            .setText(text)
            .getIntent()
    }

    fun showChannelDialog(channel: Channel) {
        showDialog(buildChannelDialog(channel))
    }

    fun saveChannel(channel: Channel, binding: ChannelDialogBinding) {
        // Text is read when OK is clicked, so user edits are what get saved.
        val name = binding.nameInput.getText()!!.toString()
        val fullName = binding.fullNameInput.getText()!!.toString()
        cbChannelViewModel.createChannel(channel, name, fullName)
    }

    fun restoreDialogs() {
        // A dialog restored after recreation is linked again to the view models of this instance.
        val dialog = findDialogFragment("DIALOG_INVITATION_DIALOG_TAG")
        if (dialog is InvitationDialogFragment) {
            dialog.attachChannelViewModel(cbChannelViewModel)
            dialog.attachThemeViewModel(themeViewModel)
        }
    }

    fun init() {
        // The cast throws if inflate returns a non-null view of another type, and binder!! throws
        // if it is null.
        val binder = BindingInflater.inflate(this, LayoutIds.CHANNEL_ACTIVITY) as ViewModelBinder?
        initViewModels()
        bindViewModels(binder!!)
        restoreDialogs()
        observeViewModel()
    }

    /**
     * onCreateCore stands in for super.onCreate, hence the suppressed lint check.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onCreate(state: Bundle?) {
        super.onCreateCore(state, false)
        init()
        // Analytics fire only on first creation, not when restoring from saved state.
        if (state == null) {
            AppServices.get().getAnalytics().trackChannelOpened()
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The event handler gets first refusal; only results it does not handle reach super.
        if (!eventHandler.handlePermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onResume() {
        super.onResume()
        // A new listener is taken on every resume.
        keyEventListener = AppServices.get().createKeyHandler(this)
    }

    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // An event the listener consumes is not dispatched further.
        if (keyEventListener != null && keyEventListener!!.apply(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun onBackPressed() {
        // Back never finishes directly. The view model answers through exitLiveData.
        cbChannelViewModel.requestExit()
    }

    private var keyEventListener: Function<KeyEvent, Boolean>? = null

    private fun initViewModels() {
        cbRadioViewModel = RadioViewModelProvider(AppContainer.viewModelFactory(), this).create(CbRadioViewModel::class.java)
        cbChannelViewModel = ChannelViewModelProvider(AppContainer.viewModelFactory(), this).get(getViewModelClass())
        cbNavigationViewModel = NavigationViewModelProvider(AppContainer.viewModelFactory(), this).create(NavigationViewModel::class.java)
    }

    fun observeEvents() {
        cbChannelViewModel.eventsLiveData().observe(this) { event ->
            handleEvent(event!!)
        }
    }

    fun sendInvitation(recipientName: String, channel: Channel): Boolean {
        val subject = getString(StringResources.inviteSubject)
        val message = buildInviteMessage(recipientName, channel)
        val chooserTitle = getString(StringResources.inviteChooserTitle)
        startActivity(createShareIntent(subject, message, chooserTitle))
        return true
    }

    companion object
}
