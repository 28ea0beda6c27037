/*
 * Shows the songs of the playlist passed in the fragment arguments and lets the user play, queue,
 * like, share or set a ringtone from them. loadData shows a loading indicator and, after a 310 ms
 * timer, asks PlaylistDetailViewModel to load the playlist. subscribeLiveData then receives the
 * songs, fills SongAdapter and updates the song count, total duration and empty view. Queue and
 * player actions go through BasePlayerFragment helpers, while favourite changes and SongChanged
 * reloads travel over RxBus. viewModel and songAdapter are lateinit, so getViewModel and initView
 * have to run before the data and listener methods that read them.
 */
package com.quarefen.mediaplayers.ui.playlist.detail

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.FragmentPlaylistDetailBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showTotalDuration
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.avoidDoubleClick
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent
import kotlinx.android.synthetic.main.fragment_playlist_detail.view.*

class PlaylistDetailFragment : BasePlayerFragment<FragmentPlaylistDetailBinding,
        PlaylistDetailViewModel>(), BaseAdapter.OnItemClickListener {

    // Read through the argument delegate; when it is null, loadData only hides the loading
    // indicator and addSong throws at playlist!!.
    val playlist: Playlist? by argument()
    private val layoutId: Int = R.layout.fragment_playlist_detail

    private lateinit var songAdapter: SongAdapter
    private lateinit var viewModel: PlaylistDetailViewModel
    // Taken from the activity's ViewModelProvider, so fragments of the same activity using the
    // same factory get this same instance.
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    override fun getLayoutId(): Int = layoutId
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    override fun getViewModel(): PlaylistDetailViewModel {
        // Scoped to this fragment, so its LiveData lives as long as this screen.
        viewModel = ViewModelProvider(this, factory).get(PlaylistDetailViewModel::class.java)
        mainPlayersViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)
        return viewModel
    }

    override fun initView() {
        requireView().tv_playlist_name.text = playlist?.playlistName
        requireView().rl_option.visible()
        initAdapter()
    }

    override fun loadData() {
        showLoading()
        // The load starts 310 ms after the loading indicator appears, and hideLoading is called
        // later by the songFromPlaylistLiveData observer.
        completableTimer({
            playlist?.let { viewModel.loadData(it) } ?: hideLoading()
        }, 310)
    }

    private fun initAdapter() {
        songAdapter = SongAdapter(requireContext()).apply {
            // The menu is chosen from dataItem.isFav, so the like entry matches the song's current
            // state; position and dataItem come from the row whose option button was tapped.
            setOnOptionClickListener { _, position, dataItem ->
                showSongOptionBottomSheet(
                    this@PlaylistDetailFragment,
                    if (dataItem.isFav) R.menu.menu_song_in_playlist_fav else R.menu.menu_song_in_playlist,
                    object : BaseAdapter.OnItemClickListener {
                        override fun onItemClick(menuPosition: Int, item: Any?) {
                            when ((item as? MenuItem)?.itemId) {
                                R.id.action_play -> actionPlay(dataItem)
                                R.id.action_add_to_playing -> actionAddToPlaying(dataItem)
                                R.id.action_like -> actionLike(position, dataItem)
                                R.id.action_share -> dataItem.share(requireContext())
                                R.id.action_set_ringtone -> requireContext().setRingTone(dataItem)
                            }
                        }
                    }
                )
            }
        }
        songAdapter.setOnItemClickListener(this)
        requireView().rcv_song.adapter = songAdapter
        requireView().rcv_song.linearLayout(requireView().rcv_song.context)
        val offset = requireContext().dimens(R.dimen.item_song_space)
        requireView().rcv_song.addItemDecoration(
            VerticalSpaceItemDecoration(offset)
        )
    }

    private fun actionPlay(dataItem: DataItem) {
        addToQueue(dataItem, true)
        openPlayerScreen()
    }

    private fun actionAddToPlaying(dataItem: DataItem) {
        addToQueue(dataItem, false)
    }

    // The favourite flag is flipped on the shared item itself, and notifyItemChanged with a
    // payload redraws only that row. The song id and its new state are then published on RxBus.
    private fun actionLike(position: Int, dataItem: DataItem) {
        dataItem.isFav = !dataItem.isFav
        songAdapter.notifyItemChanged(position, dataItem)
        RxBus.publish(RxEvent.FavEvent(dataItem.id, dataItem.isFav))
    }

    override fun subscribeLiveData() {
        // songs!! expects a non-null list. With three songs, the count text is showNumberOfSong
        // applied to 3. The total time is written only when the list has songs, so emptying the
        // playlist leaves the old total text in place.
        viewModel.songFromPlaylistLiveData.observe(this, Observer { songs ->
            hideLoading()
            requireView().tv_song_number.text = songs!!.size.showNumberOfSong()
            if (songs.isNotEmpty()) {
                requireView().tv_total_time.text = songs.showTotalDuration()
            }
            songAdapter.refreshLists(songs)
            requireView().view_no_song.goneUnless(songs.isEmpty())
        })
    }

    override fun initListener() {
        super.initListener()
        requireView().imv_left.setOnClickListener { viewControllers.backFromAddFragment() }
        requireView().tv_add_song.avoidDoubleClick { addSong() }
        requireView().imv_add.avoidDoubleClick { addSong() }
        requireView().btn_play_all.setOnClickListener { playAll() }
        requireView().imv_toolbar_option.setOnClickListener { showOption() }
        // Each SongChanged event reruns loadData, including the indicator and the 310 ms delay.
        // The subscription is held in rxCompositeDisposable.
        rxCompositeDisposable.add(RxBus.listen(RxEvent.SongChanged::class.java)
            .subscribe { loadData() })
    }

    // Builds the argument map with the add-song type and the current playlist, then creates a
    // SongFragment by reflection. If creation fails, fragment is null and nothing happens.
    // Otherwise it is added on top in viewControllers.containerId and recorded in listAddFragment
    // and as currentFragment. commitAllowingStateLoss keeps the commit from throwing after the
    // state has been saved.
    private fun addSong() {
        val arg: HashMap<String, Any> =
            hashMapOf("type" to SongFragment.TYPE_PLAYLIST_ADD_SONG, "playlist" to playlist!!)
        val viewControllers = viewControllers
        val transaction = viewControllers.fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.trans_right_in, R.anim.trans_right_in
        )
        val fragment: BaseFragment? = try {
            SongFragment::class.java.newInstance()
        } catch (e: Exception) {
            null
        }
        fragment?.apply {
            setData(arg)
            setViewController(viewControllers)
            transaction.add(
                viewControllers.containerId, this, SongFragment::class.java.simpleName
            ).commitAllowingStateLoss()
            viewControllers.listAddFragment.add(this)
            viewControllers.currentFragment = this
        }
    }

    private fun showOption() {
        // Toolbar options act on whatever list the adapter holds at that moment.
        showSongOptionBottomSheet(this, R.menu.menu_album_list, object : BaseAdapter.OnItemClickListener {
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
        // The adapter items are copied into a new ArrayList for the dialog arguments, and nothing
        // is shown for an empty list.
        if (songAdapter.items.isNotEmpty()) {
            showDialogFragment(
                PlaylistAddingDialogFragment::class.java,
                hashMapOf("songs" to ArrayList(songAdapter.items))
            )
        }
    }

    private fun addToPlaying() {
        if (songAdapter.items.isNotEmpty()) {
            addListToQueue(songAdapter.items)
        }
    }

    // The whole adapter list goes to refreshQueueAndPlay before the player screen opens, and an
    // empty list does nothing.
    private fun playAll() {
        if (songAdapter.items.isNotEmpty()) {
            refreshQueueAndPlay(songAdapter.items)
            openPlayerScreen()
        }
    }

    // Row taps expect item to be a DataItem. The tapped song is added to the queue with the flag
    // set to true, as in actionPlay, and the player screen opens.
    override fun onItemClick(position: Int, item: Any?) {
        addToQueue(item as DataItem, true)
        openPlayerScreen()
    }
}
