/*
 * Shows a dialog for removing the via point whose index arrives in the fragment arguments, and
 * closes itself once the view model's importResult turns true. onAttach injects the view model
 * factory and theme view model before anything reads them. onCreate then hands the index to the
 * view model, which also creates it lazily through that factory. onCreateView inflates the
 * data-bound layout, binds the theme and view model to it and starts watching for the dismiss
 * signal.
 */
package pl.galnovex.common.map.ui.dialog.removevia.presentation

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.core.dialogfragment.setMinMargins
import unnamed.ActionDialogBinding
import unnamed.DependencyInjector
import unnamed.GenericSavedStateViewModelFactory
import unnamed.RemoveViaViewModel
import unnamed.RemoveViaViewModelFactory
import unnamed.ThemeViewModel
import unnamed.DataBindingUtil

class RemoveViaDialog: DialogFragment() {

    companion object {
        private const val EXTRA_VIA_INDEX = "viaIndex"
        /**
         * The index travels in the arguments bundle so that a fragment recreated by the system can
         * still read it in onCreate.
         */
        fun newInstance(viaIndex: Int): RemoveViaDialog {
            return RemoveViaDialog().apply {
                arguments = Bundle().apply { putInt(EXTRA_VIA_INDEX, viaIndex) }
            }
        }
    }

    @Inject lateinit var removeViaDialogViewModelFactory: RemoveViaViewModelFactory

    /**
     * The view model is created lazily on first access, so nothing may touch it before onAttach
     * has injected removeViaDialogViewModelFactory, or the lateinit read throws; this fragment is
     * the saved-state owner.
     */
    private val removeViaDialogViewModel by viewModels<RemoveViaViewModel> { GenericSavedStateViewModelFactory(removeViaDialogViewModelFactory, this) }

    private lateinit var binding: ActionDialogBinding
    @Inject lateinit var themeViewModel: ThemeViewModel

    private fun observeDismissRequest() {
        // Closes the dialog once the view model requests it
        removeViaDialogViewModel.importResult.observe(this) {
            // Comparing with true also ignores a null value, not just false.
            if (it == true) {
                dismiss()
            }
        }
    }

    private fun bindViewModel() {
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setThemeViewModel(themeViewModel)
        binding.setPresenter(removeViaDialogViewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getDimension gives pixels as a float; toInt truncates any fraction.
        setMinMargins(resources.getDimension(R.dimen.dialog_fragment_min_horizontal_margin).toInt())
    }

    override fun onAttach(context: Context) {
        DependencyInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.ThemeDayLightDialog)
        // If there is no arguments bundle, null is passed; if the key is missing, getInt gives 0.
        removeViaDialogViewModel.setViaIndex(arguments?.getInt(EXTRA_VIA_INDEX))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_via, container, false)

        val view = binding.root

        bindViewModel()
        observeDismissRequest()

        return view
    }

}
