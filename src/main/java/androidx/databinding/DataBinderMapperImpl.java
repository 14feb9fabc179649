package androidx.databinding;

/**
 * The app's mapper, which the data-binding build step makes (the build output is not in the
 * tree) and DataBindingUtil uses: it joins the mappers of the app's modules, CB screens and
 * common screens, and through them the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new pl.galnovex.cbui.DataBinderMapperImpl());
        addMapper(new pl.galnovex.common.DataBinderMapperImpl());
    }
}
