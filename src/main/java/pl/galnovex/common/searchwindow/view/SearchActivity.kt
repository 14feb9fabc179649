/*
 * Runs a place-search screen that switches among three list fragments (recent places, searched
 * places, favorites) stacked hidden in one container, driven by LiveData flags from
 * SearchViewModel. onCreate injects, applies the theme, obtains the view model, adds the
 * fragments, inflates the bound layout, registers observers, and finally hands the SEGMENT_INFO
 * intent extra to the view model. The observers turn view-model signals into UI actions: an
 * animated fragment switch, a sliding bottom panel, voice-button tinting, toasts, keyboard hiding,
 * launching PlaceSelectionActivity and finishing. Voice search goes through PermissionManager, and
 * the pending callback it returns is consumed once by onRequestPermissionsResult. The fragments
 * map and the view cache are shared state that the switching and animation helpers rely on.
 */
package pl.galnovex.common.searchwindow.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import java.util.HashMap
import java.util.LinkedHashMap
import pl.galnovex.automapa.R
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams.InvocationSource
import pl.galnovex.common.jni.AmPlaces
import pl.galnovex.common.jni.RecentLocations
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.placeselection.PlaceSelectionActivity
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements
import pl.galnovex.common.searchwindow.viewmodel.SearchViewModel
import pl.galnovex.common.util.PrefKeys.IntentActions
import pl.galnovex.common.util.PrefKeys.IntentExtras
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity
import pl.galnovex.common.util.lambda.Consumer
import unnamed.BaseListFragment
import unnamed.BrandConfig
import unnamed.AppContext
import unnamed.ColorResolver
import unnamed.DataBindingUtil
import unnamed.FavoritesFragment
import androidx.fragment.app.FragmentTransaction
import unnamed.EdgeToEdgeHelper
import unnamed.KeyboardUtil
import unnamed.EventBroadcaster
import unnamed.Logger5
import unnamed.PermissionManager
import unnamed.RecentPlacesFragment
import unnamed.Analytics
import unnamed.SearchBinding
import unnamed.RoadStateFlags
import unnamed.ScreenOrientationResolver
import dagger.android.AndroidInjection
import unnamed.ToastMessage2
import unnamed.VoicePlaceSearchFragment
import androidx.lifecycle.ViewModelProvider
import unnamed.PermissionRequiredDialog

/**
 * Also implements RoadStateFlags, and two of its answers depend on the invocation source held in
 * the view model's params.
 */
class SearchActivity : BaseAppCompatFragmentActivity(), RoadStateFlags {

    val self: SearchActivity
        get() = this
    val themedDelegate: pl.galnovex.core.theme.ThemeApplier
        get() = themedActivityDelegate

    lateinit var themedActivityDelegate: pl.galnovex.core.theme.ThemeApplier
    private lateinit var binding: SearchBinding
    private lateinit var searchViewModel: SearchViewModel

    var segmentInfo: SegmentRoadPointInfo? = null
        private set

    override fun getPrimaryText(): String? = null

    /**
     * Returns a fixed string, which observeFinishRequest also sends as its broadcast payload.
     */
    override fun getSecondaryText(): String = "Favorites List"
    /**
     * Reads the lateinit view model with no initialization check, so a call before initViewModel
     * throws. It is true only for MAP_WINDOW, while isVisible below is true only for ROUTE_WINDOW.
     */
    override fun isEnabled(): Boolean =
        searchViewModel.params.invocationSource == InvocationSource.MAP_WINDOW

    override fun isVisible(): Boolean =
        searchViewModel.params.invocationSource == InvocationSource.ROUTE_WINDOW

    /**
     * Unlike isEnabled, this checks the lateinit view model first, so it returns null instead of
     * throwing before initViewModel has run.
     */
    val currentPoint: RoutePointItemElements?
        get() = if (::searchViewModel.isInitialized) searchViewModel.params.routePointElements else null

    /**
     * Maps a view id to the view that findViewCached found the first time. The animation listeners
     * look the bottom panel up through it again rather than holding their own reference.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * Keyed by the same tags the FragmentManager uses. showListFragment and scrollToTop expect all
     * three keys to be present once createFragments has run.
     */
    private val fragments = HashMap<String, Fragment>()
    private var voiceSearchButton: ImageButton? = null
    /**
     * Set when requestSinglePermission is called; onRequestPermissionsResult invokes it once and
     * then clears it.
     */
    private var pendingPermissionCallback: PermissionManager.PermissionResultCallback? = null

