/*
 * Shows the device's albums in a two-column grid and turns taps and option-menu choices into
 * navigation or playback actions. loadData shows a spinner, waits 310 ms and asks
 * AlbumListViewModel for albums, and the albumLiveData observer hides the spinner and fills the
 * adapter. Each option-menu action only asks the view model for the album's songs with an action
 * tag. The result returns through albumActionLiveData as a (tag, songs) pair, and
 * subscribeLiveData dispatches it. The adapter callbacks and observers use the fields set in
 * getViewModel, so that method has to run before them.
 */
package com.quarefen.mediaplayers.ui.album.list

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.AlbumListAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.CommonDecorationGrid
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentAlbumListBinding
import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.gridLayout
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import kotlinx.android.synthetic.main.fragment_album_list.*

class AlbumListFragment :
    BasePlayerFragment<FragmentAlbumListBinding, AlbumListViewModel>() {
    // Assigned in initAdapter; the albumLiveData observer calls refreshLists on it, so the adapter
    // must exist before data arrives.
    private lateinit var albumAdapter: AlbumListAdapter
    private lateinit var viewModel: AlbumListViewModel
    // Scoped to the activity, so other fragments of the same activity share this instance.
    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    override fun getLayoutId() = R.layout.fragment_album_list

    override fun getViewModel(): AlbumListViewModel {
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory)[MainPlayersViewModel::class.java]
        viewModel = ViewModelProvider(this, factory)[AlbumListViewModel::class.java]
        return viewModel
    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        albumAdapter = AlbumListAdapter(
            requireContext(),
            onItemClickListener = BaseAdapter.OnItemClickListener { position, item ->
                (item as DataItem).let {
                    // Records the visit first, then tells the shared model that recent data
                    // changed, then opens the detail screen.
                    viewModel.updateAlbumVisitedAt(it)
                    mainPlayersViewModel.notifyRecentDataChange()
                    viewControllers.run {
                        // The detail fragment receives the tapped album under the key
                        // "albumDetail".
                        showFragment(hashMapOf("albumDetail" to it), AlbumDetailFragment::class.java)
                    }
                }
            }).apply {
            setOnOptionClickListener { view, position, data ->
                this@AlbumListFragment.showSongOptionBottomSheet(
                    R.menu.menu_album_list,
                    BaseAdapter.OnItemClickListener { position, item ->
                        when ((item as? MenuItem)?.itemId) {
                            // Each branch only sends the album id with an action tag; the songs
                            // arrive later through albumActionLiveData.
                            R.id.action_play_all -> playAll(data.id)
                            R.id.action_add_to_playing -> addToPlaying(data.id)
                            R.id.action_add_to_playlist -> addToPlaylist(data.id)
                        }
                    })
            }
        }

        rcv_album.run {
            adapter = albumAdapter
            gridLayout(context, 2)
            addItemDecoration(
                CommonDecorationGrid(
                    2,
                    requireContext().dimens(R.dimen.margin_normal),
                    false
                )
            )
        }
    }

    internal fun addToPlaylist(albumId: Long) {
        viewModel.getAllSongByAlbumId(albumId = albumId, action = AlbumListViewModel.TYPE_ADD_TO_PLAYLIST)
    }

    internal fun addToPlaying(albumId: Long) {
        viewModel.getAllSongByAlbumId(albumId = albumId, action = AlbumListViewModel.TYPE_ADD_TO_PLAYING)
    }

    internal fun playAll(albumId: Long) {
        viewModel.getAllSongByAlbumId(albumId = albumId, action = AlbumListViewModel.TYPE_PLAY_ALL)
        // The player screen opens immediately, before the song list has been delivered.
        openPlayerScreen()
    }

    override fun initListener() {
        super.initListener()
        imv_left.setOnClickListener {
            backPressed()
        }
    }

    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        // Navigates back through viewControllers and reports false to the caller.
        return false
    }

    override fun loadData() {
        showLoading()
        // Runs viewModel.loadData after 310 ms while the spinner stays visible; the albumLiveData
        // observer hides it.
        completableTimer({
            viewModel.loadData()
        }, 310L)
    }

    override fun subscribeLiveData() {
        viewModel.albumLiveData.observe(this, Observer {
            // Hidden before the null check, so a null emission still clears the spinner.
            hideLoading()
            it?.let {
                albumAdapter.refreshLists(it)
            }
        })

        viewModel.albumActionLiveData.observe(this, Observer {
            it?.let {
                // first is the action tag and second the songs; an empty list triggers no action
                // at all.
                if (it.second.isNotEmpty())
                    when (it.first) {
                        AlbumListViewModel.TYPE_PLAY_ALL -> {
                            refreshQueueAndPlay(it.second)
                            // Play-all also leaves this screen after replacing the queue.
                            viewControllers.backFromAddFragment()
                        }
                        AlbumListViewModel.TYPE_ADD_TO_PLAYING -> addListToQueue(it.second)
                        AlbumListViewModel.TYPE_ADD_TO_PLAYLIST -> {
                            // The songs are copied into an ArrayList and passed to the dialog
                            // under the key "songs".
                            showDialogFragment(
                                PlaylistAddingDialogFragment::class.java,
                                hashMapOf("songs" to ArrayList(it.second))
                            )
                        }
                    }
            }
        })
    }

}
