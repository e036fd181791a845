/*
 * Lists downloaded files in a RecyclerView, binding each ApkInfo to an inflated row that shows its
 * name, icon and a readable size. onCreateViewHolder makes the rows and ApkViewHolder.bind fills
 * them, wiring the action button to open the file and the overflow button to a popup menu. Each
 * file is found by its name inside one fixed folder under external storage, so list entries and
 * files on disk must share names. The items list is shared state: the delete option removes from
 * it and then redraws the whole list.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baige.databinding.ItemDownBinding;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nApkAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApkAdapter.kt\ncom/app/baige/adapter/ApkAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,173:1\n1#2:174\n*E\n"})
public final class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.ApkViewHolder> {
    public static final int $stable = 8;

    // Used as the context for inflation, as the source of the package name in the FileProvider
    // authority, and for starting the viewer activity.
    @NonNull
    public final Activity activity;

    // Backing list read by position; the delete option changes it in place, so it must be
    // modifiable.
    @NonNull
    public final List<ApkInfo> items;

    @NonNull
    public final LifecycleCoroutineScope lifecycleScope;

    public ApkAdapter(@NonNull Activity activity, @NonNull List<ApkInfo> items, @NonNull LifecycleCoroutineScope lifecycleScope) {
        this.activity = activity;
        this.items = items;
        this.lifecycleScope = lifecycleScope;
    }

    // Converts through the double's shortest decimal text rather than its exact binary value, so
    // 1.005 with two digits becomes 1.01 instead of 1.0.
    public final double roundTo(double value, int digits) {
        // rounding mode 4 is ROUND_HALF_UP
        BigDecimal scaled = new BigDecimal(String.valueOf(value)).setScale(digits, 4);
        return scaled.doubleValue();
    }

    @NonNull
    public final String formatSize(long bytes) {
        // Negative sizes are rejected; zero falls through to the bytes case and gives 0.0 B.
        if (bytes < 0) {
            throw new IllegalArgumentException(ByteStrings.decode(new byte[]{}, new byte[]{}).toString());
        }
        // Each unit is the previous one divided by 1024, so the units are binary multiples.
        double size = bytes;
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;
        // Picks the largest unit whose value is at least one: 1572864 bytes gives kb 1536, mb 1.5
        // and gb below one, so the result is 1.5 MB; 500 bytes gives 500.0 B because the rounded
        // double keeps its decimal point.
        return tb >= 1.0d ? roundTo(tb, 2) + " TB" : gb >= 1.0d ? roundTo(gb, 2) + " GB" : mb >= 1.0d ? roundTo(mb, 2) + " MB" : kb >= 1.0d ? roundTo(kb, 2) + " KB" : roundTo(size, 2) + " B";
    }

    @Override
    public void onBindViewHolder(@NonNull ApkViewHolder holder, int position) {
        // Position must index into items; each bind sets every field and listener again because
        // holders are reused.
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public ApkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemDownBinding binding = ItemDownBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        return new ApkViewHolder(binding);
    }

    public final class ApkViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemDownBinding binding;

        public ApkViewHolder(ItemDownBinding itemDownBinding) {
            super(itemDownBinding.getRoot());
            this.binding = itemDownBinding;
        }

        /**
         * Chooses between two ways to open the file, using a case-sensitive suffix test on the
         * item name.
         */
        public static final void onItemClick(ApkInfo item, ApkAdapter apkAdapter, View view) {
            String name = item.getName();
            if (StringsKt.endsWith(name, ByteStrings.decode(new byte[]{}, new byte[]{}), false)) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                // Files with the suffix go to FileUtils.openFile with the same provider authority
                // that the other branch builds.
                fileUtils.openFile(apkAdapter.activity, apkAdapter.activity.getPackageName() + ".fileProvider",
                        new File(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + name));
            } else {
                File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + name);
                // The MIME type comes from the file extension and is null when the extension is
                // unknown, which leaves the intent with only a URI.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
                // The authority must match a FileProvider declared for this package, and the file
                // must lie in one of its configured paths, or getUriForFile throws.
                Uri uriForFile = FileProvider.getUriForFile(apkAdapter.activity, apkAdapter.activity.getPackageName() + ".fileProvider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uriForFile, mimeType);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // If no installed app can view the file, the exception is caught and the click
                    // has no visible effect.
                    apkAdapter.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }

        public static final void showOptions(ApkAdapter apkAdapter, ApkInfo item, View view) {
            PopMenu.show(new String[]{ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{})}).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                // index 0 deletes the file, index 1 zips and shares it
                @Override
                public boolean onClick(@NonNull PopMenu menu, @NonNull CharSequence text, int index) {
                    if (index == 0) {
                        // The entry leaves the list whether or not the disk delete succeeds, and
                        // each of the three outcomes only prints a message to standard output.
                        apkAdapter.items.remove(item);
                        File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + item.getName());
                        if (file.exists()) {
                            if (file.delete()) {
                                String message = ByteStrings.decode(new byte[]{}, new byte[]{});
                                System.out.println(message);
                            } else {
                                String message = ByteStrings.decode(new byte[]{}, new byte[]{});
                                System.out.println(message);
                            }
                        } else {
                            String message = ByteStrings.decode(new byte[]{}, new byte[]{});
                            System.out.println(message);
                        }
                        // A full refresh is used because the removed position is not tracked.
                        apkAdapter.notifyDataSetChanged();
                    }
                    if (index == 1) {
                        FileUtils fileUtils = FileUtils.INSTANCE;
                        String root = fileUtils.getExternalStoragePath();
                        String name = item.getName();
                        // The archive is written at the storage root, not in the download folder,
                        // and is named after the file without its extension; a null name is
                        // replaced by an empty string.
                        String zipPath = root + "/" + fileUtils.removeExtension(name == null ? "" : name) + ".zip";
                        if (fileUtils.zipFile(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + item.getName(), zipPath)) {
                            // Sharing happens only when zipFile reports success.
                            fileUtils.shareFile(apkAdapter.activity, zipPath);
                        }
                    }
                    return false;
                }
            }).setOnIconChangeCallBack(new OnIconChangeCallBack<PopMenu>(true) {
                @Override
                public int getIcon(@NonNull PopMenu menu, int index, @NonNull String text) {
                    // Icons are matched by label text against the same decoded strings as the menu
                    // entries; any other label gets 0 instead of a drawable id.
                    return Intrinsics.areEqual(text, ByteStrings.decode(new byte[]{}, new byte[]{}))
                            ? R.drawable.img_dialogx_demo_delete
                            : Intrinsics.areEqual(text, ByteStrings.decode(new byte[]{}, new byte[]{}))
                            ? R.drawable.img_dialogx_demo_share : 0;
                }
            });
        }

        @NonNull
        public final ItemDownBinding getBinding() {
            return this.binding;
        }

        public final void bind(@NonNull ApkInfo item) {
            this.binding.name.setText(item.getName());
            this.binding.actionButton.setCapsule(true);
            this.binding.icon.setImageDrawable(item.getIcon());
            // The button is drawn at full level and 100 percent progress on every bind.
            this.binding.actionButton.setLevel(10000, null);
            this.binding.size.setText(ApkAdapter.this.formatSize(item.getSize()));
            this.binding.actionButton.setProgress(100.0f);
            this.binding.text.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
            View actionButton = this.binding.actionButton;
            ApkAdapter apkAdapter = ApkAdapter.this;
            // Listeners are replaced on every bind so a recycled row acts on the item captured
            // here, not on an earlier one.
            actionButton.setOnClickListener(view -> onItemClick(item, apkAdapter, view));
            this.binding.text.setTextColor(Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{})));
            View more = this.binding.more;
            ApkAdapter adapter = ApkAdapter.this;
            more.setOnClickListener(view -> showOptions(adapter, item, view));
        }
    }

}
