/*
 * Registers the app's generated mapper, so data binding lookups reach the app's own binding
 * classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.caldalio.countrymeet.DataBinderMapperImpl());
  }
}
