// Stand-in for the DotProgressBar widget (com.github.silvestrpredko:dot-progress-bar, which no
// registry reachable here serves): a row of dots, one of them larger and darker, moving along
// while the view is shown.
package com.github.silvestrpredko.dotprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

class DotProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val amount = 5
    private val stepMillis = 200L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width.toFloat() / amount
        val radius = minOf(step, height.toFloat()) / 4
        val active = (SystemClock.uptimeMillis() / stepMillis % amount).toInt()
        for (i in 0 until amount) {
            paint.color = if (i == active) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(step * (i + 0.5f), height / 2f, if (i == active) radius * 1.5f else radius, paint)
        }
        postInvalidateDelayed(stepMillis)
    }
}
