// Stand-in for the androidx data-binding runtime: DataBindingUtil.setContentView and the binding
// of an inflated layout through the mapper chain.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets an activity's content and returns the binding of the views it added.
 */
public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Sets layoutId as the activity's content and binds the views it added under the content
     * root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        int count = contentView.getChildCount();
        if (count == 1) {
            return bind(contentView.getChildAt(0), layoutId);
        }
        View[] children = new View[count];
        for (int i = 0; i < count; i++) {
            children[i] = contentView.getChildAt(i);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) sMapper.getDataBinder(children, layoutId);
        return binding;
    }

    /** The binding of layoutId inflated at root, as the mapper chain makes it; null if none. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) sMapper.getDataBinder(root, layoutId);
    }
}
