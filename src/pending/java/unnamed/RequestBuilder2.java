/*
 * Creates request options preset with one of a disk cache strategy, resource class or signature.
 * Equality requires another RequestBuilder2 and then defers to the base class.
 */
package unnamed;

public class RequestBuilder2 extends BaseRequestConfig<RequestBuilder2> {

  public static RequestBuilder2 ofDiskCacheStrategy(CacheStrategy diskCacheStrategy) {
    return new RequestBuilder2().diskCacheStrategy(diskCacheStrategy);
  }

  public static RequestBuilder2 ofClass(Class<?> resourceClass) {
    return new RequestBuilder2().resourceClass(resourceClass);
  }

  public static RequestBuilder2 ofSignature(Digestible signature) {
    return new RequestBuilder2().signature(signature);
  }

  @Override
  public boolean equals(Object o) {
    // An instance of another BaseRequestConfig type with the same settings is still unequal;
    // hashCode stays consistent by using the base value.
    return o instanceof RequestBuilder2 && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
