package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: the app's layouts and, through its dependencies,
 * the binding adapters' library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallalio.wcea.DataBinderMapperImpl());
  }
}
