/*
 * Links native route events with the Flutter side over a MethodChannel. attachMessenger must run
 * first: it creates the channel, queues an onInitialize call, installs the handler for calls from
 * Flutter, and subscribes to four repository observables. Until then, every notify method finds
 * the channel null and drops its message. Each observable emission of true posts one outgoing call
 * through mainLoopHandler. Subscriptions are handed to the weakly referenced listener, and when
 * that listener is gone no subscription is made.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * MethodChannel for receiving possible currently navigated route change
 */
public final class RouteChangeChannel {
	public static final Companion companion;
	public static final Logger logger;
	public final Handler mainLoopHandler;
	/**
	 * Weakly held, so this channel does not keep the listener alive. Each observe method reads it
	 * once and skips subscribing if it has been cleared.
	 */
	public final WeakReference<DisposableEventListener> disposableActivity;
	public final ViewToggleHolder routeChangeRepository;
	public final AllowTrackingAction startNavigationUseCase;
	public final ProviderRegistry appSchedulers;
	public MethodChannel channel;

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public RouteChangeChannel(AllowTrackingAction startNavigationUseCase, ViewToggleHolder routeChangeRepository, WeakReference<DisposableEventListener> disposableActivity, ProviderRegistry appSchedulers, Handler mainLoopHandler) {
		super();
		Intrinsics.checkNotNullParameter(startNavigationUseCase, "startNavigationUseCase");
		Intrinsics.checkNotNullParameter(routeChangeRepository, "routeChangeRepository");
		Intrinsics.checkNotNullParameter(disposableActivity, "disposableActivity");
		Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
		Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
		this.startNavigationUseCase = startNavigationUseCase;
		this.routeChangeRepository = routeChangeRepository;
		this.disposableActivity = disposableActivity;
		this.appSchedulers = appSchedulers;
		this.mainLoopHandler = mainLoopHandler;
	}

	public final boolean postInitialize() {
		final RouteChangeChannel routeChannel = this;
		// Handler.post returns true when the Runnable was queued. The Flutter call runs later on
		// the handler's looper, and Flutter requires that to be the platform main thread.
		return mainLoopHandler.post(() -> notifyInitialize(routeChannel));
	}

	public static final void notifyInitialize(RouteChangeChannel routeChannel) {
		MethodChannel methodChannel = routeChannel.channel;
		if (methodChannel != null) {
			methodChannel.invokeMethod("onInitialize", null);
		}
	}

