/*
 * Builds a settings list screen from parts that subclasses supply, and keeps the list and system
 * bars in step with the current theme. Subclasses provide the schedulers, the theme manager and
 * three factories, which onCreate calls once each to get the header view model, the adapter and
 * the decoration config. A theme subscription is held in a shared CompositeDisposable. On every
 * emission it recolors the dividers, refreshes the adapter and updates the system bars. onDestroy
 * releases the adapter and clears the subscriptions. On API 35 and above the window is drawn edge
 * to edge, and view paddings absorb the system bar insets.
 */
package pl.galnovex.common.settings

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import pl.galnovex.automapa.R
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.core.theme.Theme
import pl.galnovex.core.theme.ThemeManager
import unnamed.ProviderRegistry
import unnamed.ClickHandler
import unnamed.Chain
import unnamed.DataBindingUtil
import unnamed.ItemDecoration
import unnamed.ActivityFinisher
import unnamed.ResourceAccessor
import unnamed.VoidAction
import unnamed.ThemeViewModel
import unnamed.WindowUtils
import unnamed.ListScreenBinding
import unnamed.bindTo

abstract class BaseSettingsActivity : BaseAppCompatActivity() {

    /**
     * The theme subscription observes results on primaryProvider and subscribes on
     * secondaryProvider.
     */
    protected abstract val schedulers: ProviderRegistry
    protected abstract val themeProvider: ThemeManager

    protected abstract fun createHeader(): ThemeViewModel
    protected abstract fun createAdapter(): Chain<*, *>
    protected abstract fun createDecorationConfig(): ResourceAccessor

    /**
     * Both are assigned in onCreate and used again by the theme subscription, onResume and
     * onDestroy, so none of those may run before onCreate.
     */
    private lateinit var adapter: Chain<*, *>
    private lateinit var itemDecoration: ItemDecoration

    /**
     * Bound to the layout as its presenter; by default it is an ActivityFinisher for this
     * activity.
     */
    private var listener: VoidAction = ActivityFinisher(this)
    /**
     * Bound to the layout as its listener; it reports itself as not visible and forwards clicks to
     * onSettingsClick, which does nothing unless a subclass overrides it.
     */
    private val clickHandler = object : ClickHandler {
        override fun isVisible() = false
        override fun onClick() = onSettingsClick()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Open so subclasses can tie their own subscriptions to this screen; all of them are dropped
     * in onDestroy through clearDisposables.
     */
    open fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Returns early if either view is missing. Paddings are read once, outside the listener, so
     * each inset dispatch adds insets to the original values instead of stacking them: a list
     * bottom padding of 8 with a 48 bottom bar gives 56 on every pass, never 104.
     */
    private fun applyWindowInsets() {
        val titleView = findViewById<View?>(R.id.title) ?: return
        val listView = findViewById<RecyclerView?>(pl.galnovex.automapa.R.id.list) ?: return

        // Store initial paddings to add system insets on top of them
        val initialTop = titleView.paddingLeft
        val initialTitleTop = titleView.paddingTop
        val initialRight = titleView.paddingRight
        val initialBottom = titleView.paddingBottom

        val initialListLeft = listView.paddingLeft
        val initialListTop = listView.paddingTop
        val initialListRight = listView.paddingRight
        val initialListBottom = listView.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(Type.systemBars())
            
            // Add system insets to initial paddings
            titleView.setPadding(
                initialTop + systemBars.left,
                initialTitleTop + systemBars.top,
                initialRight + systemBars.right,
                initialBottom
            )
            
            // The list takes the side and bottom insets but keeps its own top padding; the top
            // inset goes to the title instead.
            listView.setPadding(
                initialListLeft + systemBars.left,
                initialListTop,
                initialListRight + systemBars.right,
                initialListBottom + systemBars.bottom
            )
            // Keeps items from drawing into the padded area under the bars.
            listView.clipToPadding = true
            
            windowInsets
        }
        // Asks for a fresh inset dispatch so the listener runs now rather than on the next layout
        // change.
        ViewCompat.requestApplyInsets(window.decorView)
    }

