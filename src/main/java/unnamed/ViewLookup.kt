package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

// The item bindings' name for androidx.viewbinding.ViewBindings.findChildViewById (one-line delegate).
object ViewLookup {
    @JvmStatic fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
