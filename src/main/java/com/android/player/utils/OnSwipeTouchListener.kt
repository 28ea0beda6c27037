/*
 * Turns touches on a view into left or right swipe callbacks: onTouch passes each event to a
 * GestureDetector, whose listener judges flings and calls the subclass's onSwipeLeft or
 * onSwipeRight.
 */
package com.android.player.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

abstract class OnSwipeTouchListener(ctx: Context?) : View.OnTouchListener {
    
    private val gestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onSwipeRight()

    abstract fun onSwipeLeft()

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        // Returning true marks the down event as consumed, so the view keeps receiving the moves
        // that form a fling.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            return try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
               
                // Horizontal travel must beat vertical; e.g. dx 150, dy 40, velocityX 300 calls
                // onSwipeRight, while dx 90 fails the 100 limit.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        true
                    } else false
                } else false
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
