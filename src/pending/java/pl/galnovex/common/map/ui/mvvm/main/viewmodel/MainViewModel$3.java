package pl.galnovex.common.map.ui.mvvm.main.viewmodel;

import unnamed.Juh;
import unnamed.NAs;
import unnamed.Vrn;
import unnamed.ZRx;
import unnamed.oLd;
import unnamed.rl;

// Forwards each received value to the wrapped live data.
final class MainViewModel$3 extends Juh implements oLd
{
	/**
	 * Arity one, with the wrapped live data as the receiver. The name and descriptor below
	 * identify the adapted method.
	 */
	MainViewModel$3(Vrn liveData)
	{
		super(1, liveData);
	}

	@Override
	public final String Qhk()
	{
		return "postValue";
	}

	@Override
	public final rl lwb()
	{
		return ZRx.nSx(Vrn.class);
	}

	@Override
	public final String puf()
	{
		return "postValue(Ljava/lang/Object;)V";
	}

	@Override
	public Object nSx(Object o)
	{
		nSx((Boolean) o);
		return NAs.nSx;
	}

	public final void nSx(Boolean bool)
	{
		((Vrn) nSx_3).nSx(bool);
	}
}
