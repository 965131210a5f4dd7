package androidx.databinding;

/**
 * The mapper that {@code DataBindingUtil} loads by this name: it merges the app's generated mapper,
 * whose own dependencies (the base adapters' and the LINE SDK's mappers) it adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.quatenex.linefortune.android.DataBinderMapperImpl());
  }
}
