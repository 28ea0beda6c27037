/*
 * Runs the home screen. Once storage permission is granted, it asks HomeViewModel for media and
 * shows the result through HomeAdapter in a vertical list. It also drives a mini player bound to
 * the activity-scoped MainPlayersViewModel. Both lateinit view models are assigned in
 * getViewModel, so that call must come before initView and subscribeLiveData use them. Adapter
 * clicks arrive through the AdapterCallback methods, which open detail or list screens, play or
 * enqueue songs, or show a song option sheet. Native ads reach the adapter from the activity at
 * setup and from RxBus events while the fragment is resumed.
 */
package com.quarefen.mediaplayers.ui.home

import android.Manifest
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.AdapterCallback
import com.quarefen.mediaplayers.adapter.HomeAdapter
import com.quarefen.mediaplayers.adapter.viewholder.RecentSectionViewHolder
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.Album
import com.quarefen.mediaplayers.data.model.Artist
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.FragmentHomeBinding
import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailFragment
import com.quarefen.mediaplayers.ui.album.list.AlbumListFragment
import com.quarefen.mediaplayers.ui.artist.detail.ArtistDetailFragment
import com.quarefen.mediaplayers.ui.artist.list.ArtistListFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.playlist.PlaylistFragment
import com.quarefen.mediaplayers.ui.playlist.detail.PlaylistDetailFragment
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.loadAnimation
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

import kotlinx.android.synthetic.main.fragment_home.*

import ru.alexbykov.nopermission.PermissionHelper

class HomeFragment : BasePlayerFragment<FragmentHomeBinding, HomeViewModel>(), AdapterCallback {

    private lateinit var homeAdapter: HomeAdapter
    private lateinit var viewModel: HomeViewModel
    /**
     * Obtained from requireActivity(), so every fragment that asks the same activity and factory
     * for it shares this one instance.
     */
    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    /**
     * Built when the fragment is constructed; its result callbacks fire only because
     * onRequestPermissionsResult forwards to it.
     */
    private val permissionHelper = PermissionHelper(this)

    override fun getLayoutId() = R.layout.fragment_home

