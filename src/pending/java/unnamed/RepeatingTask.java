package unnamed;

public final class RepeatingTask extends Task2 {
    public final TaskBlock<Long> block;

    public RepeatingTask(String name, TaskBlock<Long> block) {
        // mask 2: the second argument takes its default value
        super(name, false, 2, null);
        this.block = block;
    }

    @Override
    public long nextTime() {
        // The block chooses the returned value; a null result throws NullPointerException when
        // unboxed.
        return (Long) this.block.invoke();
    }
}
