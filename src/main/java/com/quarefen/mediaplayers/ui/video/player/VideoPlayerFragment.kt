/*
 * Shows a folder's videos in a three-column grid and plays the chosen one in an ExoPlayer view
 * above it. The list arrives through the view model's LiveData after loadData runs, and its first
 * item is loaded paused. A grid tap or the end of playback moves to another item through the
 * adapter. One player lives from the first onStart until onDestroy, and currentPos carries the
 * position across stop and start. The fullscreen flag switches the layout between a 16:9 portrait
 * player and a landscape player that fills the screen.
 */
package com.quarefen.mediaplayers.ui.video.player

import android.content.pm.ActivityInfo
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.VideoAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.CommonDecorationGrid
import com.quarefen.mediaplayers.data.model.Video
import com.quarefen.mediaplayers.databinding.FragmentVideoPlayerBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.ui.video.VideoFolderViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.gridLayout
import com.quarefen.mediaplayers.utils.extension.visible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.android.synthetic.main.fragment_video_player.view.*
import media.mp3.musicplayer.audioplayer.themob.R as AppR

class VideoPlayerFragment : BasePlayerFragment<FragmentVideoPlayerBinding, VideoFolderViewModel>(), Player.EventListener {
  private lateinit var folderViewModel: VideoFolderViewModel
  private var folderPath: String? by argument()
  private var folderName: String? by argument()
    private lateinit var videoAdapter: VideoAdapter
  override fun getLayoutId() = R.layout.fragment_video_player
  /**
   * Created once in initPlayer and set to null only by releasePlayer, so every use goes through a
   * null-safe call.
   */
  private var mPlayer: SimpleExoPlayer? = null
  /**
   * True while the landscape layout is on. backPressed reads it, and only changeVideoOrientation
   * flips it, as its last step.
   */
  private var fullscreen = false
  /**
   * Playback position in milliseconds, saved only in onStop. For example, stopping at 42000 makes
   * the next onStart, and any later prepareVideo, seek back to 42000.
   */
  private var currentPos = 0L

  override fun backPressed(): Boolean {
    if (fullscreen) {
      changeVideoOrientation()
    } else {
      viewControllers.backFromAddFragment()
    }
    // Returns false on both paths, whether it left fullscreen or went back.
    return false
  }

  override fun getViewModel() = ViewModelProvider(this, factory).get(VideoFolderViewModel::class.java).also {
    folderViewModel = it
  }


  override fun initView() {
    with(requireView()) {
      tv_folder_name.text = folderName
    }
    initAdapter()
  }


  override fun onStart() {
    super.onStart()
      initPlayer()
  }

  override fun onStop() {
    // Saved before pausing so that initPlayer can restore the spot. The player itself is kept
    // until onDestroy rather than rebuilt.
    currentPos = mPlayer?.currentPosition ?: 0L
    mPlayer?.pause()
    super.onStop()
  }

  override fun onDestroy() {
    releasePlayer()
    // Forced back to portrait because leaving while fullscreen would otherwise leave the
    // activity's requested orientation at landscape.
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    super.onDestroy()
  }

  private fun initAdapter() {
    videoAdapter = VideoAdapter(requireContext(),
        object : BaseAdapter.OnItemClickListener {
          override fun onItemClick(position: Int, item: Any?) {
            (item as Video).let {
              playVideo(it)
              requireView().tv_title.text = it.name
            }
          }
        })
    requireView().rcv_video.let {
      it.adapter = videoAdapter
      it.gridLayout(requireContext(), 3)
      it.addItemDecoration(
          CommonDecorationGrid(3,
              requireContext().resources.getDimensionPixelSize(R.dimen.margin_normal)))
    }
  }

  private fun playVideo(video: Video) {
      val mediaItem = Video.convertVideoToMediaItem(video)
      mPlayer?.let {
        it.setMediaItem(mediaItem)
          it.prepare()
          it.playWhenReady = true
      }
  }

