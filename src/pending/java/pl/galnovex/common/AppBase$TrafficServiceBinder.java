package pl.galnovex.common;

import android.content.Context;

import unnamed.ServiceBinder;
import unnamed.TrafficService;
import unnamed.TrafficServiceListener;

public class AppBase$TrafficServiceBinder extends ServiceBinder<TrafficService> {

    public AppBase$TrafficServiceBinder(Context context, Class cls) {
        super(context, cls);
    }

    @Override
    public void onServiceBound(TrafficService service) {
        // A new listener is installed on every bind, before notifyBound is called.
        service.setListener(new TrafficServiceListener());
        notifyBound();
    }
}
