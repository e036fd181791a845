/*
 * Handles the popup menu shown for a finished download, acting on one task and the adapter that
 * owns it. Index 0 removes the task, drops it from the adapter's shared list, deletes the file
 * from the download folder and refreshes the list; index 1 zips that file next to the storage root
 * and shares the archive only if zipping reports success.
 */
package unnamed;

import java.io.File;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import zlc.season.downloadx.core.DownloadTask;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements OnMenuItemClickListener<PopMenu> {
    public final DownloadAdapter adapter;
    public final DownloadTask item;

    public MenuItemClickListener(DownloadTask downloadItem, DownloadAdapter downloadAdapter) {
        this.item = downloadItem;
        this.adapter = downloadAdapter;
    }

    // Entry 0 removes the task and its file, entry 1 zips the file and shares the archive.
    @Override
    public boolean onClick(@NonNull PopMenu dialog, @NonNull CharSequence text, int index) {
        Intrinsics.checkNotNullParameter(dialog, gl7.a(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(text, gl7.a(new byte[]{}, new byte[]{}));
        if (index == 0) {
            this.item.remove(true);
            // The shared list is changed before notifyDataSetChanged, so the refreshed count and
            // rows already exclude this task.
            DownloadAdapter.getItems(this.adapter).remove(this.item);
            File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + this.item.getParam().getSaveName());
            // The three printed messages cover deleted, failed to delete, and no file at that
            // path; a failure here does not stop the list refresh.
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println(gl7.a(new byte[]{}, new byte[]{}));
                } else {
                    System.out.println(gl7.a(new byte[]{}, new byte[]{}));
                }
            } else {
                System.out.println(gl7.a(new byte[]{}, new byte[]{}));
            }
            this.adapter.notifyDataSetChanged();
        }
        if (index == 1) {
            FileUtils fileUtils = FileUtils.INSTANCE;
            // The archive path is the storage root plus the stripped save name and ".zip", with an
            // empty name used when the save name is null.
            String str = fileUtils.getExternalStoragePath() + "/" + fileUtils.stripSuffix(this.item.getParam().getSaveName() == null ? "" : this.item.getParam().getSaveName()) + ".zip";
            boolean zipFiles = fileUtils.zipFiles(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + this.item.getParam().getSaveName(), str);
            // Sharing happens only when zipFiles reports success, so a failed archive sends
            // nothing.
            if (zipFiles) {
                fileUtils.shareFile(DownloadAdapter.getActivity(this.adapter), str);
            }
        }
        return false;
    }
}
