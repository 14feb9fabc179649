/*
 * Immutable description of a cryptographic request: a name, an int type, optional parameters and
 * the operation it serves. The two-argument form passes null parameters and CryptoOperation.ANY.
 */
package unnamed;

public class CryptoRequest implements Marker2 {

  public final String        name;
  public final int           type;
  public final Object        params;
  public final CryptoOperation purpose;

  public CryptoRequest( String name, int type )
  {
    this( name, type, null, CryptoOperation.ANY );
  }

  public CryptoRequest( String name, int type, Object params, CryptoOperation purpose )
  {
    this.name = name;
    this.type = type;
    this.params = params;

    // A CryptoOperation belongs in purpose; passing one as params throws before purpose is set.
    if (params instanceof CryptoOperation)
      throw new IllegalArgumentException( "params should not be CryptoServicePurpose" );


    this.purpose = purpose;
  }

}
