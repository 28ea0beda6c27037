/*
 * Shows one album's songs. The album passed as an argument fills the header with its name, artist
 * and rounded art. After a short delay its id goes to AlbumDetailViewModel, whose live song list
 * fills the song count, total duration and SongAdapter. Tapping a row queues and plays that song,
 * while row menus and the toolbar menu act on one song or on every adapter item through the base
 * fragment's queue methods, the playlist dialog or RxBus. loadData and subscribeLiveData read the
 * lateinit viewModel field, which only getViewModel assigns, so getViewModel must run first.
 */
package com.quarefen.mediaplayers.ui.album.detail

import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentAlbumDetailBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.extension.showTotalDuration
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

class AlbumDetailFragment : BasePlayerFragment<FragmentAlbumDetailBinding, AlbumDetailViewModel>(),
    BaseAdapter.OnItemClickListener {
    private val layoutId: Int = R.layout.fragment_album_detail
    /**
     * Nullable: with no album argument the header stays unfilled and loadData only hides the
     * loading indicator.
     */
    private val albumDetail by argument<DataItem?>()

    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    private lateinit var viewModel: AlbumDetailViewModel
    private lateinit var songAdapter: SongAdapter
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Both view models come from the same factory, with MainPlayersViewModel scoped to the
     * activity so it is shared beyond this fragment, while only the fragment-scoped
     * AlbumDetailViewModel is returned.
     */
    override fun getViewModel(): AlbumDetailViewModel? {
        mainPlayersViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(MainPlayersViewModel::class.java)
        viewModel = ViewModelProvider(this, factory).get(
            AlbumDetailViewModel::class.java
        )
        return viewModel
    }

    override fun initView() {
        // The option icon shown here opens the album-wide menu wired in initListener.
        requireView().findViewById<ImageView>(R.id.imv_toolbar_option).visible()
        showInfo()
        initAdapter()
    }

    private fun initAdapter() {
        songAdapter = SongAdapter(requireContext()).apply {
            // The menu resource depends on the row's current isFav, so a favourite song gets the
            // menu_song_fav variant.
            setOnOptionClickListener { _, position, dataItem ->
                showSongOptionBottomSheet(
                    this@AlbumDetailFragment,
                    if (dataItem.isFav) R.menu.menu_song_fav else R.menu.menu_song,
                    object : BaseAdapter.OnItemClickListener {
                        override fun onItemClick(menuPosition: Int, item: Any?) {
                            // A selection that is not a MenuItem casts to null and matches no
                            // branch, so nothing happens.
                            when ((item as? MenuItem)?.itemId) {
                                R.id.action_play -> actionPlay(dataItem)
                                R.id.action_add_to_playing -> actionAddToPlaying(dataItem)
                                // The row position is passed along so only that row is rebound
                                // after the favourite flag flips.
                                R.id.action_like -> actionLike(position, dataItem)
                                R.id.action_add_to_playlist -> actionAddToPlaylist(dataItem)
                                R.id.action_share -> dataItem.share(requireContext())
                                R.id.action_set_ringtone -> requireContext().setRingTone(dataItem)
                            }
                        }
                    })
            }
            setOnItemClickListener(this@AlbumDetailFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_song).run {
            adapter = songAdapter
            linearLayout(context)
            addItemDecoration(VerticalSpaceItemDecoration(requireContext().dimens(R.dimen.item_song_space)))
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_play_all).setOnClickListener {
            playAll()
        }
        requireView().findViewById<ImageView>(R.id.imv_toolbar_option).setOnClickListener {
            showOption()
        }
    }

    private fun actionPlay(dataItem: DataItem) {
        addToQueue(dataItem, shouldPlay = true)
        openPlayerScreen()
    }

    private fun actionAddToPlaying(dataItem: DataItem) {
        addToQueue(dataItem, false)
    }

    /**
     * Mutates the adapter's own DataItem in place, then rebinds just that position with the item
     * as payload. The event carries the new value, so toggling twice publishes true then false, or
     * false then true.
     */
    private fun actionLike(position: Int, dataItem: DataItem) {
        val id = dataItem.id
        dataItem.isFav = !dataItem.isFav
        songAdapter.notifyItemChanged(position, dataItem)
        RxBus.publish(RxEvent.FavEvent(songId = id, isFav = dataItem.isFav))
    }

    private fun actionAddToPlaylist(dataItem: DataItem) {
        // The dialog receives the single song wrapped in a one-element list under the "songs" key,
        // the same key addToPlaylist uses for the whole album.
        showDialogFragment(
            PlaylistAddingDialogFragment::class.java,
            hashMapOf(Pair("songs", arrayListOf(dataItem)))
        )
    }

    private fun showOption() {
        showSongOptionBottomSheet(
            this,
            R.menu.menu_album_list,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play_all -> playAll()
                        R.id.action_add_to_playing -> addToPlaying()
                        R.id.action_add_to_playlist -> addToPlaylist()
                    }
                }
            })
    }

    private fun addToPlaylist() {
        // A null or empty adapter list opens no dialog, and the list is copied into a new
        // ArrayList before being handed over.
        if (songAdapter.getItems().isNullOrEmpty().not()) {
            showDialogFragment(
                PlaylistAddingDialogFragment::class.java,
                hashMapOf(Pair("songs", ArrayList(songAdapter.getItems())))
            )
        }
    }

    private fun addToPlaying() {
        // Queues every loaded song without starting playback or opening the player screen.
        if (songAdapter.getItems().isNullOrEmpty().not()) {
            addListToQueue(songAdapter.getItems())
        }
    }

    private fun playAll() {
        // Does nothing until songs have loaded. Otherwise the queue is rebuilt from the adapter
        // list and the player screen opens.
        if (songAdapter.getItems().isNullOrEmpty().not()) {
            refreshQueueAndPlay(songAdapter.getItems())
            openPlayerScreen()
        }
    }

    private fun showInfo() {
        // Runs in initView before any song data arrives, so the header depends only on the
        // argument. Glide falls back to pl_album when the album art URI fails to load.
        albumDetail?.run {
            requireView().findViewById<TextView>(R.id.tv_album_name).text = albumName
            requireView().findViewById<TextView>(R.id.tv_artist).text = artistName
            //set album art
            Glide.with(requireContext())
                .load(uriAlbum)
                .error(R.drawable.pl_album)
                .transform(RoundedCorners(requireContext().dimens(R.dimen.radius_10_dp)))
                .into(requireView().findViewById<ImageView>(R.id.imv_album))
        }
    }

    override fun loadData() {
        showLoading()
        // Loading starts after a 310 ms timer. When there is no album, hideLoading is called here
        // because no LiveData emission will ever arrive to hide the indicator.
        completableTimer({
            albumDetail?.run {
                viewModel.loadData(id)
            } ?: run {
                hideLoading()
            }
        }, 310L)
    }

    override fun subscribeLiveData() {
        // Observed with the fragment itself as lifecycle owner. Every emission hides loading, and
        // a null list leaves the count, duration and rows unchanged.
        viewModel.songFromAlbumLiveData.observe(this, Observer { songs ->
            hideLoading()
            songs?.run {
                requireView().findViewById<TextView>(R.id.tv_song_number).text = showNumberOfSong(size)
                requireView().findViewById<TextView>(R.id.tv_total_time).text = showTotalDuration(this)
                songAdapter.refreshLists(this)
            }
        })
    }

    /**
     * Expects a DataItem, since the cast is unchecked. Plays the tapped song immediately, the same
     * as the row menu's play action.
     */
    override fun onItemClick(position: Int, item: Any?) {
        addToQueue((item as DataItem), shouldPlay = true)
        openPlayerScreen()
    }
}
