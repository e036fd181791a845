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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baige.databinding.ItemDownBinding;

import java.io.File;
import java.util.List;

@xg7(parameters = 0)
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    public static final int VERSION = 8;

    @g45
    public final Activity activity;
    @g45
    public final List<ir1> items;
    @g45
    public final zz3 scope;

    public DownloadAdapter(@g45 Activity activity, @g45 List<ir1> items, @g45 zz3 scope) {
        super();
        ra3.p(activity, gl7.a(new byte[]{}, new byte[]{}));
        ra3.p(items, gl7.a(new byte[]{}, new byte[]{}));
        ra3.p(scope, gl7.a(new byte[]{}, new byte[]{}));
        this.activity = activity;
        this.items = items;
        this.scope = scope;
    }

    // Accessors used by the click handlers outside this instance.
    public static final Activity getActivity(DownloadAdapter adapter) {
        return adapter.activity;
    }

    public static final zz3 getScope(DownloadAdapter adapter) {
        return adapter.scope;
    }

    public static final List getItems(DownloadAdapter adapter) {
        return adapter.items;
    }

    @Override
    public void onBindViewHolder(@g45 ViewHolder holder, int position) {
        ra3.p(holder, gl7.a(new byte[]{}, new byte[]{}));
        holder.bind(items.get(position));
    }

    @Override
    @g45
    public ViewHolder onCreateViewHolder(@g45 ViewGroup parent, int viewType) {
        ra3.p(parent, gl7.a(new byte[]{}, new byte[]{}));
        ItemDownBinding binding = ItemDownBinding.inflate(LayoutInflater.from(activity), parent, false);
        ra3.o(binding, gl7.a(new byte[]{}, new byte[]{}));
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @ze7("SMAP\nDownloadAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadAdapter.kt\ncom/app/baige/adapter/DownloadAdapter$ViewHolder\n+ 2 Extensions.kt\ncoil/-SingletonExtensions\n+ 3 Extensions.kt\ncoil/-SingletonExtensions$load$1\n*L\n1#1,192:1\n54#2,3:193\n24#2:196\n57#2,6:197\n63#2,2:204\n57#3:203\n*S KotlinDebug\n*F\n+ 1 DownloadAdapter.kt\ncom/app/baige/adapter/DownloadAdapter$ViewHolder\n*L\n53#1:193,3\n53#1:196\n53#1:197,6\n53#1:204,2\n53#1:203\n*E\n")
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @g45
        public final ItemDownBinding binding;

        public ViewHolder(ItemDownBinding binding) {
            super(binding.getRoot());
            ra3.p(binding, gl7.a(new byte[]{}, new byte[]{}));
            this.binding = binding;
        }

        public final void bind(@g45 ir1 item) {
            ra3.p(item, gl7.a(new byte[]{}, new byte[]{}));
            binding.name.setText(item.t());
            binding.actionButton.setCapsule(true);

            ImageView icon = binding.icon;
            ra3.o(icon, gl7.a(new byte[]{}, new byte[]{}));
            String path = item.q();
            wo0.c(icon.getContext()).a(new g03.a(icon.getContext()).j(path).n0(icon).f());
            binding.actionButton.d(10000, null);
            final dg2<mi7> flow = ir1.N(item, 0L, 1, null);
            @ac1(c = "com.app.baige.adapter.DownloadAdapter$ViewHolder$bind$1", f = "DownloadAdapter.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
            final class BindStateCollector extends np7 implements sn2<mi7, w41<? super gj8>, Object> {
                public Object state;
                public int label;

                public BindStateCollector(w41<? super BindStateCollector> continuation) {
                    super(2, (w41<? super BindStateCollector>) continuation);
                }

                @Override
                @g45
                public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
                    BindStateCollector bindStateCollector = new BindStateCollector((w41) continuation);
                    bindStateCollector.state = value;
                    return (w41<gj8>) (Object) bindStateCollector;
                }

                @Override
                @z55
                public final Object invoke(@g45 mi7 status, @z55 w41<? super gj8> continuation) {
                    return ((BindStateCollector) (Object) create(status, continuation)).invokeSuspend(gj8.a);
                }

                @Override
                @z55
                public final Object invokeSuspend(@g45 Object obj) {
                    sa3.l();
                    if (label != 0) {
                        throw new IllegalStateException(gl7.a(new byte[]{}, new byte[]{}));
                    }
                    rl6.n(obj);
                    mi7 status = (mi7) state;
                    if ((status instanceof mi7.c)) {
                        TextView textView = binding.text;
                        textView.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onPauseClick(item, v));
                    } else if ((status instanceof mi7.f)) {
                        TextView textView2 = binding.text;
                        textView2.setText(gl7.a(new byte[]{}, new byte[]{}));
                    } else if ((status instanceof mi7.a)) {
                        TextView textView3 = binding.text;
                        textView3.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onResumeClick(item, v));
                    } else if ((status instanceof mi7.b)) {
                        TextView textView4 = binding.text;
                        textView4.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onCancelClick(item, v));
                    } else if ((status instanceof mi7.d)) {
                        TextView textView5 = binding.text;
                        textView5.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onRetryClick(item, v));
                    } else if ((status instanceof mi7.e)) {
                        ir1.K(item, false, 1, null);
                        TextView textView6 = binding.text;
                        textView6.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> openFile(item, DownloadAdapter.this, v));
                        binding.text.setTextColor(Color.parseColor(gl7.a(new byte[]{}, new byte[]{})));
                        binding.more.setOnClickListener(v-> showMenu(item, DownloadAdapter.this, v));
                    }

                    return gj8.a;
                }

                // Opens the downloaded file from the download folder.
                public static final void openFile(ir1 $item, DownloadAdapter this$0, final View v) {
                    String path = $item.t();
                    if (cm7.T2(path, gl7.a(new byte[]{}, new byte[]{}), false, 2, null)) {
                        final String basePath = FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + ((Object) path);
                        FileUtils.INSTANCE.openFile(getActivity(this$0), getActivity(this$0).getPackageName() + ".fileProvider", new File(basePath));
                    } else {
                        File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + ((Object) path));
                        MimeTypeMap singleton = MimeTypeMap.getSingleton();
                        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(ac2.Y(file));
                        Uri uriForFile = FileProvider.getUriForFile(DownloadAdapter.getActivity(this$0),
                                ((Object) DownloadAdapter.getActivity(this$0).getPackageName()) + ".fileProvider", file);
                        Intent intent = new Intent(gl7.a(new byte[]{}, new byte[]{}));
                        intent.setDataAndType(uriForFile, mimeTypeFromExtension);
                        intent.setFlags(268435457);
                        try {
                            DownloadAdapter.getActivity(this$0).startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }

                public static final void showMenu(ir1 $item, final DownloadAdapter this$0, final View v) {
                    ov5.U2((CharSequence[]) new String[]{}).E2(new MenuItemClickListener($item, this$0))
                            .D2(new MenuIconProvider());
                }

                public static final void onPauseClick(ir1 $item, View v) {
                    $item.L();
                }

                public static final void onResumeClick(ir1 $item, View v) {
                    $item.O();
                }

                public static final void onCancelClick(ir1 $item, View v) {
                    $item.L();
                }

                public static final void onRetryClick(ir1 $item, View v) {
                    $item.L();
                }
            }

            lg2.V0(lg2.f1(flow, new BindStateCollector(null)), getScope(DownloadAdapter.this));
            final dg2<d06> progress = ir1.I(item, 0L, false, 3, null);
            @ac1(c = "com.app.baige.adapter.DownloadAdapter$ViewHolder$bind$2", f = "DownloadAdapter.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
            final class ProgressCollector extends np7 implements sn2<d06, w41<? super gj8>, Object> {
                public Object state;
                public int label;

                public ProgressCollector(w41<? super ProgressCollector> continuation) {
                    super(2, (w41<? super ProgressCollector>) continuation);
                }

                @Override
                @g45
                public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
                    ProgressCollector progressCollector = new ProgressCollector((w41) continuation);
                    progressCollector.state = value;
                    return (w41<gj8>) (Object) progressCollector;
                }

                @Override
                @z55
                public final Object invoke(@g45 d06 progress, @z55 w41<? super gj8> continuation) {
                    return ((ProgressCollector) (Object) create(progress, continuation)).invokeSuspend(gj8.a);
                }

                @Override
                @z55
                public final Object invokeSuspend(@g45 Object obj) {
                    sa3.l();
                    if (label != 0) {
                        throw new IllegalStateException(gl7.a(new byte[]{}, new byte[]{}));
                    }
                    rl6.n(obj);
                    d06 progress = (d06) state;
                    float v = (float) progress.e();
                    binding.actionButton.c(v);
                    binding.size.setText(progress.a() + "/" + progress.j());
                    return gj8.a;
                }
            }

            lg2.V0(lg2.f1(progress, new ProgressCollector(null)), getScope(DownloadAdapter.this));
        }

        @g45
        public final ItemDownBinding getBinding() {
            return binding;
        }
    }
}
