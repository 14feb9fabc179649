/*
 * Kotlin function reference bound to a MutableLiveData receiver. MainViewModel wraps it in a
 * FunctionConsumer on its navigation-mode stream, so each Boolean is posted to that live data,
 * while getName, getOwner and getSignature describe postValue for Kotlin reflection.
 */
package pl.galnovex.common.map.ui.mvvm.main.viewmodel;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

// Forwards each received value to the wrapped live data.
final class MainViewModel$3 extends FunctionReference implements Function1
{
	MainViewModel$3(MutableLiveData liveData)
	{
		super(1, liveData);
	}

	@Override
	public final String getName()
	{
		return "postValue";
	}

	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
	}

	@Override
	public final String getSignature()
	{
		return "postValue(Ljava/lang/Object;)V";
	}

	@Override
	public Object invoke(Object o)
	{
		// The item is cast to Boolean, and Unit.INSTANCE is returned because Function1 must yield
		// a value.
		invoke((Boolean) o);
		return Unit.INSTANCE;
	}

	public final void invoke(Boolean bool)
	{
		((MutableLiveData) receiver).postValue(bool);
	}
}
