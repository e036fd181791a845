package unnamed

import android.graphics.drawable.GradientDrawable

/** 纯色圆角背景 */
class RoundedDrawable(color: Int, radius: Float) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = radius
    }
}