    override fun getViewModel(): HomeViewModel {
        viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory)[MainPlayersViewModel::class.java]
        return viewModel
    }

    override fun backPressed(): Boolean {
        // The activity closes only through the confirmation callback; the method returns false
        // whatever the user chooses.
        baseActivity?.showConfirmMessage(R.string.are_you_sure_exit) { requireActivity().finish() }
        return false
    }

    override fun initView() {

        // The permission check starts before homeAdapter exists; loaded data reaches the adapter
        // only through the mediaLiveData observer.
        checkPermission()

        homeAdapter = HomeAdapter(requireContext(), this)

        rv_home.apply {
            linearLayout(requireContext(), RecyclerView.VERTICAL)
            adapter = homeAdapter
        }

        (lifecycleActivity as? MainPlayersActivity)?.getNativeAd()?.let { homeAdapter.setNativeAd(it) }
        (lifecycleActivity as? MainPlayersActivity)?.startShowAdsTimer()
    }

    private fun checkPermission() {
        permissionHelper.check(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .setDialogPositiveButtonColor(R.color.colorPrimary)
            .onSuccess {
                // The loading indicator shown here is hidden again by the mediaLiveData observer
                // once data arrives.
                showLoading()
                viewModel.loadData()
            }
            .onDenied {
                // A denial closes the whole activity instead of showing an empty list.
                requireActivity().finish()
            }
            .onNeverAskAgain {
                // In this path the user is sent to the system app settings and no data is loaded.
                permissionHelper.startApplicationSettingsActivity()
            }
            .run()
    }

    override fun initListener() {
        super.initListener()
        imv_left.setOnClickListener { openDrawer() }

        // The refresh spinner is cleared in the mediaLiveData observer after the reload publishes.
        swipeRefresh.setOnRefreshListener { viewModel.loadData() }

        mini_player.apply {
            setOnClosePlayerClickListener {
                mini_player.gone()
                // Closing the mini player also stops playback by calling play(false), not just
                // hiding the view.
                play(false)
            }

            setOnNextClickListener { skipToNextClickable() }

            setOnPlayPauseClickListener {
                // Toggles based on the current value. A null, meaning nothing has been emitted
                // yet, counts as not playing, so the first tap requests play.
                play(!(mainPlayersViewModel.isPlayAudioView.value ?: false))
            }

            setOnClickListener { openPlayerScreen() }
        }
    }

    override fun subscribeLiveData() {
        viewModel.mediaLiveData.observe(this, Observer {
            hideLoading()
            homeAdapter.refreshLists(it)
            swipeRefresh.isRefreshing = false
        })

        mainPlayersViewModel.songLiveData.observe(this, Observer {
            mini_player.setInfo(it)
        })

        mainPlayersViewModel.isPlayAudioView.observe(this, Observer {
            mini_player.setPlayState(it)
            // Only a true value makes the mini player visible; false leaves it as it is, so the
            // close button is the only way it is hidden here.
            if (it) mini_player.visible()
        })

        // Any change to recent data triggers a full reload of the home lists.
        mainPlayersViewModel.recentDataChangeLiveData.observe(this, Observer {
            hideLoading()
            viewModel.loadData()
        })
    }

    override fun onResume() {
        super.onResume()
        // The subscription is re-added on each resume into the base class's composite disposable;
        // each event updates the adapter's ad and stops the refresh spinner.
        rxCompositeDisposable.add(
            RxBus.listen(RxEvent.NativeAdLoaded::class.java)
                .subscribe {
                    homeAdapter.setNativeAd(it.nativeAd)
                    swipeRefresh.isRefreshing = false
                }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the onSuccess, onDenied and onNeverAskAgain callbacks in
        // checkPermission would never run.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun actionPlay(dataItem: DataItem) {
        // Makes the same queue call as actionAddToPlaying but with the flag set to true, then
        // opens the full player screen.
        addToQueue(dataItem, true)
        openPlayerScreen()
    }

    override fun onItemClickListener(viewType: Int, item: Any, position: Int, inSection: Boolean) {
        when (item) {
            is Album -> {
                // A null album id ignores the click. Otherwise the id is converted to Long and the
                // album is fetched again from MusicLibrary instead of passing the clicked item.
                item.id?.let {
                    getViewControllers().startFragment(AlbumDetailFragment::class.java, hashMapOf("albumDetail" to MusicLibrary.getAlbumItemFromId(
                        requireContext(), it.toLong())))
                }

            }
            is Artist -> {
                // Same pattern as albums: a null id is ignored, and a non-null one is looked up
                // through MusicLibrary.
                item.id?.let {
                    getViewControllers().startFragment(ArtistDetailFragment::class.java, hashMapOf("artistDetail" to MusicLibrary.getArtistItemFromId(
                        requireContext(), it.toLong())))
                }
            }
            is Playlist -> getViewControllers().startFragment(
                PlaylistDetailFragment::class.java,
                hashMapOf("playlist" to item)
            )
            is DataItem -> actionPlay(item)
        }
    }

    /**
     * viewType 0 is the recent section, where data holds a tab constant; viewType 2 covers song
     * rows. All other view types are ignored.
     */
    override fun onViewClickListener(viewType: Int, view: View, data: Any?) {
        when(viewType) {
            0 -> {
                when(data) {
                    RecentSectionViewHolder.TAB_PLAYLISTS -> getViewControllers().startFragment(PlaylistFragment::class.java)
                    RecentSectionViewHolder.TAB_ARTISTS -> getViewControllers().startFragment(ArtistListFragment::class.java)
                    RecentSectionViewHolder.TAB_ALBUMS -> getViewControllers().startFragment(AlbumListFragment::class.java)
                }
            }
            2 -> {
                when (view.id) {
                    media.mp3.musicplayer.audioplayer.themob.R.id.imv_option -> {
                        showSongOptionBottomSheet(
                            this,
                            if ((data as DataItem).isFav) R.menu.menu_song_fav else R.menu.menu_song,
                            object : BaseAdapter.OnItemClickListener {
                                override fun onItemClick(position: Int, item: Any?) {
                                    // Items that are not a MenuItem, or whose ids are not listed,
                                    // fall through without any action.
                                    when ((item as? MenuItem)?.itemId) {
                                        R.id.action_play ->  actionPlay(data)

                                        R.id.action_add_to_playing ->  actionAddToPlaying(data)

                                        R.id.action_like ->  actionLike(data)

                                        R.id.action_add_to_playlist ->  actionAddToPlaylist(data)

                                        R.id.action_share ->  share(data, requireContext())

                                        R.id.action_set_ringtone ->  setRingTone(requireContext(), data)
                                    }
                                }
                            })
                    }

                    // Opens the full song list as TYPE_NORMAL and slides the mini player up,
                    // making it visible even if nothing is playing.
                    media.mp3.musicplayer.audioplayer.themob.R.id.tv_view_all -> {
                        getViewControllers().startFragment(
                            SongFragment::class.java,
                            hashMapOf("type" to SongFragment.TYPE_NORMAL)
                        )
                        mini_player.visible()
                        mini_player.loadAnimation(requireContext(), R.anim.slide_bottom_up)
                    }
                }
            }
        }
    }

    private fun actionAddToPlaying(dataItem: DataItem) {
        addToQueue(dataItem, false)
    }

    private fun actionLike(dataItem: DataItem) {
        val id = dataItem.id
        // The flag is flipped before publishing, so the event carries the new state. For example,
        // a song with isFav false becomes true and FavEvent(id, true) is sent.
        dataItem.isFav = !dataItem.isFav
        RxBus.publish(RxEvent.FavEvent(id, dataItem.isFav))
    }

    private fun actionAddToPlaylist(dataItem: DataItem) {
        // Wraps the single song in a list under the "songs" key, so the dialog receives the same
        // shape as for several songs.
        showDialogFragment(PlaylistAddingDialogFragment::class.java, hashMapOf("songs" to arrayListOf(dataItem)))
    }

}
