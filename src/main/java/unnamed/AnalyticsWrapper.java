/*
 * Declares a large set of void notification methods. None of them returns a value or declares a
 * checked exception, so callers invoke them and move on. Most take no arguments. The rest pass
 * plain values such as country codes, counts, meters, seconds, strings and dates, or model objects
 * such as AnalyticsRoute, AnalyticsSearchModel and MapCloudLoginType. Only generalLog needs
 * Android's Bundle and only bindDisposable needs RxJava's CompositeDisposable, so any
 * implementation must have both libraries available.
 */
package unnamed;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import pl.galnovex.common.util.analytics.model.AnalyticsLicenseRenew;
import pl.galnovex.common.util.analytics.model.AnalyticsSubscriptionType;
import pl.galnovex.core.analytics.model.MapCloudLoginType;

public interface AnalyticsWrapper {

    public void onStarted();

    public void onStartScreen();

    /** The current screen is covered by one the app opens over it. */
    public void hideScreen();

    public void onShowConditionForPlay();

    /**
     * The count arrives as a raw int with no range enforced by the interface, so zero or negative
     * values reach the implementation unchanged.
     */
    public void onSetDetour(int detourCount);

    public void onShowDetour();

    public void onRemoveDetours();

    public void onRemoveDetoursFromDialog();

    public void onCancelRemoveDetoursFromDialog();

    public void onSwitchDetours();

    /**
     * The dialog state is handed over as a JSON string. The interface neither parses nor checks
     * it, so a malformed string is the implementation's problem.
     */
    public void onKeepStartDialog(String json);

    /**
     * Longitude is the second argument and latitude the third, which reverses the common
     * latitude-first order. Swapped values compile without error and simply report a different
     * position.
     */
    public void onUseFromSearch(String countryCode, double longitude, double latitude);

    public void onUseFromFavourites(String countryCode);

    public void onUseFromRecentLocation(String countryCode);

    public void onMoveMap(String countryCode);

    public void onUseFromChangeGpsPosition(String countryCode);

    public void enterToMap(String reason);

    /**
     * The validation time arrives as an already formatted string rather than a Date, so the caller
     * decides its format.
     */
    public void onSubscriptionInvalidAfterVerification(String validationDateTimeString);

    /**
     * Country and city are separate plain strings, not a location object, so either may be empty
     * or null depending on the caller.
     */
    public void onRoutePointAdded(String country, String city);

    public void favoritesCount(int favoritesCount);

    public void init(CancelRequest analyticsInitModel);

    public void search(AnalyticsSearchModel analyticsSearchModel);

    public void navigationStart(String countryCode);

    public void navigationStarted(AnalyticsRoute analyticsRoute);

    public void showRoute(AnalyticsRoute analyticsRoute);

    public void routingError(String messageError);

    public void beginCheckout(AnalyticsBeginCheckoutModel analyticsBeginCheckoutModel);

    public void purchaseNewSubscriptionForPlay();

    public void useOwnSubscriptionForPlay();

    public void confirmPhoneNumberForPlay();

    public void obtainAuthorizationCodeForPlay();

    public void notObtainAuthorizationCodeForPlay();

    public void confirmOnPlayPurchaseWelcomeScreen();

    public void confirmOnPlayPurchaseInnerScreen();

    public void showNightlyUpdateErrorDialog();

    /** The licence dialog of the buy/update screen was shown. */
    public void trackLicenseDialog();

    public void cancelPhoneNumberForPlay();

    public void userDataAccepted();

    public void giveUpActivatePlaySubscription();

    public void activatePlaySubscriptionWasSuccess();

    public void activatePlaySubscriptionWasFail();

    public void retryActivatePlaySubscription();

    public void activatePlaySubscriptionOnOurService();

    public void wrongPhoneNumberDialogForPlay();

    public void backPressedOnPlayPurchaseScreen();

    public void cancelPressedOnPlayPurchaseScreen();

    public void backPressedOnPhoneNumberForPlay();

    public void termsOfUseAccepted();

    public void installOnSdCard();

    public void installOnInternalDevice();

    public void floatingButtonTouch();

    public void onPictureInPictureEnabled();

    public void pictureInPictureEnabledFiveMinuteTick();

    public void onPictureInPictureDisabled();

    public void speedUpdateDialogDoneClicked();

    public void speedUpdateDialogCancelClicked();

    public void speedUpdateDialogSpeedIncreaseClicked();

    public void speedUpdateDialogSpeedDecreaseClicked();

    public void speedUpdateDialogTimeout();

    public void speedUpdateDialogSpeedUpdateSent();

    public void speedUpdateDialogOpened();

    public void speedUpdateCheckboxTapped();

    public void speedUpdateCheckboxClicked();

    public void speedUpdateCheckboxClickedAgain();

    public void showPurchaseAfterRecentPurchaseDialog();

    public void purchaseAfterRecentPurchaseCancel();

