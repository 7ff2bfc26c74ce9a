// Stand-in for the androidx data-binding runtime: the app-level mapper that the data-binding
// compiler would generate, handing on to the app's own mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the app's mapper, then the mappers its collectDependencies names; the first binding found
 * wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

    public DataBinderMapperImpl() {
        DataBinderMapper app = new com.renvarex.closeapps.closerunningapps.DataBinderMapperImpl();
        mappers.add(app);
        mappers.addAll(app.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
