/*
 * Shows a settings list of available maps in a vertical RecyclerView. onCreate injects the
 * dependencies, inflates a data-bound layout and gives it the theme view model, a click presenter,
 * a layout manager, a divider decoration and the adapter from createMapItemAdapter. That adapter
 * gets a first step chosen by AppBase.isOnlineVersion() and then one binder for each MapItemOption
 * from the use case. A theme subscription is set up on the secondary provider and delivers on the
 * primary provider. Each theme it emits recolours the dividers and refreshes the adapter.
 */
package pl.galnovex.common.settings.choosemap

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.core.theme.Theme
import dagger.android.AndroidInjection
import unnamed.ChainBuilder2
import unnamed.MapAvailabilityUseCase
import unnamed.ProviderRegistry
import unnamed.ChooseMapPresenter
import unnamed.LifecycleOwner
import unnamed.Chain
import unnamed.MapItemBinder
import pl.galnovex.common.settings.choosemap.maps.AvailableMapItemViewModel
import pl.galnovex.common.settings.SettingsOrder
import unnamed.OfflineMapItems
import unnamed.OnlineMapItems
import unnamed.ResourceAccessor
import unnamed.MapItemOption
import unnamed.DataBindingUtil
import unnamed.ListScreenBinding
import unnamed.NavigationActions
import unnamed.ItemDecoration
import unnamed.VoidAction
import io.reactivex.observers.DisposableObserver
import unnamed.LicenseManager
import pl.galnovex.core.theme.ThemeManager
import unnamed.ThemeViewModel

public final class ChooseMapSettingsActivity : BaseAppCompatActivity() {
    lateinit var settingsNavigator: NavigationActions

    lateinit var resourceProvider: ResourceAccessor

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var availableMapItemsUseCase: MapAvailabilityUseCase

    lateinit var themeViewModel: ThemeViewModel

    /**
     * Created along with the activity, before injection runs; the screen-level presenter set up in
     * onCreate forwards its clicks here, passing the binding root as the view.
     */
    var clickListener: View.OnClickListener = ChooseMapPresenter(this)

    /**
     * Held in a field so the theme observer can refresh it later; it stays null until onCreate
     * assigns it.
     */
    private var mapItemAdapter: Chain<*, *>? = null

    lateinit var themeRepository: ThemeManager

    lateinit var appSchedulers: ProviderRegistry

    override fun getPrimaryText(): String? {
        return null
    }

    fun createMapItemAdapter(): Chain<*, *> {
        val adapterBuilder: ChainBuilder2 = ChainBuilder2()
        // Online builds get OnlineMapItems as the first step and all other builds get
        // OfflineMapItems, before any per-map binders are added.
        adapterBuilder.addStep(if (AppBase.isOnlineVersion()) OnlineMapItems() else OfflineMapItems())
        // Indices start at the CHOOSE_MAP_ITEM ordinal and advance only for MapItemOption
        // entries, so other items leave no gaps. For example, with ordinal 2 and items
        // [selectable, other, selectable], the presenters get 2 and 3.
        var index: Int = SettingsOrder.CHOOSE_MAP_ITEM.ordinal
        for (mapItem in availableMapItemsUseCase.getItems()) {
            // Items that are not MapItemOption get no binder and do not consume an index.
            if (mapItem is MapItemOption) {
                val mapItemPresenter: AvailableMapItemViewModel = AvailableMapItemViewModel(appSchedulers, settingsNavigator,
                        LicenseManager.getOrCreateInstance(), mapItem,
                        availableMapItemsUseCase, index)
                adapterBuilder.addInterceptor(MapItemBinder(mapItemPresenter, lifecycleOwner, themeViewModel))
                index++
            }
        }
        return adapterBuilder.build()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate and before any lateinit field is read;
        // reading one earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ListScreenBinding>(this, R.layout.settings)
        binding.setViewModel(themeViewModel)
        binding.setPresenter(VoidAction { clickListener.onClick(binding.root) })
        val recyclerView: RecyclerView = binding.recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // This one decoration instance is kept so onNext can change its divider colour in place.
        val themeApplier: ItemDecoration = ItemDecoration(resourceProvider)
        binding.setItemDecoration(themeApplier)
        mapItemAdapter = createMapItemAdapter()
        binding.setAdapter(mapItemAdapter)
        themeRepository.observeTheme()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .subscribe(object : DisposableObserver<Theme>() {
                    override fun onNext(theme: Theme) {
                        themeApplier.setDividerColor(theme.getColors().getDividerColor())
                        // The mutable field is copied to a local so that the null check and
                        // refresh() act on the same reference.
                        val adapter: Chain<*, *>? = mapItemAdapter
                        if (adapter != null) {
                            adapter.refresh()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are ignored.
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun getSecondaryText(): String {
        return "General Choose Map Preference"
    }
}
