package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import coil.load
import com.app.baige.databinding.ItemStepBinding
import com.app.baige.model.TaskStep

/** The task screen's steps: each step's text in its colour, then its images, then its videos (Jzvd players). */
class StepAdapter(private val steps: List<TaskStep>) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {

    class StepViewHolder(val binding: ItemStepBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StepViewHolder(ItemStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = steps.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val step = steps[position]
        val context = holder.binding.root.context
        holder.binding.content.text = step.content
        holder.binding.content.setTextColor(Color.parseColor(step.color))
        holder.binding.images.removeAllViews()
        step.img.forEach { url ->
            val image = ImageView(context).apply { adjustViewBounds = true }
            holder.binding.images.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            image.load(url)
        }
        holder.binding.videos.removeAllViews()
        step.video.forEach { video ->
            val player = JzvdStd(context)
            player.setUp(video.url, video.title)
            player.posterImageView.load(video.img)
            holder.binding.videos.addView(player, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.widthPixels * 9 / 16))
        }
    }
}
