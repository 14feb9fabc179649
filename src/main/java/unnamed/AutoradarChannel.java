/*
 * Receives calls from Flutter and hands each one to a handler, which either answers at once or
 * submits a native task or event through EventBus2 and answers when that task's callback fires.
 * Missing arguments fall back to defaults: -1 for ints, "" for strings and true for rightSide.
 * Callback answers go through static post helpers, which hand the reply to mainLoopHandler. Road
 * block updates returned by radar reports are stored in roadBlockUpdateRepository inside the same
 * posted runnable, just before the reply, so the update always comes first.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Set;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.detour.task.SetRouteDetourTask;
import pl.galnovex.common.jni.MapGpsPoint;
import pl.galnovex.common.jni.RoadBlockUpdateEntity;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Bridges the Flutter channel "pl.galnovex.common.flutter/autoradar" to native tasks. Replies from
 * task callbacks are posted through mainLoopHandler, and every failed submission is answered with
 * an error rather than left hanging.
 */
public final class AutoradarChannel {
    /**
     * Holds no state; Companion declares no members.
     */
    public static final Companion COMPANION = new Companion(null);

    // Icon ids for which no confirmation is offered
    public static final Set<Integer> ignoredIconIds = SetsKt.setOf(new Integer[]{1131, 1132, 1482, 1769});

    /**
     * Written only from the posted runnables of the two radar report paths, and only when the task
     * hands back a non-null update.
     */
    public final RoadBlockUpdateRepository roadBlockUpdateRepository;
    /**
     * Task callbacks and caught submission failures post their replies here instead of calling
     * Result from the thread they run on.
     */
    public final Handler mainLoopHandler;
    public final MethodChannel methodChannel;

    public AutoradarChannel(BinaryMessenger binaryMessenger, RoadBlockUpdateRepository roadBlockUpdateRepository,
                             Handler mainLoopHandler) {
        Intrinsics.checkNotNull(binaryMessenger, "binaryMessenger");
        Intrinsics.checkNotNull(roadBlockUpdateRepository, "roadBlockUpdateRepository");
        Intrinsics.checkNotNull(mainLoopHandler, "mainLoopHandler");
        this.roadBlockUpdateRepository = roadBlockUpdateRepository;
        this.mainLoopHandler = mainLoopHandler;
        this.methodChannel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/autoradar");

        // Registering here means dispatch can begin as soon as the constructor runs. The lambda
        // passes this explicitly because handleMethodCall is static.
        this.methodChannel.setMethodCallHandler((methodCall, result) -> handleMethodCall(this, methodCall, result));
    }

    /**
     * Only the first character of type, plus rightSide and additionalInfoChar, reach the report
     * task. The callback stores any road block update and then replies with the negation of
     * withDetour: a callback with withDetour true answers false.
     */
    public final void addRadar(final MethodCall call, final MethodChannel.Result result) {
        AutoradarData data = parseAutoradarData(call);

        // Guards charAt(0) below, which would throw on an empty type; a missing type was already
        // turned into "" by parseAutoradarData.
        if (data.getType().length() == 0) {
            result.success(false);
        } else {
            try {
                AutoRadarReportTask task = new AutoRadarReportTask(
                        data.getType().charAt(0), data.isRightSide(), data.getAdditionalInfoChar(),
                        (withDetour, blockUpdate) -> postReturnResult(this, result, withDetour, blockUpdate));
                EventBus2.getInstance().execute(task);
            } catch (Exception e) {
                // A throw from the task constructor or from execute is answered as
                // AUTORADAR_TASK_ERROR through the handler, the same way callback replies are
                // delivered.
                this.mainLoopHandler.post(() -> replyReturnError(result, e));
            }
        }
    }

    /**
     * Missing externalId or category become -1 and go to the ConfirmLogicSingleton check
     * unchanged. When that check fails the answer is false, and nothing is tracked or submitted.
     * Otherwise a DeselectEvent is submitted, and the boolean its callback receives is passed back
     * unchanged.
     */
    public final void rejectAutoradarObject(final MethodCall call, final MethodChannel.Result result) {
        Integer num = (Integer) call.argument("externalId");
        final int externalId = num != null ? num.intValue() : -1;
        Integer num2 = (Integer) call.argument("category");
        int category = num2 != null ? num2.intValue() : -1;
        if (!ConfirmLogicSingleton.getInstance().confirm(externalId, category)) {
            result.success(false);
            return;
        }
        // Runs before submission, so the reject is tracked even if execute then throws.
        ConfirmTracker.INSTANCE.trackAutoradarReject();
        try {
            EventBus2.getInstance().execute(new DeselectEvent(externalId, z -> postSayResult(this, result, z)));
        } catch (Exception e) {
            this.mainLoopHandler.post(() -> replySayError(result, e));
        }
    }

