/*
 * Interface returning a Listener3, a Delegate and a Component3.Builder, with a nested Builder that
 * takes Settings4 before building a Session.
 */
package unnamed;

public abstract interface Session
{
  public abstract Listener3 getListener();
  
  public abstract Delegate getOptions();
  
  public abstract Component3.Builder getDelegate();
  
  public static abstract interface Builder
  {
    public abstract Session build();
    
    public abstract Builder setSettings(Settings4 settings);
  }
}
