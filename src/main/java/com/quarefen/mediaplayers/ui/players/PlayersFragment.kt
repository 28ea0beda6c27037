/*
 * Drives the now-playing screen, showing the track's artwork, title, artist, seekbar, times,
 * favourite state and loop mode. All of this comes from the activity-scoped MainPlayersViewModel,
 * which subscribeLiveData observes. Most buttons are wired through checkButtonClick, so their
 * actions run only when a song is queued; otherwise a confirm message appears. initView requests
 * storage permissions, and a denial closes the activity. getViewModel assigns the lateinit
 * mainPlayersViewModel, so any listener or observer that touches it before that call would throw.
 */
package com.quarefen.mediaplayers.ui.players

import android.Manifest
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.android.player.model.ASong
import com.android.player.model.LoopType
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.databinding.FragmentPlayersBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.playing.PlayingSongFragment
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.synthetic.main.fragment_players.*
import ru.alexbykov.nopermission.PermissionHelper

class PlayersFragment : BasePlayerFragment<FragmentPlayersBinding, PlayersViewModel>() {

    /**
     * Holds the last max applied to sb_audio, so a repeated equal maxProgress value does not reset
     * the bar.
     */
    private var seekbarMax = 0L
    private lateinit var viewModel: PlayersViewModel
    /**
     * Scoped to the activity, so it is the same instance any other requester gets for this
     * activity and factory.
     */
    internal lateinit var mainPlayersViewModel: MainPlayersViewModel
    private val permissionHelper = PermissionHelper(this)

    override fun getLayoutId() = R.layout.fragment_players