	public static final void handleMethodCall(RouteChangeChannel routeChannel, MethodCall call, MethodChannel.Result result) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(result, "<unused var>");
		String method = call.method;
		// Only these two incoming names are acted on, and any other method call is ignored.
		// onRouteRemove starts the reset task, while onNavigate only requests tracking.
		if (Intrinsics.areEqual(method, "onRouteRemove")) {
			routeChannel.runNavigationTask();
		} else if (Intrinsics.areEqual(method, "onNavigate")) {
			routeChannel.stopNavigation();
		}
	}

	public final boolean postNavigationFinished() {
		final RouteChangeChannel routeChannel = this;
		return mainLoopHandler.post(() -> notifyNavigationFinished(routeChannel));
	}

	public static final void notifyNavigationFinished(RouteChangeChannel routeChannel) {
		MethodChannel methodChannel = routeChannel.channel;
		if (methodChannel != null) {
			methodChannel.invokeMethod("onNavigationFinished", null);
		}
	}

	public final boolean postRouteReset() {
		final RouteChangeChannel routeChannel = this;
		return mainLoopHandler.post(() -> notifyRouteReset(routeChannel));
	}

	public static final void notifyRouteReset(RouteChangeChannel routeChannel) {
		MethodChannel methodChannel = routeChannel.channel;
		if (methodChannel != null) {
			methodChannel.invokeMethod("onRouteReset", null);
		}
	}

	public final boolean postFirstInitRoad() {
		final RouteChangeChannel routeChannel = this;
		return mainLoopHandler.post(() -> notifyFirstInitRoad(routeChannel));
	}

	public static final void notifyFirstInitRoad(RouteChangeChannel routeChannel) {
		// Sends a one-entry argument map holding the boolean from the car app service's
		// isCarAppActive(). It is read when the Runnable runs, not when it was posted.
		Map arguments = MapsKt.mapOf(PairFactoryKt.pairOf("androidAutoActive", AutoMapaCarAppService.Companion.isCarAppActive()));
		MethodChannel methodChannel = routeChannel.channel;
		if (methodChannel != null) {
			methodChannel.invokeMethod("onFirstInitRoad", arguments);
		}
	}

	public final boolean postRouteChangeAtFirstInit() {
		final RouteChangeChannel routeChannel = this;
		return mainLoopHandler.post(() -> notifyRouteChangeAtFirstInit(routeChannel));
	}

	public static final void notifyRouteChangeAtFirstInit(RouteChangeChannel routeChannel) {
		MethodChannel methodChannel = routeChannel.channel;
		if (methodChannel != null) {
			methodChannel.invokeMethod("onRouteChangeAtFirstInitRoad", null);
		}
	}

	public final void runNavigationTask() {
		AppBase.ignoreNewPhrase(false);
		AbstractNativeTask task = new RouteResetTask();
		final RouteChangeChannel routeChannel = this;
		// The end listener runs once the task finishes, so onRouteReset and the tracking request
		// both wait for the reset task that the event bus dispatches.
		task.setInternalOnEndListener(() -> resetAndStopNavigation(routeChannel));
		EventBus2.getDefault().post(task);
	}

	public final void stopNavigation() {
		AppBase.ignoreNewPhrase(false);
		// Unlike runNavigationTask, this posts no task and sends nothing to Flutter.
		startNavigationUseCase.requestTracking();
	}

	public final void attachMessenger(BinaryMessenger binaryMessenger) {
		Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
		channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/route_change_channel");
		// onInitialize is queued rather than sent, so it reaches Flutter only when mainLoopHandler
		// next processes its queue.
		postInitialize();
		MethodChannel methodChannel = channel;
		if (methodChannel != null) {
			final RouteChangeChannel routeChannel = this;
			methodChannel.setMethodCallHandler((call, result) -> handleMethodCall(routeChannel, call, result));
		}

		// Calling attachMessenger again replaces the channel and subscribes again, so each true
		// emission would then post its call twice.
		subscribeAll();
	}

	/**
	 * Pairs each repository observable with one outgoing method: click with onNavigationFinished,
	 * dismiss with onFirstInitRoad, refresh with onRouteReset, and state with
	 * onRouteChangeAtFirstInitRoad.
	 */
	public final void subscribeAll() {
		observeNavigation();
		observeRouteChanges();
		observeFirstRoute();
		observeRouteRemove();
	}

	public final void observeNavigation() {
		DisposableEventListener view = disposableActivity.get();
		if (view != null) {
			// Subscription work runs on the injected registry's secondary provider, and emissions
			// arrive on the singleton registry's primary provider.
			Observable observable = routeChangeRepository
					.clickObservable()
					.subscribeOn(appSchedulers.getSecondaryProvider())
					.observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
			// The error callback discards the throwable.
			Function1 errorHandler = (Function1<Throwable, Unit>) e -> ignoreNavigationError(e);
			final RouteChangeChannel routeChannel = this;
			Disposable disposable = observable
					.doOnError(o -> invokeNavigationError(errorHandler, o))
					.doOnNext(o -> invokeNavigationNext((Function1<Boolean, Unit>) b -> onNavigationFinishedConfirmed(routeChannel, b), o))
					.subscribe();
			Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
			// The Disposable goes to the listener; this class keeps no reference to it.
			view.onEvent(disposable);
		}
	}

	public final void observeRouteChanges() {
		DisposableEventListener view = disposableActivity.get();
		if (view != null) {
			Observable observable = routeChangeRepository
					.dismissObservable()
					.subscribeOn(appSchedulers.getSecondaryProvider())
					.observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
			Function1 errorHandler = (Function1<Throwable, Unit>) e -> ignoreFirstInitRoadError(e);
			final RouteChangeChannel routeChannel = this;
			Disposable disposable = observable
					.doOnError(o -> invokeFirstInitRoadError(errorHandler, o))
					.doOnNext(o -> invokeFirstInitRoadNext((Function1<Boolean, Unit>) b -> handleRouteChangeConfirmed(routeChannel, b), o))
					.subscribe();
			Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
			view.onEvent(disposable);
		}
	}

	public final void observeFirstRoute() {
		DisposableEventListener view = disposableActivity.get();
		if (view != null) {
			Observable observable = routeChangeRepository
					.refreshObservable()
					.subscribeOn(appSchedulers.getSecondaryProvider())
					.observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
			Function1 errorHandler = (Function1<Throwable, Unit>) e -> ignoreRouteResetError(e);
			final RouteChangeChannel routeChannel = this;
			Disposable disposable = observable
					.doOnError(o -> invokeRouteResetError(errorHandler, o))
					.doOnNext(o -> invokeRouteResetNext((Function1<Boolean, Unit>) b -> onRouteResetConfirmed(routeChannel, b), o))
					.subscribe();
			Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
			view.onEvent(disposable);
		}
	}

	public final void observeRouteRemove() {
		DisposableEventListener view = disposableActivity.get();
		if (view != null) {
			Observable observable = routeChangeRepository
					.stateObservable()
					.subscribeOn(appSchedulers.getSecondaryProvider())
					.observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
			Function1 errorHandler = (Function1<Throwable, Unit>) e -> ignoreRouteStateError(e);
			final RouteChangeChannel routeChannel = this;
			Disposable disposable = observable
					.doOnError(o -> invokeRouteStateError(errorHandler, o))
					.doOnNext(o -> invokeRouteStateNext((Function1<Boolean, Unit>) b -> onRouteStateConfirmed(routeChannel, b), o))
					.subscribe();
			Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
			view.onEvent(disposable);
		}
	}

	/**
	 * Returns Unit because it is called as a Kotlin Function1; false emissions do nothing.
	 */
	public static final Unit onNavigationFinishedConfirmed(RouteChangeChannel routeChannel, Boolean confirmed) {
		if (confirmed) {
			routeChannel.postNavigationFinished();
		}

		return Unit.INSTANCE;
	}

	public static final Unit ignoreNavigationError(Throwable error) {
		return Unit.INSTANCE;
	}

	public static final Unit handleRouteChangeConfirmed(RouteChangeChannel routeChannel, Boolean confirmed) {
		if (confirmed) {
			routeChannel.postFirstInitRoad();
		}

		return Unit.INSTANCE;
	}

	public static final Unit ignoreFirstInitRoadError(Throwable error) {
		return Unit.INSTANCE;
	}

	public static final Unit onRouteResetConfirmed(RouteChangeChannel routeChannel, Boolean confirmed) {
		if (confirmed) {
			routeChannel.postRouteReset();
		}

		return Unit.INSTANCE;
	}

	public static final Unit ignoreRouteResetError(Throwable error) {
		return Unit.INSTANCE;
	}

	public static final Unit onRouteStateConfirmed(RouteChangeChannel routeChannel, Boolean confirmed) {
		if (confirmed) {
			routeChannel.postRouteChangeAtFirstInit();
			// The notification is only queued while resetState runs at once, so the state is
			// cleared before Flutter receives the call.
			routeChannel.routeChangeRepository.resetState();
		}

		return Unit.INSTANCE;
	}

	public static final Unit ignoreRouteStateError(Throwable error) {
		return Unit.INSTANCE;
	}

	/**
	 * Runs as the reset task's end listener: it queues onRouteReset and then requests tracking.
	 */
	public static final void resetAndStopNavigation(RouteChangeChannel routeChannel) {
		routeChannel.postRouteReset();
		routeChannel.startNavigationUseCase.requestTracking();
	}

	/**
	 * Adapts an RxJava callback to a Kotlin Function1. The value is untyped, so a mismatched type
	 * fails with ClassCastException inside the lambda.
	 */
	public static final void invokeNavigationError(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeNavigationNext(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeFirstInitRoadError(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeFirstInitRoadNext(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeRouteResetError(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeRouteResetNext(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeRouteStateError(Function1 function, Object value) {
		function.invoke(value);
	}

	public static final void invokeRouteStateNext(Function1 function, Object value) {
		function.invoke(value);
	}

	static {
		Companion companionInstance = new Companion((DefaultConstructorMarker) null);
		companion = companionInstance;
		logger = null;
	}

}
