/*
 * Shows the artists in a two-column grid: tapping one opens its detail screen, and its option
 * sheet can play, queue or add to a playlist all of that artist's songs. Each option calls
 * getAllSongByArtistId with an action code (0 play, 1 queue, 2 playlist). The view model answers
 * on artistActionLiveData with a pair of that code and the songs, and subscribeLiveData dispatches
 * on it. getViewModel sets both lateinit view model fields, so it must run before any listener or
 * observer uses them.
 */
package com.quarefen.mediaplayers.ui.artist.list

import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.ArtistListAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.CommonDecorationGrid
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentAlbumListBinding
import com.quarefen.mediaplayers.ui.artist.detail.ArtistDetailFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.gridLayout
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet

class ArtistListFragment : BasePlayerFragment<FragmentAlbumListBinding, ArtistListViewModel>(){

    override fun getLayoutId() = R.layout.fragment_artist_list
    private lateinit var artistListAdapter : ArtistListAdapter
    private lateinit var viewModel: ArtistListViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    override fun getViewModel(): ArtistListViewModel {
        // Scoped to the activity rather than this fragment, so recent-data notices and
        // transactionLiveData are shared with the other screens using it.
        mainPlayersViewModel =  ViewModelProvider(requireActivity(), getFactory()).get(MainPlayersViewModel::class.java)
        viewModel = ViewModelProvider(this, getFactory()).get(ArtistListViewModel::class.java)
        return viewModel
    }

    override fun initView() {
        initAdapter()
    }


    private fun initAdapter(){
        artistListAdapter = ArtistListAdapter(requireContext(),object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, item: Any?) {
                // Unchecked cast: an item that is not a DataItem throws ClassCastException.
                val artist = item as DataItem
                // The visit is recorded and the shared recent list told to refresh before the
                // detail screen opens with the item under "artistDetail".
                viewModel.updateArtistVisitedAt(artist)
                mainPlayersViewModel.notifyRecentDataChange()
                viewControllers.addFragment<ArtistDetailFragment>(hashMapOf("artistDetail" to item))
            }
        })
        // dataItem is the artist whose option button was tapped, so every menu action works on its
        // id, not on the menu item.
        artistListAdapter.setOnOptionClickListener{ _, _, dataItem ->
           showSongOptionBottomSheet(R.menu.menu_album_list,object : BaseAdapter.OnItemClickListener{
               override fun onItemClick(position: Int, item: Any?) {
                   // The safe cast means a non-MenuItem or an unlisted id does nothing.
                   when((item as? MenuItem)?.itemId){
                       R.id.action_play_all -> {
                           playAll(dataItem.id)
                       }
                       R.id.action_add_to_playlist -> {
                           addToPlaylist(dataItem.id)
                       }
                       R.id.action_add_to_playing -> {
                           addToPlaying(dataItem.id)
                       }
                   }

               }
           })
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_artist).apply {
            adapter = artistListAdapter
            // The two columns here match the span count of 2 given to the decoration below.
            this.gridLayout(context, 2)
            addItemDecoration(CommonDecorationGrid(2, requireContext().dimens(R.dimen.margin_normal), false))
        }
    }


    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener { backPressed() }
    }
    override fun loadData() {
        showLoading()
        // The loading indicator is cleared only by the artistLiveData observer, so it stays up
        // through this 310 ms delay and the load.
        completableTimer({
            viewModel.loadData()
        }, 310L)

    }

    override fun subscribeLiveData() {
        viewModel.artistLiveData.observe(this) {
            hideLoading()
            // hideLoading runs before this null check, so a null emission still clears the
            // indicator.
            it?:return@observe
            artistListAdapter.refreshLists(it)
        }
        viewModel.artistActionLiveData.observe(this){ pair ->
            pair?: return@observe
            // An artist with no songs triggers no playback, queue change or dialog.
            if(pair.second.isEmpty()){
                return@observe
            }
            // 0: play, 1: add to playing queue, 2: add to playlist
            when(pair.first){
                0 -> {
                    refreshQueueAndPlay(pair.second)
                    // After playback starts, this screen is closed.
                    viewControllers.backFromAddFragment()
                }
                1 ->{
                    addListToQueue(pair.second)
                }
                2 ->{
                    // The songs are copied into an ArrayList before going into the dialog's
                    // argument map.
                    showDialogFragment(PlaylistAddingDialogFragment::class.java, hashMapOf("songs" to ArrayList(pair.second)))
                }
            }
        }

        // A true value from the shared view model closes this screen; false or null leaves it
        // open.
        mainPlayersViewModel.transactionLiveData.observe(this){
            if (it == true) {
                viewControllers.backFromAddFragment()
            }
        }
    }
    fun addToPlaylist(artistId : Long){
        // The codes passed here must match the cases in the artistActionLiveData observer.
        viewModel.getAllSongByArtistId(artistId, 2)

    }
    fun addToPlaying(artistId : Long){
        viewModel.getAllSongByArtistId(artistId, 1)
    }
    fun playAll(artistId : Long){
        viewModel.getAllSongByArtistId(artistId, 0)
    }
    /**
     * Closes this screen, then returns false.
     */
    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }
}
