/*
 * Minutes and kilometres from a route recalculation. The no-argument constructor gives 0 and 0,
 * and the two-int constructor stores its arguments unchanged.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;

public class RecalculationResult implements Serializable
{
	private int recalculationResultMinutes;
	private int recalculationResultKilometers;

	public RecalculationResult()
	{
		recalculationResultMinutes = 0;
		recalculationResultKilometers = 0;
	}

    public RecalculationResult(final int recalculationResultMinutes, final int recalculationResultKilometers)
    {
        this.recalculationResultMinutes = recalculationResultMinutes;
        this.recalculationResultKilometers = recalculationResultKilometers;
    }

	public int getRecalculationResultMinutes() {
		return recalculationResultMinutes;
	}

	public int getRecalculationResultKilometers() {
		return recalculationResultKilometers;
	}

	/**
	 * Uses instanceof, so null yields false and a subclass instance with the same two numbers also
	 * counts as equal; for example (12, 8) equals (12, 8) but not (12, 9).
	 */
	@Override
	public boolean equals(final Object o)
	{
		if(o instanceof RecalculationResult)
		{
			final RecalculationResult rr = (RecalculationResult)o;
			return recalculationResultMinutes==rr.recalculationResultMinutes&&recalculationResultKilometers==rr.recalculationResultKilometers;
		}
		return false;
	}


}
