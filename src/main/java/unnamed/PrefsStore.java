/*
 * A NamedValue2 whose constructor always passes "pref" to its superclass.
 */
package unnamed;

public class PrefsStore extends NamedValue2 {
	public PrefsStore()
	{
		super("pref");
	}
}
