// Stand-in for the cascade popup menu (me.saket.cascade:cascade), which no registry here serves.
// It hands on to the platform's popup menu (androidx.appcompat.widget.PopupMenu), which shows the items,
// opens sub-menus and runs the items' click listeners. The platform draws its own rows, so the Styler
// (which styles cascade's own rows: background, title and item view holders) is kept but not applied.
package me.saket.cascade

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu

class CascadePopupMenu @JvmOverloads constructor(
    context: Context,
    anchor: View,
    gravity: Int = Gravity.NO_GRAVITY,
    val styler: Styler = Styler()
) {
    private val popup = PopupMenu(context, anchor, gravity)

    val menu: Menu
        get() = popup.menu

    fun show() = popup.show()

    class Styler(
        val background: () -> Drawable? = { null },
        val menuTitle: (MenuHeaderViewHolder) -> Unit = {},
        val menuItem: (MenuItemViewHolder) -> Unit = {}
    )
}

class MenuHeaderViewHolder(val titleView: TextView) {
    fun setBackground(background: Drawable) {
        titleView.background = background
    }
}

class MenuItemViewHolder(val titleView: TextView) {
    fun setBackground(background: Drawable) {
        titleView.background = background
    }

    /** The platform draws the group dividers (MenuCompat.setGroupDividerEnabled) in its own colour. */
    fun setGroupDividerColor(color: Int) {}
}

/** Adds an item titled [title] whose click runs [onClick]. */
fun Menu.add(title: CharSequence, onClick: (MenuItem) -> Unit): MenuItem =
    add(title).setOnMenuItemClickListener { onClick(it); true }
