/*
 * Deferred callback that builds and shows the CB overlay for one activity; onRecordingStateChanged
 * gives it to ActivityHelper.runWhenReady when the content is not ready yet.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import kotlin.jvm.functions.Function0;
import unnamed.FunctionBase;
import kotlin.Unit;

public final class ShowContentAction extends FunctionBase implements Function0 {
    public final CbRadioActivity activity;

    public ShowContentAction(CbRadioActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void invoke_2() {
        CbRadioActivity.setupCbView(activity);
    }

    @Override
    public Object invoke() {
        // The value is returned as Unit to satisfy the Kotlin Function0 contract.
        this.invoke_2();
        return Unit.INSTANCE;
    }
}
