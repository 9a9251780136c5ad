// Stand-in for the SwipeLayout widget (com.zerobranch.layout, which no registry reachable here
// serves): a FrameLayout whose top (last) child the user drags to the left, uncovering the
// children under it; let go past half their width it stays open, otherwise it slides back.
package com.zerobranch.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var dragging = false

    /** How far the top child can move: the width of the widest child under it. */
    private fun openWidth(): Float =
        (0 until childCount - 1).maxOfOrNull { getChildAt(it).width }?.toFloat() ?: 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            // a mostly horizontal move is a swipe; a vertical one is left to the scrolling parent
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop && abs(ev.x - downX) > abs(ev.y - downY)) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val top = if (childCount > 1) getChildAt(childCount - 1) else return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            MotionEvent.ACTION_MOVE -> top.translationX = (startX + ev.x - downX).coerceIn(-openWidth(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                top.animate().translationX(if (-top.translationX > openWidth() / 2) -openWidth() else 0f).start()
            }
        }
        return true
    }

    private fun start(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        startX = if (childCount > 1) getChildAt(childCount - 1).translationX else 0f
        dragging = false
    }

    /** A recycled row comes back closed. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (childCount > 1) getChildAt(childCount - 1).apply { animate().cancel(); translationX = 0f }
    }
}
