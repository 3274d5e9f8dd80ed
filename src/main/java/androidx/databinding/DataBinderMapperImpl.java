package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mappers of the modules whose hand-written
 * bindings DataBindingUtil creates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tool.calendar.DataBinderMapperImpl());
    }
}
