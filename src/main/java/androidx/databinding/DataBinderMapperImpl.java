/*
 * Each new instance registers one com.cydatro.DataBinderMapperImpl, so lookups for the app's
 * layouts reach that mapper.
 */
package androidx.databinding;

/** Data binding's entry mapper, as the build generates it: hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydatro.DataBinderMapperImpl());
  }
}
