/*
 * Adapts an android LocaleList to the LocaleList2 interface by forwarding each call to the wrapped
 * list; getSource exposes that list, and equals compares against it.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleList2 {

	public final LocaleList localeList;

	@Override
	public boolean equals(Object obj)
	{
		// obj must be a LocaleList2, and equality is that of the two underlying lists.
		return localeList.equals(((LocaleList2) obj).getSource());
	}

	@Override
	public String toTagString()
	{
		return localeList.toLanguageTags();
	}

	@Override
	public Locale get(int index)
	{
		return localeList.get(index);
	}

	@Override
	public Object getSource()
	{
		return (Object)localeList;
	}

	@Override
	public int hashCode()
	{
		return localeList.hashCode();
	}

	@Override
	public boolean isEmpty()
	{
		return localeList.isEmpty();
	}

	@Override
	public int size()
	{
		return localeList.size();
	}

	@Override
	public String toString()
	{
		return localeList.toString();
	}

	public LocaleListWrapper(Object localeList)
	{
		// The argument must be a LocaleList.
		this.localeList = (LocaleList)localeList;
	}
}
