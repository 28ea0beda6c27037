/*
 * Shows a searchable song list whose title, toolbar and click behaviour depend on an integer mode
 * passed in the arguments, along with an optional playlist and song list. initView builds the
 * title and adapter, initListener wires the back, search and play-all controls, and loadData asks
 * SongViewModel to load songs after a short timer. subscribeLiveData pushes each result into the
 * adapter. Row option clicks reach the public action methods through
 * SongFragmentOptionClickListener, and these change favourites, the queue or playlists via the
 * activity-scoped MainPlayersViewModel. Both view models are assigned in getViewModel, so it must
 * run before the adapter listeners or loadData touch these lateinit fields.
 */
package com.quarefen.mediaplayers.ui.song

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.BaseToolbar
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.FragmentSongBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.observableFromView
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SongFragment : BasePlayerFragment<FragmentSongBinding, SongViewModel>(), BaseAdapter.OnItemClickListener {
    /**
     * Expected to be one of the TYPE_ constants; a null or unknown value falls to the else
     * branches, giving the add-song title, loading from the playlist's songs and ignored item
     * clicks.
     */
    private val type by argument<Int?>()
    private val playlist by argument<Playlist?>()
    private val songs by argument<ArrayList<DataItem>?>()
    private lateinit var songAdapter: SongAdapter
    private lateinit var viewModel: SongViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    override fun getLayoutId() = R.layout.fragment_song

    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    override fun getViewModel(): SongViewModel {
        // SongViewModel is scoped to this fragment, while MainPlayersViewModel is scoped to the
        // activity, so it is shared with other fragments of the same activity.
        viewModel = ViewModelProvider(this, factory)[SongViewModel::class.java]
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory)[MainPlayersViewModel::class.java]
        return viewModel
    }

    override fun initView() {
        initTitle()
        initAdapter()
    }

    private fun initTitle() {
        // In TYPE_SHOW_ITEM mode, the two reserved playlist names map to localized titles and any
        // other name is shown as is; this mode also reveals the option bar holding play-all and
        // hides the add icon.
        when {
            type == TYPE_NORMAL -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.main_navigation_song)
            }

            type == TYPE_PLAYING_ADD_SONG -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.playing_add_song)
            }

            type == TYPE_SHOW_ITEM -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    when (playlist?.playlistName) {
                        PlaylistRepository.RECENTLY_PLAYED -> getString(R.string.recent_played)

                        PlaylistRepository.FAVOURITE -> getString(R.string.favorites)

                        else -> playlist!!.playlistName
                    }
                requireView().findViewById<RelativeLayout>(R.id.rl_option).visible()
                requireView().findViewById<ImageView>(R.id.imv_add).gone()
            }

            else -> requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.playing_add_song)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only playlist-add mode publishes SongChanged with id 0 on destroy, after any ticks made
        // here through actionWithPlaylist.
        if (type == TYPE_PLAYLIST_ADD_SONG) {
            RxBus.publish(RxEvent.SongChanged(0L))
        }
    }

    private fun initAdapter() {
        songAdapter = SongAdapter(requireContext()).also {
            it.setOnOptionClickListener(SongFragmentOptionClickListener(it, this))
            // The playlist id falls back to 0L when no playlist argument was given; the tick state
            // is passed through unchanged.
            it.setTickPlaylistListener { isContained, dataItem ->
                mainPlayersViewModel.actionWithPlaylist(playlist?.id ?: 0L, dataItem.id, isContained)
            }
            it.setAddToPlayingListener { dataItem -> addToQueue(dataItem) }
        }.also {
            it.setOnItemClickListener(this)
        }
        // A null type leaves the adapter in its default mode.
        type?.let {
            songAdapter.setTypeSong(it)
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_song).apply {
            adapter = songAdapter
            linearLayout(context)
            addItemDecoration(VerticalSpaceItemDecoration(requireContext().dimens(R.dimen.item_song_space)))
        }
    }

    fun actionAddToPlaylist(dataItem: DataItem) {
        showDialogFragment(
            PlaylistAddingDialogFragment::class.java,
            hashMapOf("songs" to arrayListOf(dataItem))
        )
    }

    /**
     * The view model call is chosen from the state before the flip. For example, isFav true calls
     * removeFavFromSong, the flag becomes false and FavEvent(songId, false) is published. Passing
     * dataItem as payload rebinds only that row.
     */
    fun actionLike(position: Int, dataItem: DataItem) {
        val songId = dataItem.id
        if (dataItem.isFav) {
            mainPlayersViewModel.removeFavFromSong(songId)
        } else {
            mainPlayersViewModel.addFavToSong(songId)
        }
        dataItem.isFav = !dataItem.isFav
        songAdapter.notifyItemChanged(position, dataItem)
        RxBus.publish(RxEvent.FavEvent(songId, dataItem.isFav))
    }

    fun actionAddToPlaying(dataItem: DataItem) {
        // The false flag queues the song without the play path used by actionPlay and item clicks.
        addToQueue(dataItem, false)
    }

    fun actionPlay(dataItem: DataItem) {
        addToQueue(dataItem, true)
        openPlayerScreen()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }

        // The lambda shows the close icon only while the text is non-blank. The 400 ms debounce
        // means quickly typing "abc" yields one search for "abc", and distinctUntilChanged drops a
        // repeat of the previous query. The disposable goes into rxCompositeDisposable.
        requireView().findViewById<EditText>(R.id.edt_search).observableFromView {
            requireView().findViewById<ImageView>(R.id.imv_close).goneUnless(!it.isNullOrBlank())
        }
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Null emissions are skipped, but the empty string set by the close button still
                // reaches search.
                it?.apply { viewModel.search(it) }
            }
            .let { rxCompositeDisposable.add(it) }

        requireView().findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            requireView().findViewById<EditText>(R.id.edt_search).setText("")
        }

        requireView().findViewById<BaseToolbar>(R.id.toolbar).findViewById<RelativeLayout>(R.id.rl_option).run {
            findViewById<TextView>(R.id.btn_play_all).setOnClickListener {
                // Plays whatever the adapter currently holds, so a filtered search result is
                // queued as shown; an empty list does nothing.
                val songList = songAdapter.getItems()
                if (songList.isNotEmpty()) {
                    refreshQueueAndPlay(songList)
                    openPlayerScreen()
                }
            }
        }
    }

    override fun loadData() {
        showLoading()
        // Work runs after a 310 ms timer. In TYPE_SHOW_ITEM the loader is hidden at once; in the
        // other modes it stays until songSearchLiveData emits. Add-to-playing mode reads the songs
        // argument, while the others read the playlist's songs, which are null without a playlist.
        completableTimer({
            when {
                type == TYPE_PLAYING_ADD_SONG -> viewModel.loadData(songs)
                type == TYPE_SHOW_ITEM -> {
                    hideLoading()
                    viewModel.loadDataItemOfSong(playlist?.songs)
                }
                else -> viewModel.loadData(playlist?.songs)
            }
        }, 310)
    }

    override fun subscribeLiveData() {
        // Observed with the fragment as owner; a null list hides the loader but leaves the adapter
        // untouched.
        viewModel.songSearchLiveData.observe(this) { list ->
            hideLoading()
            list?.let {
                songAdapter.refreshLists(it)
            }
        }
    }

    override fun onItemClick(position: Int, item: Any?) {
        val dataItem = item as DataItem
        // Only TYPE_NORMAL and TYPE_SHOW_ITEM play on click; other modes return, leaving their
        // rows to the tick and add listeners. The cast assumes the adapter passes a DataItem.
        if (type != TYPE_NORMAL) {
            if (type != TYPE_SHOW_ITEM) {
                return
            }
        }
        addToQueue(dataItem, true)
        openPlayerScreen()
    }

    companion object {
        /**
         * Mode values read from the type argument and handed to SongAdapter.setTypeSong.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_PLAYLIST_ADD_SONG = 1
        const val TYPE_PLAYING_ADD_SONG = 2
        const val TYPE_SHOW_ITEM = 3
    }
}
