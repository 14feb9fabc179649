package unnamed;

/**
 * Adds nothing to ContextBase; every argument passes straight to its constructor.
 */
public class ContextBinding extends ContextBase {
	public ContextBinding(final BindingOwner bindingOwner, ContextBinder contextBinder, ThemeViewModel themeViewModel) {
		super(bindingOwner, contextBinder, themeViewModel);
	}
}
