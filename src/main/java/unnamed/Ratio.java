/*
 * Pair of longs that prints as "numerator/denominator".
 */
package unnamed;

public final class Ratio
{
	public final long numerator;

	public final long denominator;

	public long getDenominator()
	{
		return this.denominator;
	}

	public long getNumerator()
	{
		return this.numerator;
	}

	public String toString()
	{
		return this.numerator + "/" + this.denominator;
	}

	public Ratio(long numerator, long denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public Ratio(double zoomFactor)
	{
		// Scales to ten-thousandths and truncates toward zero without reducing: 1.25 becomes
		// 12500/10000.
		this((long) (zoomFactor * 10000.0), 10000L);
	}
}
