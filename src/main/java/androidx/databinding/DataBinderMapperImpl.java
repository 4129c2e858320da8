package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's own mapper, merged with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belridex.bedsideclock.DataBinderMapperImpl());
  }
}
