/*
 * Shows a list of CpaAppModel entries as banner cards in a RecyclerView and opens a screen when a
 * card or its button is tapped. onCreateViewHolder inflates one ItemBannerAppBinding per holder,
 * and onBindViewHolder fills in the texts, queues the banner and icon images with Coil, sets text
 * sizes and attaches two click listeners. Both listeners pass the bound item and holder to static
 * handlers that choose a target by the item's type. The items list is the only shared state:
 * getItemCount and binding read it, and setItems swaps it out and rebinds every row.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baige.databinding.ItemBannerAppBinding;
import com.app.baige.model.CpaAppModel;
import com.app.baige.view.AppActivity;
import com.app.baige.view.ArticleActivity;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.List;

@SourceDebugExtension({"SMAP\nBanner2Adapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Banner2Adapter.kt\ncom/app/baige/adapter/Banner2Adapter\n+ 2 Extensions.kt\ncoil/-SingletonExtensions\n+ 3 Extensions.kt\ncoil/-SingletonExtensions$load$1\n*L\n1#1,121:1\n54#2,3:122\n24#2:125\n57#2,6:126\n63#2,2:133\n54#2,3:135\n24#2:138\n57#2,6:139\n63#2,2:146\n57#3:132\n57#3:145\n*S KotlinDebug\n*F\n+ 1 Banner2Adapter.kt\ncom/app/baige/adapter/Banner2Adapter\n*L\n41#1:122,3\n41#1:125\n41#1:126,6\n41#1:133,2\n44#1:135,3\n44#1:138\n44#1:139,6\n44#1:146,2\n41#1:132\n44#1:145\n*E\n"})
@StabilityInferred(parameters = 0)
public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    public static final int $stable = 8;
    // Positions from RecyclerView index straight into this list, so it must not change size
    // without a notify call; setItems replaces it as a whole.
    public List<CpaAppModel> items;

    // Keeps the inflated binding so each bind reaches the title, sub, button, banner, icon and
    // rootCard views without looking them up again.
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ItemBannerAppBinding binding;

        public BannerViewHolder(ItemBannerAppBinding itemBanner) {
            super(itemBanner.getRoot());
            Intrinsics.checkNotNullParameter(itemBanner, ByteStrings.decode(new byte[]{}, new byte[]{}));
            this.binding = itemBanner;
        }

        public final ItemBannerAppBinding getBinding() {
            return this.binding;
        }
    }

    // A null list fails at once through checkNotNullParameter; the list reference is stored as
    // given.
    public BannerAdapter(List<CpaAppModel> items) {
        Intrinsics.checkNotNullParameter(items, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.items = items;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the root gets matching layout params.
        ItemBannerAppBinding binding = ItemBannerAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // The position must lie within items, or get throws.
        final CpaAppModel item = this.items.get(position);
        TextView textView = holder.getBinding().title;
        String name = item.getName();
        // A null name becomes an empty string before stripSuffix is called, so the title never
        // receives a null.
        textView.setText(String.valueOf(FileUtils.INSTANCE.stripSuffix(name == null ? "" : name)));
        holder.getBinding().button.setText(item.getButtonText());
        holder.getBinding().sub.setText(item.getDesc());
        ImageView bannerImage = holder.getBinding().banner;
        Intrinsics.checkNotNullExpressionValue(bannerImage, ByteStrings.decode(new byte[]{}, new byte[]{}));
        String data = item.getImg();
        // enqueue only queues the request, so bind returns before the image arrives and Coil sets
        // it on the target view later.
        ImageLoader imageLoader = Coil.imageLoader(bannerImage.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(bannerImage.getContext()).data(data);
        imageLoader.enqueue(builder.target(bannerImage).build());
        ShapeableImageView shapeableImageView = holder.getBinding().icon;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, ByteStrings.decode(new byte[]{}, new byte[]{}));
        String data2 = item.getIcon();
        ImageLoader imageLoader2 = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder builder2 = new ImageRequest.Builder(shapeableImageView.getContext()).data(data2);
        imageLoader2.enqueue(builder2.target(shapeableImageView).build());
        // Every bind sets both views to VISIBLE, whatever state a reused holder was left in.
        holder.getBinding().button.setVisibility(View.VISIBLE);
        holder.getBinding().icon.setVisibility(View.VISIBLE);
        // setTextSize(float) takes sp, so a titleSize of "16" gives 16sp text; a null or
        // non-numeric string makes parseFloat throw and fails the bind.
        holder.getBinding().title.setTextSize(Float.parseFloat(item.getTitleSize()));
        holder.getBinding().sub.setTextSize(Float.parseFloat(item.getSubTitleSize()));
        // Each bind installs new listeners, which replace the ones from the holder's previous item
        // and capture the current item and holder.
        holder.getBinding().rootCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerAdapter.handleItemClick(item, holder, view);
            }
        });
        holder.getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerAdapter.handleButtonClick(item, holder, view);
            }
        });
    }

    // Each type is tested in a separate if, but type is a single int, so at most one branch runs
    // and other values do nothing. Type 0 starts AppActivity with the whole item as an extra. Type
    // 1 parses the URL and starts an action intent, catching and printing any exception, such as a
    // null URL or no app to handle it. Type 2 starts ArticleActivity with the text and text URL.
    // Only type 1 is wrapped in a try, so a failure in the other branches propagates to the
    // caller.
    public static final void handleItemClick(CpaAppModel item, BannerViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(holder, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (item.getType() == 0) {
            Intent intent2 = new Intent(holder.getBinding().getRoot().getContext(), AppActivity.class);
            intent2.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            intent2.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
            intent2.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item);
            holder.getBinding().getRoot().getContext().startActivity(intent2);
        }
        if (item.getType() == 1) {
            try {
                Uri uri = Uri.parse(item.getUrl());
                Intent intent3 = new Intent(ByteStrings.decode(new byte[]{}, new byte[]{}), uri);
                holder.getBinding().getRoot().getContext().startActivity(intent3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (item.getType() == 2) {
            Intent intent4 = new Intent(holder.getBinding().getRoot().getContext(), ArticleActivity.class);
            intent4.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item.getText());
            intent4.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item.getTexturl());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the root view's context
            // is not an Activity.
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.getBinding().getRoot().getContext().startActivity(intent4);
        }
    }

    // Runs the same three branches as handleItemClick with the same extras, so tapping the button
    // and tapping the card lead to the same screen.
    public static final void handleButtonClick(CpaAppModel item, BannerViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(holder, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (item.getType() == 0) {
            Intent intent = new Intent(holder.getBinding().getRoot().getContext(), AppActivity.class);
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item);
            holder.getBinding().getRoot().getContext().startActivity(intent);
        }
        if (item.getType() == 1) {
            try {
                Uri uri = Uri.parse(item.getUrl());
                Intent intent2 = new Intent(ByteStrings.decode(new byte[]{}, new byte[]{}), uri);
                holder.getBinding().getRoot().getContext().startActivity(intent2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (item.getType() == 2) {
            Intent intent3 = new Intent(holder.getBinding().getRoot().getContext(), ArticleActivity.class);
            intent3.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item.getText());
            intent3.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), item.getTexturl());
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.getBinding().getRoot().getContext().startActivity(intent3);
        }
    }

    // A null list throws before anything changes; notifyDataSetChanged then rebinds every visible
    // row, with no item-level diffing.
    public final void setItems(List<CpaAppModel> newItems) {
        Intrinsics.checkNotNullParameter(newItems, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
