/*
 * Runs the playlist screen: a list of normal playlists plus shortcuts for recently played and
 * favorite songs, all read from the activity-scoped MainPlayersViewModel. initView builds the
 * adapter and its per-row option menu, and initListener wires the header buttons. loadData starts
 * a delayed getAllPlaylist request, and the three observers in subscribeLiveData fill the counts
 * and the adapter and hide the loading indicator. Returning from an added fragment reloads the
 * playlists so that changes made there appear.
 */
package com.quarefen.mediaplayers.ui.playlist

import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.PlaylistAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.FragmentSongBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.playlist.detail.PlaylistDetailFragment
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet

/**
 * Also acts as the adapter's row click listener, which opens the detail screen for the tapped
 * playlist.
 */
class PlaylistFragment : BasePlayerFragment<FragmentSongBinding, PlaylistViewModel>(),
    BaseAdapter.OnItemClickListener {
    private lateinit var playlistViewModel: PlaylistViewModel

    internal lateinit var mainPlayersViewModel: MainPlayersViewModel

    internal lateinit var playlistAdapter: PlaylistAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist
    }

    /**
     * Navigation is delegated to the view controllers, and false is returned to the base class.
     */
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    /**
     * Both view models are created here. MainPlayersViewModel is keyed to the activity, so it is
     * the same instance any other fragment in that activity gets from the same factory. factory!!
     * throws if no factory was set.
     */
    override fun getViewModel(): PlaylistViewModel {
        playlistViewModel = ViewModelProvider(this, factory!!).get(PlaylistViewModel::class.java)
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory!!).get(MainPlayersViewModel::class.java)
        return playlistViewModel
    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        playlistAdapter = PlaylistAdapter(requireContext())
        // The listener receives the row's playlist as item and its adapter position as pos. The
        // chosen menu item's id then selects the action, and ids that match no branch do nothing.
        playlistAdapter.setOnOptionClickListener { view, pos, item ->
            showSongOptionBottomSheet(this, R.menu.menu_playlist, BaseAdapter.OnItemClickListener { position, newItem ->
                when ((newItem as? MenuItem)?.itemId) {
                    R.id.action_play -> {
                        actionPlay(item)
                    }
                    R.id.action_add_song -> {
                        actionAddSong(item)
                    }
                    R.id.action_rename -> {
                        renamePlaylist(item)
                    }
                    R.id.action_add_to_playing -> {
                        actionAddToPlaying(item)
                    }
                    // The row is removed and the count is recomputed locally, without waiting for
                    // a reload. For example, with 5 playlists, removing one sets the label to 4.
                    R.id.action_remove_playlist -> {
                        deletePlaylist(item)
                        playlistAdapter.removeItemAtPosition(pos)
                        requireView().findViewById<TextView>(R.id.tv_playlist_number).text = playlistAdapter.itemCount.toString()
                    }
                }
            })
        }
        playlistAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rcv_playlist).apply {
            adapter = playlistAdapter
            linearLayout(this.context)
            addItemDecoration(VerticalSpaceItemDecoration(requireContext().dimens(R.dimen.content_padding_16_dp)))
        }
    }

    internal fun deletePlaylist(playlist: Playlist) {
        mainPlayersViewModel.deletePlaylist(playlist)
    }

    internal fun actionAddToPlaying(playlist: Playlist) {
        // A playlist whose songs are null adds nothing to the queue.
        playlist.songs?.let {
            addListToQueue(it)
        }
    }

    internal fun renamePlaylist(playlist: Playlist) {
        // The dialog is opened in rename mode with the playlist in its arguments. The init helper
        // is given this fragment.
        showDialogFragment(this, PlaylistCreatingDialogFragment::class.java, hashMapOf("type" to PlaylistCreatingDialogFragment.RENAME_PLAYLIST, "playlist" to playlist), PlaylistFragmentRenameDialogInit(this))
    }

    internal fun actionAddSong(playlist: Playlist) {
        viewControllers.addFragment(SongFragment::class.java, hashMapOf("type" to SongFragment.TYPE_PLAYLIST_ADD_SONG, "playlist" to playlist))
    }


    /**
     * Playback starts only for a non-empty song list. A null or empty list leaves the queue and
     * screen unchanged. Otherwise the queue is replaced first and the player screen is then
     * opened.
     */
    internal fun actionPlay(playlist: Playlist) {
        playlist.songs?.let {
            if (it.isNotEmpty()) {
                refreshQueueAndPlay(it)
                openPlayerScreen()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }
        requireView().findViewById<TextView>(R.id.imv_add_playlist).setOnClickListener(PlaylistFragmentCreatePlaylistClickListener(this))
        requireView().findViewById<ImageView>(R.id.imv_recent_played_playlist).setOnClickListener {
            // Until the live data holds a value the tap is ignored, so the !! below reads the
            // value checked here.
            if (mainPlayersViewModel.recentlyPlayedLiveData.value == null) {
                return@setOnClickListener
            }
            viewControllers.addFragment(SongFragment::class.java, hashMapOf("type" to SongFragment.TYPE_SHOW_ITEM, "playlist" to mainPlayersViewModel.recentlyPlayedLiveData.value!!))
        }
        requireView().findViewById<ImageView>(R.id.imv_fav_playlist).setOnClickListener {
            if (mainPlayersViewModel.favLiveData.value == null) {
                return@setOnClickListener
            }
            viewControllers.addFragment(SongFragment::class.java, hashMapOf("type" to SongFragment.TYPE_SHOW_ITEM, "playlist" to mainPlayersViewModel.favLiveData.value!!))
        }
        // Unlike actionPlay, there is no emptiness check here, so an empty song list still reaches
        // refreshQueueAndPlay.
        requireView().findViewById<ImageView>(R.id.imv_recent).setOnClickListener {
            mainPlayersViewModel.recentlyPlayedLiveData.value?.let {
                it.songs?.let {
                    refreshQueueAndPlay(it)
                    openPlayerScreen()
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.imv_fav).setOnClickListener {
            mainPlayersViewModel.favLiveData.value?.let {
                it.songs?.let {
                    refreshQueueAndPlay(it)
                    openPlayerScreen()
                }
            }
        }
    }

    /**
     * Reloading after the added fragment closes makes added songs or renames appear.
     */
    override fun backFromAddFragment() {
        loadPlaylist()
    }

    override fun loadData() {
        // The load is postponed by 310 through completableTimer rather than started immediately.
        completableTimer({
            loadPlaylist()
        }, 310)
    }

    /**
     * The loading indicator shown here is hidden by whichever of the three observers emits first,
     * even when it emits null.
     */
    internal fun loadPlaylist() {
        showLoading()
        mainPlayersViewModel.getAllPlaylist()
    }

    override fun subscribeLiveData() {
        // Recently played and favorite
        mainPlayersViewModel.recentlyPlayedLiveData.observe(this, Observer {
            hideLoading()
            if (it != null) {
                // When songs is null the text is set to null, which clears the label.
                requireView().findViewById<TextView>(R.id.tv_recent_song_number).text = it.songs?.size?.let { count -> showNumberOfSong(count) }
            }
        })
        mainPlayersViewModel.favLiveData.observe(this, Observer {
            hideLoading()
            if (it != null) {
                requireView().findViewById<TextView>(R.id.tv_fav_song_number).text = it.songs?.size?.let { count -> showNumberOfSong(count) }
            }
        })
        // Normal playlists
        mainPlayersViewModel.playlistNormalLiveData.observe(this, Observer {
            hideLoading()
            if (it != null) {
                // The count label and the adapter contents come from the same list, so they match
                // after each emission.
                requireView().findViewById<TextView>(R.id.tv_playlist_number).text = it.size.toString()
                playlistAdapter.refreshLists(it)
            }
        })
    }

    /**
     * The item is cast to Playlist, so any other item type would throw ClassCastException.
     */
    override fun onItemClick(position: Int, item: Any?) {
        viewControllers.addFragment(PlaylistDetailFragment::class.java, hashMapOf("playlist" to item as Playlist))
    }


}
