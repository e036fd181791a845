package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.baige.databinding.ItemGoodsBinding
import com.app.baige.hdk.hotrank.JDProduct
import com.app.baige.hdk.hotrank.TBProduct
import com.app.baige.hdk.search.TBSearchProduct

/** Product cards for the JD hot rank, the TB sales list and the TB search; a tap opens the product's coupon (or click) link. */
class ProductAdapter(private val list: List<Any>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(val binding: ItemGoodsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // picture, title, price after coupon, coupon value, link
        val (pic, title, price, coupon, link) = when (val p = list[position]) {
            is JDProduct -> listOf(p.itempic, p.goodsname, p.itemendprice, p.couponmoney, p.couponurl)
            is TBProduct -> listOf(p.itempic, p.itemtitle, p.itemendprice, p.couponmoney, p.couponurl.takeUnless { it.isNullOrEmpty() } ?: p.clickurl)
            else -> (p as TBSearchProduct).run {
                listOf(itempic, itemtitle, itemendprice, couponmoney, couponurl.takeUnless { it.isNullOrEmpty() } ?: clickurl)
            }
        }
        holder.binding.pic.load(pic)
        holder.binding.title.text = title
        holder.binding.subtitle.text = "¥$price"
        holder.binding.tag.text = coupon
        holder.binding.root.setOnClickListener {
            it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
