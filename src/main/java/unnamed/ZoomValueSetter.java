/*
 * A function reference bound to a MutableValue: each invoke casts its argument to Float and stores
 * it with setValue. The view model binds it to zoomLevel and feeds it map rotation speed values.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ZoomValueSetter extends FunctionReference implements Transformer4 {
    public ZoomValueSetter(Object receiver) {
        super(1, receiver, MutableValue.class, "setValue", "setValue(Ljava/lang/Object;)V", 0);
    }

    public final void setZoom(Float value) {
        ((MutableValue) this.receiver).setValue(value);
    }

    @Override
    public Object invoke(Object obj) {
        setZoom((Float) obj);
        return Unit.INSTANCE;
    }
}
