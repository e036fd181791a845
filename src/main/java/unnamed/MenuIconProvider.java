/*
 * Supplies icons for the download popup menu by comparing each entry's text with two fixed labels,
 * returning a delete or share drawable, or 0 for any other text.
 */
package unnamed;

import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MenuIconProvider extends OnIconChangeCallBack<PopMenu> {
    public MenuIconProvider() {
        super(true);
    }

    @Override
    public int getIcon(@NonNull PopMenu dialog, int index, @NonNull String text) {
        Intrinsics.checkNotNullParameter(dialog, gl7.a(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(text, gl7.a(new byte[]{}, new byte[]{}));
        // Matching is by exact text, not index, so the labels in DownloadAdapter's menu must equal
        // these strings for icons to appear.
        if (Intrinsics.areEqual(text, gl7.a(new byte[]{}, new byte[]{}))) {
            return R.drawable.img_dialogx_demo_delete;
        }
        return Intrinsics.areEqual(text, gl7.a(new byte[]{}, new byte[]{})) ? R.drawable.img_dialogx_demo_share : 0;
    }
}
