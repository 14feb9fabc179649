package pl.galnovex.common.map.ui.mvvm.main.viewmodel;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.BooleanParser;
import unnamed.FunctionConsumer;
import unnamed.Juh;
import unnamed.LiveDataTransformations;
import unnamed.MainModel;
import unnamed.NAs;
import unnamed.Vrn;
import unnamed.ZRx;
import unnamed.eEr;
import unnamed.eWi;
import unnamed.hC;
import unnamed.oLd;
import unnamed.rl;

/**
 * Turns model streams into live values for the main map screen. Most values are set only when
 * changed, to avoid redundant observer updates.
 */
public final class MainViewModel extends LiveDataViewModel
{
    private final MainModel model;

    private final Vrn<Boolean> mainNavigationMode;
    private final Vrn<Boolean> showSummary;
    private final Vrn<String> scale;
    private final Vrn<Boolean> showScale;

    private final Vrn<Boolean> mapOverlay;
    private final Vrn<Float> zoom;

    /**
     * Both summary request and summary permission are only ever published as true here. Nothing in
     * this class resets them.
     */
    private final Vrn<Boolean> summaryRequest;
    private final LiveData<Boolean> summaryRequestLive;
    private final Vrn<Boolean> summaryPermission;
    private final LiveData<Boolean> summaryPermissionLive;

