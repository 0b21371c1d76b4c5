// Stand-in for androidx.viewbinding (its runtime is not served): what a hand-written binding class
// implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
