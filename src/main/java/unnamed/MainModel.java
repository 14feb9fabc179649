/*
 * Bundles twenty-one collaborators passed to the constructor, checks each one for null, and keeps
 * each in a public final field. Most of them also have a plain getter, but
 * subscriptionExpiredDialogRepository is reached only through its field. equals, hashCode and
 * toString cover exactly those twenty-one constructor values, in declaration order, so two
 * instances built from equal collaborators compare equal. The two extra objects, showSummary and
 * summaryFlag, are created fresh by each construction and are then shared by everyone holding that
 * model.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.map.ui.mvvm.main.model.usecase.MapViewHiddenUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class MainModel {

	/**
	 * Each constructor field is final and assigned once, after all null checks pass, so code
	 * holding a MainModel can read any of them without its own null check. Adding or removing a
	 * field means changing the constructor, equals, hashCode and toString together.
	 */
	public final LeavingMapScreenUseCase leavingMapScreenUseCase;

	public final ChannelProvider  navigationRepository;

	public final PipRepository             pipRepository;

	public final Request3 mapScale;

	public final LoadingVisibilityStore mapNavigationMode;

	public final OutlineSettingsSink              amSettings;

	public final MapViewHiddenUseCase      mapViewHiddenUseCase;

	public final DeliveryRepository     deliveryRepository;

	public final BooleanSource  mapUpdateAfterRestartRepository;

	public final MapDownloadManager mapsStatusRepository;

	public final MapUpdateRecommendedRepository      mapUpdateRecommendedRepository;

	public final ProviderRegistry appSchedulers;

	public final AndroidAutoService carAppRepository;

	public final RouteStateHolder navigationStartRepository;

	public final StateChannel                       rateDialogRepository;

	public final SignalSource subscriptionExpiredDialogRepository;

	public final AnalyticsWrapper              analyticsWrapper;

	public final DateSelectionListener                     dialogsRepository;

	public final ValueStore2     licenseListRepository;

	public final ShowLicenseListUseCase showLicenseListUseCase;

	public final EventSubjects mapViewRepository;

	/**
	 * Not constructor arguments, so not part of equals/hashCode/toString: the route summary's
	 * request (MainViewModel takes it and clears it) and the flag that, once set, stops
	 * MainViewModel.requestSummary from asking for the summary permission.
	 */
	public final SummaryRequest showSummary = new SummaryRequest();

	/**
	 * Initialised inline, so every construction gets its own AtomicFlag2, even one built from the
	 * same collaborators as an existing equal model.
	 */
	public final AtomicFlag2 summaryFlag = new AtomicFlag2();

	/**
	 * All twenty-one parameters are checked before any field is assigned, so a null argument
	 * throws with that parameter's name as the message and no partly assigned model is returned.
	 */
	public MainModel(LeavingMapScreenUseCase leavingMapScreenUseCase, ChannelProvider navigationRepository, PipRepository pipRepository, Request3 mapScale, LoadingVisibilityStore mapNavigationMode, OutlineSettingsSink amSettings, MapViewHiddenUseCase mapViewHiddenUseCase, DeliveryRepository deliveryRepository, BooleanSource mapUpdateAfterRestartRepository, MapDownloadManager mapsStatusRepository, MapUpdateRecommendedRepository mapUpdateRecommendedRepository, ProviderRegistry appSchedulers, AndroidAutoService carAppRepository, RouteStateHolder navigationStartRepository, StateChannel rateDialogRepository, SignalSource subscriptionExpiredDialogRepository, AnalyticsWrapper analyticsWrapper, DateSelectionListener dialogsRepository, ValueStore2 licenseListRepository, ShowLicenseListUseCase showLicenseListUseCase, EventSubjects mapViewRepository) {
		Intrinsics.checkNotNull(leavingMapScreenUseCase, "leavingMapScreenUseCase");
		Intrinsics.checkNotNull(navigationRepository, "navigationRepository");
		Intrinsics.checkNotNull(pipRepository, "pipRepository");
		Intrinsics.checkNotNull(mapScale, "mapScale");
		Intrinsics.checkNotNull(mapNavigationMode, "mapNavigationMode");
		Intrinsics.checkNotNull(amSettings, "amSettings");
		Intrinsics.checkNotNull(mapViewHiddenUseCase, "mapViewHiddenUseCase");
		Intrinsics.checkNotNull(deliveryRepository, "deliveryRepository");
		Intrinsics.checkNotNull(mapUpdateAfterRestartRepository, "mapUpdateAfterRestartRepository");
		Intrinsics.checkNotNull(mapsStatusRepository, "mapsStatusRepository");
		Intrinsics.checkNotNull(mapUpdateRecommendedRepository, "mapUpdateRecommendedRepository");
		Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
		Intrinsics.checkNotNull(carAppRepository, "carAppRepository");
		Intrinsics.checkNotNull(navigationStartRepository, "navigationStartRepository");
		Intrinsics.checkNotNull(rateDialogRepository, "rateDialogRepository");
		Intrinsics.checkNotNull(subscriptionExpiredDialogRepository, "subscriptionExpiredDialogRepository");
		Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
		Intrinsics.checkNotNull(dialogsRepository, "dialogsRepository");
		Intrinsics.checkNotNull(licenseListRepository, "licenseListRepository");
		Intrinsics.checkNotNull(showLicenseListUseCase, "showLicenseListUseCase");
		Intrinsics.checkNotNull(mapViewRepository, "mapViewRepository");
		// The field initialisers for showSummary and summaryFlag have already run by this point,
		// because Java runs them before the constructor body.
		this.leavingMapScreenUseCase = leavingMapScreenUseCase;
		this.navigationRepository = navigationRepository;
		this.pipRepository = pipRepository;
		this.mapScale = mapScale;
		this.mapNavigationMode = mapNavigationMode;
		this.amSettings = amSettings;
		this.mapViewHiddenUseCase = mapViewHiddenUseCase;
		this.deliveryRepository = deliveryRepository;
		this.mapUpdateAfterRestartRepository = mapUpdateAfterRestartRepository;
		this.mapsStatusRepository = mapsStatusRepository;
		this.mapUpdateRecommendedRepository = mapUpdateRecommendedRepository;
		this.appSchedulers = appSchedulers;
		this.carAppRepository = carAppRepository;
		this.navigationStartRepository = navigationStartRepository;
		this.rateDialogRepository = rateDialogRepository;
		this.subscriptionExpiredDialogRepository = subscriptionExpiredDialogRepository;
		this.analyticsWrapper = analyticsWrapper;
		this.dialogsRepository = dialogsRepository;
		this.licenseListRepository = licenseListRepository;
		this.showLicenseListUseCase = showLicenseListUseCase;
		this.mapViewRepository = mapViewRepository;
	}

	/**
	 * Returns the same SummaryRequest for the model's whole lifetime, so a change made through one
	 * caller is visible to every other holder of this model.
	 */
	public final SummaryRequest getShowSummary() {
		return showSummary;
	}

	/**
	 * Same object on every call, so a change to the flag through one caller is seen by all readers
	 * of this model.
	 */
	public final AtomicFlag2 getSummaryFlag() {
		return summaryFlag;
	}

	/**
	 * Plain accessor that returns the constructor argument held in the public final field.
	 */
	public final RouteStateHolder getNavigationStartRepository() {
		return navigationStartRepository;
	}

	public final ShowLicenseListUseCase getShowLicenseListUseCase() {
		return showLicenseListUseCase;
	}

	public final BooleanSource getMapUpdateAfterRestartRepository() {
		return mapUpdateAfterRestartRepository;
	}

	public final DateSelectionListener getDialogsRepository() {
		return dialogsRepository;
	}

	public final StateChannel getRateDialogRepository() {
		return rateDialogRepository;
	}

	public final EventSubjects getMapViewRepository() {
		return mapViewRepository;
	}

	public final MapDownloadManager getMapsStatusRepository() {
		return mapsStatusRepository;
	}

	/**
	 * Compares the twenty-one constructor values with Intrinsics.areEqual, which is null-safe and
	 * otherwise defers to each value's own equals, and stops at the first difference. For example,
	 * two models that differ only in mapScale return false at the mapScale check without comparing
	 * the fields after it.
	 */
	@Override
	public boolean equals(Object o) {
		// Identity shortcut: a model always equals itself without any field being read.
		if (this == o) return true;
		// Also covers a null argument, because instanceof is false for null; MainModel is final,
		// so no subclass can make the comparison asymmetric.
		if (!(o instanceof MainModel)) return false;
		MainModel mainModel = (MainModel) o;
		if (!Intrinsics.areEqual(leavingMapScreenUseCase, mainModel.leavingMapScreenUseCase)) return false;
		if (!Intrinsics.areEqual(navigationRepository, mainModel.navigationRepository)) return false;
		if (!Intrinsics.areEqual(pipRepository, mainModel.pipRepository)) return false;
		if (!Intrinsics.areEqual(mapScale, mainModel.mapScale)) return false;
		if (!Intrinsics.areEqual(mapNavigationMode, mainModel.mapNavigationMode)) return false;
		if (!Intrinsics.areEqual(amSettings, mainModel.amSettings)) return false;
		if (!Intrinsics.areEqual(mapViewHiddenUseCase, mainModel.mapViewHiddenUseCase)) return false;
		if (!Intrinsics.areEqual(deliveryRepository, mainModel.deliveryRepository)) return false;
		if (!Intrinsics.areEqual(mapUpdateAfterRestartRepository, mainModel.mapUpdateAfterRestartRepository))
			return false;
		if (!Intrinsics.areEqual(mapsStatusRepository, mainModel.mapsStatusRepository)) return false;
		if (!Intrinsics.areEqual(mapUpdateRecommendedRepository, mainModel.mapUpdateRecommendedRepository))
			return false;
		if (!Intrinsics.areEqual(appSchedulers, mainModel.appSchedulers)) return false;
		if (!Intrinsics.areEqual(carAppRepository, mainModel.carAppRepository)) return false;
		if (!Intrinsics.areEqual(navigationStartRepository, mainModel.navigationStartRepository)) return false;
		if (!Intrinsics.areEqual(rateDialogRepository, mainModel.rateDialogRepository)) return false;
		if (!Intrinsics.areEqual(subscriptionExpiredDialogRepository, mainModel.subscriptionExpiredDialogRepository))
			return false;
		if (!Intrinsics.areEqual(analyticsWrapper, mainModel.analyticsWrapper)) return false;
		if (!Intrinsics.areEqual(dialogsRepository, mainModel.dialogsRepository)) return false;
		if (!Intrinsics.areEqual(licenseListRepository, mainModel.licenseListRepository)) return false;
		if (!Intrinsics.areEqual(showLicenseListUseCase, mainModel.showLicenseListUseCase)) return false;
		if (!Intrinsics.areEqual(mapViewRepository, mainModel.mapViewRepository)) return false;
		// Reached only when all twenty-one values matched.
		return true;
	}

	public final AndroidAutoService getCarAppRepository() {
		return carAppRepository;
	}

	public final PipRepository getPipRepository() {
		return pipRepository;
	}

	public final OutlineSettingsSink getAmSettings() {
		return amSettings;
	}

	public final AnalyticsWrapper getAnalyticsWrapper() {
		return analyticsWrapper;
	}

	/**
	 * Folds the twenty-one field hashes with the usual multiply-by-31 step, in the same order
	 * equals checks them, so equal models get equal hashes. Fields are called directly because the
	 * constructor guarantees none is null, and int overflow simply wraps. Worked example over the
	 * first steps: hashes 2 and 5 give 2 * 31 + 5 = 67, and a third hash of 1 then gives 67 * 31 +
	 * 1 = 2078.
	 */
	@Override
	public int hashCode() {
		// Starts from the first field's hash with no extra seed; the fields must stay in the same
		// order as in equals.
		int result = leavingMapScreenUseCase.hashCode();
		result = result * 31 + navigationRepository.hashCode();
		result = result * 31 + pipRepository.hashCode();
		result = result * 31 + mapScale.hashCode();
		result = result * 31 + mapNavigationMode.hashCode();
		result = result * 31 + amSettings.hashCode();
		result = result * 31 + mapViewHiddenUseCase.hashCode();
		result = result * 31 + deliveryRepository.hashCode();
		result = result * 31 + mapUpdateAfterRestartRepository.hashCode();
		result = result * 31 + mapsStatusRepository.hashCode();
		result = result * 31 + mapUpdateRecommendedRepository.hashCode();
		result = result * 31 + appSchedulers.hashCode();
		result = result * 31 + carAppRepository.hashCode();
		result = result * 31 + navigationStartRepository.hashCode();
		result = result * 31 + rateDialogRepository.hashCode();
		result = result * 31 + subscriptionExpiredDialogRepository.hashCode();
		result = result * 31 + analyticsWrapper.hashCode();
		result = result * 31 + dialogsRepository.hashCode();
		result = result * 31 + licenseListRepository.hashCode();
		result = result * 31 + showLicenseListUseCase.hashCode();
		result = result * 31 + mapViewRepository.hashCode();
		return result;
	}

	public final Request3 getMapScale() {
		return mapScale;
	}

	public final DeliveryRepository getDeliveryRepository() {
		return deliveryRepository;
	}

	public final ProviderRegistry getAppSchedulers() {
		return appSchedulers;
	}

	public final LeavingMapScreenUseCase getLeavingMapScreenUseCase() {
		return leavingMapScreenUseCase;
	}

	public final MapViewHiddenUseCase getMapViewHiddenUseCase() {
		return mapViewHiddenUseCase;
	}

	public final ValueStore2 getLicenseListRepository() {
		return licenseListRepository;
	}

	public final MapUpdateRecommendedRepository getMapUpdateRecommendedRepository() {
		return mapUpdateRecommendedRepository;
	}

	public final LoadingVisibilityStore getMapNavigationMode() {
		return mapNavigationMode;
	}

	public final ChannelProvider getNavigationRepository() {
		return navigationRepository;
	}

	/**
	 * Copies each field into a local and joins them as MainModel(name=value, ...) in declaration
	 * order, with each value rendered by its own toString.
	 */
	@Override
	public String toString() {
		LeavingMapScreenUseCase leavingMapScreenUseCase1 = leavingMapScreenUseCase;
		ChannelProvider navigationRepository1 = navigationRepository;
		PipRepository pipRepository1 = pipRepository;
		Request3 mapScale1 = mapScale;
		LoadingVisibilityStore mapNavigationMode1 = mapNavigationMode;
		OutlineSettingsSink amSettings1 = amSettings;
		MapViewHiddenUseCase mapViewHiddenUseCase1 = mapViewHiddenUseCase;
		DeliveryRepository deliveryRepository1 = deliveryRepository;
		BooleanSource mapUpdateAfterRestartRepository1 = mapUpdateAfterRestartRepository;
		MapDownloadManager mapsStatusRepository1 = mapsStatusRepository;
		MapUpdateRecommendedRepository mapUpdateRecommendedRepository1 = mapUpdateRecommendedRepository;
		ProviderRegistry appSchedulers1 = appSchedulers;
		AndroidAutoService carAppRepository1 = carAppRepository;
		RouteStateHolder navigationStartRepository1 = navigationStartRepository;
		StateChannel rateDialogRepository1 = rateDialogRepository;
		SignalSource subscriptionExpiredDialogRepository1 = subscriptionExpiredDialogRepository;
		AnalyticsWrapper analyticsWrapper1 = analyticsWrapper;
		DateSelectionListener dialogsRepository1 = dialogsRepository;
		ValueStore2 licenseListRepository1 = licenseListRepository;
		ShowLicenseListUseCase showLicenseListUseCase1 = showLicenseListUseCase;
		EventSubjects mapViewRepository1 = mapViewRepository;
		// The field names in this text are literal, so renaming a field means editing this string
		// by hand to keep the output matching.
		return "MainModel(leavingMapScreenUseCase=" + leavingMapScreenUseCase1 + ", navigationRepository=" + navigationRepository1 + ", pipRepository=" + pipRepository1 + ", mapScale=" + mapScale1 + ", mapNavigationMode=" + mapNavigationMode1 + ", amSettings=" + amSettings1 + ", mapViewHiddenUseCase=" + mapViewHiddenUseCase1 + ", deliveryRepository=" + deliveryRepository1 + ", mapUpdateAfterRestartRepository=" + mapUpdateAfterRestartRepository1 + ", mapsStatusRepository=" + mapsStatusRepository1 + ", mapUpdateRecommendedRepository=" + mapUpdateRecommendedRepository1 + ", appSchedulers=" + appSchedulers1 + ", carAppRepository=" + carAppRepository1 + ", navigationStartRepository=" + navigationStartRepository1 + ", rateDialogRepository=" + rateDialogRepository1 + ", subscriptionExpiredDialogRepository=" + subscriptionExpiredDialogRepository1 + ", analyticsWrapper=" + analyticsWrapper1 + ", dialogsRepository=" + dialogsRepository1 + ", licenseListRepository=" + licenseListRepository1 + ", showLicenseListUseCase=" + showLicenseListUseCase1 + ", mapViewRepository=" + mapViewRepository1 + ")";
	}
}