    public MainViewModel(final MainModel model)
    {
        super(model.getSchedulers());

        this.model = model;

        mainNavigationMode = new Vrn<>();
        showSummary = new Vrn<>();
        scale = new Vrn<>();
        showScale = new Vrn<>();

        mapOverlay = new Vrn<>();
        zoom = new Vrn<>();

        summaryRequest = new Vrn<>();
        summaryRequestLive = LiveDataTransformations.asLiveData(summaryRequest);

        summaryPermission = new Vrn<>();
        summaryPermissionLive = LiveDataTransformations.asLiveData(summaryPermission);

        hC<Boolean> navigationModeObservable = model.getMapNavigationMode().getNavigationModeObservable();
        hC<Boolean> routeVisibilityObservable = model.getRouteVisibility().getRouteVisibility();

        // Pairs the navigation mode with route visibility, so the summary rule sees both flags at
        // once.
        hC summaryModeObservable = hC.nSx(
            navigationModeObservable,
            routeVisibilityObservable,
            new eEr()
            {
                @Override public final Object apply(Object o, Object o1)
                {
                    // The first argument is the navigation mode and the second is route
                    // visibility. They are read in reverse order but passed in the right order.
                    Boolean routeVisibility = (Boolean) o1;
                    Boolean mapNavigationMode = (Boolean) o;
                    return new CombinedMapMode(mapNavigationMode, routeVisibility);
                }
            }).this__7(schedulers.getSecondaryProvider())
              .nSx(schedulers.getPrimaryProvider());


        // Adapter that forwards each combined value to updateCombinedMapMode. Qhk and puf give the
        // target method name and JVM descriptor.
        final class UpdateCombinedMapMode extends Juh implements oLd
        {
            @Override public Object nSx(Object o)
            {
                nSx((CombinedMapMode) o);
                return NAs.nSx;
            }
            public final void nSx(CombinedMapMode p1)
            {
                ((MainViewModel) nSx_3).updateCombinedMapMode(p1);
            }
            UpdateCombinedMapMode(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String Qhk()
            {
                return "updateCombinedMapMode";
            }
            @Override public final rl lwb()
            {
                return ZRx.nSx(MainViewModel.class);
            }
            @Override public final String puf()
            {
                // This descriptor must match updateCombinedMapMode, which takes a CombinedMapMode
                // and returns void.
                return "updateCombinedMapMode(Lpl/galnovex/common/map/ui/mvvm/main/viewmodel/MainViewModel$CombinedMapMode;)V";
            }
        }

        addSubscription(summaryModeObservable.throw__2(new FunctionConsumer(new UpdateCombinedMapMode(this))));

        hC summaryRequestObservable = model.getShowSummary().
             getObservable().
             this__7(schedulers.getSecondaryProvider()).
             nSx(schedulers.getSecondaryProvider());

        final class UpdateShowSummary extends Juh implements oLd
        {
            @Override public Object nSx(Object o)
            {
                nSx(((Boolean)o).booleanValue());
                return NAs.nSx;
            }
            public final void nSx(boolean p1)
            {
                ((MainViewModel) nSx_3).updateShowSummary(p1);
            }
            UpdateShowSummary(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String Qhk()
            {
                return "updateShowSummary";
            }
            @Override public final rl lwb()
            {
                return ZRx.nSx(MainViewModel.class);
            }
            @Override public final String puf()
            {
                return "updateShowSummary(Z)V";
            }
        }

        addSubscription(summaryRequestObservable.Rby(new FunctionConsumer(new UpdateShowSummary(this))));

        hC navigationObservable = model.getMapNavigationMode().getNavigationModeObservable();

        // Navigation mode is also forwarded straight into mainNavigationMode, without the change
        // check that updateCombinedMapMode applies.
        addSubscription(navigationObservable.this__6(new FunctionConsumer(new MainViewModel$3(mainNavigationMode))).Rby());

        hC scaleObservable = model.getMapScale().getScaleObservable();


        final class UpdateMapScale extends Juh implements oLd
        {
            @Override public Object nSx(Object o)
            {
                nSx((String) o);
                return NAs.nSx;
            }
            public final void nSx(String p1)
            {
                ((MainViewModel) nSx_3).updateMapScale(p1);
            }
            UpdateMapScale(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String Qhk()
            {
                return "updateMapScale";
            }
            @Override public final rl lwb()
            {
                return ZRx.nSx(MainViewModel.class);
            }
            @Override public final String puf()
            {
                return "updateMapScale(Ljava/lang/String;)V";
            }
        }

        addSubscription(scaleObservable.this__6(new FunctionConsumer(new UpdateMapScale(this))).Rby());
    }

    public final LiveData<Boolean> getSummaryRequestLive()
    {
        return summaryRequestLive;
    }

    public final LiveData<Boolean> getSummaryPermissionLive()
    {
        return summaryPermissionLive;
    }

    /**
     * Acts as a one-shot request. A true value publishes the request and clears the model flag.
     * The false that follows is ignored, so it cannot loop.
     */
    private final void updateShowSummary(boolean show)
    {
        if (show) {
            summaryRequest.nSx(true);
            model.getShowSummary().setValue(false);
        }
    }

    private final void updateCombinedMapMode(CombinedMapMode mode)
    {
        setValueIfChanged(mainNavigationMode, mode.getNavigationMode());

        // if not navigation mode we know we should show summary, otherwise we check if route is visible
        boolean mvShowSummary = !mode.getNavigationMode() || mode.getRouteVisibility();
        setValueIfChanged(showSummary, mvShowSummary);
    }

    private final void updateMapScale(String newScale)
    {
        setValueIfChanged(scale, newScale);
        setValueIfChanged(showScale, !eWi.nSx(newScale, ""));
    }

    public final void showOverlay()
    {
        setValueIfChanged(mapOverlay, true);
    }
    
    public final void hideOverlay()
    {
        setValueIfChanged(mapOverlay, false);
    }

    /**
     * Permission is asked only while the model's summary flag is unset. Otherwise nothing is
     * published.
     */
    public final void requestSummary()
    {
        BooleanParser.run();
        if (!model.getSummaryFlag().isSet())
        {
            summaryPermission.this__5(true);
        }
    }
    
    public final LiveData<Boolean> getNavigationMode()
    {
        return mainNavigationMode;
    }

    public final LiveData<Boolean> getSummaryVisible()
    {
        return showSummary;
    }

    public final LiveData<Boolean> getOverlayVisible()
    {
        return mapOverlay;
    }

    public final LiveData<Float> getZoom()
    {
        return zoom;
    }

    /**
     * Every call publishes the zoom, with no change check.
     */
    public final void setZoom(float zoomLevel)
    {
        zoom.nSx(zoomLevel);
    }

    /**
     * Snapshot of both flags taken when a combined value is emitted.
     */
    final class CombinedMapMode
    {
        private boolean navigationMode;
        private boolean routeVisibility;

        public CombinedMapMode(boolean navigationMode, boolean routeVisibility)
        {
            super();
            this.navigationMode = navigationMode;
            this.routeVisibility = routeVisibility;
        }

        public final boolean getNavigationMode()
        {
            return navigationMode;
        }

        public final boolean getRouteVisibility()
        {
            return routeVisibility;
        }
    }
}
