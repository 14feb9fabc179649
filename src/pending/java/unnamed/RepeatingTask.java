package unnamed;

import kotlin.jvm.functions.Function0;

public final class RepeatingTask extends Task2 {
    public final Function0<Long> block;

    public RepeatingTask(String name, Function0<Long> block) {
        // The second argument takes its default value, true.
        super(name, true);
        this.block = block;
    }

    @Override
    public long nextTime() {
        // The block chooses the returned value; a null result throws NullPointerException when
        // unboxed.
        return (Long) this.block.invoke();
    }
}
