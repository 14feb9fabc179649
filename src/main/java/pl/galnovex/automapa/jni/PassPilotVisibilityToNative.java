package pl.galnovex.automapa.jni;

/**
 * The brand's pilot visibility receiver, resolved by ActivityClassResolver.
 */
public class PassPilotVisibilityToNative extends pl.galnovex.common.jni.PassPilotVisibilityToNative {

}
