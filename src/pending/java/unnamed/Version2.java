/*
 * Semantic version with major, minor and patch numbers and an optional description, parsed from
 * text by Companion.parse. Ordering packs the three numbers into one BigInteger, and equality and
 * hashing also use only the numbers, so the description affects only toString.
 */
package unnamed;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class Version2 implements Comparable < Version2 >
{
	public static final Companion Companion = new Companion(null);

	public final int major;

	public final int minor;

	public final int patch;

	public final String description;

	public static final Version2 ZERO = new Version2(0, 0, 0, "");

	public static final Version2 ZERO_ONE = new Version2(0, 1, 0, "");

	public static final Version2 ONE = new Version2(1, 0, 0, "");

	/**
	 * DEFAULT refers to the same instance as ONE.
	 */
	public static final Version2 DEFAULT = ONE;

	/**
	 * Computed once, on the first getBigInteger call: major is shifted left 32 and ORed with
	 * minor, then shifted again and ORed with patch. So 1.2.3 becomes 2^64 + 2·2^32 + 3, and
	 * comparison runs on major, then minor, then patch.
	 */
	public final ValueHolder4 bigInteger = LazyKt.lazy(new Function0<BigInteger>() {
		public final BigInteger invoke()
		{
			return BigInteger.valueOf(Version2.this.getMajor()).shiftLeft(32).or(BigInteger.valueOf(Version2.this.getMinor())).shiftLeft(32).or(BigInteger.valueOf(Version2.this.getPatch()));
		}
	});

	public Version2(int major, int minor, int patch, String description, DefaultConstructorMarker marker)
	{
		this(major, minor, patch, description);
	}

	public final int getMajor()
	{
		return this.major;
	}

	public final int getMinor()
	{
		return this.minor;
	}

	public final int getPatch()
	{
		return this.patch;
	}

	public static final Version2 getZeroOne()
	{
		return ZERO_ONE;
	}

	public String toString()
	{
		// Adds "-description" only when the description is non-empty, so 1.2.3 with "beta" prints
		// "1.2.3-beta".
		String prefix = !StringUtils2.isEmpty(this.description) ? "-" + this.description : "";
		return this.major + "." + this.minor + "." + this.patch + prefix;
	}

	public final BigInteger getBigInteger()
	{
		ValueHolder4 lazyValue = this.bigInteger;

		return (BigInteger)lazyValue.getValue();
	}

	public int compareTo(Version2 other)
	{
		Intrinsics.checkNotNullParameter(other, "other");
		return this.getBigInteger().compareTo(other.getBigInteger());
	}

	public int hashCode()
	{
		// 527 is 17·31; for 1.2.3 the result is (528·31 + 2)·31 + 3 = 507473.
		int result = 527 + this.major;
		result = result * 31 + minor;
		result = result * 31 + patch;
		return result;
	}

	public Version2(int major, int minor, int patch, String description)
	{
		super();
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.description = description;
	}

	public boolean equals(Object other)
	{
		// "1.2.3-beta" equals "1.2.3" because the description is not compared.
		return other instanceof Version2 && this.major == ((Version2) other).major && this.minor == ((Version2) other).minor && this.patch == ((Version2) other).patch;
	}

	public static final class Companion
	{
		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}

		public final Version2 zeroOne()
		{
			return Version2.getZeroOne();
		}

		public final Version2 parse(String semanticVersionString)
		{
			if (semanticVersionString != null && !StringUtils2.isEmpty(semanticVersionString))
			{
				// The minor and patch groups are required, so "1.2" gives null; an optional "-"
				// suffix becomes the description, so "2.10.0-rc1" gives 2, 10, 0 and "rc1". The
				// pattern is compiled on every call.
				Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
				Matcher matcher = pattern.matcher(semanticVersionString);
				if (!matcher.matches())
				{
					return null;
				}
				else
				{
					String group = matcher.group(1);
					if (group != null)
					{
						// A digit run too large for an int throws NumberFormatException instead of
						// returning null.
						int major = Integer.parseInt(group);
						group = matcher.group(2);
						if (group != null)
						{
							int minor = Integer.parseInt(group);
							group = matcher.group(3);
							if (group != null)
							{
								int patch = Integer.parseInt(group);
								String description = matcher.group(4) != null ? matcher.group(4) : "";
								return new Version2(major, minor, patch, description, null);
							}
							else
							{
								return null;
							}
						}
						else
						{
							return null;
						}
					}
					else
					{
						return null;
					}
				}
			}
			else
			{
				return null;
			}
		}

		public Companion()
		{
		}

	}
}
