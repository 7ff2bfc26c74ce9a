package impl;

import android.content.Context;

import helper.Helper;

/**
 * The Helper a HelperFactory makes by default: it keeps what it was configured with.
 */
public class DefaultHelper implements Helper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean option;

    public DefaultHelper(Context context, String name, Object callback, boolean option) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.option = option;
    }
}
