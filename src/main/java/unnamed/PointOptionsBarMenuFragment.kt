/*
 * Builds a bottom sheet that shows the point options bar menu for a map point. newInstance packs
 * the menu params into the fragment arguments, and readParams unpacks them under the same keys.
 * onCreateView hands these params to the view model, binds the layout and subscribes to the view
 * model's LiveData. Each observer ignores null values and turns the rest into a navigator call, an
 * activity launch or a dismissal. readParams runs again when the context menu opens, so the
 * arguments must stay in place for as long as the fragment lives.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams
import pl.galnovex.common.jni.BlockadeInfo
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams

class PointOptionsBarMenuFragment : PeekHeightBottomSheet() {

    companion object {

        /**
         * Keys here must match those read in readParams; blockadeInfo and favoriteDialogParams may
         * be null, and mapBrowsing is stored as a plain boolean.
         */
        fun newInstance(pointOptionsBarMenuParams: PointOptionsBarMenuParams): PointOptionsBarMenuFragment {
            val args = Bundle()
            args.putSerializable("segmentInfo", pointOptionsBarMenuParams.segmentInfo)
            args.putSerializable("navigationInfo", pointOptionsBarMenuParams.navigationInfo)
            args.putSerializable("blockadeInfo", pointOptionsBarMenuParams.blockadeInfo)
            args.putSerializable("routeDistancesBasingOnNewRoutePoint", pointOptionsBarMenuParams.routeDistances)
            args.putBoolean("mapBrowsing", pointOptionsBarMenuParams.isMapBrowsing)
            args.putParcelable("favoriteDialogParams", pointOptionsBarMenuParams.favoriteDialogParams)
            val fragment = PointOptionsBarMenuFragment()
            fragment.arguments = args
            return fragment
        }

    }

    @Inject lateinit var pointOptionsBarMenuViewModel: PointOptionsBarMenuViewModel
    @Inject lateinit var themeViewModel: ThemeViewModel
    @Inject lateinit var applicationNavigator: SearchNavigator
    @Inject lateinit var cancelPointOptionsBarUseCase: CancelPointOptionsBarUseCase
    lateinit var binding: ViewModelBinding

    /**
     * Injection runs before super.onAttach so the injected fields are set before onCreateView uses
     * them.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.point_options_bar_menu, container, false)
        val view = binding.root
        // Params reach the view model before binding and observing start; readParams throws if the
        // fragment was created without arguments.
        loadMenuParams()
        setupBinding()
        observeViewModel()
        return view
    }

    fun loadMenuParams() {
        val params = readParams()
        pointOptionsBarMenuViewModel.setParams(params)
    }

    private fun setupBinding() {
        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        binding.setLifecycleOwner(this)
        binding.setUiState(themeViewModel)
        binding.setViewModel(pointOptionsBarMenuViewModel)
    }

    private fun observeViewModel() {
        observeMenuParams()
        observeNavigateParams()
        observeSilentAction()
        observeNavigationEvents()
        observeDismiss()
    }

    fun observeNavigationEvents() {
        pointOptionsBarMenuViewModel.blockadeStateLive.observe(this) { blockadeDialogParams ->
            blockadeDialogParams?.let { applicationNavigator.showBlockadeDialog(it) }
        }
    }

    fun observeMenuParams() {
        pointOptionsBarMenuViewModel.paramsLive.observe(this) { menuParams -> menuParams?.let { handleParams(it) } }
    }

    fun observeSilentAction() {
        pointOptionsBarMenuViewModel.roadActionTitle.observe(this) { roadActionTitle ->
            roadActionTitle?.let { openContextMenuDialog(roadActionTitle) }
        }
    }

    fun observeNavigateParams() {
        pointOptionsBarMenuViewModel.editParamsLive.observe(this) { menuParams ->
            menuParams?.let(::navigateToPoint)
        }
    }

    fun observeDismiss() {
        // Only an explicit true dismisses the sheet; false or null leaves it open.
        pointOptionsBarMenuViewModel.favoriteUpdatedLive.observe(this) { favoriteUpdated -> if (favoriteUpdated == true) dismiss() }
    }

    /**
     * Starts the context menu activity for the given silent action, then runs the cancel use case
     * for the options bar.
     */
    private fun openContextMenuDialog(silentAction: String) {

        val intent = Intent(context, ContextMenuDialog::class.java)
        intent.putExtra("FAVORITE_NEW", true)
        intent.putExtra("CONTEXT_MENU_STRATEGY", ContextMenuFactory.MAP_DEFAULT.toString())

        // Data comes from the fragment arguments rather than view model state; blockadeInfo,
        // mapBrowsing and favoriteDialogParams are not forwarded.
        val menuParams = readParams()
        intent.putExtra("SEGMENT_INFO", menuParams.segmentInfo)
        intent.putExtra("NAVIGATION_INFO", menuParams.navigationInfo)
        intent.putExtra("ROUTE_POINTS_DISTANCE_DATA", menuParams.routeDistances)
        intent.putExtra("silentAction", silentAction)
        intent.putExtra("CONTEXT_MENU_DEBUG_ID", "PointOptionsBarMenuFragment")
        // requireContext throws if the fragment is no longer attached.
        requireContext().startActivity(intent)
        cancelPointOptionsBarUseCase.execute()
    }

    fun navigateToPoint(params: PointOptionsBarMenuParams) {
        applicationNavigator.showMapFeedback(params.segmentInfo, params.navigationInfo, params.routeDistances)
    }

    fun handleParams(params: PointOptionsBarMenuParams) {
        val dialogParams = params.favoriteDialogParams
        // Existing favorite dialog params open the edit-favorite flow; without them the
        // add-to-favorites flow is shown.
        if (dialogParams != null) applicationNavigator.showEditFavoriteWithFavoriteDialogParams(dialogParams) else applicationNavigator.showAddNavigationPointToFavorites()
    }

    fun readParams(): PointOptionsBarMenuParams {
        // Segment, navigation and route distance entries are cast to non-null types, so a missing
        // entry throws; a missing mapBrowsing reads as false.
        val arguments = arguments ?: throw IllegalArgumentException("Empty arguments not allowed.")
        val segmentInfo: SegmentRoadPointInfo = arguments.getSerializable("segmentInfo") as SegmentRoadPointInfo
        val navigationInfo: NavigationInfo = arguments.getSerializable("navigationInfo") as NavigationInfo
        val routeDistances: RouteDistancesBasingOnNewRoutePoint = arguments.getSerializable("routeDistancesBasingOnNewRoutePoint") as RouteDistancesBasingOnNewRoutePoint
        val blockadeInfo: BlockadeInfo? = arguments.getSerializable("blockadeInfo") as BlockadeInfo?
        val mapBrowsing: Boolean = arguments.getBoolean("mapBrowsing")
        val favoriteDialogParams: FavoriteDialogParams? = arguments.getParcelable("favoriteDialogParams")
        return PointOptionsBarMenuParams(segmentInfo, navigationInfo, routeDistances, blockadeInfo, mapBrowsing, favoriteDialogParams)
    }

}
