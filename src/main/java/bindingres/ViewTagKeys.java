package bindingres;

import com.renvarex.closeapps.closerunningapps.R;

/**
 * View tag keys of the data binding: a binding is kept on its root view under dataBinding.
 */
public final class ViewTagKeys {

    public static final int dataBinding = R.id.dataBinding;

    private ViewTagKeys() {
    }
}
