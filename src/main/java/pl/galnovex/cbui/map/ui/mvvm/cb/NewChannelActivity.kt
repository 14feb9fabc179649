/*
 * Specialises the base channel screen with NewChannelViewModel. Every cast of cbChannelViewModel
 * relies on getViewModelClass returning that class. It adds an empty-channel dialog when the view
 * model signals one, asks through an exit dialog before leaving with unsaved changes, and closes
 * itself when request 1 comes back cancelled without a channel that has members.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb

import android.app.Activity
import android.content.Intent
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelViewModelBase
import unnamed.EmptyChannelDialogFragment
import unnamed.ExitDialogFragment
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelViewModel

class NewChannelActivity : ChannelActivityBase() {

    override fun getSecondaryText(): String = "CB-NewChannel"

    override fun getPrimaryText(): String = "/cb/new-channel"

    override fun getViewModelClass(): Class<out CbChannelViewModelBase> {
        val clazz: Class<out NewChannelViewModel> = NewChannelViewModel::class.java
        return clazz
    }

    /**
     * Base subscriptions run first, then the empty-channel signal; its value is ignored and any
     * emission shows the dialog.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (cbChannelViewModel as NewChannelViewModel).emptyChannelLiveData()
            .observe(this) { showEmptyChannelDialog() }
    }

    /**
     * Finishes directly only when there are no unsaved changes; otherwise the exit dialog decides.
     */
    override fun onExitRequested() {
        if ((cbChannelViewModel as NewChannelViewModel).hasUnsavedChanges()) {
            showExitDialog()
        } else {
            super.onExitRequested()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is handled entirely here and never forwarded to the base class.
        if (requestCode == 1) {
            // A cancelled request closes the screen unless a channel with members exists
            if (resultCode == Activity.RESULT_CANCELED) {
                val currentChannel = cbChannelViewModel.getState().getValue()
                // For example, a selected state with an empty channel list still finishes the
                // screen, because every check must pass for it to stay open.
                val members = cbChannelViewModel.getChannels().getValue() as Collection<*>?

                if (currentChannel == null || members == null || members.isEmpty()) {
                    finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both dialogs get the new-channel view model and the theme before show(), under separate
     * tags.
     */
    fun showExitDialog() {
        val dialogFragment = ExitDialogFragment()
        dialogFragment.attachViewModel(cbChannelViewModel as NewChannelViewModel)
        dialogFragment.attachThemeViewModel(uiFactory)
        dialogFragment.show(supportFragmentManager, "DIALOG_EXIT_DIALOG_TAG")
    }

    fun showEmptyChannelDialog() {
        val dialogFragment = EmptyChannelDialogFragment()
        dialogFragment.attachViewModel(cbChannelViewModel as NewChannelViewModel)
        dialogFragment.attachThemeViewModel(uiFactory)
        dialogFragment.show(supportFragmentManager, "DIALOG_EMPTY_CHANNEL_DIALOG_TAG")
    }

    companion object
}