    /**
     * Uses the same gate and defaults as rejectAutoradarObject, but tracks a confirm and submits a
     * SelectEvent. Its boolean callback value is the reply.
     */
    public final void confirmAutoradarObject(MethodCall call, final MethodChannel.Result result) {
        Integer num = (Integer) call.argument("externalId");
        final int externalId = num != null ? num.intValue() : -1;
        Integer num2 = (Integer) call.argument("category");
        int category = num2 != null ? num2.intValue() : -1;
        if (!ConfirmLogicSingleton.getInstance().confirm(externalId, category)) {
            result.success(false);
            return;
        }
        ConfirmTracker.INSTANCE.trackAutoradarConfirm();
        try {
            EventBus2.getInstance().execute(new SelectEvent(externalId, z -> postConfirmResult(this, result, z)));
        } catch (Exception e) {
            this.mainLoopHandler.post(() -> replyConfirmError(result, e));
        }
    }

    /**
     * Builds the same report as addRadar but passes an extra true to the task constructor. The
     * reply is again the negation of withDetour, after any road block update is stored.
     */
    public final void addRadarSkipDetour(final MethodCall call, final MethodChannel.Result result) {
        AutoradarData data = parseAutoradarData(call);
        if (data.getType().length() == 0) {
            result.success(false);
        } else {
            try {
                AutoRadarReportTask task = new AutoRadarReportTask(
                        data.getType().charAt(0), data.isRightSide(), data.getAdditionalInfoChar(), true,
                        (withDetour, blockUpdate) -> postSuperResult(this, result, withDetour, blockUpdate));
                EventBus2.getInstance().execute(task);
            } catch (Exception e) {
                this.mainLoopHandler.post(() -> replyAddSkipError(result, e));
            }
        }
    }

    /**
     * Builds the request from the call arguments. additionalInfoChar is the first character, or
     * (char) 0 when the argument is missing or empty. For example, additionalInfo "XY" gives 'X'
     * and keeps "XY" as the string, while a missing value gives 0 and "".
     */
    public final AutoradarData parseAutoradarData(MethodCall call) {
        String type = (String) call.argument("type");
        if (type == null) {
            type = "";
        }
        Boolean valueOf = (Boolean) call.argument("rightSide");
        boolean rightSide = valueOf != null ? valueOf.booleanValue() : true;
        String additionalInfo = (String) call.argument("additionalInfo");
        char additionalInfoChar = (additionalInfo == null || additionalInfo.length() == 0) ? (char) 0 : (char) additionalInfo.charAt(0);
        if (additionalInfo == null) {
            additionalInfo = "";
        }
        return new AutoradarData(type, rightSide, additionalInfo, additionalInfoChar);
    }

    /**
     * Submits a RoadCalculationTask with flag true, whose completion callback posts true. A null
     * return from execute is treated as a submission that will not call back, so false is posted
     * instead.
     */
    public final void cancelRoadBlockadeDetour(final MethodChannel.Result result) {
        try {
            EventBus2 taskSubmitter = EventBus2.getInstance();
            RoadCalculationTask task = new RoadCalculationTask(true, () -> postCancelDetour(this, result));
            if (taskSubmitter.execute(task) == null) {
                mainLoopHandler.post(() -> replyFalse(result));
            }
        }
        catch (Exception e) {
            mainLoopHandler.post(() -> replyCancelDetourError(result, e));
        }

    }

    /**
     * The reply is the int the detour callback receives. A null return from execute posts -1 in
     * its place.
     */
    public final void applyRoadBlockadeDetour(final MethodChannel.Result result) {
        try {
            EventBus2 taskSubmitter = EventBus2.getInstance();
            SetRouteDetourTask task = new SetRouteDetourTask(500, detour -> postApplyDetourResult(this, result, detour));

            if (taskSubmitter.execute(task) == null) {
                mainLoopHandler.post(() -> replyMinusOne(result));
            }
        } catch (Exception e) {
            mainLoopHandler.post(() -> replyApplyDetourError(result, e));
        }
    }