    /**
     * Weighted sum of the channels, each scaled to 0..1. White gives 1.0 and pure green gives
     * 0.7152, so both count as light; pure blue gives 0.0722, so it does not.
     */
    private fun isLightColor(color: Int): Boolean {
        val darkness = (Color.red(color) / 255.0 * 0.2126 +
                        Color.green(color) / 255.0 * 0.7152 +
                        Color.blue(color) / 255.0 * 0.0722)
        return darkness > 0.5
    }

    /**
     * The bar update is posted to the decor view's queue, so it runs after the current pass
     * instead of inside it.
     */
    private fun applyThemeToWindow(theme: Theme) {
        val navColor = theme.colors.navigationColor
        val isLight = isLightColor(navColor)
        
        window.decorView.post {
            updateSystemBars(isLight, navColor)
        }
    }

    /**
     * Status bar icons always follow isLight; navigation bar icons follow it only from API 26 (O).
     */
    private fun updateSystemBars(isLight: Boolean, navColor: Int) {
        val sdkInt = Build.VERSION.SDK_INT
        
        val controller = WindowUtils.create(window, window.decorView)
        controller.setAppearanceLightStatusBars(isLight)
        
        if (sdkInt >= Build.VERSION_CODES.O) {
            controller.setAppearanceLightNavigationBars(isLight)
        }

        // From API 35 the navigation bar color is left alone, and a light theme only gets a fixed
        // divider color. Below 26 the light-icon call above was skipped, so a light theme gets a
        // fixed gray bar instead of its own color. All other cases use the theme color directly.
        if (sdkInt >= 35) {
            if (sdkInt >= 28 && isLight) {
                window.navigationBarDividerColor = 0x1F000000
            }
        } else if (sdkInt < 26 && isLight) {
             window.navigationBarColor = Color.parseColor("#808080")
        } else {
             window.navigationBarColor = navColor 
        }
    }

    /**
     * Edge-to-edge layout is enabled only on API 35 and above. The inset setup is posted, and it
     * does nothing if the title or list view is still missing when it runs.
     */
    override fun applyEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowUtils.setDecorFitsSystemWindows(window, false)
            window.decorView.post {
                applyWindowInsets()
            }
        }
    }

    protected open fun onSettingsClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Change animations are switched off, so a refreshed item redraws in place without an
        // animation.
        val binding = DataBindingUtil.setContentView<ListScreenBinding>(this, pl.galnovex.automapa.R.layout.settings)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.lifecycleOwner = this
        binding.viewModel = createHeader()
        binding.presenter = listener
        binding.listener = clickHandler
        binding.layoutManager = LinearLayoutManager(this)
        // Kept in a field because the theme subscription later changes its divider color.
        itemDecoration = ItemDecoration(createDecorationConfig())
        binding.itemDecoration = itemDecoration
        adapter = createAdapter()
        binding.recyclerView.bindTo(adapter)
        binding.adapter = adapter

        // The root is padded by the larger of the bar and cutout insets on each side. For example,
        // a left bar inset of 0 with a left cutout of 80 gives 80.
        if (Build.VERSION.SDK_INT >= 35) {
            binding.root.fitsSystemWindows = false
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(Type.systemBars())
                val displayCutout = insets.getInsets(Type.displayCutout())
                view.setPadding(
                    maxOf(systemBars.left, displayCutout.left),
                    systemBars.top,
                    maxOf(systemBars.right, displayCutout.right),
                    systemBars.bottom
                )
                insets
            }
        }

        // If a theme is already known it is applied at once; a null result leaves the bars
        // unchanged until the observable emits.
        themeProvider.getTheme()?.let {
            applyThemeToWindow(it)
        }

        disposables.add(
            themeProvider.observeTheme()
                .observeOn(schedulers.primaryProvider)
                .subscribeOn(schedulers.secondaryProvider)
                .subscribe { theme ->
                    itemDecoration.setDividerColor(theme.colors.dividerColor)
                    adapter.refresh()
                    applyThemeToWindow(theme)
                }
        )
    }

    override fun onDestroy() {
        adapter.release()
        clearDisposables()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the adapter every time the screen resumes, including right after onCreate.
        adapter.refresh()
    }

    /**
     * clear() disposes every held subscription but keeps the container usable for later additions.
     */
    protected open fun clearDisposables() {
        disposables.clear()
    }

}
