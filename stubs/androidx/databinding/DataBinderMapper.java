// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime is not
// served here): the mapper contract the app's generated DataBinderMapperImpl implements.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. getDataBinder answers null for a layout the mapper
 * does not know.
 */
public abstract class DataBinderMapper {

    /** Binding for the layout inflated at view, or null. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** Binding for a layout inflated as several root views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
