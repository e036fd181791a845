package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.baige.databinding.ItemCpaBinding
import com.app.baige.model.WelfareModel

/** The main screen's welfare cards (image and title); a tap follows the card's jump. */
class WelfareAdapter(
    private val activity: Activity,
    private val list: List<WelfareModel>
) : RecyclerView.Adapter<WelfareAdapter.WelfareViewHolder>() {

    class WelfareViewHolder(val binding: ItemCpaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WelfareViewHolder(ItemCpaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: WelfareViewHolder, position: Int) {
        val item = list[position]
        holder.binding.imageView1.load(item.img)
        holder.binding.textView1.text = item.title
        holder.binding.root.setOnClickListener { JumpRouter.open(activity, item.jump) }
    }
}
