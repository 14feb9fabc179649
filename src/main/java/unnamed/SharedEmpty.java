/*
 * Shared singleton component whose base is built with a null argument.
 */
package unnamed;

public final class SharedEmpty extends ComponentBase2 
{
    public static final SharedEmpty INSTANCE = new SharedEmpty();
    
    public SharedEmpty() { 
      super(null); 
    } 
}
