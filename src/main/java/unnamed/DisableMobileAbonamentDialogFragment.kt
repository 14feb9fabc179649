/*
 * Shows a dialog whose texts depend on two flags passed in the fragment arguments, and closes
 * itself on view-model events. withArguments stores the flags, and onCreateView reads them, hands
 * them to the injected view model and binds both view models to the layout. A completed event
 * dismisses the dialog and then opens the map activity, while a success event only dismisses it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.common.map.ui.MapActivity

class DisableMobileAbonamentDialogFragment
    : DialogFragment() {

  @Inject
  lateinit var themeViewModel: ThemeViewModel

  @Inject
  lateinit var disableMobileAbonamentDialogFragmentViewModel: DisableMobileAbonamentViewModel

  @Inject
  lateinit var themeResourceWrapper: ThemeResourceWrapper

  lateinit var binding: DetailViewBinding

  private val argumentPlKey = "ARGUMENT_DISABLE_SUBSCRIPTION_PL"
  private val argumentEuKey = "ARGUMENT_DISABLE_SUBSCRIPTION_EU"

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so the fields are set before onCreate reads
    // themeResourceWrapper.
    DependencyInjector.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this fragment instance across configuration changes, so the injected fields do not
    // need to be set again.
    retainInstance = true
    setStyle(DialogFragment.STYLE_NO_TITLE, themeResourceWrapper.themeStyle)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_disable_mobile_abonament, container, false)
    val root = binding.root
    initViewModel()
    observeViewModels()
    return root
  }

  private fun observeViewModels() {
    observeMapNavigation()
    observeDismiss()
  }

  private fun initViewModel() {
    binding.lifecycleOwner = this
    binding.setViewModel(themeViewModel)
    disableMobileAbonamentDialogFragmentViewModel.postDialogTexts(
        readPlArgument(), readEuArgument())
    binding.setItem(disableMobileAbonamentDialogFragmentViewModel)
  }

  fun observeMapNavigation() =
      disableMobileAbonamentDialogFragmentViewModel.completed.observe(viewLifecycleOwner, Observer {
        // Dismiss comes first; if the fragment has no activity, only the dismiss happens.
        dismiss()
        activity?.let {
          MapActivity.launchMap(it)
        }
      })

  fun observeDismiss() =
      disableMobileAbonamentDialogFragmentViewModel.success.observe(viewLifecycleOwner, Observer {
        dismiss()
      })

  // Expects the bundle built by withArguments, because casting a missing value to the non-null
  // Boolean throws.
  fun readPlArgument(): Boolean = arguments?.get(argumentPlKey) as Boolean

  fun readEuArgument(): Boolean = arguments?.get(argumentEuKey) as Boolean

  // Returns this fragment so the call can be chained after construction, and it replaces any
  // existing arguments with a new bundle holding both flags.
  fun withArguments(disablePl: Boolean, disableEu: Boolean) =
      apply {
        val arguments = Bundle()
        arguments.putBoolean(argumentPlKey, disablePl)
        arguments.putBoolean(argumentEuKey, disableEu)
        this.arguments = arguments
      }

}
