package unnamed;

public final class CsdFactory implements ObjectProvider<RawProvider> {

    public static RawProvider create(Bundle2 screens, ResourceProvider instanceId) {
        // The createCsd result goes through checkNotNull before it is returned.
        return Wrappers.checkNotNull(BpkResolver.createCsd(screens, instanceId));
    }

}
