package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.baige.databinding.ItemLargeBinding
import com.app.baige.model.BarModel

/** The shop's bar grid (icon and title); a tap follows the bar's jump. */
class ShopAdapter(
    private val activity: Activity,
    private val list: List<BarModel>
) : RecyclerView.Adapter<ShopAdapter.BarViewHolder>() {

    class BarViewHolder(val binding: ItemLargeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BarViewHolder(ItemLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val bar = list[position]
        holder.binding.logo.load(bar.icon)
        holder.binding.title.text = bar.title
        holder.binding.root.setOnClickListener { JumpRouter.open(activity, bar.jump) }
    }
}
