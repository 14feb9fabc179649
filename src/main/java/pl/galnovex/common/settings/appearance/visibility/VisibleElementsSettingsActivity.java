/*
 * A visible elements settings screen that supplies BaseSettingsActivity with injected
 * collaborators through overridden getters. Unlike the other two activities, its onCreate only
 * injects and then calls the base onCreate, with no night mode call. createAdapter builds a Chain
 * from a new FrameSerializer step and seven interceptors, and adds an eighth, visibilityHelper,
 * only when DisplayUtils.isTablet() is true, so the chain's content depends on the device.
 */
package pl.galnovex.common.settings.appearance.visibility;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ProviderRegistry;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.ConfigurableDsl;
import unnamed.DefaultPickerViewModel;
import unnamed.ExtendedItem;
import unnamed.FrameSerializer;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.TaskDispatcher;
import unnamed.ThemeViewModel;
import unnamed.ThemedViewController;
import unnamed.VisibilityDialogHelper;
import unnamed.VisibilityElementHelper;
import unnamed.VisibilityLogHelper;
import unnamed.VisibilityMapHelper;
import unnamed.VisibilityPageInjector;

public class VisibleElementsSettingsActivity extends BaseSettingsActivity {
    public ThemeManager themeProvider;

    public ThemeViewModel screenHelper;

    public ProviderRegistry navigatorHelper;

    public ResourceAccessor presenter;

    public VisibilityLogHelper logHelper;

    public ThemedViewController eventBus;

    public ExtendedItem resourceHelper;

    public VisibilityDialogHelper dialogHelper;

    public VisibilityMapHelper mapHelper;

    public TaskDispatcher preferenceStore;

    public ConfigurableDsl navigator;

    public DefaultPickerViewModel visibilityHelper;

    public VisibilityPageInjector pageInjector;

    public VisibilityElementHelper elementHelper;

    @Override
    public ThemeManager getThemeProvider() {
        return themeProvider;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/visible_elements";
    }

    @Override
    public ProviderRegistry getSchedulers() {
        // Returns navigatorHelper. The field named navigator is a ConfigurableDsl that only serves
        // as an interceptor in createAdapter.
        return navigatorHelper;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return presenter;
    }

    @Override
    public String getSecondaryText() {
        return "Visible Elements Preference";
    }

    @Override
    public ThemeViewModel createHeader() {
        return screenHelper;
    }

    @Override
    public Chain<?, ?> createAdapter() {
        // The builder is kept in a variable so the optional interceptor can be added before build.
        // The return value of the chained calls is discarded, so the steps must be recorded in
        // this same builder.
        ChainBuilder2 chain = new ChainBuilder2();
        chain.addStep(new FrameSerializer())
                .addInterceptor(logHelper)
                .addInterceptor(eventBus)
                .addInterceptor(resourceHelper)
                .addInterceptor(dialogHelper)
                .addInterceptor(mapHelper)
                .addInterceptor(preferenceStore)
                .addInterceptor(navigator);

        // On a tablet the interceptor list ends with visibilityHelper after navigator. Otherwise
        // it has seven entries.
        if (DisplayUtils.isTablet()) {
            chain.addInterceptor(visibilityHelper);
        }

        // The tablet check runs on every call, so each Chain reflects the result at the time it is
        // built.
        return chain.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before the base onCreate, because the getters return fields that are
        // null until AndroidInjection.inject runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
