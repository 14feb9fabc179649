/*
 * Android service base that hands one WeakBinder, built around this instance, to every bind call.
 * On API levels 9 and 10 it can also simulate a start command one second after creation.
 * Subclasses opt in through shouldDelayStart, and isStartCommandReceived reports the flag set by
 * onStartCommand only in that opt-in case.
 */
package pl.galnovex.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import unnamed.WeakBinder;

public class LocalService<T> extends Service
{
    private boolean started = false;
    private IBinder binder = new WeakBinder<>(this);

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && shouldDelayStart())
        {
            // The no-argument Handler uses the calling thread's Looper, which here is the main
            // thread running onCreate, so the simulated start runs there 1000 ms later.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // on Android 2.3 the start command is simulated after a delay
                    onStartCommand(null, 0, 0);
                }
            }, 1000);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        started = true;

        return super.onStartCommand(intent, flags, startId);
    }

    public boolean isStartCommandReceived()
    {

        // Outside API 9 to 10, or with shouldDelayStart false, this returns false even when a real
        // start command has arrived.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            if (shouldDelayStart())
            {
                return started;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onDestroy()
    {
        ((WeakBinder<?>) binder).clearReference();
        // After this, onBind returns null instead of the cleared binder.
        binder = null;
        super.onDestroy();
    }

    protected boolean shouldDelayStart()
    {
        return false;
    }
}
