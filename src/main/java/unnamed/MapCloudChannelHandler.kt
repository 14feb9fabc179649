/*
 * Connects a Flutter method channel to the map cloud state holder and session objects. When either
 * messenger becomes ready, registerAll attaches the call handler to that messenger and subscribes
 * to seven state streams of the holder. Each stream value is forwarded to Dart through
 * invokeMethod under its own method name. Incoming calls either read session values and answer
 * them on the main looper, or start side effects such as selecting a route, syncing or logging
 * out. All subscriptions go into the shared CompositeDisposable passed in, so disposing it stops
 * every push.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.GpsStateAwareApplication

/**
 * Bridges the map cloud state holder and wrappers to a Flutter MethodChannel, in both directions:
 * Dart calls arrive through registerChannel, and state streams are pushed back with invokeMethod.
 */
class MapCloudChannelHandler(
        private val mapCloudRepository: DeliveryStateHolder,
        private val deliveryRepository: DeliveryRepository,
        private val mapCloudWrapper: MapCloudSession,
        private val analyticsWrapper: AnalyticsWrapper,
        private val mainLoopHandler: Handler,
        private val disposableDelegate: CompositeDisposable) : BaseChannelPlugin(mainLoopHandler) {

    override fun channelName(): String {
        return MapCloudChannelHandler.CHANNEL_NAME
    }

    override fun onBackgroundMessengerReady(binaryMessenger: BinaryMessenger) {
        registerAll(binaryMessenger)
    }

    override fun onMainMessengerReady(binaryMessenger: BinaryMessenger) {
        registerAll(binaryMessenger)
    }

    /**
     * Only registerChannel uses the messenger given here. The subscriptions take no messenger and
     * send through the invokeMethod of the base class.
     */
    private fun registerAll(binaryMessenger: BinaryMessenger) {
        registerChannel(binaryMessenger)
        subscribeUrl()
        subscribeLogin()
        subscribeCanceled()
        subscribeOnBack()
        subscribeSimpleUse()
        subscribeLicenseCheck()
        subscribeLoginJson()
    }

    private fun registerChannel(binaryMessenger: BinaryMessenger) {
        // Only the getMapCloudEmail, tryMapCloudSilentLogin and getMapCloudUU branches answer the
        // result. A name with no branch matches nothing and gets no reply. onDeliveryRouteLoaded
        // needs a String argument, because the cast throws for any other type.
        MethodChannel(binaryMessenger, MapCloudChannelHandler.CHANNEL_NAME).setMethodCallHandler { methodCall, result ->
            when(methodCall.method){
                "onRemoveMapCloudAccount" -> removeMapCloudAccount()
                "getMapCloudEmail" -> replyEmail(result)
                "onDeliveryRouteLoaded" -> loginWithDeliveryRoute(methodCall.arguments as String)
                "tryMapCloudSilentLogin" -> trySilentLogin(result)
                "getMapCloudUU" -> replyUU(result)
                "logoutFromMapCloud" -> logout()
                "fetchLicense" -> syncLicense()
            }
        }
    }

    private fun subscribeLoginJson(){
        // The stream work is done on the secondary provider and delivered on the primary one, so
        // invokeMethod always runs there. The other subscribe* methods follow the same pattern.
        disposableDelegate.add(mapCloudRepository.observeJson()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext { sendLoginJson(it) }
                .subscribe())
    }

    private fun subscribeLogin(){
        disposableDelegate.add(mapCloudRepository.observeState()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext { sendLogin(it.logged, it.isDelivery, it.deliveryRouteId, it.userEmail) }
                .subscribe())
    }

    /**
     * Public so it can be called from outside the class; subscribeCanceled also calls it. It
     * carries no arguments, only the method name.
     */
    fun notifyCanceled(){
        invokeMethod("setupMapCloudCanceled", null)
    }

    /**
     * Dart receives one map with four keys. For example, a logged-in delivery user yields
     * logged=true, isDelivery=true, deliveryRouteId set to the route id and email set to the
     * user's address.
     */
    private fun sendLogin(logged : Boolean, isDelivery : Boolean, deliveryRouteId : String, email : String){
        invokeMethod("setupMapCloudLogged",
                mapOf("logged" to logged, "isDelivery" to isDelivery, "deliveryRouteId" to deliveryRouteId, "email" to email))
    }

    fun sendPurchaseLog(purchaseLogModel : PurchaseLogModel){
        invokeMethod("onPurchaseLog", purchaseLogModel.toMap())
    }

    private fun sendUrl(url : String){
        invokeMethod("setupMapCloudUrl", url)
    }

    private fun removeMapCloudAccount(){
        analyticsWrapper.removeMapCloudAccount()
    }

    /**
     * The title is read inside the posted block, so Dart gets its value at the moment the main
     * loop runs the task, not at call time.
     */
    private fun replyEmail(result: MethodChannel.Result){
        mainLoopHandler.post {
            result.success(mapCloudWrapper.title)
        }
    }

    /**
     * The holder selects the route first, and then the delivery repository clears its prompt for
     * that same id.
     */
    private fun loginWithDeliveryRoute(id : String){
        mapCloudRepository.selectRoute(id)
        deliveryRepository.clearRoutePrompt(id)
    }

    /**
     * isVisible is read twice. If it is true at the first read, a sync starts and Dart is normally
     * answered true. If it is false, no sync starts and Dart gets false. Either way the answer is
     * posted to the main loop.
     */
    private fun trySilentLogin(result: MethodChannel.Result){
        if(mapCloudWrapper.isVisible){
            AccountSyncTask.startSync()
        }
        mainLoopHandler.post { result.success(mapCloudWrapper.isVisible) }
    }

    /**
     * Like replyEmail, this reads the value inside the posted block. Here the value is the session
     * name.
     */
    private fun replyUU(result: MethodChannel.Result){
        mainLoopHandler.post {
            result.success(mapCloudWrapper.name)
        }
    }

    private fun logout(){
        // This only signs the session out and sends no reply to Dart.
        mapCloudWrapper.logOut(false)
    }

    private fun syncLicense(){
        // The sync logic is taken from the application's static accessor, not from a constructor
        // dependency.
        GpsStateAwareApplication.getMapCloudSyncLogic().triggerSync()
    }

    private fun sendSimpleUse(allow : Boolean){
        invokeMethod("allowToSimpleUseWithoutLicense", allow)
    }

    private fun subscribeSimpleUse(){
        // Each pending value reaches Dart as allowToSimpleUseWithoutLicense.
        disposableDelegate.add(mapCloudRepository.observePending()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext { sendSimpleUse(it) }
                .subscribe())
    }

    private fun subscribeUrl(){
        // Values from observeRouteId are sent under the method name setupMapCloudUrl.
        disposableDelegate.add(mapCloudRepository.observeRouteId()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext { sendUrl(it) }
                .subscribe())
    }

    private fun subscribeLicenseCheck(){
        disposableDelegate.add(mapCloudRepository.observeCompleted()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext { sendLicenseChecked(it) }
                .subscribe())
    }

    private fun sendLicenseChecked(isEnded : Boolean){
        invokeMethod("onMapCloudLicenseChecked", isEnded)
    }

    private fun subscribeCanceled(){
        // Only true values from observeActive reach Dart. A false value is dropped, so Dart is
        // never told that the state became inactive.
        disposableDelegate.add(mapCloudRepository.observeActive()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext {
                    if(it){
                        notifyCanceled()
                    }
                }
                .subscribe())
    }

    private fun subscribeOnBack(){
        // Every pulse value is passed unchanged to setupMapCloudOnBack.
        disposableDelegate.add(mapCloudRepository.observePulse()
                .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
                .observeOn(ProviderRegistry.getInstance().primaryProvider)
                .doOnError {  }
                .doOnNext {  sendOnBack(it) }
                .subscribe())
    }

    private fun sendOnBack(isEnded : Boolean){
        invokeMethod("setupMapCloudOnBack", isEnded)
    }

    fun sendUpdateShowRate(){
        invokeMethod("updateShowRateWasShow", null)
    }

    fun sendCleanShowRate(){
        invokeMethod("cleanShowRate", null)
    }

    private fun sendLoginJson(json: String) {
        invokeMethod("setupMapCloudLoginJson", json)
    }

    companion object {
        /**
         * A MethodChannel only routes calls between two sides that use the same name, so the Dart
         * side must use this exact string.
         */
        private const val CHANNEL_NAME = "pl.galnovex.common.flutter/mapCloudChannel"
    }
}
