package unnamed

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// Dispatches a call of the app config method channel to its handler; unknown methods are ignored.
internal fun AppConfigChannel.handleAppConfigMethod(
    call: MethodCall,
    result: MethodChannel.Result,
    plugin: AppConfigChannel
): Unit = when (call.method) {
    "setEmail" -> AppConfigChannel.handleSetEmail(plugin, call)
    "getEmail" -> AppConfigChannel.replyEmail(plugin, result)
    "getAppVersion" -> AppConfigChannel.replyAppVersion(plugin, result)
    "getAppVersionWithBuild" -> AppConfigChannel.replyAppVersionWithBuild(plugin, result)
    "getBuild" -> AppConfigChannel.replyBuild(plugin, result)
    "getGUID" -> AppConfigChannel.replyGuid(plugin, result)
    "getAnalyticsGUID" -> AppConfigChannel.replyAnalyticsGuid(plugin, result)
    "getMapVersionFullInfo" -> AppConfigChannel.replyMapVersionFullInfo(plugin, result)
    "getVersionTag" -> AppConfigChannel.replyVersionTag(plugin, result)
    "isDebugBuild" -> AppConfigChannel.replyDebugBuild(plugin, result)
    "markSubscriptionPlanUse" -> AppConfigChannel.releaseSynchronizer(plugin)
    "isLoadedMap" -> AppConfigChannel.replyLoadedMap(plugin, result)
    "isLoadedMapPL" -> AppConfigChannel.replyLoadedMapPl(plugin, result)
    "isLoadedMapEU" -> AppConfigChannel.replyLoadedMapEu(plugin, result)
    "getFloatingButtonTouchCounter" -> plugin.replyFloatingButtonTouchCounter(result)
    "getFloatingButtonFirstTouchDate" -> plugin.replyFloatingButtonFirstTouchDate(result)
    "isFlutterAnimProblem" -> AppConfigChannel.replyFlutterAnimProblem(plugin, result)
    "reportFlutterAnimProblem" -> AppConfigChannel.reportFlutterAnimProblem(plugin)
    "isFloatingButtonVisible" -> plugin.replyFloatingButtonRunning(result)
    "isHideNavigationBarInLandscape" -> AppConfigChannel.replyNextValue(plugin, result)
    "getMapFullName" -> AppConfigChannel.replyMapFullName(plugin, result)
    "firstScreensPassed" -> AppConfigChannel.replyFirstScreensPassed(plugin, result)
    "getMapCloudUU" -> AppConfigChannel.replyMapCloudUu(plugin, result)
    "hasFloatingButtonPermission" -> plugin.replyFloatingButtonPermission(result)
    "setupEnableBlockades" -> AppConfigChannel.handleUpdateStatusBar(plugin, call)
    "setupAprReporting" -> AppConfigChannel.handleAprReporting(plugin, call)
    "isLoggingWithConfidential" -> result.success(false)
    "isLoggingEnable" -> result.success(false)
    "setupEnableSaveTrace" -> AppConfigChannel.handleEnableSaveTrace(plugin, call)
    "setupEnableNightMode" -> AppConfigChannel.handleEnableNightMode(plugin, call)
    "setupEnableSaveBattery" -> AppConfigChannel.handleEnableSaveBattery(plugin, call)
    "setupChangeSoundSettings" -> AppConfigChannel.handleChangeSoundSettings(plugin, call)
    "disableAirUpdatePlaceDialog" -> AppConfigChannel.disableAirUpdatePlaceDialog(plugin)
    "getNavigationSoundEnabled" ->
        AppConfigChannel.replyNavigationSoundEnabled(plugin, result)
    "getSoundEnabled" -> AppConfigChannel.replySoundEnabled(plugin, result)

    "getRemoteUpdateVersion" -> AppConfigChannel.replyRemoteUpdateVersion(plugin, result)
    "hasSimCard" -> AppConfigChannel.replySimCard(plugin, result)
    "isPlaySimCard" -> AppConfigChannel.replyPlaySimCard(plugin, result)
    "getRoutesPath" -> AppConfigChannel.replyRoutesPath(plugin, result)
    "isAppGalleryAvailable" -> AppConfigChannel.replyAppGalleryAvailable(plugin, result)
    "isPlaySubscription" -> AppConfigChannel.replyPlaySubscription(plugin, result)
    "isGooglePlayAvailable" -> AppConfigChannel.replyGooglePlayAvailable(plugin, result)
    "getLicenseNumber" -> AppConfigChannel.replyUserLocale(plugin, result)
    "isOfflineWithAir" -> AppConfigChannel.replyOfflineWithAir(plugin, result)
    "isAir" -> AppConfigChannel.replyAir(plugin, result)
    "isLicenseTypeForCourier" -> AppConfigChannel.replyLicenseTypeForCourier(plugin, result)
    "getScreenParams" -> AppConfigChannel.replyScreenParams(plugin, result)
    "getDeliveryEndpoint" -> AppConfigChannel.replyDeliveryEndpoint(plugin, result)
    "getAndroidAutoEnabled" -> AppConfigChannel.replyAndroidAutoEnabled(plugin, result)
    "is2DinRadio" -> AppConfigChannel.reply2DinRadio(plugin, result)
    "isEnabledCbRadio" -> AppConfigChannel.replyEnabledCbRadio(plugin, result)

    "onHideSystemBelt" -> AppConfigChannel.hideSystemBelt(plugin)

    "isEnabledTraccar" -> AppConfigChannel.replyEnabledTraccar(plugin, result)

    "enableFullEdgeToEdge" -> AppConfigChannel.enableFullEdgeToEdge(plugin, result)
    "reapplyEdgeToEdge" -> AppConfigChannel.reapplyEdgeToEdge(plugin, result)

    "onShowSystemBelt" -> AppConfigChannel.showSystemBelt(plugin)

    "is_sdcard_installed" -> AppConfigChannel.replySdcardInstalled(plugin, result)
    "get_path_to_sdcard" -> AppConfigChannel.replyPathToSdcard(plugin, result)
    "get_path_to_internal_storage" -> AppConfigChannel.replyPathToInternalStorage(plugin, result)
    "get_free_space_on_sdcard_in_bytes" -> AppConfigChannel.replyFreeSpaceOnSdcard(plugin, result)
    "getPathToMainDirectory" -> AppConfigChannel.replyPathToMainDirectory(plugin, result)
    "get_path_to_data" -> AppConfigChannel.replyPathToData(plugin, result)

    // Setup
    "setupMapUpdateVersionForEU" -> AppConfigChannel.handleMapUpdateVersionForEu(plugin, call)
    "setupMapUpdateVersionForPL" -> AppConfigChannel.saveMapNameCall(plugin, call)

    "wasShowChooseSubscriptionDialogBefore" -> AppConfigChannel.replyChooseSubscriptionDialogShown(plugin, result)
    "debugSetupRateDialogSeconds" -> AppConfigChannel.debugSetupRateDialogSeconds(plugin, result)
    "debugSetupRateDialogAppCounter" -> AppConfigChannel.replyImportSetting(plugin, result)
    "debugSetupRateDialogAllowLog" -> AppConfigChannel.debugSetupRateDialogAllowLog(plugin, result)
    "isDevModeEnabled" -> AppConfigChannel.replyDevModeEnabled(plugin, result)
    "get_app_counter" -> AppConfigChannel.replyAppCounter(plugin, result)
    "getLocationsCloseInMeters" -> AppConfigChannel.replyLocationsCloseInMeters(plugin, result)
    "getLecturerName" -> plugin.replyMapFileNameFromSettings(result)
    "platformLog" -> AppConfigChannel.logFlutterMessage(plugin, call)
    "isBluetoothDeviceConnected" -> plugin.replyBluetoothDeviceConnected(result)
    "stopDownloadService" -> AppConfigChannel.stopDownloadService(plugin)
    "isUpdate" -> plugin.replyRemoteInstalled(result)
    "debugFakeNps" -> AppConfigChannel.debugFakeNps(plugin, result)
    "engineNativeLibraryName" ->
        result.success("lib" + AppConfigChannel.getConfig(plugin).lazyAppConfig.value.nativeLibraryName() + ".so")

    else -> Unit
}
