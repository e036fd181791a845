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

@xg7(parameters = 0)
@ze7({"SMAP\nApkAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApkAdapter.kt\ncom/app/baige/adapter/ApkAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,173:1\n1#2:174\n*E\n"})
public final class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.ApkViewHolder> {
    public static final int $stable = 8;

    @g45
    public final Activity activity;

    @g45
    public final List<ApkInfo> items;

    @g45
    public final zz3 listener;

    public ApkAdapter(@g45 Activity activity, @g45 List<ApkInfo> items, @g45 zz3 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public final double roundTo(double value, int digits) {
        // rounding mode 4 is ROUND_HALF_UP
        BigDecimal scaled = new BigDecimal(String.valueOf(value)).setScale(digits, 4);
        return scaled.doubleValue();
    }

    @g45
    public final String formatSize(long bytes) {
        if (bytes < 0) {
            throw new IllegalArgumentException(ByteStrings.decode(new byte[]{}, new byte[]{}).toString());
        }
        double size = bytes;
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;
        return tb >= 1.0d ? roundTo(tb, 2) + "" : gb >= 1.0d ? roundTo(gb, 2) + "" : mb >= 1.0d ? roundTo(mb, 2) + "" : kb >= 1.0d ? roundTo(kb, 2) + "" : roundTo(size, 2) + "";
    }

    @Override
    public void onBindViewHolder(@g45 ApkViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @g45
    public ApkViewHolder onCreateViewHolder(@g45 ViewGroup parent, int viewType) {
        ItemDownBinding binding = ItemDownBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        return new ApkViewHolder(binding);
    }

    public final class ApkViewHolder extends RecyclerView.ViewHolder {

        @g45
        public final ItemDownBinding binding;

        public ApkViewHolder(ItemDownBinding itemDownBinding) {
            super(itemDownBinding.getRoot());
            this.binding = itemDownBinding;
        }

        public static final void onItemClick(ApkInfo item, ApkAdapter apkAdapter, View view) {
            String name = item.getName();
            if (cm7.T2(name, ByteStrings.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                fileUtils.openFile(apkAdapter.activity, apkAdapter.activity.getPackageName() + ".fileProvider",
                        new File(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + name));
            } else {
                File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + name);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ac2.Y(file));
                Uri uriForFile = FileProvider.getUriForFile(apkAdapter.activity, apkAdapter.activity.getPackageName() + ".fileProvider", file);
                Intent intent = new Intent(ByteStrings.decode(new byte[]{}, new byte[]{}));
                intent.setDataAndType(uriForFile, mimeType);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
                intent.setFlags(268435457);
                try {
                    apkAdapter.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }

        public static final void showOptions(ApkAdapter apkAdapter, ApkInfo item, View view) {
            ov5.U2((CharSequence[]) new String[]{}).E2(new n95<ov5>() {
                // index 0 deletes the file, index 1 zips and shares it
                @Override
                public boolean a(@g45 ov5 menu, @g45 CharSequence text, int index) {
                    if (index == 0) {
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
                        apkAdapter.notifyDataSetChanged();
                    }
                    if (index == 1) {
                        FileUtils fileUtils = FileUtils.INSTANCE;
                        String root = fileUtils.getExternalStoragePath();
                        String name = item.getName();
                        String zipPath = root + "" + fileUtils.removeExtension(name == null ? "" : name) + ".zip";
                        if (fileUtils.zipFile(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + item.getName(), zipPath)) {
                            fileUtils.shareFile(apkAdapter.activity, zipPath);
                        }
                    }
                    return false;
                }
            }).D2(new g95<ov5>(true) {
                @Override
                public int a(@g45 ov5 menu, int index, @g45 String text) {
                    return ra3.g(text, ByteStrings.decode(new byte[]{}, new byte[]{}))
                            ? n76.h.img_dialogx_demo_delete
                            : ra3.g(text, ByteStrings.decode(new byte[]{}, new byte[]{}))
                            ? n76.h.img_dialogx_demo_share : 0;
                }
            });
        }

        @g45
        public final ItemDownBinding getBinding() {
            return this.binding;
        }

        public final void bind(@g45 ApkInfo item) {
            this.binding.name.setText(item.getName());
            this.binding.actionButton.setCapsule(true);
            this.binding.icon.setImageDrawable(item.getIcon());
            this.binding.actionButton.d(10000, null);
            this.binding.size.setText(ApkAdapter.this.formatSize(item.getSize()));
            this.binding.actionButton.c(100.0f);
            this.binding.text.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
            View actionButton = this.binding.actionButton;
            ApkAdapter apkAdapter = ApkAdapter.this;
            actionButton.setOnClickListener(view -> onItemClick(item, apkAdapter, view));
            this.binding.text.setTextColor(Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{})));
            View more = this.binding.more;
            ApkAdapter adapter = ApkAdapter.this;
            more.setOnClickListener(view -> showOptions(adapter, item, view));
        }
    }

}
