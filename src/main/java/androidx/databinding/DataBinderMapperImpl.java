package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It merges the app's mapper with the ones the app
 * lists as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldevo.mall.DataBinderMapperImpl());
  }
}