    override fun getViewModel(): PlayersViewModel {
        // Fragment-scoped, so it is discarded with this fragment, unlike the shared model below.
        viewModel = ViewModelProvider(this, factory).get(PlayersViewModel::class.java)
        mainPlayersViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)
        return viewModel
    }

    override fun loadData() {
    }

    override fun backPressed(): Boolean {
        viewControllers.backToHomeFragment()
        return false
    }

    override fun initView() {
        initMarquee()
        checkPermission()
    }

    private fun initMarquee() {
        // Selecting the TextView is what lets a marquee-ellipsized title scroll.
        tv_name.isSelected = true
    }

    private fun checkPermission() {
        permissionHelper.check(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .setDialogPositiveButtonColor(R.color.colorPrimary)
            .onSuccess(PlayersFragmentPermissionGrantedAction)
            .onDenied {
                // Denying either storage permission closes the hosting activity.
                requireActivity().finish()
            }
            .onNeverAskAgain {
                // Once the user has chosen never ask again, the only route left is the app's
                // system settings page.
                permissionHelper.startApplicationSettingsActivity()
            }
            .run()
    }

    override fun initListener() {
        super.initListener()
        initSubjectForFav()
        imv_back.setOnClickListener { viewControllers.backToHomeFragment() }
        // play
        imv_play.checkButtonClick {
            // A null play state counts as not playing, so the first tap calls play(true).
            play(!(mainPlayersViewModel.isPlayAudioView.value ?: false))
        }
        // skip to previous
        imv_prev.checkButtonClick {
            skipToPreviousClickable()
        }
        // skip to next
        imv_next.checkButtonClick {
            skipToNextClickable()
        }
        // share
        imv_share.checkButtonClick {
            shareCurrentSong()
        }
        // add playlist
        imv_add_playlist.checkButtonClick(PlayersFragmentAddToPlaylistAction(this))
        // fav
        imv_fav.checkButtonClick {
            // Null counts as not favourite; for example null sets the value to true and calls
            // favClicked(true), and the observer swaps the icon.
            val isFavorite = mainPlayersViewModel.songFavLiveData.value ?: false
            mainPlayersViewModel.songFavLiveData.value = !isFavorite
            favClicked(!isFavorite)
        }
        // playlist: open the playing song screen on top of the current one
        imv_playlist.checkButtonClick {
            val controller = viewControllers
            val transaction: FragmentTransaction = controller.fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)
            // Built by reflection; if that fails the fragment is null and the tap does nothing.
            val fragment = try {
                PlayingSongFragment::class.java.newInstance()
            } catch (e: Exception) {
                null
            }
            fragment?.let {
                it.setViewController(controller)
                transaction.add(controller.containerId, it, PlayingSongFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
                // The fragment is recorded in the controller's list and set as current, so later
                // navigation through the controller knows about it.
                controller.listAddFragment.add(it)
                controller.currentFragment = it
            }
        }

        // Unlike the buttons above, loop toggling is not gated on a queued song.
        imv_loop.setOnClickListener { loopClicked() }

        sb_audio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The flag lets the shared model know a drag is in progress until the thumb is
                // released.
                mainPlayersViewModel.isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mainPlayersViewModel.isSeeking = false
                // Seeking happens only on release, using the bar's progress in the units set by
                // maxProgress.
                mainPlayersViewModel.seekTo(sb_audio.progress.toLong())
            }

        })
    }

    private fun showEmptyTrackList() {
        (requireActivity() as MainPlayersActivity).showConfirmMessage(R.string.dialog_fragment_selecting_song_title)
    }

    override fun subscribeLiveData() {

        // Any change in bound state resets the bar and elapsed time to the start.
        mainPlayersViewModel.isBounded.observe(this) {
            sb_audio.progress = 0
            tv_current_time.text = requireContext().getString(R.string.player_start_time)
        }
        // song
        mainPlayersViewModel.songLiveData.observe(this) {
            showInfo(it)
        }
        // fav?
        mainPlayersViewModel.songFavLiveData.observe(this) {
            if (it != null) {
                imv_fav.setImageResource(if (it) R.drawable.ic_fav_selected else R.drawable.ic_heart)
            }
        }
        mainPlayersViewModel.currentProgress.observe(this) {
            // A null progress value throws here.
            sb_audio.progress = it!!.toInt()
        }

        mainPlayersViewModel.isPlayAudioView.observe(this) { isPlayAudio ->
            if (isPlayAudio == true) {
                imv_song.resumeRotate()
            } else {
                imv_song.pauseRotate()
            }
            imv_play.setImageResource(if (isPlayAudio) R.drawable.ic_pause_1 else R.drawable.ic_play_white)
        }

        mainPlayersViewModel.positionUserPullLiveData.observe(this) {
            // Only forwarded when the host really is a MainPlayersActivity; other hosts ignore it.
            it?.run { (requireActivity() as? MainPlayersActivity)?.seekTo(it) }
        }

        mainPlayersViewModel.totalDuration.observe(this) {
            tv_total_time.text = it
        }

        mainPlayersViewModel.currentPosition.observe(this) {
            tv_current_time.text = it
        }

        mainPlayersViewModel.maxProgress.observe(this) {
            // Example: maxProgress emits 180000 twice; the second emission matches seekbarMax and
            // returns early.
            if (it != null && seekbarMax == it) return@observe
            sb_audio.max = it!!.toInt()
            seekbarMax = it
        }

        mainPlayersViewModel.loopModeLiveData.observe(this) {
            it?.run { setLoopButtonResource(it) }
        }
    }

    private fun showInfo(song: ASong?) {
        // Progress and elapsed time are reset first, so a new song never shows the previous
        // track's position.
        sb_audio.progress = 0
        tv_current_time.text = requireContext().getString(R.string.player_start_time)
        imv_song.loadImage(requireContext(), song?.thumbnail)
        tv_name.text = song?.title
        tv_artist.text = song?.artistName

        // With no song, text, total time, favourite icon and artwork fall back to empty or default
        // values and the notification is stopped.
        song ?: run {
            tv_name.text = ""
            tv_artist.text = ""
            tv_total_time.text = requireContext().getString(R.string.player_start_time)
            imv_fav.setImageResource(R.drawable.ic_favorite_border)
            imv_song.setImageResource(R.drawable.ic_app_logo)
            (requireActivity() as? MainPlayersActivity)?.run {
                stopNotification()
            }
        }

    }

    private fun setLoopButtonResource(loopType: LoopType) {
        imv_loop.setImageResource(
            when (loopType) {
                LoopType.LOOP_ALL -> R.drawable.ic_loop_all
                LoopType.LOOP_ONE -> R.drawable.ic_loop_one
                else -> R.drawable.ic_no_loop
            }
        )
        // Only LOOP_ALL gets a highlighted background; LOOP_ONE and the rest get a transparent
        // one.
        imv_loop.setBackgroundResource(if (loopType == LoopType.LOOP_ALL) R.drawable.bg_button_add else R.color.transparent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets the helper fire its onSuccess, onDenied or onNeverAskAgain
        // callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * With an empty queue every wrapped action is replaced by the select-a-song prompt.
     */
    private fun View.checkButtonClick(func: () -> Unit) {
        setOnClickListener {
            if (hasSongInQueue()) {
                func.invoke()
            } else {
                showEmptyTrackList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pull state in the shared model, which outlives this fragment.
        mainPlayersViewModel.clearPull()
    }
}
