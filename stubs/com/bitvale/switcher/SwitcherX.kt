// Stand-in for SwitcherX (com.github.bitvale:Switcher, package com.bitvale.switcher), which no registry
// here serves: the platform's SwitchCompat inside a frame; a click toggles it and tells the change listener
// (setting the state from code tells no one, so a screen that shows a stored state doesn't store it again).
package com.bitvale.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

class SwitcherX @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val switch = SwitchCompat(context).apply {
        isClickable = false
        isFocusable = false
    }
    private var listener: ((isChecked: Boolean) -> Unit)? = null

    val isChecked: Boolean
        get() = switch.isChecked

    init {
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            setChecked(!isChecked)
            listener?.invoke(isChecked)
        }
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        this.listener = listener
    }

    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        if (checked == isChecked) return
        switch.isChecked = checked
        if (!withAnimation) switch.jumpDrawablesToCurrentState()
    }
}
