// Stand-in for the DotProgressBar widget (com.github.silvestrpredko:dot-progress-bar, which no
// registry reachable here serves): a row of dots, one of them larger and darker, moving along
// while the view is shown (the callers only show and hide it).
package com.github.silvestrpredko.dotprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DotProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val amount = 5
    private val stepMillis = 200L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var active = 0

    /** Moves the highlight one dot on and comes back while the view is on screen. */
    private val tick = object : Runnable {
        override fun run() {
            active = (active + 1) % amount
            invalidate()
            postDelayed(this, stepMillis)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width.toFloat() / amount
        val radius = minOf(step, height.toFloat()) / 4
        for (i in 0 until amount) {
            paint.color = if (i == active) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(step * (i + 0.5f), height / 2f, if (i == active) radius * 1.5f else radius, paint)
        }
    }

    /** Runs [tick] only while the view is shown in a visible window. */
    private fun restart() {
        removeCallbacks(tick)
        if (isShown && windowVisibility == VISIBLE) postDelayed(tick, stepMillis)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        restart()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
