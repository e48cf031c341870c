// Stands in for the Android data binding runtime (databinding-runtime is not served): the app-level
// mapper that the build generates in this package. It merges the app module's mapper
// (com.drarorel.reader.DataBinderMapperImpl), found by name, with the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.drarorel.reader.DataBinderMapperImpl");
    }
}
