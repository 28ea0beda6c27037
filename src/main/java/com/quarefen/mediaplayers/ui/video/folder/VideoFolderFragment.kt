/*
 * Shows video folders in a three-column grid and, when a folder is tapped, adds a video player
 * fragment for that folder on top of it. initView builds the adapter and grid. loadData shows a
 * loading indicator and asks the view model to load after a short delay. Each list the view model
 * then publishes hides the indicator and refills the adapter. Both lateinit fields must be set
 * first, viewModel by getViewModel and folderAdapter by initView, or reading them throws.
 */
package com.quarefen.mediaplayers.ui.video.folder

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.VideoFolderAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.CommonDecorationGrid
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.databinding.FragmentVideoFolderBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.ui.video.VideoFolderViewModel
import com.quarefen.mediaplayers.ui.video.player.VideoPlayerFragment
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.gridLayout

class VideoFolderFragment : BasePlayerFragment<FragmentVideoFolderBinding, VideoFolderViewModel>() {
    override fun getLayoutId() = R.layout.fragment_video_folder

    private lateinit var viewModel: VideoFolderViewModel

    override fun getViewModel(): VideoFolderViewModel {
        // Assigning the lateinit field here as a side effect is what makes viewModel usable in
        // loadData and subscribeLiveData.
        viewModel = ViewModelProvider(this, factory).get(VideoFolderViewModel::class.java)
        return viewModel
    }

    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        // Always returns false after asking the view controllers to go back from the added
        // fragment.
        return false
    }

    private lateinit var folderAdapter: VideoFolderAdapter

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        val listener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                // An item that is null or not a Folder makes this cast throw.
                val folder = item as Folder
                val viewController = viewControllers
                // The folder's path and name reach the player through setData under these two
                // keys.
                val data = hashMapOf<String, Any?>(Pair("folderPath", folder.folderPath),
                    Pair("folderName", folder.folderName))
                val transaction = viewController.fragmentManager.beginTransaction()
                // The same animation is passed for enter and exit.
                transaction.setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)
                // The player fragment is created reflectively; a failed instantiation is ignored
                var fragment: BaseFragment? = null
                try {
                    fragment = VideoPlayerFragment::class.java.newInstance()
                } catch (e: Exception) {
                }
                // If creation failed nothing is added, but play(false) below still runs.
                if (fragment != null) {
                    fragment.setData(data)
                    fragment.setViewController(viewController)
                    transaction.add(viewController.containerId, fragment,
                        VideoPlayerFragment::class.java.simpleName).commitAllowingStateLoss()
                    // Registers the new fragment with the controller's list and marks it as the
                    // current fragment.
                    viewController.listAddFragment.add(fragment)
                    viewController.currentFragment = fragment
                }
                (baseActivity as? MainPlayersActivity)?.play(false)
            }
        }

        folderAdapter = VideoFolderAdapter(requireContext(), listener)
        requireView().findViewById<RecyclerView>(R.id.rcv_folder).apply {
            adapter = folderAdapter
            // The column count must match the 3 given to the grid decoration.
            gridLayout(requireContext(), 3)
            addItemDecoration(CommonDecorationGrid(3))
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left)
            .setOnClickListener { viewControllers.backFromAddFragment() }
    }

    override fun loadData() {
        showLoading()
        // The load starts 310 ms after the loading indicator is shown.
        completableTimer({ viewModel.loadData() }, 310L)
    }

    override fun subscribeLiveData() {
        // Observed with the fragment as lifecycle owner; each emission replaces the whole adapter
        // list.
        viewModel.folderLiveData.observe(this, Observer {
            hideLoading()
            folderAdapter.refreshLists(it)
        })
    }
}
