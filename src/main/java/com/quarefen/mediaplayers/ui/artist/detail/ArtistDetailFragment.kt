/*
 * Shows one artist's detail screen: the header text and round image come from the DataItem
 * argument, and a RecyclerView lists the artist's albums and songs once ArtistDetailViewModel
 * delivers them. loadData shows a loading state and, after a 310 ms timer, asks the view model for
 * the artist's id; subscribeLiveData then hides loading and hands the result to the adapter. Row
 * options, the play-all button and the toolbar option open bottom sheets whose items lead to
 * queue, favourite, playlist, share and ringtone actions. Album-wide actions go to the view model
 * with a code of 0, 1 or 2 and come back on albumActionLiveData, where that code decides what
 * happens to the songs.
 */
package com.quarefen.mediaplayers.ui.artist.detail

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.ArtistDetailAdapter
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.ArtistDetail
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentArtistDetailBinding
import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.checkSystemWritePermission
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.newThread
import com.quarefen.mediaplayers.utils.extension.openAndroidPermissionsMenu
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showNumberOfAlbum
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

class ArtistDetailFragment : BasePlayerFragment<FragmentArtistDetailBinding, ArtistDetailViewModel>() {

    /**
     * Read from the fragment arguments; when null, no header is filled and loadData only hides the
     * loading state.
     */
    private val artistDetail: DataItem? by argument()
    private lateinit var viewModel: ArtistDetailViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    private lateinit var artistDetailAdapter: ArtistDetailAdapter
    override fun getLayoutId() = R.layout.fragment_artist_detail

