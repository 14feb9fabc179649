/*
 * Collects steps and interceptors in insertion order through chaining add methods, then hands both
 * lists to a new Chain in build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChainBuilder2 {

    public final List<ViewBinder2> steps;
    public final List<HasPosition> interceptors;

    public ChainBuilder2() {
        this.steps = new ArrayList<ViewBinder2>();
        this.interceptors = new ArrayList<HasPosition>();
    }

    public Chain build() {
        // Passes the builder's own list objects, so build can be called again after further adds.
        return new Chain<>(this.steps, this.interceptors);
    }

    public ChainBuilder2 addStep(ViewBinder2 step) {
        this.steps.add(step);
        return this;
    }

    public ChainBuilder2 addInterceptor(HasPosition interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }
}
