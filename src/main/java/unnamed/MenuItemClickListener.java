package unnamed;

import java.io.File;

public final class MenuItemClickListener implements n95<ov5> {
    public final DownloadAdapter adapter;
    public final ir1 item;

    public MenuItemClickListener(ir1 downloadItem, DownloadAdapter downloadAdapter) {
        this.item = downloadItem;
        this.adapter = downloadAdapter;
    }

    // Entry 0 removes the task and its file, entry 1 zips the file and shares the archive.
    @Override
    public boolean a(@g45 ov5 dialog, @g45 CharSequence index, int text) {
        ra3.p(dialog, gl7.a(new byte[]{}, new byte[]{}));
        ra3.p(index, gl7.a(new byte[]{}, new byte[]{}));
        if (text == 0) {
            ir1.K(this.item, false, 1, null);
            DownloadAdapter.getItems(this.adapter).remove(this.item);
            File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + ((Object) this.item.t()));
            if (file.exists()) {
                if (file.delete()) {
                    String s = gl7.a(new byte[]{}, new byte[]{});
                    System.out.println((Object) s);
                } else {
                    String s2 = gl7.a(new byte[]{}, new byte[]{});
                    System.out.println((Object) s2);
                }
            } else {
                String s3 = gl7.a(new byte[]{}, new byte[]{});
                System.out.println((Object) s3);
            }
            this.adapter.notifyDataSetChanged();
        }
        if (text == 1) {
            FileUtils fileUtils = FileUtils.INSTANCE;
            String str = fileUtils.getExternalStoragePath() + "" + fileUtils.stripSuffix(this.item.t() == null ? "" : this.item.t()) + ".zip";
            boolean zipFiles = fileUtils.zipFiles(fileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + ((Object) this.item.t()), str);
            if (zipFiles) {
                fileUtils.shareFile(DownloadAdapter.getActivity(this.adapter), str);
            }
        }
        return false;
    }
}
