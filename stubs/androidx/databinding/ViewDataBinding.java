// Stand-in for the androidx data-binding runtime: the base class of the app's bindings, with the
// members they use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.renvarex.closeapps.closerunningapps.R;

/**
 * Holds the root of a bound layout; a rebind request runs the pending bindings on the main thread.
 */
public abstract class ViewDataBinding {

    private final View root;

    /** The binding that includes this one, or null for a top-level binding. */
    public ViewDataBinding mContainingBinding;

    /**
     * localFieldCount is the number of observable fields the layout watches; the app's layouts
     * bind none, so nothing is kept for it.
     */
    protected ViewDataBinding(View root, int localFieldCount) {
        this.root = root;
    }

    /** Keeps this binding on view under the dataBinding tag key. */
    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** Writes the bound values to the views. */
    public abstract void executeBindings();

    /** True when a value changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Marks every value changed and asks for a rebind. */
    public abstract void invalidateAll();

    /** Runs executeBindings when hasPendingBindings says something changed. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * An included binding asks the binding that includes it; a top-level binding posts
     * executePendingBindings to its root view.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            root.post(this::executePendingBindings);
        }
    }

    public View getRoot() {
        return root;
    }

    /**
     * The views of the layout under root, by binding index, in an array of numBindings. A view's index comes from its tag ("layout/name_N" on the root, "binding_N"
     * elsewhere) or else from viewsWithIds; a child tagged "layout/name_0" under a view whose
     * index has a row in includes becomes that layout's own binding, at the index the row gives.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        int index = tagIndex(view.getTag(), isRoot ? "layout/" : "binding_");
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        int row = index >= 0 && includes != null && index < includes.layouts.length ? index : -1;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = row < 0 ? -1 : includes.find(row, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[row][include]] =
                        DataBindingUtil.bind(child, includes.layoutIds[row][include]);
            } else {
                collect(child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** N of a tag "prefix..._N" (or "binding_N"), or -1 when tag has another form. */
    private static int tagIndex(Object tag, String prefix) {
        if (!(tag instanceof String) || !((String) tag).startsWith(prefix)) {
            return -1;
        }
        String text = (String) tag;
        try {
            return Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The layouts included under each bound view: row i lists the included layouts' names, their
     * binding indexes and their layout ids for the view at binding index i.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Position in row of the layout whose root carries tag ("layout/name_0"), or -1. */
        int find(int row, Object tag) {
            if (layouts[row] != null) {
                for (int i = 0; i < layouts[row].length; i++) {
                    if (("layout/" + layouts[row][i] + "_0").equals(tag)) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }
}
