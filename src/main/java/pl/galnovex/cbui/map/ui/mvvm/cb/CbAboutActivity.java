/*
 * Shows the about screen through data binding and opens web pages when its view model signals a
 * click. init sets the layout, creates the two view models, binds them to the layout and registers
 * the observers, in that order, because each step reads fields set by the one before. Each
 * observed event calls a static helper that opens SimpleWebViewActivity with a URL read from a
 * string resource. The Boolean carried by the event is ignored.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;

import unnamed.ActivityCbAboutBinding;
import unnamed.AppViewModelFactory;
import unnamed.DataBindingUtil;
import unnamed.CbAboutViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.automapa.R;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CbAboutActivity extends CoreAppCompatActivity {
    public ActivityCbAboutBinding binding;
    public CbAboutViewModel cbAboutViewModel;
    public CbRadioViewModel cbRadioViewModel;

   private void init() {
      // Kotlin's null check throws if setContentView returns null; the result is then cast to this
      // layout's binding type.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_cb_about);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
      this.binding = (ActivityCbAboutBinding)contentBinding;
      this.createViewModels();
      this.bindViewModels();
      this.setupObservers();
   }

   @Override
   public String getSecondaryText() {
      return "CbAbout";
   }


   public final void observeAboutClick() {

      CbAboutViewModel viewModel = this.cbAboutViewModel;
      // Reaching this before createViewModels throws UninitializedPropertyAccessException, so
      // observers must be set up after the view models exist.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cbAboutViewModel");
         viewModel = null;
      }

      viewModel.getAboutClick().observe(this, (obj) -> {
         onTitleChanged(CbAboutActivity.this, (Boolean)obj);
      });
   }

   @Override
   public String getPrimaryText() {
      return "CbMain/About";
   }

   public final String getTitleUrl() {
      String url = this.getString(R.string.cb_about_url);
      Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
      return url;
   }

   public final void createViewModels() {
      // One factory serves both view models. CbAboutViewModel comes straight from factory.create,
      // not through a ViewModelProvider. CbRadioViewModel is obtained through ViewModelProvider
      // and so is held in this activity's ViewModelStore.
      AppViewModelFactory viewModelFactory = new AppViewModelFactory(this);
      ViewModel viewModel = viewModelFactory.create(CbAboutViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
      this.cbAboutViewModel = (CbAboutViewModel)viewModel;
      viewModel = (new ViewModelProvider(this, viewModelFactory)).get(CbRadioViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
      this.cbRadioViewModel = (CbRadioViewModel)viewModel;
   }

   public final void setupObservers() {
      this.observeAboutClick();
      this.observeWebUrlChanged();
   }




   public final String getWebUrl() {
      String url = this.getString(R.string.cb_web_url);
      Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
      return url;
   }

   public final void observeWebUrlChanged() {
      CbAboutViewModel viewModel = this.cbAboutViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cbAboutViewModel");
         viewModel = null;
      }

      viewModel.getWebUrlChanged().observe(this, (obj) -> {
         onWebUrlChanged(CbAboutActivity.this, (Boolean)obj);
      });
   }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

   public static final void onWebUrlChanged(CbAboutActivity this$0, Boolean changed) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.openWebPage(this$0.getWebUrl());
   }

   public static final void onTitleChanged(CbAboutActivity this$0, Boolean changed) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.openWebPage(this$0.getTitleUrl());
   }
    public final void bindViewModels() {
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        binding.setLifecycleOwner(this);
        binding.setCbAboutViewModel(cbAboutViewModel);
        binding.setCbRadioViewModel(cbRadioViewModel);
    }

    public final void openWebPage( String link) {
        Intent intent = new Intent(this, SimpleWebViewActivity.class);
        // The URL travels in the "EXTRA_WEB_ADDRESS" extra, so the receiving activity must read
        // that same key.
        intent.putExtra("EXTRA_WEB_ADDRESS", link);
        startActivity(intent);
    }

}
