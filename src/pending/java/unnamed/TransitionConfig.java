/*
 * Self-typed base for option objects carrying a TransitionProvider, which defaults to
 * EmptyTransitions.factory(). equals and hashCode depend only on transition, and clone returns
 * Object.clone's shallow copy, typed as CHILD.
 */
package unnamed;

public abstract class TransitionConfig<CHILD extends TransitionConfig<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public TransitionProvider<? super TranscodeType> transition = EmptyTransitions.factory();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransitionConfig)) {
            return false;
        }
        TransitionConfig<?, ?> other = (TransitionConfig) o;
        // Any two TransitionConfig instances with equal transitions are equal, whatever their
        // concrete classes.
        if (NullSafe.bothNullOrEqual(this.transition, other.transition)) {
            return true;
        }
        return false;
    }

    public final TransitionProvider<? super TranscodeType> getTransition() {
        return this.transition;
    }

    @Override
    public int hashCode() {
        TransitionProvider<? super TranscodeType> transition = this.transition;
        return transition != null ? transition.hashCode() : 0;
    }

    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Wrapping the checked exception lets clone declare none; implementing Cloneable means
            // super.clone does not throw it.
            throw new RuntimeException(e);
        }
    }
}