    public void purchaseAfterRecentPurchaseConfirm();

    public void updatePurchaseInAppGallery();

    public void updateValidPurchaseToken();

    public void updateInvalidPurchaseToken();

    public void autoRadarDialogOpened();

    public void autoRadarDialogCanceled();

    public void autoRadarCategorySelected();

    public void autoRadarCategoryOptionSelected();

    public void autoRadarSubcategorySelected();

    public void autoRadarCategorySent();

    public void setupAsNormalSendEvents();

    public void favoriteAdded(AnalyticsAddFavouriteModel analyticsAddFavouriteModel);

    public void updateUserLicenceType(String licenseForMapType);

    public void removedMapEU();

    public void selectedMapEU();

    public void prolongationBecauseNotDetect();

    public void prolongationBecauseOffline();

    public void prolongationCheckSubscriptionResult(String result);

    public void archProlongationCheckSubscriptionResult(String result);

    public void subscriptionPurchased(String productId);

    public void prePurchaseSubscription(String productId);

    public void acceptChangeMapForSupported();

    public void rejectChangeMapForSupported();

    public void removedMapPL();

    public void selectedMapPL();

    public void showGoToMapCloudSubscriptionWebPage();

    public void removeMapCloudAccount();

    /**
     * Unlike the fixed-purpose methods around it, this one takes a free tag plus an Android Bundle
     * of key-value extras chosen by the caller.
     */
    public void generalLog(String tag, Bundle bundle);

    public void mapCloudLogin(MapCloudLoginType mapCloudLoginType);

    public void mapCloudSignUpWithMethod(MapCloudLoginType mapCloudLoginType);

    public void mapCloudSignUpFailed(MapCloudLoginType mapCloudLoginType);

    public void updateLoginMethodToMapCloud();

    public void batteryOptimizationGranted();

    public void batteryOptimizationNotGranted();

    /**
     * Distance is a long count of meters, the same unit used by updateTravelDistanceAndTime.
     */
    public void updateDistanceFromStart(long meters);

    /**
     * Distance in meters and duration in seconds are passed together, so an implementation
     * receives both values of one update in a single call.
     */
    public void updateTravelDistanceAndTime(long meters, long seconds);

    public void subscriptionDetectError();

    public void permissionsAllGranted();

    public void permissionGpsGranted();

    public void permissionGpsNotGranted();

    public void permissionRecordGranted();

    public void permissionRecordNotGranted();

    public void permissionInfo();

    public void inviteLinkCopiedToClipboard();

    public void inviteLinkClicked();

    public void firstScreensExperimentStarted();

    /**
     * The URI and the tag are both plain strings. Nothing at this level parses or checks the URI.
     */
    public void androidAutoNavigateIntent(String uri, String tag);

    public void androidAutoInForeground();

    public void androidAutoInBackground();

    public void androidAutoEnabledFiveMinuteTick();

    public void androidAutoNavigationStarted();

    public void androidAutoNavigationStopped();

    public void androidAutoAutoDrive();

    public void androidAutoExternalNavigationNavigates();

    public void androidAutoAutomapaNavigationStarted();

    public void androidAutoState(String text);

    /**
     * Takes the RouteInfo type nested in RouteCalculationListener, so implementations depend on
     * that listener's class.
     */
    public void logRouteCalculated(RouteCalculationListener.RouteInfo routeInfo);

    public void logRouteCalculationTime(long calculationTime);

    public void updaterIgnore();

    public void updaterLater();

    public void updaterUpdateNow();

    public void urlPassedToApp(PageUrl analyticsUrlPassingModel);

    public void continueNavigationDialog(String analyticsContinueNavigation);

    /**
     * Trial start and end dates are java.util.Date values, while updateTrialEndDays below passes a
     * day count as an int.
     */
    public void trialStarted(Date date);

    public void updateTrialEndDate(Date trialExpirationDate);

    public void updateTrialEndDays(int remainingDays);

    /**
     * Takes the LicenseInfo type nested in LicenseManager rather than separate fields.
     */
    public void updateLicenseInfo(LicenseManager.LicenseInfo licenseInfo);

    public void updateAppRuns();

    public void updateAppVersionWithBuild(String appVersion);

    public void updateMapType(String mapType);

    public void updateMapVersion(String mapVersion);

    public void updateSubscriptionType(AnalyticsSubscriptionType analyticsSubscriptionType);

    public void updateLicenseRenew(AnalyticsLicenseRenew analyticsLicenseRenew);

    public void mapCloudLicenseOriginUpdated(String origin);

    public void mapCloudNpsUpdated(String nps);

    public void carTypeUpdatedCar();

    public void carTypeUpdatedTruck();

    /**
     * Supplies an RxJava CompositeDisposable so the implementation can add its subscriptions to a
     * container owned by the caller. Disposing or clearing that container then ends them.
     */
    public void bindDisposable(CompositeDisposable disposableDelegate);

}