    /**
     * The back step itself is done by the shared view controllers; this method always returns
     * false.
     */
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    /**
     * The main view model is scoped to the activity, so its state is shared beyond this fragment,
     * while the detail view model belongs to this fragment only; both lateinit fields are set only
     * here, so reading them before this call throws UninitializedPropertyAccessException.
     */
    override fun getViewModel(): ArtistDetailViewModel {
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)
        viewModel = ViewModelProvider(this, factory).get(ArtistDetailViewModel::class.java)
        return viewModel
    }

    /**
     * Both steps read the fragment's view, so this must run once the view exists; requireView in
     * initAdapter throws otherwise.
     */
    override fun initView() {
        showInfo()
        initAdapter()
    }

    private fun initAdapter() {
        artistDetailAdapter = ArtistDetailAdapter(requireContext()).apply {
            // Opening an album also tells the activity-scoped view model that recent data has
            // changed.
            setOnItemAlbumClickListener { _, dataItem ->
                goToAlbumDetail(dataItem)
                mainPlayersViewModel.notifyRecentDataChange()
            }
            // A tapped song is queued to play at once and the player screen is opened.
            setOnItemSongClickListener { _, dataItem ->
                addToQueue(songData = dataItem, isPlayingNow = true)
                openPlayerScreen()
            }
            setOnOptionAlbumClickListener { viewAnchor, position, dataItem ->
                showAlbumOption(viewAnchor, position, dataItem)
            }
            setOnOptionSongClickListener { viewAnchor, adapter, position, dataItem ->
                showSongOption(viewAnchor, adapter, position, dataItem)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_artist_detail).apply {
            adapter = artistDetailAdapter
            linearLayout(context)
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    dimens(requireContext(), R.dimen.item_song_space)
                )
            )
        }
    }

    /**
     * The menu is chosen from the song's current favourite flag so the like entry matches its
     * state; an item that is not a MenuItem gives a null id and matches no branch.
     */
    private fun showSongOption(view: View, adapter: SongAdapter, position: Int, dataItem: DataItem) {
        showSongOptionBottomSheet(
            this,
            if (dataItem.isFav) R.menu.menu_song_fav else R.menu.menu_song,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, item: Any?) {
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play -> actionSongPlay(dataItem)
                        R.id.action_add_to_playing -> actionSongAddToPlaying(dataItem)
                        R.id.action_like -> actionSongLike(adapter, position, dataItem)
                        R.id.action_add_to_playlist -> actionSongAddToPlaylist(dataItem)
                        R.id.action_share -> share(data = dataItem, context = requireContext())
                        R.id.action_set_ringtone -> setSongRingTone(dataItem)
                    }
                }
            }
        )
    }

    private fun actionSongPlay(dataItem: DataItem) {
        addToQueue(songData = dataItem, isPlayingNow = true)
        openPlayerScreen()
    }

    private fun actionSongAddToPlaying(dataItem: DataItem) {
        addToQueue(songData = dataItem, isPlayingNow = false)
    }

    /**
     * The flag is flipped in place on the shared DataItem, only that row is redrawn with the item
     * as payload, and a FavEvent carries the new state, e.g. a song with isFav false is published
     * as (id, true).
     */
    private fun actionSongLike(adapter: SongAdapter, position: Int, dataItem: DataItem) {
        dataItem.isFav = !dataItem.isFav
        adapter.notifyItemChanged(position, dataItem)
        RxBus.publish(RxEvent.FavEvent(dataItem.id, dataItem.isFav))
    }

    /**
     * The dialog receives a one-song list under the "songs" key, the same key used for whole-album
     * and whole-artist lists.
     */
    private fun actionSongAddToPlaylist(dataItem: DataItem) {
        showDialogFragment(
            PlaylistAddingDialogFragment::class.java, hashMapOf(
                "songs" to arrayListOf(dataItem)
            )
        )
    }

    /**
     * Without system write permission the settings screen is opened and nothing else happens, so
     * the user must pick the action again after granting it; the ringtone itself is set off the
     * main thread.
     */
    private fun setSongRingTone(dataItem: DataItem) {
        if (!checkSystemWritePermission(requireContext())) openAndroidPermissionsMenu(requireContext())
        else newThread {
            dataItem.setRingTone(requireContext())
        }
    }

    /**
     * Each entry passes only the album id; the songs are fetched by the view model and handled in
     * subscribeLiveData.
     */
    private fun showAlbumOption(view: View, position: Int, dataItem: DataItem) {
        showSongOptionBottomSheet(
            this,
            R.menu.menu_album_list,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play_all -> actionAlbumPlayAll(dataItem.id)
                        R.id.action_add_to_playing -> actionAlbumAddToPlaying(dataItem.id)
                        R.id.action_add_to_playlist -> actionAlbumAddToPlaylist(dataItem.id)
                    }
                }
            }
        )
    }

    // Album actions: 0 = play all, 1 = add to playing, 2 = add to playlist
    private fun actionAlbumAddToPlaylist(albumId: Long) {
        // The songs come back later on albumActionLiveData with code 2, where the playlist dialog
        // is opened.
        viewModel.getAllSongByAlbumId(albumId, 2)
    }

    private fun actionAlbumAddToPlaying(albumId: Long) {
        viewModel.getAllSongByAlbumId(albumId, 1)
    }

    private fun actionAlbumPlayAll(albumId: Long) {
        viewModel.getAllSongByAlbumId(albumId, 0)
    }

    /**
     * The album screen is added on top rather than replacing this one, and is also recorded in
     * listAddFragment and as currentFragment so backFromAddFragment can find it; if reflective
     * construction fails, the exception is swallowed and nothing is shown.
     */
    private fun goToAlbumDetail(dataItem: DataItem) {
        val controller = viewControllers
        val data = hashMapOf("albumDetail" to dataItem)
        val transaction = controller.fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)
        val fragment = try {
            AlbumDetailFragment::class.java.newInstance()
        } catch (e: Exception) {
            null
        }
        fragment?.let {
            it.setData(data)
            it.setViewController(controller)
            transaction.add(controller.containerId, it, AlbumDetailFragment::class.java.simpleName)
                .commitAllowingStateLoss()
            controller.listAddFragment.add(it)
            controller.currentFragment = it
        }
    }

    override fun initListener() {
        // Listeners from the base class are set first; these three are added on top of them.
        super.initListener()
        view?.apply {
            findViewById<ImageView>(R.id.imv_left).setOnClickListener { viewControllers.backFromAddFragment() }
            findViewById<LinearLayout>(R.id.ll_play_all).setOnClickListener { playAll() }
            findViewById<ImageView>(R.id.imv_toolbar_option).setOnClickListener { showOption() }
        }
    }

    /**
     * Needs at least two adapter items: the one at index 1 is cast to ArtistDetail and its songs
     * are used, so with a single item nothing happens, and any other type there throws
     * ClassCastException.
     */
    private fun playAll() {
        if (artistDetailAdapter.items.size > 1) {
            val songs = ((artistDetailAdapter.items[1]) as ArtistDetail).listData
            if (songs.isNotEmpty()) {
                refreshQueueAndPlay(dataList = songs)
                openPlayerScreen()
            }
        }
    }

    /**
     * Same index-1 lookup as playAll; the songs are copied into a new ArrayList for the dialog
     * argument.
     */
    private fun addToPlaylist() {
        if (artistDetailAdapter.items.size <= 1) return
        val songs = ((artistDetailAdapter.items[1]) as ArtistDetail).listData
        if (songs.isNotEmpty())
            showDialogFragment(
                PlaylistAddingDialogFragment::class.java, hashMapOf(
                    "songs" to ArrayList(songs)
                )
            )
    }

    /**
     * Appends the artist's songs to the queue without starting playback or opening the player.
     */
    private fun addToPlaying() {
        if (artistDetailAdapter.items.size <= 1) return
        val songs = ((artistDetailAdapter.items[1]) as ArtistDetail).listData
        if (songs.isNotEmpty()) {
            addListToQueue(dataList = songs)
        }
    }

    /**
     * Reuses the album menu, but here each entry acts on all of the artist's songs rather than a
     * single album.
     */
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
            }
        )
    }

    /**
     * A null album or song count sets the TextView text to null, which shows as empty; if the
     * image load fails, the round placeholder is shown, and CircleCrop makes the loaded image
     * round.
     */
    private fun showInfo() {
        artistDetail?.apply {
            view?.apply {
                findViewById<TextView>(R.id.tv_artist_name).text = artistName
                findViewById<TextView>(R.id.tv_album_number).text = numberOfAlbum?.run {
                    showNumberOfAlbum(this)
                }
                findViewById<TextView>(R.id.tv_song_number).text = numberOfSong?.run {
                    showNumberOfSong(this)
                }
                Glide.with(requireContext()).load(uriAlbum)
                    .error(R.drawable.pl_artist_circle)
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.imv_artist))
            }
        }
    }

    /**
     * Loading is shown before the 310 ms delay; without an argument, it is hidden when the timer
     * fires and no request is made.
     */
    override fun loadData() {
        showLoading()
        completableTimer({
            artistDetail?.run {
                viewModel.loadData(this.id)
            } ?: run {
                hideLoading()
            }
        }, 310L)
    }

    override fun subscribeLiveData() {
        // Each delivery replaces the adapter's lists and ends the loading state started in
        // loadData.
        viewModel.dataFromArtistLiveData.observe(this, Observer {
            hideLoading()
            artistDetailAdapter.refreshLists(it)
        })
        // The pair holds the action code and the songs; null or empty lists are ignored, e.g. (1,
        // [a, b]) appends both songs to the queue without playing.
        viewModel.albumActionLiveData.observe(this, Observer {
            if (it != null && it.second.isNotEmpty()) {
                when (it.first) {
                    0 -> {
                        refreshQueueAndPlay(dataList = it.second)
                        // After playing a whole album, every pushed screen except the first is
                        // removed.
                        viewControllers.removeAllFragmentExceptFirst()
                    }
                    1 -> addListToQueue(dataList = it.second)
                    2 -> {
                        showDialogFragment(
                            PlaylistAddingDialogFragment::class.java,
                            hashMapOf(
                                "songs" to ArrayList(it.second)
                            )
                        )
                    }
                }
            }
        })
    }
}
