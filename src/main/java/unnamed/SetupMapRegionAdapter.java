/*
 * Wraps MapAboutViewModel.setupMapRegionInfo as a one-argument Kotlin function bound to the given
 * ViewModel, so that fetchMapVersion can call it for each emitted value.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SetupMapRegionAdapter extends FunctionReference implements Function1 {
    public SetupMapRegionAdapter(Object obj) {
        super(1, obj, MapAboutViewModel.class, "setupMapRegionInfo", "setupMapRegionInfo(Ljava/lang/String;)V", 0);
    }

    public void invokeSetupMapRegion(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((MapAboutViewModel) this.receiver).setupMapRegionInfo(p0);
    }

    @Override
    public Object invoke(Object obj) {
        invokeSetupMapRegion((String) obj);
        return Unit.INSTANCE;
    }
}
