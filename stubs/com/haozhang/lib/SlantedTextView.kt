// Stand-in for SlantedTextView (com.haozhang.lib:slantedtextview), which no registry here serves:
// a band across the view's top-left corner in the background colour, with the text written along it.
package com.haozhang.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SlantedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val bandWidth = 20 * resources.displayMetrics.density
    private var text = ""

    fun setText(text: String): SlantedTextView = apply {
        this.text = text
        invalidate()
    }

    fun setSlantedBackgroundColor(color: Int): SlantedTextView = apply {
        bandPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val band = Path().apply {
            moveTo(w - bandWidth, 0f)
            lineTo(w, 0f)
            lineTo(0f, h)
            lineTo(0f, h - bandWidth)
            close()
        }
        canvas.drawPath(band, bandPaint)
        // the band's middle line runs from (w - bandWidth / 2, 0) to (0, h - bandWidth / 2), at 45 degrees
        canvas.save()
        canvas.rotate(-45f, (w - bandWidth / 2) / 2, (h - bandWidth / 2) / 2)
        val y = (h - bandWidth / 2) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, (w - bandWidth / 2) / 2, y, textPaint)
        canvas.restore()
    }
}
