package pl.galnovex.common.jni.route;

/**
 * In/out data of AmRoute.gpsCoordsAction: the caller may pass a value in (the point's name), and
 * the engine leaves its result here (the name found for the coordinates, a StringValue).
 */
public class GpsCoordsExtra {

    public Object result;

    public GpsCoordsExtra() {
    }

    public GpsCoordsExtra(Object result) {
        this.result = result;
    }
}
