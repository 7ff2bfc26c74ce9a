// Stand-in for the androidx data-binding runtime: the base class of the app's bindings, with the
// members they use under the short names they use (Y, Z, b0, c0, f0, e0).
package androidx.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import bindingres.ViewTagKeys;

/**
 * Holds the root of a bound layout and runs its pending bindings on the main thread after a
 * rebind request.
 */
public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /** The binding that includes this one, or null for a top-level binding. */
    public ViewDataBinding mContainingBinding;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            Z();
        }
    };

    /**
     * localFieldCount is the number of observable fields the layout watches; the app's layouts
     * bind no observable field, so nothing is kept for it.
     */
    protected ViewDataBinding(View root, int localFieldCount) {
        mRoot = root;
    }

    /** Keeps this binding on view under the dataBinding tag key. */
    public void setRootTag(View view) {
        view.setTag(ViewTagKeys.dataBinding, this);
    }

    /** executeBindings: writes the bound values to the views. */
    public abstract void Y();

    /** hasPendingBindings: true when a value changed since the last Y. */
    public abstract boolean b0();

    /** invalidateAll: marks every value changed and asks for a rebind. */
    public abstract void c0();

    /**
     * executePendingBindings: runs Y now when b0 says something changed; asked again while
     * running, it asks for a rebind instead.
     */
    public void Z() {
        if (mIsExecutingPendingBindings) {
            f0();
            return;
        }
        if (!b0()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        Y();
        mIsExecutingPendingBindings = false;
    }

    /**
     * requestRebind: an included binding hands on to the binding that includes it; a top-level
     * binding posts one Z to the root view (run once the root is attached).
     */
    protected void f0() {
        if (mContainingBinding != null) {
            mContainingBinding.f0();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * mapBindings: walks the tree under root and returns an array of numBindings: the root tagged
     * "layout/x_N" at N, each view tagged "binding_N" at N, each untagged view whose id
     * viewsWithIds lists at its index, and each included layout (a direct child of the bound view
     * its includes row names, tagged "layout/name_0") as its own binding at the index includes
     * gives.
     */
    public static Object[] e0(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(ViewTagKeys.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout")
                        && childTag.indexOf('/') > 0) {
                    int includeIndex = findIncludeIndex(childTag, minInclude, includes,
                            indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        bindings[index] = DataBindingUtil.bind(child, layoutId);
                    }
                }
            }
            if (!isInclude) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Position of the layout named by tag ("layout/name_0") in the includes row, or -1. */
    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes,
            int includedIndex) {
        String layoutName = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        String[] layouts = includes.layouts[includedIndex];
        for (int i = minInclude; i < layouts.length; i++) {
            if (TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        if (start == tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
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
    }
}