  /**
   * Unlike playVideo, loads the item paused at the saved position. It is used for the first item
   * of each delivered list.
   */
  private fun prepareVideo(video: Video) {
      val mediaItem = Video.convertVideoToMediaItem(video)
      requireView().tv_title.text = video.name
      mPlayer?.let {
        it.setMediaItem(mediaItem)
          it.prepare()
          it.playWhenReady = false
          it.seekTo(currentPos)
      }
  }

  override fun initListener() {
    super.initListener()
    requireView().run {
      imv_prev_video.setOnClickListener { videoAdapter.selectPrevItem() }
      imv_next_video.setOnClickListener { videoAdapter.selectNextItem() }
      imv_left.setOnClickListener { backPressed() }
      findViewById<ImageView>(R.id.exo_fullscreen).setOnClickListener { changeVideoOrientation() }
    }
  }

  private fun changeVideoOrientation() {
    // Banner is shown when leaving fullscreen and hidden when entering it
    (lifecycleActivity as? MainPlayersActivity)?.showBanner(fullscreen)
    if (fullscreen) {
      requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      requireView().scrollView.visible()
      requireView().tv_title.visible()
      ConstraintSet().apply {
        clone(requireView().root_view)
        // Dropping the bottom link and restoring 16:9 makes the player take its height from its
        // width again.
        clear(AppR.id.pv_video, ConstraintSet.BOTTOM)
        setDimensionRatio(AppR.id.pv_video, "16:9")
      }.applyTo(requireView().root_view)
    } else {
      requireActivity().window.apply {
        setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
      }
      requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      requireView().scrollView.gone()
      requireView().tv_title.gone()
      ConstraintSet().apply {
        clone(requireView().root_view)
        // Pinning the bottom to the root and setting 0:0 removes the ratio, so the player
        // stretches over the whole landscape screen.
        connect(AppR.id.pv_video, ConstraintSet.BOTTOM, AppR.id.root_view, ConstraintSet.BOTTOM)
        setDimensionRatio(AppR.id.pv_video, "0:0")
      }.applyTo(requireView().root_view)
    }
    // Flipped last because the banner call and both branches above depend on the old value.
    fullscreen = !fullscreen
  }

  override fun loadData() {
    completableTimer({
      showLoading()
      // folderPath!! throws if the fragment was created without that argument.
      folderViewModel.getVideoListInFolder(folderPath!!)
    }, 310L)
  }

  override fun subscribeLiveData() {
    folderViewModel.videoListLiveData.observe(this, Observer {
      hideLoading()
      videoAdapter.refreshLists(it)
      // Only the first video is prepared. An empty or null list leaves the player's current item
      // as it was.
      it?.firstOrNull()?.let { video ->
        prepareVideo(video)
      }
    })
  }

  private fun initPlayer() {
    if (mPlayer == null) {
      val trackSelector = DefaultTrackSelector(requireContext())
      trackSelector.setParameters(
          DefaultTrackSelector.ParametersBuilder(requireContext())
              .setRendererDisabled(C.TRACK_TYPE_TEXT, false)
              .build()
      )

      mPlayer = SimpleExoPlayer.Builder(requireContext())
          .setTrackSelector(trackSelector)
          .build()
      mPlayer?.addListener(this)
      requireView().pv_video.apply {
        player = mPlayer
      }
      requireView().pv_video.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
      // Runs on every start, not only at creation, so a returning fragment stays paused at the
      // position saved in onStop.
      mPlayer?.pause()
      mPlayer?.seekTo(currentPos)
  }

  override fun onPlaybackStateChanged(state: Int) {
    if (state == Player.STATE_ENDED) {
      // Ended playback advances to the next grid item through the adapter, the same call the next
      // button uses.
      videoAdapter.selectNextItem()
    }
  }

  private fun releasePlayer() {
    if (mPlayer != null) {
      // The null check makes a second call do nothing once the player has been cleared.
      mPlayer?.stop()
      mPlayer?.release()
      mPlayer = null
    }
  }
}
