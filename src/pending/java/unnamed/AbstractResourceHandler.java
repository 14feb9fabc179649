/*
 * Deprecated listener base: onRecycle does nothing by default, and subclasses decide what to do
 * with each delivered resource.
 */
package unnamed;

@Deprecated
public abstract class AbstractResourceHandler<ResourceT> implements RequestListener<ResourceT> {

	public void onRecycle(Object model) {}

	public abstract boolean handleResource(ResourceT resource, Object model, ImageTarget<ResourceT> target, DataSource dataSource, boolean isFirstResource, boolean isLastResource);
}
