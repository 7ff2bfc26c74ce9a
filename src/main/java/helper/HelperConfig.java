package helper;

import android.content.Context;

/**
 * What a Helper is made from.
 */
public class HelperConfig {
    public Context context;
    public String name;
    public Object callback;
    public boolean option;
}
