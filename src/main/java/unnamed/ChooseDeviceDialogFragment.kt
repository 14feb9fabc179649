/*
 * Shows a dialog that binds the layout to an injected theme view model and a device-choice view
 * model. Three LiveData values from the device view model drive the dialog. The space-ready and
 * device-ready signals report a download start or finish to the hosting DownloadActivity's view
 * model and then dismiss the dialog. The disk-ready signal only dismisses it. Injection in
 * onAttach must finish before onCreateView binds the view models.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.common.download.ui.DownloadActivity

class ChooseDeviceDialogFragment : DialogFragment() {

    @Inject
    lateinit var themeViewModel: ThemeViewModel

    @Inject
    lateinit var chooseDeviceDialogFragmentViewModel: ChooseDeviceViewModel

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so both lateinit view models are set before any later
        // lifecycle step reads them.
        DependencyInjector.inject(this@ChooseDeviceDialogFragment)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the injected view models
        // stay with it.
        retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.ThemeDayLightDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_device_for_download, container, false)
        // The inflated layout must produce a VehicleDataBinding, or this cast throws
        // ClassCastException.
        binding = view as VehicleDataBinding
        val root = binding.root

        setupBindings()
        setupObservers()

        return root
    }

    lateinit var binding: VehicleDataBinding

    private fun setupBindings() {
        // Setting the fragment as lifecycle owner lets the layout's LiveData bindings update while
        // the fragment is active.
        binding.lifecycleOwner = this@ChooseDeviceDialogFragment
        binding.bindSettings(themeViewModel)
        binding.bindVehicleData(chooseDeviceDialogFragmentViewModel)
    }

    private fun setupObservers() {
        observeDownloadStart()
        observeDownloadFinished()
        observeDismiss()
    }

    /**
     * Observes with the fragment as owner, so updates stop once it is destroyed; the Boolean is
     * passed on but not used.
     */
    private fun observeDownloadStart() = chooseDeviceDialogFragmentViewModel.getSpaceReady().observe(this) { download ->
        onDownloadStarted(download)
    }

    /**
     * The host must be a DownloadActivity, or this cast throws.
     */
    private fun onDownloadStarted(download: Boolean) {
        (activity as DownloadActivity).getDownloadViewModel().onDownloadStarted()
        dismiss()
    }

    private fun observeDownloadFinished() = chooseDeviceDialogFragmentViewModel.getDeviceReady().observe(this) { download ->
        onDownloadFinished(download)
    }

    private fun onDownloadFinished(download: Boolean) {
        (activity as DownloadActivity).getDownloadViewModel().onDownloadFinished()
        dismiss()
    }

    /**
     * Unlike the other observers this one is public; the emitted Boolean does not matter, and any
     * emission closes the dialog.
     */
    fun observeDismiss() = chooseDeviceDialogFragmentViewModel.getDiskReady().observe(this) { dismiss ->
        onDismissRequested(dismiss)
    }

    private fun onDismissRequested(dismissRequested: Boolean) {
        dismiss()
    }
}
