/*
 * Keeps barcode-scan state in three BehaviorSubjects and exposes each one as a read-only
 * Observable, so a new subscriber first gets the latest value. prepare and clearState switch the
 * pending flag, but only while the current scan state reports getActive() true. setResult
 * publishes a result, clears the pending flag, then republishes the state with an empty string
 * after a delay. start and stop reset the scan state and drive the flash trigger.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScanViewModel extends DeferredResult {
    public final BehaviorSubject<BarcodeEntity> scanState = BehaviorSubject.createDefault(
            new BarcodeEntity(false, null));
    public final BehaviorSubject<Boolean> flashTrigger = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Boolean> resultPending = BehaviorSubject.createDefault(false);

    @Override
    public Observable<Boolean> queryFlag() {
        // hide() gives callers an Observable they cannot cast back to the subject to push values.
        Observable<Boolean> hide = resultPending.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");

        return hide;
    }

    @Override
    public void prepare() {
        BarcodeEntity barcodeEntity = scanState.getValue();
        // Emits only on a false-to-true change, so repeated calls while already pending emit
        // nothing.
        if (barcodeEntity != null && barcodeEntity.getActive() && Intrinsics.areEqual(resultPending.getValue(), false)) {
            resultPending.onNext(true);
        }
    }

    @Override
    public void setResult(BarcodeEntity barcodeEntity) {
        Intrinsics.checkNotNullParameter(barcodeEntity, "barcodeEntity");
        BarcodeEntity barcodeEntity2 = scanState.getValue();
        if (barcodeEntity2 != null && barcodeEntity2.getActive()) {
            scanState.onNext(barcodeEntity);
            clearState();
            // The delayed call keeps getActive() of the result but replaces its text with an empty
            // string; 250 is the delay passed to LibCore.postMainDelayed.
            LibCore.postMainDelayed(() -> republishState(barcodeEntity), 250L);
        }
    }

    private void republishState(BarcodeEntity barcodeEntity) {
        scanState.onNext(new BarcodeEntity(barcodeEntity.getActive(), ""));
    }

    @Override
    public void clearState() {
        BarcodeEntity barcodeEntity = scanState.getValue();
        if (barcodeEntity != null && barcodeEntity.getActive() && Intrinsics.areEqual(resultPending.getValue(), true)) {
            resultPending.onNext(false);
        }
    }

    @Override
    public Observable<BarcodeEntity> getResult() {
        Observable<BarcodeEntity> hide = scanState.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");

        return hide;
    }

    @Override
    public Observable<Boolean> queryBoolean() {
        Observable<Boolean> hide = flashTrigger.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");

        return hide;
    }

    @Override
    public void start() {
        flashTrigger.onNext(false);
        scanState.onNext(new BarcodeEntity(false, ""));
    }

    @Override
    public void stop() {
        // Pulses the trigger: current subscribers see true then false, while later subscribers
        // only get the final false.
        flashTrigger.onNext(true);
        scanState.onNext(new BarcodeEntity(true, ""));
        flashTrigger.onNext(false);
    }

    public BarcodeScanViewModel() {
    }
}
