// Stand-in for the androidx viewbinding runtime, which no registry serves; written from its callers.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
