/*
 * Shows a data-bound dialog for rating one user, given by name and avatar id. Each onCreateView
 * inflates the layout, creates a new CbRateUserViewModel and hands it to viewModelCreatedListener
 * together with default success and failure handlers that show alert messages. It then observes
 * visibilityEvent to close itself and pushes userName and avatarId into the view model. Both
 * listeners should be assigned before the view is created, since the created-listener is invoked
 * there, and onDismissListener runs after every dismissal.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.dialog

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import pl.galnovex.automapa.R
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRateUserViewModelBase
import unnamed.ProviderRegistry
import unnamed.CbRateUserViewModel
import unnamed.DataBindingUtil
import unnamed.LibCore
import unnamed.Logger5
import unnamed.UserNoteDialogBinding

class UserNoteDialogFragment(
    private val userName: String,
    private val avatarId: String
) : DialogFragment() {

    companion object {
        /**
         * Because this is a val fixed at null, every logger?.debug call in this class is skipped.
         */
        val logger: Logger5? = null
    }

    private lateinit var cbRateUserViewModel: CbRateUserViewModel
    private lateinit var binding: UserNoteDialogBinding
    private val libCore = LibCore.getInstance()

    /**
     * Receives the new view model plus the two default event handlers, so the caller can route the
     * view model's results to them. Until it is reassigned, it points at emptyListener, which
     * ignores them.
     */
    var viewModelCreatedListener: ((viewModel: CbRateUserViewModelBase,
                                    successEventProcessor: (context: Context, event: CbRateUserViewModelBase.Event) -> Unit,
                                    failureEventProcessor: (context: Context, event: CbRateUserViewModelBase.Event) -> Unit) -> Unit)
        = ::emptyListener

    private fun emptyListener(
        cbRateUserViewModel: CbRateUserViewModelBase,
        successEventProcessor: (context: Context, event: CbRateUserViewModelBase.Event) -> Unit,
        failureEventProcessor: (context: Context, event: CbRateUserViewModelBase.Event) -> Unit
    ) {
        // do nothing
    }

    var onDismissListener: () -> Unit = {}

    private fun initViewModel() {
        cbRateUserViewModel = CbRateUserViewModel(ProviderRegistry.getInstance())
        bindViewModel()
    }

    private fun bindViewModel() {

        observeCbRateUserViewModel()
    }

    /**
     * The created-listener is invoked before the visibility observer is registered, and both use
     * the fragment as the lifecycle owner.
     */
    private fun observeCbRateUserViewModel() {
        logger?.debug("observeCbRateUserViewModel")
        callViewModelCreatedListener()

        cbRateUserViewModel.visibilityEvent.observe(this) {
            logger?.debug("visibilityEvent %b", it)
            // Only a false value closes the dialog, and a true value is ignored.
            if (!it) {
                dismiss()
            }
        }
    }

    private fun defaultFailureEvent(context: Context, event: CbRateUserViewModelBase.Event) {
        logger?.debug("failureEvent %s", event.name)
        showFailureMessage(context, event)
    }

    private fun showAbuseMessage(context: Context) {
        AlertDialog.Builder(context).setMessage(context.resources.getString(R.string.cb_abuse_message,
            cbRateUserViewModel.userName.value))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun showMuteMessage(context: Context) {
        AlertDialog.Builder(context).setMessage(context.resources.getString(R.string.cb_mute_message,
            cbRateUserViewModel.userName.value))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun showLikeMessage(context: Context) {
        AlertDialog.Builder(context).setMessage(context.resources.getString(R.string.cb_like_message,
            cbRateUserViewModel.userName.value))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun showDislikeMessage(context: Context) {
        AlertDialog.Builder(context).setMessage(context.resources.getString(R.string.cb_dislike_message,
            cbRateUserViewModel.userName.value))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * The when is used as a statement, so an event other than these four shows no message.
     */
    private fun defaultSuccessEvent(context: Context, event: CbRateUserViewModelBase.Event) {
        logger?.debug("defaultSuccessEvent %s", event.name)
        when(event) {
            CbRateUserViewModelBase.Event.LIKE -> showLikeMessage(context)
            CbRateUserViewModelBase.Event.DISLIKE -> showDislikeMessage(context)
            CbRateUserViewModelBase.Event.ABUSE -> showAbuseMessage(context)
            CbRateUserViewModelBase.Event.MUTE -> showMuteMessage(context)
        }
    }

    /**
     * The same generic result text, filled with the current user name, is shown for every event,
     * because the event parameter does not affect the message.
     */
    fun showFailureMessage(context: Context, event: CbRateUserViewModelBase.Event) {
        AlertDialog.Builder(context).setMessage(
            context.resources.getString(
                R.string.cb_rate_result_message,
                cbRateUserViewModel.userName.value
            )
        ).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun callViewModelCreatedListener() {
        viewModelCreatedListener.invoke(cbRateUserViewModel, ::defaultSuccessEvent, ::defaultFailureEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the constructor-supplied userName and avatarId across
        // configuration changes.
        retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.CbAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.cb_user_note_dialog,
            container,
            false
        )

        // The window background is made transparent so only the inflated layout is drawn. The call
        // does nothing if dialog is still null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The view model must exist before initBinding assigns it. Otherwise reading the lateinit
        // field throws.
        initViewModel()
        initBinding()

        // These values are set after binding, so the bound views pick them up through LiveData
        // once lifecycleOwner is set.
        cbRateUserViewModel.userName.value = userName
        cbRateUserViewModel.avatarId.value = avatarId

        return binding.root
    }

    private fun initBinding() {
        binding.lifecycleOwner = this
        binding.viewModel = cbRateUserViewModel
        binding.libCore = libCore
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the default dismissal handling, whether the dialog closed on its own or
        // through visibilityEvent.
        onDismissListener()
    }

}
