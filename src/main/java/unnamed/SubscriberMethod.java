/*
 * Immutable record of one subscriber method: its class, the instance, the reflected Method and the
 * event types it accepts.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class SubscriberMethod {
    public final List<?> eventTypes;
    public final Method method;
    public final Object subscriber;
    public final Class<?> subscriberClass;

    public SubscriberMethod(Class<?> subscriberClass, Object subscriber, Method method, List<?> list) {
        this.subscriberClass = subscriberClass;
        this.subscriber = subscriber;
        this.method = method;
        // The stored list is a read-only view, so later changes to the caller's list still show
        // through it.
        this.eventTypes = Collections.unmodifiableList(list);
    }

    public Method getMethod() {
        return this.method;
    }

    public Class<?> getSubscriberClass() {
        return this.subscriberClass;
    }

    @Override
    public String toString() {
        // Prints the class name, the method name with parentheses, then the event type list.
        return String.format("%s.%s() %s", this.subscriberClass.getName(), this.method.getName(), this.eventTypes);
    }
}
