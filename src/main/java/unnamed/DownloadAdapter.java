/*
 * Shows a list of download tasks in a RecyclerView, one row per task, and keeps each row live by
 * collecting the task's state and progress flows in the adapter's lifecycle scope.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the task at that position
 * to ViewHolder.bind, which cancels the row's earlier collections before it starts new ones. The
 * state collector rewrites the status text and the action button's click handler for each state;
 * after success it also enables opening the file and a popup menu, whose entries
 * MenuItemClickListener handles and MenuIconProvider decorates. The items list is shared with that
 * listener, which removes entries from it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import androidx.lifecycle.LifecycleCoroutineScope;
import coil.Coil;
import coil.request.ImageRequest;
import com.kongzue.dialogx.dialogs.PopMenu;
import zlc.season.downloadx.core.DownloadTask;
import zlc.season.downloadx.Progress;
import zlc.season.downloadx.State;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Row count and row contents come straight from items, so any change to that list must be followed
 * by a notify call, as MenuItemClickListener does after a delete.
 */
@StabilityInferred(parameters = 0)
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    public static final int $stable = 8;

    /**
     * Serves as the inflater context for rows, the context for FileProvider URIs, and the activity
     * that starts the viewer or share intents.
     */
    @NonNull
    public final Activity activity;
    /**
     * Held by reference, not copied: the delete menu entry removes tasks from this same list, so
     * it must be mutable.
     */
    @NonNull
    public final List<DownloadTask> items;
    /**
     * Every row's flow collections are launched here, so they stop when this scope ends even if a
     * row is never rebound.
     */
    @NonNull
    public final LifecycleCoroutineScope scope;

    public DownloadAdapter(@NonNull Activity activity, @NonNull List<DownloadTask> items, @NonNull LifecycleCoroutineScope scope) {
        super();
        Intrinsics.checkNotNullParameter(activity, gl7.a(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(items, gl7.a(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(scope, gl7.a(new byte[]{}, new byte[]{}));
        this.activity = activity;
        this.items = items;
        this.scope = scope;
    }

    // Accessors used by the click handlers outside this instance.
    public static final Activity getActivity(DownloadAdapter adapter) {
        return adapter.activity;
    }

    public static final LifecycleCoroutineScope getScope(DownloadAdapter adapter) {
        return adapter.scope;
    }

    public static final List getItems(DownloadAdapter adapter) {
        return adapter.items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, gl7.a(new byte[]{}, new byte[]{}));
        // Position indexes items directly, which relies on getItemCount returning items.size().
        holder.bind(items.get(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, gl7.a(new byte[]{}, new byte[]{}));
        // Passing false leaves attaching the row to the RecyclerView, which adds the view itself.
        ItemDownBinding binding = ItemDownBinding.inflate(LayoutInflater.from(activity), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, gl7.a(new byte[]{}, new byte[]{}));
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row is reused for different tasks, so bind resets everything that an earlier task's state
     * may have changed.
     */
    @SourceDebugExtension("SMAP\nDownloadAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadAdapter.kt\ncom/app/baige/adapter/DownloadAdapter$ViewHolder\n+ 2 Extensions.kt\ncoil/-SingletonExtensions\n+ 3 Extensions.kt\ncoil/-SingletonExtensions$load$1\n*L\n1#1,192:1\n54#2,3:193\n24#2:196\n57#2,6:197\n63#2,2:204\n57#3:203\n*S KotlinDebug\n*F\n+ 1 DownloadAdapter.kt\ncom/app/baige/adapter/DownloadAdapter$ViewHolder\n*L\n53#1:193,3\n53#1:196\n53#1:197,6\n53#1:204,2\n53#1:203\n*E\n")
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ItemDownBinding binding;
        // The row's collections of the bound item, cancelled when the row is bound to another item.
        private Job stateJob, progressJob;
        /**
         * Saved once from the freshly inflated row, so bind can restore the normal text color
         * after a succeeded task painted it with a fixed color.
         */
        private final ColorStateList textColors;

        public ViewHolder(ItemDownBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, gl7.a(new byte[]{}, new byte[]{}));
            this.binding = binding;
            this.textColors = binding.text.getTextColors();
        }

        /**
         * Fills the static fields, resets the row, then starts two collections whose callbacks
         * update the row on each emission until the next bind cancels them.
         */
        public final void bind(@NonNull DownloadTask item) {
            Intrinsics.checkNotNullParameter(item, gl7.a(new byte[]{}, new byte[]{}));
            binding.name.setText(item.getParam().getSaveName());
            binding.actionButton.setCapsule(true);

            ImageView icon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, gl7.a(new byte[]{}, new byte[]{}));
            String iconUrl = item.getParam().getExtra();
            // The image is loaded from the task's extra value, so that field must hold something
            // Coil accepts as data, such as a URL.
            Coil.imageLoader(icon.getContext()).enqueue(new ImageRequest.Builder(icon.getContext()).data(iconUrl).target(icon).build());
            binding.actionButton.setLevel(10000, null);
            // Without cancelling, the previous task's flows would keep writing their text,
            // progress and click handlers into this reused row.
            if (stateJob != null) stateJob.cancel(null);
            if (progressJob != null) progressJob.cancel(null);
            // The state branches set only some listeners (Waiting sets none), so listeners and
            // color are cleared first to avoid carrying over a previous task's actions.
            binding.text.setTextColor(textColors);
            binding.actionButton.setOnClickListener(null);
            binding.more.setOnClickListener(null);
            final Flow<State> flow = item.state(200L);
            // Acts as the onEach action: for each emitted state, invoke calls create to make a new
            // instance holding that state, then runs invokeSuspend on it once.
            @DebugMetadata(c = "com.app.baige.adapter.DownloadAdapter$ViewHolder$bind$1", f = "DownloadAdapter.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
            final class BindStateCollector extends SuspendLambda implements Function2<State, Continuation<? super Unit>, Object> {
                public Object state;
                public int label;

                public BindStateCollector(Continuation<? super BindStateCollector> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
                    BindStateCollector bindStateCollector = new BindStateCollector((Continuation) continuation);
                    bindStateCollector.state = value;
                    return (Continuation<Unit>) (Object) bindStateCollector;
                }

                @Override
                @Nullable
                public final Object invoke(@NonNull State status, @Nullable Continuation<? super Unit> continuation) {
                    return ((BindStateCollector) (Object) create(status, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(gl7.a(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(obj);
                    State status = (State) state;
                    // A task not yet started gets a start handler; Waiting below sets none, so the
                    // button does nothing while queued.
                    if ((status instanceof State.None)) {
                        TextView textView = binding.text;
                        textView.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onStartClick(item, v));
                    } else if ((status instanceof State.Waiting)) {
                        TextView textView2 = binding.text;
                        textView2.setText(gl7.a(new byte[]{}, new byte[]{}));
                    } else if ((status instanceof State.Downloading)) {
                        TextView textView3 = binding.text;
                        textView3.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onStopClick(item, v));
                    } else if ((status instanceof State.Failed)) {
                        TextView textView4 = binding.text;
                        textView4.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onRetryClick(item, v));
                    } else if ((status instanceof State.Stopped)) {
                        TextView textView5 = binding.text;
                        textView5.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> onResumeClick(item, v));
                    } else if ((status instanceof State.Succeed)) {
                        // The task is removed with false on success, while its row stays in items
                        // until the menu's delete entry takes it out.
                        item.remove(false);
                        TextView textView6 = binding.text;
                        textView6.setText(gl7.a(new byte[]{}, new byte[]{}));
                        binding.actionButton.setOnClickListener(v-> openFile(item, DownloadAdapter.this, v));
                        // Only this branch changes the color, which is why bind restores
                        // textColors before each new task.
                        binding.text.setTextColor(Color.parseColor(gl7.a(new byte[]{}, new byte[]{})));
                        binding.more.setOnClickListener(v-> showMenu(item, DownloadAdapter.this, v));
                    }

                    return Unit.INSTANCE;
                }

                // Opens the downloaded file from the download folder.
                public static final void openFile(DownloadTask $item, DownloadAdapter this$0, final View v) {
                    String saveName = $item.getParam().getSaveName();
                    // Names with the checked ending go to FileUtils.openFile with the same
                    // provider authority; all other names go through a viewer intent built below.
                    if (StringsKt.endsWith(saveName, gl7.a(new byte[]{}, new byte[]{}), false)) {
                        final String filePath = FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + saveName;
                        FileUtils.INSTANCE.openFile(getActivity(this$0), getActivity(this$0).getPackageName() + ".fileProvider", new File(filePath));
                    } else {
                        // Both branches resolve the file inside the fixed download folder under
                        // external storage, the same path MenuItemClickListener deletes and zips.
                        File file = new File(FileUtils.INSTANCE.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" + saveName);
                        MimeTypeMap singleton = MimeTypeMap.getSingleton();
                        // The MIME type comes from the file extension alone, so a name without a
                        // known extension gives the intent no specific type.
                        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(FilesKt.getExtension(file));
                        Uri uriForFile = FileProvider.getUriForFile(DownloadAdapter.getActivity(this$0),
                                DownloadAdapter.getActivity(this$0).getPackageName() + ".fileProvider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uriForFile, mimeTypeFromExtension);
                        // The read-grant flag lets the receiving app open the content URI; without
                        // it the viewer could not read a file exposed through the provider.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // When no installed app handles the intent, the user gets an error toast
                        // instead of a crash.
                        try {
                            DownloadAdapter.getActivity(this$0).startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastHelper.INSTANCE.error(gl7.a(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // Menu entries are matched by index in MenuItemClickListener and by text in
                // MenuIconProvider, so their order and labels must agree with both classes.
                public static final void showMenu(DownloadTask $item, final DownloadAdapter this$0, final View v) {
                    PopMenu.show(new String[]{gl7.a(new byte[]{}, new byte[]{}), gl7.a(new byte[]{}, new byte[]{})}).setOnMenuItemClickListener(new MenuItemClickListener($item, this$0))
                            .setOnIconChangeCallBack(new MenuIconProvider());
                }

                public static final void onStartClick(DownloadTask $item, View v) {
                    $item.start();
                }

                public static final void onStopClick(DownloadTask $item, View v) {
                    $item.stop();
                }

                // Retry and resume both call start, the same as the first start; stop is the only
                // other action.
                public static final void onRetryClick(DownloadTask $item, View v) {
                    $item.start();
                }

                public static final void onResumeClick(DownloadTask $item, View v) {
                    $item.start();
                }
            }

            // Collection starts at once in the adapter scope; the returned job is kept so the next
            // bind can cancel it.
            stateJob = FlowKt.launchIn(FlowKt.onEach(flow, new BindStateCollector(null)), getScope(DownloadAdapter.this));
            final Flow<Progress> progress = item.progress(200L, true);
            @DebugMetadata(c = "com.app.baige.adapter.DownloadAdapter$ViewHolder$bind$2", f = "DownloadAdapter.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
            final class ProgressCollector extends SuspendLambda implements Function2<Progress, Continuation<? super Unit>, Object> {
                public Object state;
                public int label;

                public ProgressCollector(Continuation<? super ProgressCollector> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
                    ProgressCollector progressCollector = new ProgressCollector((Continuation) continuation);
                    progressCollector.state = value;
                    return (Continuation<Unit>) (Object) progressCollector;
                }

                @Override
                @Nullable
                public final Object invoke(@NonNull Progress progress, @Nullable Continuation<? super Unit> continuation) {
                    return ((ProgressCollector) (Object) create(progress, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(gl7.a(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(obj);
                    Progress progress = (Progress) state;
                    // percent() is narrowed to float for the button; the text shows both sizes as
                    // downloaded/total, for example a half-finished file showing its current size
                    // against its full size.
                    float v = (float) progress.percent();
                    binding.actionButton.setProgress(v);
                    binding.size.setText(progress.downloadSizeStr() + "/" + progress.totalSizeStr());
                    return Unit.INSTANCE;
                }
            }

            // Stored like stateJob so both collections of a row are cancelled together on rebind.
            progressJob = FlowKt.launchIn(FlowKt.onEach(progress, new ProgressCollector(null)), getScope(DownloadAdapter.this));
        }

        @NonNull
        public final ItemDownBinding getBinding() {
            return binding;
        }
    }
}
