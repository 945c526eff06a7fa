// Stand-in for androidx.databinding:viewbinding (not served by any registry), which PermissionX's default dialog implements: only the member it needs.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
