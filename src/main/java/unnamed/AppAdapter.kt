package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.baige.databinding.ItemAppBinding
import com.app.baige.model.AppModel

/** The app cards of the category rows, the app list and the favourites; a tap hands on the app and its file type. */
class AppAdapter(
    private var apps: MutableList<AppModel>,
    mode: String,
    private val onClick: (AppModel, String, Int) -> Unit
) : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

    class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.binding.title.text = app.nameAll
        holder.binding.date.text = app.time
        holder.binding.icon.load(app.ico)
        holder.binding.slantedText.visibility = if (app.labelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        app.labelText?.let { holder.binding.slantedText.setText(it) }
        app.labelColor?.let { holder.binding.slantedText.setSlantedBackgroundColor(Color.parseColor(it)) }
        holder.binding.root.setOnClickListener { onClick(app, app.icon.orEmpty(), holder.bindingAdapterPosition) }
    }

    fun setData(list: MutableList<AppModel>) {
        apps = list
        notifyDataSetChanged()
    }

    fun updateApps(list: List<AppModel>) = setData(list.toMutableList())
}
