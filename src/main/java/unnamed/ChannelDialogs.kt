/*
 * Builds the three channel dialogs of the radio screens, all styled by styleOf from an optional
 * theme view model. The invitation dialog starts waiting, sends an invitation request for the
 * selected channel, and rewrites its own message and Share button when the reply comes back
 * through AppContext.post. The exit dialog drops the new-channel draft and finishes the activity.
 * The empty-channel dialog opens the user picker. Each fragment needs its attach methods called
 * before onCreateDialog runs, because the view models are kept in plain fields.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.fragment.app.DialogFragment
import pl.galnovex.cb.client.RadioClient
import pl.galnovex.cbui.map.ui.mvvm.cb.NewChannelUserPickerActivity
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelViewModelBase
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelViewModel
import pl.galnovex.core.theme.Theme

/** The dialog style for the attached theme (the light one without a theme). */
private fun styleOf(theme: ThemeViewModel?): Int =
    ThemeStyles.styleFor(theme?.getThemeId()?.value ?: Theme.ThemeId.DAY_LIGHT)

/**
 * Asks the radio for an invitation link to the shown channel and offers to share it.
 */
class InvitationDialogFragment : DialogFragment() {
    private var channelViewModel: CbChannelViewModelBase? = null
    private var themeViewModel: ThemeViewModel? = null

    fun attachChannelViewModel(viewModel: CbChannelViewModelBase) {
        channelViewModel = viewModel
    }

    fun attachThemeViewModel(viewModel: ThemeViewModel?) {
        themeViewModel = viewModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), styleOf(themeViewModel))
            .setTitle(R.string.cb_invitation_title)
            .setMessage(R.string.cb_invitation_waiting)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // A request goes out only when a channel view model is attached and its state is
        // ChannelState.Selected; otherwise the dialog keeps its waiting message and offers Cancel
        // alone.
        val channel = (channelViewModel?.getState()?.value as? ChannelState.Selected)?.channelId()
        if (channel != null) {
            // The reply is not handled in the callback itself but passed on to AppContext.post,
            // and onInvitation then updates the dialog.
            AppServices.get().sendInvitation(channel) { error, code ->
                AppContext.post { onInvitation(dialog, error, code) }
            }
        }
        return dialog
    }

    private fun onInvitation(dialog: AlertDialog, error: RadioClient.InvitationError, code: String?) {
        // The reply can come after the fragment is gone; getString needs an attached fragment, so
        // a late reply is dropped.
        if (!isAdded) return
        // An OK error code with no code string still counts as a failure, because there would be
        // nothing to put in the link.
        if (error != RadioClient.InvitationError.OK || code == null) {
            dialog.setMessage(getString(R.string.cb_invitation_failed))
            return
        }
        // The link is the cb_invitation_link string with the code filled in. The same text is
        // shown in the dialog and sent as the shared text.
        val link = getString(R.string.cb_invitation_link, code)
        dialog.setMessage(link)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.cb_invitation_share)) { _, _ ->
            startActivity(
                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/plain")
                    .setSubject(getString(R.string.cb_invite_subject))
                    .setText(link)
                    .setChooserTitle(getString(R.string.cb_invite_chooser_title))
                    .createChooserIntent()
            )
        }
        // The dialog is already shown: its button view takes the Share text only when told.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply { text = getString(R.string.cb_invitation_share); visibility = View.VISIBLE }
    }
}

/**
 * Asks whether to leave the new channel unsaved; leaving drops the draft and closes the screen.
 */
class ExitDialogFragment : DialogFragment() {
    private var viewModel: NewChannelViewModel? = null
    private var themeViewModel: ThemeViewModel? = null

    fun attachViewModel(viewModel: NewChannelViewModel) {
        this.viewModel = viewModel
    }

    fun attachThemeViewModel(viewModel: ThemeViewModel?) {
        themeViewModel = viewModel
    }

    /**
     * Leaving first calls discard on the NewChannelRepository instance and then finishes the
     * hosting activity; Cancel only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), styleOf(themeViewModel))
            .setMessage(R.string.cb_new_channel_exit_question)
            .setPositiveButton(R.string.cb_new_channel_exit) { _, _ ->
                NewChannelRepository.getInstance().discard()
                requireActivity().finish()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}

/**
 * Tells that the new channel has no users yet and opens the user picker for it.
 */
class EmptyChannelDialogFragment : DialogFragment() {
    private var viewModel: NewChannelViewModel? = null
    private var themeViewModel: ThemeViewModel? = null

    fun attachViewModel(viewModel: NewChannelViewModel) {
        this.viewModel = viewModel
    }

    fun attachThemeViewModel(viewModel: ThemeViewModel?) {
        themeViewModel = viewModel
    }

    /**
     * The picker is started from the activity with request code 1, so its result goes to the
     * activity, not to this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), styleOf(themeViewModel))
            .setMessage(R.string.cb_new_channel_empty)
            .setPositiveButton(R.string.cb_new_channel_add_users) { _, _ ->
                requireActivity().startActivityForResult(Intent(requireContext(), NewChannelUserPickerActivity::class.java), 1)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
