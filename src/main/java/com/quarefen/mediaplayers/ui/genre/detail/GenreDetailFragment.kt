/*
 * Shows one genre, taken from the fragment arguments, with its title, image and song list, and
 * lets the user play, queue, like, share or add those songs to playlists. getViewModel creates the
 * screen's view models, initView fills the header and builds the adapter, and loadData asks
 * GenreDetailViewModel for the genre's songs. subscribeLiveData receives them, updates the count
 * and total time labels, and hands the list to songAdapter. Per-song menu actions work on one
 * DataItem, while the toolbar menu and play-all row work on everything currently in
 * songAdapter.items.
 */
package com.quarefen.mediaplayers.ui.genre.detail

import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showTotalDuration
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

class GenreDetailFragment :
    BasePlayerFragment<FragmentAlbumDetailBinding, GenreDetailViewModel>() {

    override fun getLayoutId() = R.layout.fragment_genre_detail
    private val genreDetail: DataItem? by argument()

    private lateinit var viewModel: GenreDetailViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    private lateinit var songAdapter: SongAdapter

    /**
     * Navigates back through viewControllers itself and then returns false.
     */
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    /**
     * Also fetches the activity-scoped MainPlayersViewModel. The lateinit viewModel is assigned
     * only here, so loadData and subscribeLiveData depend on this having run first.
     */
    override fun getViewModel(): GenreDetailViewModel {
        mainPlayersViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)
        return ViewModelProvider(this, factory).get(GenreDetailViewModel::class.java).also {
            viewModel = it
        }
    }

    /**
     * showInfo runs before initAdapter. songAdapter is lateinit and is set only in initAdapter, so
     * every method that reads songAdapter needs initView to have run.
     */
    override fun initView() {
        showInfo()
        initAdapter()
    }

    private fun initAdapter() {
        // Each song's option button opens a bottom sheet whose menu depends on model.isFav, so
        // favourite songs get menu_song_fav instead of menu_song.
        songAdapter = SongAdapter(requireContext()).also { adapter ->
            adapter.setOnOptionClickListener { _, pos, model ->
                showSongOptionBottomSheet(
                    this,
                    if (model.isFav) R.menu.menu_song_fav else R.menu.menu_song,
                    object : BaseAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int, item: Any?) {
                            // The safe cast makes a non-MenuItem item null, which matches no
                            // branch, so nothing happens.
                            when ((item as? MenuItem)?.itemId) {
                                R.id.action_play -> {
                                    actionPlay(model)
                                }

                                R.id.action_add_to_playing -> {
                                    actionAddToPlaying(model)
                                }

                                R.id.action_like -> {
                                    actionLike(pos, model)
                                }

                                R.id.action_add_to_playlist -> {
                                    actionAddToPlaylist(model)
                                }

                                R.id.action_share -> {
                                    model.share(requireContext())
                                }

                                R.id.action_set_ringtone -> {
                                    requireContext().setRingTone(model)
                                }
                            }
                        }
                    })
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_song).also {
            it.adapter = songAdapter
            it.linearLayout(it.context)
            it.addItemDecoration(
                VerticalSpaceItemDecoration(
                    requireContext().dimens(R.dimen.item_song_space)
                )
            )
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }

        requireView().findViewById<LinearLayout>(R.id.rl_play_all).setOnClickListener {
            playAll()
        }

        requireView().findViewById<ImageView>(R.id.imv_toolbar_option).setOnClickListener {
            showOption()
        }
    }

    /**
     * Calls addToQueue with true and then opens the player. actionAddToPlaying below differs only
     * in passing false and not opening the player.
     */
    internal fun actionPlay(
        model: DataItem
    ) {
        addToQueue(model, true)
        openPlayerScreen()
    }

    internal fun actionAddToPlaying(
        model: DataItem
    ) {
        addToQueue(model, false)
    }

    /**
     * Flips isFav on the adapter's own item in place, redraws that row with the model as payload,
     * and publishes the new state on RxBus. The id is read before the toggle, and the event
     * carries the value after it.
     */
    internal fun actionLike(
        pos: Int,
        model: DataItem
    ) {
        val id = model.id
        model.isFav = !model.isFav
        songAdapter.notifyItemChanged(pos, model)
        RxBus.publish(
            RxEvent.FavEvent(id, model.isFav)
        )
    }

    /**
     * Sends a one-song list under the "songs" key, the same key that addToPlaylist uses for the
     * whole list.
     */
    internal fun actionAddToPlaylist(
        model: DataItem
    ) {
        showDialogFragment(
            PlaylistAddingDialogFragment::class.java,
            hashMapOf(Pair("songs", arrayListOf(model)))
        )
    }

    /**
     * The toolbar menu reuses the song bottom sheet with menu_album_list, and its items run the
     * bulk actions defined below.
     */
    private fun showOption() {
        showSongOptionBottomSheet(
            this,
            R.menu.menu_album_list,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play_all -> {
                            playAll()
                        }

                        R.id.action_add_to_playing -> {
                            addToPlaying()
                        }

                        R.id.action_add_to_playlist -> {
                            addToPlaylist()
                        }
                    }
                }
            }
        )
    }

    /**
     * Does nothing when the list is empty. Otherwise it passes a new ArrayList copy of the
     * adapter's items, not the adapter's list itself.
     */
    private fun addToPlaylist() {
        if (songAdapter.items.isNotEmpty()) {
            showDialogFragment(
                PlaylistAddingDialogFragment::class.java,
                hashMapOf(Pair("songs", ArrayList(songAdapter.items)))
            )
        }
    }

    private fun addToPlaying() {
        if (songAdapter.items.isNotEmpty()) {
            addListToQueue(songAdapter.items)
        }
    }

    /**
     * Both the play-all row and the menu item end up here. On an empty list the queue is left
     * alone and no player screen opens.
     */
    private fun playAll() {
        if (songAdapter.items.isNotEmpty()) {
            refreshQueueAndPlay(songAdapter.items)
            openPlayerScreen()
        }
    }

    /**
     * When no genre argument exists, the header keeps its layout defaults.
     */
    private fun showInfo() {
        genreDetail?.also { genre ->
            requireView().findViewById<TextView>(R.id.tv_genre_name).also {
                it.text = genre.title
            }
            // pl_artist is shown if the image fails to load, and the radius_10_dp dimension rounds
            // the corners.
            Glide.with(requireContext()).load(genre.imageGenre)
                .error(R.drawable.pl_artist)
                .transform(
                    RoundedCorners(requireContext().dimens(R.dimen.radius_10_dp))
                )
                .into(requireView().findViewById<ImageView>(R.id.imv_genre))
        }
    }

    /**
     * The loading indicator is shown first. The timer's block then starts the load, and the value
     * 310 goes in as the timer's second argument. The elvis branch runs only when genreDetail is
     * null, because also returns the non-null genre, so hideLoading stops the indicator when no
     * load will ever arrive.
     */
    override fun loadData() {
        showLoading()
        completableTimer({
            genreDetail?.also { genre ->
                viewModel.loadData(genre.id)
            } ?: hideLoading()
        }, 310)
    }

    /**
     * Observes with the fragment as lifecycle owner. The loading indicator is hidden on every
     * emission, even a null one, but labels and rows change only for a non-null list. The count
     * and total duration come from the whole emitted list.
     */
    override fun subscribeLiveData() {
        viewModel.songFromGenreLiveData.observe(this) { songs ->
            hideLoading()
            songs?.also {
                requireView().findViewById<TextView>(R.id.tv_song_number).also {
                    it.text = showNumberOfSong(songs.size)
                }
                requireView().findViewById<TextView>(R.id.tv_total_time).also {
                    it.text = songs.showTotalDuration()
                }
                songAdapter.refreshLists(songs)
            }
        }
    }

}
