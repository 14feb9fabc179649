/*
 * Contract for a resettable token held alongside a session identifier.
 */
package unnamed;

public interface TokenHolder {

	public void reset();

	public String getSessionId();

	public String getToken();

	public void setToken(String token);

}
