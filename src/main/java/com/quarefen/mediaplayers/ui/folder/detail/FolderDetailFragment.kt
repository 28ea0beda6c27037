/*
 * Shows the songs of one folder passed in the fragment's arguments and lets the user play, queue,
 * like, share, add to playlists or set a song as ringtone. initView sets the title, builds the
 * song adapter with its row and option handlers and attaches it to the list. loadData then fills
 * the adapter from the folder's songs. Toolbar buttons either go back or open a bulk menu over all
 * shown songs.
 */
package com.quarefen.mediaplayers.ui.folder.detail

import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.databinding.FragmentFolderDetailBinding
import com.quarefen.mediaplayers.ui.folder.list.FolderViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent

class FolderDetailFragment : BasePlayerFragment<FragmentFolderDetailBinding, FolderViewModel>() {

    override fun getLayoutId() = R.layout.fragment_folder_detail
    /**
     * Read lazily from the arguments; if absent, the title is set to null, which a TextView shows
     * as empty.
     */
    private val folderDetail: Folder? by argument()

    /**
     * Built in initView; loadData and the toolbar menu use it, so reaching them before initView
     * throws.
     */
    private lateinit var songAdapter: SongAdapter

    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    /**
     * Scoped to this fragment: repeated calls return the same FolderViewModel, built by the
     * injected factory the first time.
     */
    override fun getViewModel() = ViewModelProvider(this, factory).get(FolderViewModel::class.java)

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = folderDetail?.folderName
        songAdapter = SongAdapter(requireContext()).also { adapter ->
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    // The item must be a DataItem or the cast throws; the menu's play action
                    // passes the same true flag, while adding to the playing list passes false.
                    addToQueue(item as DataItem, true)
                    openPlayerScreen()
                }
            })
            adapter.setOnOptionClickListener { _, pos, model ->
                showSongOptionBottomSheet(
                    this,
                    if (model.isFav) R.menu.menu_song_fav else R.menu.menu_song,
                    object : BaseAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int, item: Any?) {
                            // A non-MenuItem or an id with no branch does nothing.
                            when ((item as? MenuItem)?.itemId) {
                                R.id.action_play -> {
                                    addToQueue(model, true)
                                    openPlayerScreen()
                                }
                                R.id.action_add_to_playing -> addToQueue(model, false)
                                R.id.action_like -> {
                                    // Flips the flag in place, redraws only that row with the
                                    // model as payload, then publishes the new state; a song that
                                    // was not liked becomes liked, and the event carries its id
                                    // and true.
                                    model.isFav = !model.isFav
                                    adapter.notifyItemChanged(pos, model)
                                    RxBus.publish(RxEvent.FavEvent(model.id, model.isFav))
                                }
                                // One song is wrapped in a list so single and bulk adds share one
                                // dialog path.
                                R.id.action_add_to_playlist -> addToPlaylist(arrayListOf(model))
                                R.id.action_share -> model.share(requireContext())
                                R.id.action_set_ringtone -> requireContext().setRingTone(model)
                            }
                        }
                    })
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_song).also {
            it.adapter = songAdapter
            it.linearLayout(it.context)
            it.addItemDecoration(VerticalSpaceItemDecoration(requireContext().dimens(R.dimen.item_song_space)))
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }
        requireView().findViewById<ImageView>(R.id.imv_toolbar_option).setOnClickListener {
            showSongOptionBottomSheet(this, R.menu.menu_album_list, object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    // With no songs shown, the handler returns before any action, so the menu does
                    // nothing on an empty folder.
                    val songs = songAdapter.items.takeIf { it.isNotEmpty() } ?: return
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play_all -> {
                            refreshQueueAndPlay(songs)
                            openPlayerScreen()
                        }
                        R.id.action_add_to_playing -> addListToQueue(songs)
                        // Copies the songs into a new ArrayList to match addToPlaylist's parameter
                        // type.
                        R.id.action_add_to_playlist -> addToPlaylist(ArrayList(songs))
                    }
                }
            })
        }
    }

    private fun addToPlaylist(songs: ArrayList<DataItem>) {
        // The dialog receives the songs under the "songs" key.
        showDialogFragment(PlaylistAddingDialogFragment::class.java, hashMapOf("songs" to songs))
    }

    override fun loadData() {
        // Songs come only from the folder argument; the ViewModel is not queried, and a missing
        // folder passes null.
        songAdapter.refreshLists(folderDetail?.songs)
    }

    /**
     * Nothing to observe, since all data comes from the arguments.
     */
    override fun subscribeLiveData() {}
}
