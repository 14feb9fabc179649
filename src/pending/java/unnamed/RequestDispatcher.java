/*
 * Turns dispatch requests into StrategyInput objects stamped with two clock readings and hands
 * them to a RouteStrategy for sending. A single shared instance lives behind a static volatile
 * CloseableResource built once by init. getInstance unwraps it, so init must run first. createTask
 * wires this dispatcher in as the result callback of a new converter factory.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import androidx.startup.Initializer;

public class RequestDispatcher implements ResultCallback2 {

    /**
     * Written only inside init's synchronized block; being volatile, a reader that sees it
     * non-null sees a fully published reference.
     */
    public static volatile CloseableResource instance;

    public final TimeSource clock;
    public final TimeSource timer;
    public final RouteStrategy requestSender;
    public final EventUploader config;


    /**
     * storageInternal.initialize() runs during construction, so the storage side is set up before
     * any request can be dispatched.
     */
    public RequestDispatcher(TimeSource city, TimeSource street, RouteStrategy requestSender, EventUploader config, Initializer storageInternal) {
        this.clock = city;
        this.timer = street;
        this.requestSender = requestSender;
        this.config = config;
        storageInternal.initialize();
    }

    /**
     * Double-checked locking: only the first call that finds instance null builds it, and later
     * calls ignore their context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                if (instance == null) instance = DispatcherSetup.builder().setContext(context).build();
            }
        }
    }

    /**
     * An ItemSetProvider yields a read-only view of its own set; any other source gets the single
     * "proto" encoding.
     */
    public static Set<Encoding> getScopes(NamedWithExtras source) {
        if (source instanceof ItemSetProvider) {
            ItemSetProvider supplier = (ItemSetProvider) source;
            return Collections.unmodifiableSet(supplier.getItemSet());
        } else {
            return Collections.singleton(Encoding.of("proto"));
        }
    }

    /**
     * Throws IllegalStateException until init has run.
     */
    public static RequestDispatcher getInstance() {
        CloseableResource current = instance;
        if (current == null) {
            throw new IllegalStateException("Not initialized!");
        } else {
            return current.getStorage();
        }
    }

    /**
     * The destination is re-tagged with the event's priority before sending, and the callback is
     * passed through unchanged.
     */
    @Override
    public void onResult(DispatchRequest event, ErrorCallback callback) {
        this.requestSender.send(event.getDestination().withPriority(event.getEvent().getPriority()), this.buildRequest(event), callback);
    }


    /**
     * Event time comes from clock and uptime from timer, each read once per request.
     */
    public final StrategyInput buildRequest(DispatchRequest send) {
        StrategyInput.Builder builder = StrategyInput.builder().setEventMillis(this.clock.getTime()).setUptimeMillis(this.timer.getTime()).setChannelName(send.getChannelName()).setEncodedData(new EncodedData(send.getEncoding(), send.getPayload())).setCode(send.getEvent().getCode());
        // The product id is set only when both the product data and its id are non-null; otherwise
        // the builder keeps its default.
        if (send.getEvent().getProductData() != null && send.getEvent().getProductData().getProductId() != null) {
            builder.setProductId(send.getEvent().getProductData().getProductId());
        }

        // the returned value is not used
        send.getEvent().getEventContext();


        return builder.build();
    }

    public EventUploader getConfig() {
        return this.config;
    }

    /**
     * Scopes come from getScopes, and the serializer copies the source's name and extras.
     */
    public ResourceLoader2 createTask(NamedWithExtras source) {
        return new EncodingConverterFactory(getScopes(source), SerializerBase.builder().setName(source.getName()).setExtras(source.getExtras()).build(), this);
    }
}
