package androidx.databinding;

/** The app's merged mapper, which the data binding runtime loads by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app package's own mapper to the merged set that the runtime consults.
        addMapper(new com.prilania.toolbox.DataBinderMapperImpl());
    }
}
