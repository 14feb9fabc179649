/*
 * Adds a ViewModel factory to BaseAppCompatActivity and hands out view models scoped to this
 * activity; onCreate injects only when shouldSkipLifecycle is false and the factory is still null.
 */
package pl.galnovex.common.util.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

public abstract class BaseAppCompatViewModelActivity extends BaseAppCompatActivity
{
    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory()
    {
        return viewModelFactory;
    }

    public final <T extends ViewModel> T getViewModel(Class<T> clazz)
    {
        // Each call builds a new provider, but models live in the activity's ViewModelStore, so
        // the same class returns the same instance.
        return new ViewModelProvider(this, getViewModelFactory()).get(clazz);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (shouldSkipLifecycle())
        {
            super.onCreate(savedInstanceState);
            return;
        }


        if (getViewModelFactory() == null)
        {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
