package unnamed;

public abstract class AbstractStrategy extends SerializableTask {

    /**
     * Forwards all three arguments unchanged to applyStrategy.
     */
    @Override
    public void _applyStrategy(ActionContext actionContext, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(actionContext, listener, delayProvider);
    }

}