    /**
     * Answers synchronously, without submitting any task. An icon id in ignoredIconIds answers
     * false. A missing realIconId becomes -1, which is not in the set, so the decision falls to
     * shouldAutoConfirm; that call receives -1 if externalId is missing too.
     */
    public final void canShowConfirmForAutoradarObject(MethodCall call, MethodChannel.Result result) {
        Integer num = (Integer) call.argument("externalId");
        int externalId = num != null ? num.intValue() : -1;
        Integer num2 = (Integer) call.argument("realIconId");
        int iconId = num2 != null ? num2.intValue() : -1;
         if (ignoredIconIds.contains(Integer.valueOf(iconId))) {
             result.success(false);
         } else {
             result.success(Boolean.valueOf(ConfirmLogicSingleton.getInstance().shouldAutoConfirm(externalId)));
         }
    }

    /**
     * Runs an anonymous task on the MAP executor that reads the last GPS point. onEnd then posts a
     * reply: a map with keys "lat" and "lon", or null when no point was available or the read
     * threw.
     */
    public final void getCurrentGpsPosition(MethodChannel.Result result) {
        try {
            EventBus2.getInstance().execute(new AbstractNativeTask() {
                // Set in runInNativeThread and read later in replyCurrentPosition, after onEnd has
                // posted it; null means no position.
                public MapGpsPoint gpsPoint;

                @Override
                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.MAP;
                }

                @Override
                public void runInNativeThread() {
                    try {
                        this.gpsPoint = GpsStateAwareApplication.getAutoMapa().getLastMapGpsPoint();
                    } catch (Exception e) {
                        // A failed read turns into a null reply rather than an error.
                        this.gpsPoint = null;
                    }
                }

                @Override
                public void onEnd() {
                    // AutoradarChannel.this reaches the outer instance's handler from inside the
                    // anonymous task.
                    AutoradarChannel.this.getMainHandler().post(() -> replyCurrentPosition(result));
                }

                private void replyCurrentPosition(MethodChannel.Result result) {
                    if (gpsPoint != null) {
                        Intrinsics.checkNotNull(gpsPoint);
                        result.success(MapsKt.mapOf(
                                TuplesKt.to("lat", gpsPoint.getLatitude()),
                                TuplesKt.to("lon", gpsPoint.getLongitude())
                        ));
                    } else {
                        result.success(null);
                    }
                }
            });
        } catch (Exception e) {
            // Only submission failures arrive here; this error is sent directly rather than
            // posted.
            result.error("AUTORADAR_TASK_ERROR", e.getMessage(), null);
        }
    }

    /**
     * This is the static entry point for every channel call. A handler exception that escapes its
     * own catch is posted as AUTORADAR_CHANNEL_ERROR. One example is a ClassCastException when an
     * argument has an unexpected type.
     */
    public static final void handleMethodCall(AutoradarChannel autoradarChannel, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(result, "result");

        try {
            // Switching on a null String throws NullPointerException. Mapping null to "" sends it
            // to default, which answers notImplemented.
            switch (call.method != null ? call.method : "") {
                case "addRadar": {
                    autoradarChannel.addRadar(call, result);
                    return;
                }
                case "rejectAutoradarObject": {
                    autoradarChannel.rejectAutoradarObject(call, result);
                    return;
                }
                case "confirmAutoradarObject": {
                    autoradarChannel.confirmAutoradarObject(call, result);
                    return;
                }
                case "getCurrentGpsPosition": {
                    autoradarChannel.getCurrentGpsPosition(result);
                    return;
                }

                case "cancelRoadBlockadeDetour": {
                    autoradarChannel.cancelRoadBlockadeDetour(result);
                    return;
                }
                case "canShowConfirmForAutoradarObject": {
                    autoradarChannel.canShowConfirmForAutoradarObject(call, result);
                    return;
                }
                case "applyRoadBlockadeDetour": {
                    autoradarChannel.applyRoadBlockadeDetour(result);
                    return;
                }
                case "addRadarSkipDetour": {
                    autoradarChannel.addRadarSkipDetour(call, result);
                    return;
                }
                default: {
                    result.notImplemented();
                    return;
                }
            }
        } catch (Exception e) {
            autoradarChannel.mainLoopHandler.post(() -> replyChannelError(result, e));
        }
    }

    public final Handler getMainHandler() {
        return mainLoopHandler;
    }

    /**
     * Each reply helper answers the given Result with a fixed or passed-in value; they run inside
     * runnables posted to mainLoopHandler.
     */
    public static final void replyInt(MethodChannel.Result result, int value) {
        result.success(value);
    }

    public static final void replyTrue(MethodChannel.Result result) {
        result.success(true);
    }

    public static final void replyFalse(MethodChannel.Result result) {
        result.success(false);
    }

    public static final void replyBoolean(MethodChannel.Result result, boolean value) {
        result.success(value);
    }

    public static final void replyMinusOne(MethodChannel.Result result) {
        result.success(-1);
    }

    /**
     * All the task error helpers share code AUTORADAR_TASK_ERROR and send no details. The message
     * is whatever getMessage returns, possibly null.
     */
    public static final void replyApplyDetourError(MethodChannel.Result result,
                                              Exception e) {
        result.error(
                "AUTORADAR_TASK_ERROR",
                e.getMessage(),
                (Object)null
        );
    }

    public static final void replyCancelDetourError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_TASK_ERROR", e.getMessage(), (Object) null);
    }

    public static final void replyAddSkipError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_TASK_ERROR", e.getMessage(), (Object) null);
    }

    public static final void replySayError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_TASK_ERROR", e.getMessage(), (Object) null);
    }

    public static final void replyReturnError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_TASK_ERROR", e.getMessage(), (Object) null);
    }

    public static final void replyConfirmError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_TASK_ERROR", e.getMessage(), (Object) null);
    }

    /**
     * Uses its own code so that dispatcher-level failures can be told apart from task submission
     * failures.
     */
    public static void replyChannelError(MethodChannel.Result result, Exception e) {
        result.error("AUTORADAR_CHANNEL_ERROR", e.getMessage(), null);
    }

    /**
     * Task callbacks call these post helpers from whatever thread the task finishes on; each one
     * only posts the matching reply.
     */
    public static final void postCancelDetour(AutoradarChannel this$0, MethodChannel.Result result) {
        this$0.mainLoopHandler.post(() -> replyTrue(result));
    }


    public static final void postConfirmResult(AutoradarChannel this$0, MethodChannel.Result result, boolean withDetour) {
        this$0.mainLoopHandler.post(() -> replyBoolean(result, withDetour));
    }


    public static final void postSayResult(AutoradarChannel this$0, MethodChannel.Result result, boolean withDetour) {
        this$0.mainLoopHandler.post(() -> replyBooleanPosted(result, withDetour));
    }

    /**
     * Used by addRadar. The repository update and the reply both run inside one posted runnable.
     */
    public static final void postReturnResult(AutoradarChannel this$0, MethodChannel.Result result, boolean withDetour,
                                         RoadBlockUpdateEntity bVar) {
        this$0.mainLoopHandler.post(() -> handleRoadBlockUpdateDirect(bVar, this$0, result, withDetour));
    }

    public static final void postApplyDetourResult(AutoradarChannel this$0, MethodChannel.Result result, int newTarget) {
        this$0.mainLoopHandler.post(() -> replyInt(result, newTarget));
    }

    /**
     * Used by addRadarSkipDetour; same sequence as postReturnResult.
     */
    public static final void postSuperResult(AutoradarChannel this$0, MethodChannel.Result result, boolean withDetour, RoadBlockUpdateEntity bVar) {
        this$0.mainLoopHandler.post(() -> handleRoadBlockUpdate(bVar, this$0, result, withDetour));
    }



    public static final void replyBooleanPosted(MethodChannel.Result result, boolean value) {
        result.success(value);
    }

    /**
     * A null entity skips the repository, but the reply is sent either way. For example, z false
     * answers true.
     */
    public static final void handleRoadBlockUpdate(RoadBlockUpdateEntity bVar, AutoradarChannel autoradarChannel,
                                              MethodChannel.Result result, boolean z) {
        if (bVar != null) {
            autoradarChannel.roadBlockUpdateRepository.update(bVar);
        }
        result.success(Boolean.valueOf(!z));
    }

    /**
     * Same steps as handleRoadBlockUpdate, reached from the addRadar path.
     */
    public static final void handleRoadBlockUpdateDirect(RoadBlockUpdateEntity bVar, AutoradarChannel autoradarChannel, MethodChannel.Result result, boolean z) {
        if (bVar != null) {
            autoradarChannel.roadBlockUpdateRepository.update(bVar);
        }
        result.success(Boolean.valueOf(!z));
    }

    public static final class Companion {
        /**
         * The marker parameter is ignored; this constructor delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
