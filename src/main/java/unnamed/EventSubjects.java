/*
 * Holds one Boolean BehaviorSubject per lifecycle signal (start, poll, flip, resume, pause, reset,
 * stop, finish), each seeded with false, plus a PublishSubject that carries dialog params. Each
 * trigger method pushes true and then false, so subscribers see a short pulse and the subject's
 * stored value is back to false once the call returns. The getters hand out hide() views, so
 * consumers can observe but cannot emit through them. A subscriber to a Boolean stream first
 * receives the current value, normally false, and only later pulses mark real triggers.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EventSubjects {
    /**
     * The eight Boolean subjects share one rule: they start at false and every trigger ends on
     * false, so false is the value replayed between triggers.
     */
    public final BehaviorSubject<Boolean> startSubject;
    public final BehaviorSubject<Boolean> pollSubject;
    public final BehaviorSubject<Boolean> flipSubject;
    public final BehaviorSubject<Boolean> resumeSubject;
    public final BehaviorSubject<Boolean> pauseSubject;
    public final BehaviorSubject<Boolean> resetSubject;
    public final BehaviorSubject<Boolean> stopSubject;
    public final BehaviorSubject<Boolean> finishSubject;
    /**
     * Unlike the Boolean subjects this has no seed and replays nothing: params emitted before
     * someone subscribes are not delivered to that subscriber.
     */
    public final PublishSubject<BlockadeDialogParams> paramsSubject;

    public EventSubjects() {
        // createDefault(FALSE) gives the subject a value at once, so a new subscriber gets false
        // immediately instead of waiting; the same pattern repeats for each Boolean subject below.
        BehaviorSubject publishSubjectCreateDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault, "createDefault(...)");
        this.finishSubject = publishSubjectCreateDefault;
        BehaviorSubject publishSubjectCreateDefault2 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault2, "createDefault(...)");
        this.startSubject = publishSubjectCreateDefault2;
        BehaviorSubject publishSubjectCreateDefault3 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault3, "createDefault(...)");
        this.resetSubject = publishSubjectCreateDefault3;
        BehaviorSubject publishSubjectCreateDefault4 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault4, "createDefault(...)");
        this.resumeSubject = publishSubjectCreateDefault4;
        BehaviorSubject publishSubjectCreateDefault5 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault5, "createDefault(...)");
        this.stopSubject = publishSubjectCreateDefault5;
        BehaviorSubject publishSubjectCreateDefault6 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault6, "createDefault(...)");
        this.pauseSubject = publishSubjectCreateDefault6;
        BehaviorSubject publishSubjectCreateDefault7 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault7, "createDefault(...)");
        this.flipSubject = publishSubjectCreateDefault7;
        PublishSubject<BlockadeDialogParams> publishSubjectCreate = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreate, "create(...)");
        this.paramsSubject = publishSubjectCreate;
        BehaviorSubject publishSubjectCreateDefault8 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault8, "createDefault(...)");
        this.pollSubject = publishSubjectCreateDefault8;
    }

    /**
     * Null params are rejected by the Kotlin check before reaching the subject; otherwise the
     * value goes only to current subscribers of getParamsEvents.
     */
    public final void emitParams(BlockadeDialogParams blockadeDialogParams) {
        Intrinsics.checkNotNullParameter(blockadeDialogParams, "params");
        this.paramsSubject.onNext(blockadeDialogParams);
    }

    /**
     * hide() wraps the subject so the returned Observable cannot be cast back to a Subject; the
     * first item on subscribe is the replayed current value.
     */
    public final Observable<Boolean> getStartEvents() {
        Observable<Boolean> asObservable = this.startSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    public final Observable<Boolean> getPollEvents() {
        Observable<Boolean> asObservable = this.pollSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    /**
     * Emits true then false in that order; if the false were dropped, the subject would keep true
     * and every later subscriber would replay a stale start. Consumers that care about triggers
     * filter for true.
     */
    public final void triggerStart() {
        this.startSubject.onNext(Boolean.TRUE);
        this.startSubject.onNext(Boolean.FALSE);
    }

    /**
     * Same true-then-false pulse as triggerStart, on the flip subject.
     */
    public final void triggerFlip() {
        this.flipSubject.onNext(Boolean.TRUE);
        this.flipSubject.onNext(Boolean.FALSE);
    }

    public final Observable<Boolean> getResumeEvents() {
        Observable<Boolean> asObservable = this.resumeSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    /**
     * Pulses the finish subject; a finish subscriber sees false on subscribe, then true and false
     * for each call.
     */
    public final void triggerFinish() {
        this.finishSubject.onNext(Boolean.TRUE);
        this.finishSubject.onNext(Boolean.FALSE);
    }

    public final void triggerResume() {
        this.resumeSubject.onNext(Boolean.TRUE);
        this.resumeSubject.onNext(Boolean.FALSE);
    }

    public final void triggerPause() {
        this.pauseSubject.onNext(Boolean.TRUE);
        this.pauseSubject.onNext(Boolean.FALSE);
    }

    /**
     * Unlike the Boolean getters, a subscriber here gets nothing on subscribe, only params emitted
     * afterwards.
     */
    public final Observable<BlockadeDialogParams> getParamsEvents() {
        Observable<BlockadeDialogParams> asObservable = this.paramsSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    public final Observable<Boolean> getPauseEvents() {
        Observable<Boolean> asObservable = this.pauseSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    /**
     * Pulses the poll subject, which getPollEvents exposes.
     */
    public final void triggerPoll() {
        this.pollSubject.onNext(Boolean.TRUE);
        this.pollSubject.onNext(Boolean.FALSE);
    }

    public final Observable<Boolean> getFinishEvents() {
        Observable<Boolean> asObservable = this.finishSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    /**
     * Pulses the reset subject; the stored value is false again when this returns.
     */
    public final void triggerReset() {
        this.resetSubject.onNext(Boolean.TRUE);
        this.resetSubject.onNext(Boolean.FALSE);
    }

    public final Observable<Boolean> getStopEvents() {
        Observable<Boolean> asObservable = this.stopSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    public final Observable<Boolean> getFlipEvents() {
        Observable<Boolean> asObservable = this.flipSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    public final Observable<Boolean> getResetEvents() {
        Observable<Boolean> asObservable = this.resetSubject.hide();
        Intrinsics.checkNotNullExpressionValue(asObservable, "hide(...)");
        return asObservable;
    }

    /**
     * Pulses the stop subject; like the others, two calls in a row give subscribers true, false,
     * true, false.
     */
    public final void triggerStop() {
        this.stopSubject.onNext(Boolean.TRUE);
        this.stopSubject.onNext(Boolean.FALSE);
    }
}
