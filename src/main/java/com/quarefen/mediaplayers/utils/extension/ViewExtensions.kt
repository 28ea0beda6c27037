/*
 * View helpers for visibility, click throttling, animation, RecyclerView layout managers, Glide
 * image loading and text-change streams. Each helper acts on its receiver at once.
 * avoidDoubleClick and observableFromView install listeners whose captured state lives as long as
 * the view holds them.
 */
package com.quarefen.mediaplayers.utils.extension

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quarefen.mediaplayers.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val DOUBLE_CLICK_INTERVAL = 500L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.goneUnless(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null message hides the view, while an empty string still shows it with no text.
 */
fun TextView.goneUnlessMessageNotNull(message: String?) {
    text = message
    goneUnless(message != null)
}

fun View.avoidDoubleClick(action: () -> Unit) {
    // Starting at minus the interval lets the first click through even when elapsedRealtime is
    // still under 500. For example, clicks at 1000, 1300 and 1600 ms run the action at 1000 and
    // 1600 only. Each call replaces any earlier click listener on the view.
    var lastClick = -DOUBLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DOUBLE_CLICK_INTERVAL) {
            lastClick = now
            action()
        }
    }
}

fun View.loadAnimation(context: Context, @AnimRes res: Int) = startAnimation(AnimationUtils.loadAnimation(context, res))

fun RecyclerView.linearLayout(context: Context, orientation: Int = RecyclerView.VERTICAL) {
    layoutManager = LinearLayoutManager(context, orientation, false)
}

fun RecyclerView.gridLayout(context: Context, spanCount: Int) {
    layoutManager = GridLayoutManager(context, spanCount)
}

fun ImageView.loadImage(context: Context, source: Any?) {
    // A failed load shows the app logo instead of leaving the view empty.
    Glide.with(context).load(source).error(R.drawable.ic_app_logo).into(this)
}

fun ImageView.loadImageAsGif(context: Context, @DrawableRes res: Int) {
    Glide.with(context).asGif().load(res).into(this)
}

/**
 * The subject is hot and never completes, so a subscriber sees only edits made after it
 * subscribes. Each edit also adds a watcher that is never removed.
 */
fun EditText.observableFromView(onChange: (String?) -> Unit): Observable<String> {
    val subject = PublishSubject.create<String>()
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The callback runs before the subject emits, so it sees each edit first.
            onChange(s?.toString())
            subject.onNext(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    return subject
}