    /**
     * The order matters: the screen is injected and its theme set up before super.onCreate, and
     * initViewModel runs before createFragments because the searched-places provider reads
     * searchViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        themedActivityDelegate.applyCurrentTheme()

        super.onCreate(savedInstanceState)

        initViewModel()
        val statusBarColor = themedDelegate.themeManager.theme?.colors?.statusBarColor ?: 0
        EdgeToEdgeHelper.INSTANCE.applyStatusBarColor(this, statusBarColor)

        val navBarColor = themedDelegate.themeManager.theme?.colors?.navigationColor ?: 0
        EdgeToEdgeHelper.INSTANCE.applyNavigationBarColor(this, navBarColor)

        // commit() only schedules these transactions, so fragment_container is resolved after
        // setContentView below has inflated it.
        createFragments()

        binding = DataBindingUtil.setContentView<SearchBinding>(this, R.layout.activity_search)

        initViews()
        bindViewModel()
        initObservers()

        binding.root.post {
            binding.filteringPanel.textTitle.text = binding.filteringPanel.textTitle.text
        }

        // Runs last, so the view model gets the segment only after every observer is registered. A
        // missing extra ends onCreate with an exception.
        loadSegmentInfo()
    }

    private fun initViews() {
        val buttonFavorites = findViewById<Button>(R.id.buttonFavorites)
        val buttonAddresses = findViewById<Button>(R.id.buttonAddresses)
        voiceSearchButton = findViewById(R.id.button_voicesearch)
    }


    /**
     * Reuses a fragment the FragmentManager already holds under tag, for example after recreation
     * from saved state, so nothing is added twice. In that case provider is skipped, so setup done
     * inside provider applies to new instances only. New fragments are added hidden, and none
     * shows until showListFragment picks one.
     */
    private fun getOrAddFragment(tag: String, provider: () -> Fragment): Fragment {
        val fm = supportFragmentManager
        var fragment = fm.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = provider()
            val tx = fm.beginTransaction()
            tx.add(R.id.fragment_container, fragment, tag)
            tx.hide(fragment)
            tx.commit()
        }
        return fragment
    }

    private fun createFragments() {
        fragments[TAG_RECENT_PLACES] = getOrAddFragment(TAG_RECENT_PLACES) {
            RecentPlacesFragment.newInstance(intent).apply {
                setWindowType(searchViewModel.params.invocationSource)
            }
        }

        // The searched-places fragment receives the view model itself as navigationState, while
        // the other two only get the invocation source as their window type.
        fragments[TAG_SEARCHED_PLACES] = getOrAddFragment(TAG_SEARCHED_PLACES) {
            VoicePlaceSearchFragment.newInstance(intent).apply {
                navigationState = searchViewModel
            }
        }

        fragments[TAG_FAVORITES] = getOrAddFragment(TAG_FAVORITES) {
            FavoritesFragment.newInstance(intent).apply {
                setWindowType(searchViewModel.params.invocationSource)
            }
        }
    }

    private fun bindViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = searchViewModel
    }

    /**
     * The list-mode and action observers act only on true. The panel and tint observers treat null
     * like false and take the hide or back-tint branch.
     */
    private fun initObservers() {
        observeFinishRequest()
        observeBottomPanel()
        observeFavoritesVisible()
        observeRecentPlaces()
        observeSearchedPlaces()
        observeVoiceStart()
        observeHideKeyboard()
        observeSelectedPlace()
        observeMessage()
        observeCloseRequest()
        observeTintState()
    }

    private fun observeFinishRequest() {
        // The isFinishing check keeps a repeated true from broadcasting and calling finish a
        // second time.
        searchViewModel.stopSignalLive.observe(this) { shouldFinish ->
            if (shouldFinish == true && !isFinishing) {
                EventBroadcaster.broadcastNetwork(getSecondaryText())
                finish()
            }
        }
    }

    private fun observeBottomPanel() {
        searchViewModel.searchBarVisibleLive.observe(this) { shouldShow ->
            if (shouldShow == true) showBottomPanel() else hideBottomPanel()
        }
    }

    private fun observeCloseRequest() {
        searchViewModel.refreshRequestLive.observe(this) { close ->
            if (close == true) closeSearchWindow()
        }
    }

    private fun observeRecentPlaces() {
        searchViewModel.recentModeLive.observe(this) { visible ->
            logger?.debug("recentPlacesVisible: $visible")
            if (visible == true) showListFragment(TAG_RECENT_PLACES)
        }
    }

    private fun observeSearchedPlaces() {
        searchViewModel.searchedModeLive.observe(this) { visible ->
            logger?.debug("searchedPlacesVisible: $visible")
            if (visible == true) showListFragment(TAG_SEARCHED_PLACES)
        }
    }

    private fun observeVoiceStart() {
        searchViewModel.keyboardRequestLive.observe(this) { start ->
            if (start == true) {
                startVoiceSearch()
            }
        }
    }

    private fun observeFavoritesVisible() {
        // Despite the names, zoomSignalLive selects the favorites list here, and voiceActiveLive
        // below hides the keyboard.
        searchViewModel.zoomSignalLive.observe(this) { visible ->
            logger?.debug("favoritesVisible: $visible")
            if (visible == true) {
                showListFragment(TAG_FAVORITES)
            }
        }
    }

    private fun observeHideKeyboard() {
        searchViewModel.voiceActiveLive.observe(this) { hide ->
            if (hide == true) KeyboardUtil.hideKeyboard(this)
        }
    }

    private fun observeSelectedPlace() {
        searchViewModel.invocationDataLive.observe(this) { pair ->
            if (pair != null) launchPlaceSelection(pair)
        }
    }

    private fun observeMessage() {
        searchViewModel.searchTextLive.observe(this) { message ->
            message?.let {
                ToastMessage2.ofText(this, it).showShort()
            }
        }
    }

    private fun observeTintState() {
        // True gives the BW icon tint over a colorAccent background. False or null gives the
        // BButtonsBack and BButtons pair.
        searchViewModel.keyboardVisibleLive.observe(this) { applied ->
            if (applied == true) applyDefaultTint() else applyBackTint()
        }
    }

    // Falls back to the broadcast-based permission request where the helper cannot ask directly
    private fun startVoiceSearch() {
        if (!PermissionManager.getInstance().isPermissionRequestNeeded(self, "android.permission.RECORD_AUDIO")) {
            if (Build.VERSION.SDK_INT >= 30) {
                requestVoiceRecognition()
            } else {
                requestRecordAudioPermission()
            }
            return
        }
        requestVoiceRecognition()
    }

    /**
     * The microphone reason dialog comes first, and only its Runnable makes the real request, with
     * 65535 as the request code and NoOpConsumer as the first consumer. A refusal falls back to
     * the broadcast-based dialog.
     */
    private fun requestVoiceRecognition() {
        PermissionManager.getInstance()
            .showMicrophoneReasonDialog(this, Runnable {
                pendingPermissionCallback = PermissionManager.getInstance().requestSinglePermission(
                    "android.permission.RECORD_AUDIO",
                    self,
                    65535,
                    NoOpConsumer,
                    Consumer<Boolean> { isGranted ->
                        if (isGranted != true) {
                            requestRecordAudioPermission()
                        }
                    })
            })

    }

    /**
     * Shared consumer that ignores every value, including null.
     */
    private object NoOpConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {}
    }

    /**
     * Requests RECORD_AUDIO indirectly by broadcasting an intent that names
     * PermissionRequiredDialog and the required permission. The broadcast is sent through the
     * application context rather than this activity.
     */
    private fun requestRecordAudioPermission() {
        val intent = Intent(IntentActions.runDialogFragmentAction)
        intent.putExtra(IntentExtras.runActivityClassName, PermissionRequiredDialog::class.java.name)
        intent.putExtra(
            "EXTRA_REQUIRED_PERMISSION",
            "android.permission.RECORD_AUDIO"
        )
        AppContext.requireContext().sendBroadcast(intent)
    }

    /**
     * Only MAP_WINDOW and ROUTE_WINDOW set an action; any other source starts
     * PlaceSelectionActivity with no action. Only the route case passes the route point, which may
     * be null.
     */
    private fun launchPlaceSelection(pair: Pair<InvocationSource, RoutePointItemElements?>) {
        val intent = Intent(this, PlaceSelectionActivity::class.java)
        if (pair.first == InvocationSource.MAP_WINDOW) {
            intent.action = IntentActions.placeSelectionFromMapAction
        }
        if (pair.first == InvocationSource.ROUTE_WINDOW) {
            intent.action = IntentActions.placeSelectionFromRouteAction
            intent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", pair.second)
        }
        // Stops recent-location processing, and calls AmPlaces with -1 to stop the place search,
        // before the next screen starts.
        RecentLocations.processingMustStop()
        AmPlaces.searchingMustStopQueryAnotherThan(-1)
        startActivity(intent)
        Analytics.INSTANCE.trackSelectAddress()
    }

    private fun closeSearchWindow() {
        finish()
    }

    /**
     * Does nothing unless the result is RESULT_OK and carries a non-null secondLine extra; that
     * string becomes the search text.
     */
    private fun handleSelectedPlaceResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val subtitle = data?.getStringExtra("secondLine")
            if (subtitle != null) {
                searchViewModel.setSearchText(subtitle)
            }
        }
    }

    private fun loadSegmentInfo() {
        // as? yields null for a missing or wrongly typed extra, which then throws below.
        // segmentInfo is assigned before the check, so it stays null in that case.
        val segment =
            intent.getSerializableExtra("SEGMENT_INFO") as? SegmentRoadPointInfo
        this.segmentInfo = segment
        if (segment == null) {
            throw IllegalArgumentException("SEGMENT_INFO in SearchActivity should not be null!")
        }
        searchViewModel.init(segment, ScreenOrientationResolver(this))

    }

    /**
     * rawX and rawY are screen coordinates, the same space as the global visible rect. A tap
     * inside the focused field keeps the keyboard, and a tap anywhere else hides it. Focused views
     * other than EditText are ignored.
     */
    private fun hideKeyboardOutside(event: MotionEvent) {
        val currentView = currentFocus
        if (currentView is EditText) {
            val rect = Rect()
            currentView.getGlobalVisibleRect(rect)
            val touchX = event.rawX.toInt()
            val touchY = event.rawY.toInt()
            if (!rect.contains(touchX, touchY)) {
                KeyboardUtil.hideKeyboard(this)
            }
        }
    }

    private fun showBottomPanel() {
        // Slides the panel back to translationY 0 over 300 ms while fading it in. Visibility is
        // set in onAnimationStart so that a panel left GONE by hideBottomPanel appears as the
        // slide begins.
        findViewCached<ConstraintLayout>(R.id.bottomPanel)
            .animate()
            .setDuration(300)
            .translationY(0f)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    findViewCached<ConstraintLayout>(R.id.bottomPanel)
                        .visibility = View.VISIBLE
                }
            })
    }

    private fun hideBottomPanel() {
        // Moves the panel down by its own height while fading to alpha 0; a 200 px tall panel, for
        // example, ends at translationY 200. GONE is set only in onAnimationEnd so the slide stays
        // visible. The panel's animator is shared with showBottomPanel, so setListener replaces
        // the listener set there.
        val animator = findViewCached<ConstraintLayout>(R.id.bottomPanel).animate()
            .setDuration(300)
        val top = findViewCached<ConstraintLayout>(R.id.bottomPanel)
        animator
            .translationY(top.height.toFloat())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewCached<ConstraintLayout>(R.id.bottomPanel)
                        .visibility = View.GONE
                }
            })
    }

    private fun applyDefaultTint() {
        tintVoiceButton(
            ColorResolver.resolve(this, R.attr.BW),
            ColorResolver.resolve(this, R.attr.colorAccent)
        )
    }

    private fun applyBackTint() {
        tintVoiceButton(
            ColorResolver.resolve(this, R.attr.BButtonsBack),
            ColorResolver.resolve(this, R.attr.BButtons)
        )
    }

    /**
     * Does nothing while the voice button is absent. Both tints are single-color state lists, so
     * every button state shows the same color.
     */
    private fun tintVoiceButton(tintColor: Int, bgColor: Int) {
        voiceSearchButton?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(tintColor))
            ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(bgColor))
        }
    }

    /**
     * Checks only ACTION_DOWN, before the event reaches child views, so each gesture tests focus
     * once.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            hideKeyboardOutside(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The !! requires tag to be one of the three keys filled by createFragments. The hides, their
     * animations and the show all go into one transaction, so the switch commits as a single step.
     */
    private fun showListFragment(tag: String) {
        logger?.debug("showListFragment($tag)")
        val fragment = fragments[tag]!!
        val ft = supportFragmentManager.beginTransaction()
        hideVisibleListFragments(tag, ft)
        ft.show(fragment)
        ft.commit()
    }

    /**
     * fragments is a HashMap, so which visible fragment comes first depends on its iteration
     * order. The target is included too if it is already visible; it is then scrolled to the top,
     * and the show that follows makes it visible again.
     */
    private fun hideVisibleListFragments(tag: String, ft: FragmentTransaction) {
        val fragmentsToHide = LinkedHashMap<String, Fragment>()
        for ((key, value) in fragments) {
            if (value.isVisible) fragmentsToHide[key] = value
        }

        if (fragmentsToHide.isEmpty()) {
            logger?.debug("hideVisibleListFragments(): No visible fragments found.")
            return
        }

        // Must run before the hide operations are added, because setCustomAnimations only affects
        // operations added after it. When no fragment was visible the method has already returned,
        // and the show runs without custom animations.
        setTransactionAnimations(tag, ft, fragmentsToHide)

        for ((key, fragment) in fragmentsToHide) {
            logger?.debug("hideVisibleListFragments(): Hiding fragment $fragment.")
            ft.hide(fragment)
            // Resets the hidden list so it starts at the top when it is shown again.
            scrollToTop(key)
        }
    }

    private fun scrollToTop(tag: String) {
        // The cast assumes every list fragment extends BaseListFragment; any other type throws
        // ClassCastException.
        val fragment = fragments[tag] as BaseListFragment
        val recycler = fragment.recyclerView
        recycler.layoutManager?.scrollToPosition(0)
    }

    private fun setTransactionAnimations(
        tag: String,
        ft: FragmentTransaction,
        fragmentsToHide: Map<String, Fragment>
    ) {
        // Favorites always pulls in from the left. Recent or searched pulls in from the right only
        // when favorites is the first fragment being hidden, so a switch between recent and
        // searched gets no custom animation.
        when (tag) {
            TAG_FAVORITES -> {
                ft.setCustomAnimations(R.anim.pull_in_from_left, R.anim.pull_out_to_right)
            }

            TAG_SEARCHED_PLACES, TAG_RECENT_PLACES -> {
                if (fragmentsToHide.entries.first().key == TAG_FAVORITES)
                    ft.setCustomAnimations(R.anim.pull_in_from_right, R.anim.pull_out_to_left)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(id: Int): T {
        // The !! fails on an id missing from the layout, and the unchecked cast fails only where
        // the result is used as the wrong type. A cached view is never looked up again.
        return viewCache.getOrPut(id) { findViewById<View>(id)!! } as T
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The callback runs once and is then cleared. A result that arrives with no callback
        // pending only goes to super.
        pendingPermissionCallback?.let {
            it.accept(permissions, grantResults)
            pendingPermissionCallback = null
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 is treated as a place-selection result; every other code goes to
        // super.
        if (requestCode == 0) {
            handleSelectedPlaceResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        // Skipped during configuration changes, because the view model from ViewModelProvider
        // survives recreation. Only a real stop reports the view as hidden.
        if (!isChangingConfigurations) {
            searchViewModel.onViewHidden()
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // super is not called, so the back press does not finish the activity here; the view
        // model's onStop handles it instead.
        searchViewModel.onStop()
    }

    private fun initViewModel() {
        // Scoped to this activity and built through the base activity's viewModelFactory, so it
        // survives configuration changes.
        searchViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(SearchViewModel::class.java)
    }

    companion object {

        private val logger: Logger5? = null

        /**
         * Extra keys are built through BrandConfig.withPackageSegment from fixed suffixes, and the
         * public getters below expose them.
         */
        private val EXTRA_SEARCH_QUERY = BrandConfig.withPackageSegment("INTENT_EXTRA_SERACH_FOR_QUERY_STRING")
        private val EXTRA_SHOW_POINT_OPTIONS = BrandConfig.withPackageSegment("INTENT_EXTRA_SHOW_POINT_WITH_OPTION_BAR")
        private val EXTRA_NAVIGATE_TO_POINT = BrandConfig.withPackageSegment("INTENT_EXTRA_NAVIGATE_TO_POINT")

        val showPointOptionsExtra: String
            get() = EXTRA_SHOW_POINT_OPTIONS

        val navigateToPointExtra: String
            get() = EXTRA_NAVIGATE_TO_POINT

        private val TAG_VOICE_SEARCH = "VOICE_SEARCH"
        /**
         * Each tag comes from its fragment class and serves both as the FragmentManager tag and as
         * the fragments map key, so the two lookups agree.
         */
        private val TAG_RECENT_PLACES = RecentPlacesFragment.fragmentTag()
        private val TAG_SEARCHED_PLACES = VoicePlaceSearchFragment.fragmentTag()
        private val TAG_FAVORITES = FavoritesFragment.fragmentTag()

        val voiceSearchTag: String
            get() = TAG_VOICE_SEARCH
        val searchQueryExtra: String
            get() = EXTRA_SEARCH_QUERY
    }
}
