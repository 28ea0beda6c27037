/*
 * Shows the device's music folders as a vertical list, opens a folder's detail screen on tap, and
 * plays, queues or adds a folder's songs to a playlist from its option menu. getViewModel binds a
 * FolderViewModel scoped to this fragment and a MainPlayersViewModel scoped to the activity.
 * loadData shows the loading state and starts the scan after a delay, and the folderLiveData
 * observer hides it again and hands each list to the adapter. That observer uses folderAdapter,
 * which initView creates, so initView has to run before the first emission.
 */
package com.quarefen.mediaplayers.ui.folder.list

import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.FolderAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.databinding.FragmentFolderListBinding
import com.quarefen.mediaplayers.ui.folder.detail.FolderDetailFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet

class FolderListFragment : BasePlayerFragment<FragmentFolderListBinding, FolderViewModel>() {
    override fun getLayoutId() = R.layout.fragment_folder_list

    override fun getViewModel(): FolderViewModel {
        // Scoped to the activity, so the same instance is returned to other fragments of that
        // activity, while the folder view model on the next line lives only as long as this
        // fragment.
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)
        viewModel = ViewModelProvider(this, factory).get(FolderViewModel::class.java)
        return viewModel
    }

    private lateinit var folderAdapter: FolderAdapter
    private lateinit var viewModel: FolderViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel


    override fun initView() {
        initAdapter()
    }

    override fun backPressed(): Boolean {
        // Same navigation call as the toolbar back icon in initListener, so both ways of leaving
        // behave alike.
        viewControllers.backFromAddFragment()
        return false
    }

    override fun initListener() {
        super.initListener()
        val imvLeft = requireView().findViewById<ImageView>(R.id.imv_left)
        imvLeft.setOnClickListener {
            viewControllers.backFromAddFragment()
        }
    }

    override fun subscribeLiveData() {
        // Loading is hidden on every emission, including a null one, but the adapter is only
        // refreshed when a list arrives.
        viewModel.folderLiveData.observe(this, Observer { folders ->
            hideLoading()
            folders?.let {
                folderAdapter.refreshLists(it)
            }
        })
    }

    private fun initAdapter() {
        folderAdapter = FolderAdapter(requireContext(),
                object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, item: Any?) {
                        // The cast assumes the adapter passes a Folder as the item; the folder
                        // reaches the detail screen under the key "folderDetail".
                        val folder = item as Folder
                        viewControllers.addFragment(FolderDetailFragment::class.java, hashMapOf("folderDetail" to folder))
                    }
                })
        folderAdapter.setOnOptionClickListener { _, _, folder ->
            showSongOptionBottomSheet(this, R.menu.menu_album_list, object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    // The safe cast means a non-MenuItem item, or any id other than the three
                    // below, does nothing.
                    when ((item as? MenuItem)?.itemId) {
                        R.id.action_play_all -> {
                            // Each action skips a folder whose songs are null or empty, so the
                            // queue and playlist calls never get an empty list.
                            folder.songs?.takeIf { it.isNotEmpty() }?.let {
                                playAll(it)
                            }
                        }
                        R.id.action_add_to_playing -> {
                            folder.songs?.takeIf { it.isNotEmpty() }?.let {
                                addToPlaying(it)
                            }
                        }
                        R.id.action_add_to_playlist -> {
                            folder.songs?.takeIf { it.isNotEmpty() }?.let {
                                addToPlaylist(it)
                            }
                        }
                    }
                }
            })
        }
        val rcvFolder = requireView().findViewById<RecyclerView>(R.id.rcv_folder)
        rcvFolder.adapter = folderAdapter
        rcvFolder.linearLayout(rcvFolder.context)
        rcvFolder.addItemDecoration(VerticalSpaceItemDecoration(requireContext().dimens(R.dimen._12sdp)))
    }

    fun addToPlaylist(items: List<DataItem>) {
        showDialogFragment(PlaylistAddingDialogFragment::class.java, hashMapOf("songs" to ArrayList(items)))
    }

    fun addToPlaying(items: List<DataItem>) {
        addListToQueue(items)
    }

    fun playAll(items: List<DataItem>) {
        // The queue is replaced with the folder's songs first and the player screen is opened
        // afterwards.
        refreshQueueAndPlay(items)
        openPlayerScreen()
    }

    override fun loadData() {
        // The loading indicator and the scan both start only once the 310 delay given to
        // completableTimer has passed.
        completableTimer({
            showLoading()
            viewModel.loadData()
        }, 310)
    }
}
