package unnamed

import android.content.res.Resources

/** dp → px */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
