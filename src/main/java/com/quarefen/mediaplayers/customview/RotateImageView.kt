/*
 * An ImageView that spins at constant speed, one full turn every 20 seconds, without end, with
 * pause and resume.
 */
package com.quarefen.mediaplayers.customview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class RotateImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private val rotator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = 20000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    fun resumeRotate() {
        // isStarted stays true after a pause, so only the first call starts from zero; later calls
        // continue from the paused angle.
        if (rotator.isStarted) rotator.resume() else rotator.start()
    }

    fun pauseRotate() = rotator.pause()
}
