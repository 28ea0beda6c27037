/*
 * Shows the songs in the current playing list and lets the user play, like, share, set as
 * ringtone, remove, add or clear them. getAllSongs reads the list from getAllSongPlaying and
 * drives every empty state, count and toolbar state. Edits go both to the activity-scoped
 * MainPlayersViewModel and to the player queue through base-class helpers. A SongChanged bus
 * subscription moves the isPlaying highlight between rows, and liking a song publishes a FavEvent.
 * Adding songs opens a SongFragment on top of this screen, tracked by the view controller, and
 * coming back from it reloads the list.
 */
package com.quarefen.mediaplayers.ui.playing

import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.BaseToolbar
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentPlayingSongBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.utils.extension.avoidDoubleClick
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

class PlayingSongFragment : BasePlayerFragment<FragmentPlayingSongBinding, PlayingSongViewModel>(),
    BaseAdapter.OnItemClickListener {
    private val layoutId: Int = R.layout.fragment_playing_song
    private lateinit var viewModel: PlayingSongViewModel
    /**
     * Assigned only in getViewModel; being scoped to the activity, it is the same instance that
     * other screens in this activity get from the factory.
     */
    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun backPressed(): Boolean {
        getViewControllers().backFromAddFragment()
        return false
    }


    /**
     * Reloads with isRefreshList true, so the adapter is replaced with whatever the playing list
     * holds after the added fragment closes.
     */
    override fun backFromAddFragment() {
        getAllSongs(true)
    }


    /**
     * Both lateinit view model fields are set here, so nothing may read viewModel or
     * mainPlayersViewModel before this has run.
     */
    override fun getViewModel(): PlayingSongViewModel {
        viewModel = ViewModelProvider(this, getFactory()).get(PlayingSongViewModel::class.java)
        mainPlayersViewModel =
            ViewModelProvider(requireActivity(), getFactory()).get(MainPlayersViewModel::class.java)
        return viewModel
    }

    override fun subscribeLiveData() {

    }


    private lateinit var songAdapter: SongAdapter

    override fun initView() {
        initAdapter()
    }


    private fun initAdapter() {
        songAdapter = SongAdapter(requireContext()).apply {
                // The menu depends on the row's isFav, so liked songs get the fav variant;
                // position is the adapter position passed with this option click and is reused by
                // every action below.
                setOnOptionClickListener { _, position, dataItem ->
                    this@PlayingSongFragment.showSongOptionBottomSheet(
                        if (dataItem.isFav) R.menu.menu_playing_song_fav else R.menu.menu_playing_song,
                        object : BaseAdapter.OnItemClickListener {
                            override fun onItemClick(menuPosition: Int, item: Any?) {
                                when ((item as? MenuItem)?.itemId) {
                                    R.id.action_play -> {
                                        setCurrentQueueIndex(position)
                                        openPlayerScreen()
                                    }
                                    R.id.action_like -> {
                                        actionLike(position, dataItem)
                                    }
                                    R.id.action_share -> {
                                        dataItem.share(requireContext())
                                    }
                                    R.id.action_set_ringtone -> {
                                        requireContext().setRingTone(dataItem)
                                    }
                                    // Order matters: the shared playing list and the queue are
                                    // updated first, the row is removed from the adapter directly,
                                    // then getAllSongs(false) recomputes counts and empty states
                                    // without replacing the adapter list a second time.
                                    R.id.action_remove_from_playing -> {
                                        mainPlayersViewModel.removeSongFromPlaying(dataItem)
                                        removeSongFromQueue(position,dataItem)
                                        songAdapter.removeItemAtPosition(position)
                                        getAllSongs(false)
                                    }
                                }
                            }
                        },
                    )
                }
        }
        songAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rcv_song).apply {
            adapter = songAdapter
            linearLayout(context)
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    requireContext().dimens(
                        R.dimen.item_song_space
                    )
                )
            )
        }
    }

    /**
     * Flips isFav in place, redraws only that row with the item as payload, and broadcasts the new
     * state by song id so other listeners can update.
     */
    internal fun actionLike(position: Int, dataItem: DataItem) {
        dataItem.isFav = !dataItem.isFav
        songAdapter.notifyItemChanged(position, dataItem)
        RxBus.publish(RxEvent.FavEvent(dataItem.id, dataItem.isFav))
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            getViewControllers().backFromAddFragment()
        }

        requireView().findViewById<Button>(R.id.tv_add_song)
            .avoidDoubleClick { addSong() }

        requireView().findViewById<TextView>(R.id.btn_play_all).setOnClickListener {
            playTheFirstSong()
        }

        requireView().findViewById<ImageView>(R.id.imv_add).setOnClickListener {
            addSong()
        }

        requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            clearPlaying()
        }

        // Held in the fragment's composite disposable; moving from row 2 to row 5 redraws just
        // rows 2 and 5, and a songId not in the list leaves no row highlighted.
        getRxCompositeDisposable().add(
            RxBus.listen(RxEvent.SongChanged::class.java).subscribe {
                val oldSongPosition =
                    songAdapter.items.indexOfFirst { it.isPlaying }
                if (oldSongPosition != -1) {
                    songAdapter.items[oldSongPosition].isPlaying = false
                    songAdapter.notifyItemChanged(
                        oldSongPosition,
                        songAdapter.items[oldSongPosition]
                    )
                }
                val newSongPosition =
                    songAdapter.items.indexOfFirst { song -> it.songId == song.id }
                if (newSongPosition != -1) {
                    songAdapter.items[newSongPosition].isPlaying = true
                    songAdapter.notifyItemChanged(
                        newSongPosition,
                        songAdapter.items[newSongPosition]
                    )
                }
            }
        )
    }

    /**
     * Stops playback first, then empties the shared playing list and the queue, and finally shows
     * the empty state without touching the adapter items.
     */
    private fun clearPlaying() {
        stopCurrentSong()
        mainPlayersViewModel.clearPlaying()
        clearQueue()
        getAllSongs(false)
    }

    /**
     * Pass false when the caller has already changed the adapter itself; with an empty list the
     * adapter is left as is, since the recycler is hidden then.
     */
    internal fun getAllSongs(isRefreshList: Boolean = true) {
        val listSongs = getAllSongPlaying()
        requireView().findViewById<View>(R.id.view_no_song)
            .goneUnless(listSongs.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.rcv_song)
            .goneUnless(!listSongs.isNullOrEmpty())

        val countSongs = listSongs.size
        // With zero songs the toolbar items are hidden; otherwise they are shown and the adapter
        // gets the new list only if asked.
        if (countSongs == 0) {
            requireView().findViewById<BaseToolbar>(R.id.toolbar).hideItem()
        } else {
            requireView().findViewById<BaseToolbar>(R.id.toolbar).showItem()
            if (isRefreshList) {
                songAdapter.refreshLists(listSongs)
            }
        }

        requireView().findViewById<TextView>(R.id.btn_play_all)
            .apply {
                isEnabled = countSongs > 0
            }


        requireView().findViewById<Group>(R.id.gr_total)
            .goneUnless(countSongs > 0)

        requireView().findViewById<TextView>(R.id.tv_delete)
            .goneUnless(countSongs > 0)

        // Singular only below two: 0 gives "0 item", 1 gives "1 item", 3 gives "3 items".
        requireView().findViewById<TextView>(R.id.tv_total).text =
            countSongs.toString() + if (countSongs < 2) " item" else " items"

        // The option row is made visible on every call, whatever the count.
        requireView().findViewById<RelativeLayout>(R.id.rl_option).visible()
    }


    /**
     * Opens SongFragment in add mode, handing it the current playing songs under the "songs" key
     * so it can tell which are already present.
     */
    private fun addSong() {
        val viewController = getViewControllers()
        val params = hashMapOf<String, Any?>()
        params["type"] = SongFragment.TYPE_PLAYING_ADD_SONG
        params["songs"] = getAllSongPlaying()

        val fragmentTransaction = viewController.fragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)
            }

        // Created by reflection; if that throws, fragment is null and nothing is added or tracked.
        val fragment: BaseFragment? = try {
            SongFragment::class.java.newInstance()
        } catch (e: Exception) {
            null
        }
        fragment?.apply {
            setData(params)
            setViewController(viewController)
            // Added over this screen rather than replacing it, then recorded in listAddFragment
            // and set as the view controller's current fragment.
            fragmentTransaction
                .add(
                    viewController.containerId,
                    this,
                    SongFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
            viewController.listAddFragment.add(this)
            viewController.currentFragment = this
        }
    }


    /**
     * Starts the first queued song and then leaves this screen through the view controller.
     */
    private fun playTheFirstSong() {
        playFirstSongInQueue()
        getViewControllers().backFromAddFragment()
    }


    /**
     * Loads the list through completableTimer with 310 as its delay argument instead of at once.
     */
    override fun loadData() {
        completableTimer({
            getAllSongs(true)
        }, 310)
    }


    /**
     * item must be a DataItem; the song is added to the queue with true as the second argument,
     * then the player screen opens.
     */
    override fun onItemClick(position: Int, item: Any?) {
        val song = (item as DataItem)
        addToQueue(song, true)
        openPlayerScreen()
    }
}
