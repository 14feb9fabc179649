/*
 * Constructors for a function reference that pass arity, receiver, owner class, name, signature
 * and flags to the superclass. The first two constructors use no bound receiver.
 */
package unnamed;

public class SimpleFunctionReference extends FunctionReference {
    public SimpleFunctionReference(
        int arity,
        KDeclarationContainer owner,
        String name,
        String signature
    ) {
        // The owner's Java class is obtained through a cast, and the flags are 1 unless the owner
        // is a KClass, in which case they are 0.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    public SimpleFunctionReference(
        int arity,
        java.lang.Class owner,
        String name,
        String signature,
        int flags
    ) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public SimpleFunctionReference(
        int arity,
        Object receiver, 
        java.lang.Class owner, 
        String name, 
        String signature, 
        int flags
    ) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
