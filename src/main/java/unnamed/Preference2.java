/*
 * Immutable key–value pair with a required key and a nullable Long value; equality and hashing
 * cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Preference2
{
	public final String key;

	public final Long value;

	public String toString()
	{
		return "Preference(key=" + this.key + ", value=" + this.value + ')';
	}

	public int hashCode()
	{
		int result = this.key.hashCode();
		// A null value contributes 0, so hashing never fails on it.
		result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
		return result;
	}

	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof Preference2))
		{
			return false;
		}
		else
		{
			Preference2 preference = (Preference2) other;
			if (!Intrinsics.areEqual(this.key, preference.key))
			{
				return false;
			}
			else
			{
				return Intrinsics.areEqual(this.value, preference.value);
			}
		}
	}

	public final String getKey()
	{
		return this.key;
	}

	public final Long getValue()
	{
		return this.value;
	}

	public Preference2(String key, Long value)
	{
		super();
		Intrinsics.checkNotNullParameter(key, "key");
		this.key = key;
		this.value = value;
	}

	public Preference2(String key, boolean value)
	{
		// Stores true as 1 and false as 0, so new Preference2(k, true) equals new Preference2(k,
		// 1L).
		this(key, value ? 1L : 0L);
	}
}
