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
import unnamed.AdapterBuilder
import unnamed.AvailableMapItemsUseCase
import unnamed.ProviderRegistry
import unnamed.ChooseMapPresenter
import unnamed.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import unnamed.MapItemBinder
import unnamed.MapItemPresenter
import unnamed.MapItemType
import unnamed.OfflineMapItems
import unnamed.OnlineMapItems
import unnamed.ResourceProvider
import unnamed.SelectableMapItem
import unnamed.DataBindingUtil
import unnamed.ListScreenBinding
import unnamed.NavigationActions
import unnamed.ThemeApplier
import unnamed.VoidAction
import unnamed.ThemeObserver
import pl.galnovex.core.theme.ThemeManager
import unnamed.ThemeViewModel

public final class ChooseMapSettingsActivity : BaseAppCompatActivity() {
    lateinit var settingsNavigator: NavigationActions

    lateinit var resourceProvider: ResourceProvider

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var availableMapItemsUseCase: AvailableMapItemsUseCase

    lateinit var themeViewModel: ThemeViewModel

    var clickListener: View.OnClickListener = ChooseMapPresenter(this)

    private var mapItemAdapter: ListAdapter<*, *>? = null

    lateinit var themeRepository: ThemeManager

    lateinit var appSchedulers: ProviderRegistry

    override fun getPrimaryText(): String? {
        return null
    }

    fun createMapItemAdapter(): ListAdapter<*, *> {
        val adapterBuilder: AdapterBuilder<MapItemBinder, MapItemPresenter> = AdapterBuilder()
        adapterBuilder.setItemSource(if (AppBase.isOnlineVersion()) OnlineMapItems() else OfflineMapItems())
        // Indices start at the CHOOSE_MAP_ITEM ordinal and advance only for SelectableMapItem
        // entries, so other items leave no gaps. For example, with ordinal 2 and items
        // [selectable, other, selectable], the presenters get 2 and 3.
        var index: Int = MapItemType.CHOOSE_MAP_ITEM.ordinal
        for (mapItem in availableMapItemsUseCase.getItems()) {
            if (mapItem is SelectableMapItem) {
                val mapItemPresenter: MapItemPresenter = MapItemPresenter(appSchedulers, settingsNavigator, mapItem,
                        availableMapItemsUseCase, index)
                adapterBuilder.addBinder(MapItemBinder(mapItemPresenter, lifecycleOwner, themeViewModel))
                index++
            }
        }
        return adapterBuilder.build()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because the lateinit fields read below throw
        // UninitializedPropertyAccessException until set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ListScreenBinding>(this, R.layout.settings)
        binding.setViewModel(themeViewModel)
        binding.setPresenter(VoidAction { clickListener.onClick(binding.root) })
        val recyclerView: RecyclerView = binding.recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        val themeApplier: ThemeApplier = ThemeApplier(resourceProvider)
        binding.setThemeApplier(themeApplier)
        // The adapter is stored before subscribing so that a theme emission can refresh it.
        mapItemAdapter = createMapItemAdapter()
        binding.setAdapter(mapItemAdapter)
        // The theme is read on the IO scheduler, but results are delivered on the main scheduler
        // because applying the theme and notifying the adapter touch views.
        themeRepository.observeTheme()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .subscribe(object : ThemeObserver<Theme>() {
                    override fun onSuccess(theme: Theme) {
                        themeApplier.applyTheme(theme.getMapTheme().getName())
                        val adapter: ListAdapter<*, *>? = mapItemAdapter
                        if (adapter != null) {
                            adapter.notifyChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are ignored.
                    }
                })
    }

    override fun getSecondaryText(): String {
        return "General Choose Map Preference"
    }
}
