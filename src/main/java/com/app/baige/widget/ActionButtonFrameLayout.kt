package com.app.baige.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/** The download row's action button: a frame whose fill shows the progress of its task. */
class ActionButtonFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E3EAFD") }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#8FB0F7") }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)
    }
    private val rect = RectF()
    private var capsule = false
    private var label: CharSequence? = null

    /** Fill level, 0..10000 (10000 = full). */
    private var level = 0

    init {
        setWillNotDraw(false)
    }

    /** Round ends (a capsule) instead of slightly rounded corners. */
    fun setCapsule(capsule: Boolean) {
        this.capsule = capsule
        invalidate()
    }

    /** Progress in percent, 0..100. */
    fun setProgress(percent: Float) {
        level = (percent.coerceIn(0f, 100f) * 100).toInt()
        invalidate()
    }

    /** Fill level 0..10000 and a label drawn in the middle (null: none). */
    fun setLevel(level: Int, label: CharSequence?) {
        this.level = level.coerceIn(0, 10000)
        this.label = label
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = if (capsule) height / 2f else 4 * resources.displayMetrics.density
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, track)
        if (level > 0) {
            canvas.save()
            canvas.clipRect(0f, 0f, width * level / 10000f, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, fill)
            canvas.restore()
        }
        label?.let {
            val y = height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2
            canvas.drawText(it, 0, it.length, width / 2f, y, labelPaint)
        }
        super.onDraw(canvas)
    }
}
