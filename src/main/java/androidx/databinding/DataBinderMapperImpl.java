/*
 * The app-wide mapper that DataBindingUtil looks up by this name: it joins each package's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.chat.uikit.DataBinderMapperImpl());
    }
}
