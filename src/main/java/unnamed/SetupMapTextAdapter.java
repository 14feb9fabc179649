/*
 * Wraps MapAboutViewModel.setupMapTextInfo as a one-argument Kotlin function bound to the given
 * ViewModel, which fetchMapData calls for each emitted value.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SetupMapTextAdapter extends FunctionReference implements Function1 {
    public SetupMapTextAdapter(Object obj) {
        super(1, obj, MapAboutViewModel.class, "setupMapTextInfo", "setupMapTextInfo(Ljava/lang/String;)V", 0);
    }

    public void invokeSetupMapText(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((MapAboutViewModel) this.receiver).setupMapTextInfo(p0);
    }

    @Override
    public Object invoke(Object obj) {
        invokeSetupMapText((String) obj);
        return Unit.INSTANCE;
    }
}
