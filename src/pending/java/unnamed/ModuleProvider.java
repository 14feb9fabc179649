package unnamed;

/**
 * Supplies two dependencies, a PrimaryComponent and a PlanIterator.
 */
public interface ModuleProvider {
    PrimaryComponent getPrimary();

    PlanIterator getSecondary();
}
