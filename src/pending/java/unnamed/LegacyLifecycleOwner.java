package unnamed;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    @Override
    androidx.lifecycle.const_ getLifecycle();
}
