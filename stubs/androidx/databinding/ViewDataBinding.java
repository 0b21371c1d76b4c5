// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not served): the
// base of a hand-written binding class; it keeps the layout's root view.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    /**
     * Ignores the component and field count, which the library keeps and uses.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }
}
