package unnamed;

public class SharedStateHolder extends AbstractSerializable {

    /**
     * Static and mutable: one handler is shared by all instances.
     */
    public static StubHandler shared = new StubHandler();

    // Notifies the handler, then always fails with a NullPointerException.
    @Override
    public StubDto createDto() {
        shared.handle(null);
        throw null;
    }
}
