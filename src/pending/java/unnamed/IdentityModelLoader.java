/*
 * Provides a model loader whose data is the model itself: buildLoadData pairs a ModelKey for the
 * model with a fetcher that hands the same object straight back. One shared loader and one shared
 * factory serve every model type, reached through the generic getInstance methods.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  @Deprecated
  public IdentityModelLoader() {}

  /** Returns an instance of IdentityModelLoader. */
  public static <T> IdentityModelLoader<T> getInstance() {
    // The unchecked cast works because the loader keeps no state that depends on the type
    // parameter.
    @SuppressWarnings("unchecked")
    IdentityModelLoader<T> instance = (IdentityModelLoader<T>) INSTANCE;
    return instance;
  }

  @Override
  public LoadData<Model> buildLoadData(
      Model model, int width, int height, Options2 options) {
    // The ModelKey built from the model is the cache key; width, height and options are ignored.
    return new LoadData<>(new ModelKey(model), new IdentityFetcher<>(model));
  }

  @Override
  public boolean handles(Model model) {
    return true;
  }

  /** A fetcher that simply returns the source data. */
  public static class IdentityFetcher<Model> implements CancelableRequest<Model> {
    public final Model model;

    public IdentityFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void execute() { }

    @Override
    public void cancel() { }

    @Override
    public Class<Model> getResultType() {
      // The result type is the model's runtime class, so a null model would throw here.
      return (Class<Model>) model.getClass();
    }

    @Override
    public DataSource getRepository() {
      return DataSource.LOCAL;
    }

    @Override
    public void start(
        Priority priority,
        Callback<? super Model> repository) {
      // Delivers the model synchronously on the calling thread; nothing is loaded, so execute and
      // cancel have no work.
      repository.onSuccess(model);
    }
  }

  /** Factory that builds loaders which pass the model through unchanged. */
  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final Factory<?> INSTANCE = new Factory<>();

    @Deprecated
    public Factory() { }

    /** Returns the shared factory instance. */
    public static <T> Factory<T> getInstance() {
      @SuppressWarnings("unchecked")
      Factory<T> instance = (Factory<T>) INSTANCE;
      return instance;
    }

    @Override
    public ModelLoader<Model, Model> build(ModelLoaderRegistry multiFactory) {
      // The registry is never consulted; each call returns the shared loader.
      return IdentityModelLoader.getInstance();
    }

  }

}
