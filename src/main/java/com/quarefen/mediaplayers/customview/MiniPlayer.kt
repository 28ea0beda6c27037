/*
 * Shows a compact player bar with a song's title, artist and thumbnail, and passes taps on its
 * play, next and close icons to callbacks the host registers. The host sets the three listeners,
 * then calls setInfo with the current song and setPlayState as playback changes. Click handlers
 * read the listener fields when tapped, so a listener set at any time takes effect.
 */
package com.quarefen.mediaplayers.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.android.player.model.ASong
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.customview.base.BaseCustomViewConstraintLayout
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.gone

class MiniPlayer (context: Context, attrs: AttributeSet) : BaseCustomViewConstraintLayout(context, attrs) {

    /**
     * Each callback stays null until its setter runs, and the click handlers call it with
     * ?.invoke, so a tap before registration does nothing.
     */
    private var onPlayPauseClickListener: (() -> Unit)? = null
    private var onClosePlayerClickListener: (() -> Unit)? = null
    private var onNextClickListener: (() -> Unit)? = null

    fun setOnPlayPauseClickListener(listener: () -> Unit) { onPlayPauseClickListener = listener }
    fun setOnClosePlayerClickListener(listener: () -> Unit) { onClosePlayerClickListener = listener }
    fun setOnNextClickListener(listener: () -> Unit) { onNextClickListener = listener }

    override fun getLayoutRes(): Int {
        return R.layout.layout_mini_player
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.imv_play).setOnClickListener {
            onPlayPauseClickListener?.invoke()
        }
        findViewById<ImageView>(R.id.imv_next).setOnClickListener {
            onNextClickListener?.invoke()
        }
        findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            onClosePlayerClickListener?.invoke()
        }
    }

    fun setPlayState(isPlay:Boolean){
        // When isPlay is true the pause icon is shown, and when it is false the play icon is
        // shown.
        findViewById<ImageView>(R.id.imv_play).setImageResource(if (!isPlay) R.drawable.ic_main_play else R.drawable.ic_pause)
    }

    fun setInfo(song: ASong?){
        // A null song only calls gone() and leaves the previous text and image in place.
        when(song == null){
            true -> gone()
            false ->{
                findViewById<TextView>(R.id.tv_song_name).text = song.title
                findViewById<TextView>(R.id.tv_artist).text = song.artistName
                // Glide loads the thumbnail with corners rounded by the icon_song_corner
                // dimension, and shows pl_track if loading fails.
                Glide.with(context)
                    .load(song.thumbnail)
                    .error(R.drawable.pl_track)
                    .transform(RoundedCorners(context.dimens(R.dimen.icon_song_corner)))
                    .into(findViewById<ImageView>(R.id.imv_song))
            }
        }
    }
}
