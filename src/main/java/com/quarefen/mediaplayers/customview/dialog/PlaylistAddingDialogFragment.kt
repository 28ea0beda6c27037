/*
 * Dialog that adds the songs passed as an argument either to an existing user playlist picked from
 * a list or to a new playlist named in a text field. Playlists to pick from come from the
 * activity-scoped MainPlayersViewModel, while inserts and saves go to the dialog's own
 * PlaylistAddingViewModel, which reports the outcome through statusLiveData; on success the
 * listener given to setOnSuccessListener runs and the dialog closes.
 */
package com.quarefen.mediaplayers.customview.dialog

import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.PlaylistAddingAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.dialog.BaseDialog
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.DialogFragmentAddPlaylistBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.toast
import kotlinx.android.synthetic.main.dialog_fragment_add_playlist.*

class PlaylistAddingDialogFragment :
    BaseDialog<DialogFragmentAddPlaylistBinding, PlaylistAddingViewModel>(false) {

    private val songs: ArrayList<DataItem>? by argument()

    private lateinit var viewModel: PlaylistAddingViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel
    private lateinit var playlistAddingAdapter: PlaylistAddingAdapter

    private var onSuccessListener: (() -> Unit)? = null

    override fun getViewModel(): PlaylistAddingViewModel {
        // initView and subscribeLiveData use both lateinit fields set here, so this must run
        // before them; the activity scope means the playlist list is shared with the activity's
        // other screens.
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory)[MainPlayersViewModel::class.java]
        viewModel = ViewModelProvider(this, factory)[PlaylistAddingViewModel::class.java]
        return viewModel
    }

    override fun getLayoutId() = R.layout.dialog_fragment_add_playlist

    override fun initView() {
        playlistAddingAdapter = PlaylistAddingAdapter(requireContext())
        playlistAddingAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                // A null songs argument is sent as an empty list; the item must be a Playlist or
                // the cast throws.
                viewModel.insertSongToPlaylist((item as Playlist).id, songs ?: arrayListOf())
            }
        })
        rcv_playlist_adding.adapter = playlistAddingAdapter
        rcv_playlist_adding.linearLayout(requireContext())
        mainPlayersViewModel.getAllPlaylist()
    }

    fun setOnSuccessListener(func: () -> Unit) {
        // Holds a single listener; a later call replaces the earlier one.
        onSuccessListener = func
    }

    override fun initListener() {
        super.initListener()
        img_close.setOnClickListener { dismiss() }
        tv_create.setOnClickListener {
            viewModel.savePlaylist(edt_playlist_name.text.toString(), songs ?: arrayListOf())
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Observers use the dialog as lifecycle owner, so they stop when it is destroyed.
        mainPlayersViewModel.playlistNormalLiveData.observe(this) {
            playlistAddingAdapter.refreshLists(it)
        }
        viewModel.statusLiveData.observe(this) {
            // Statuses other than these three are ignored.
            when (it) {
                PlaylistAddingViewModel.PLAYLIST_NAME_EMPTY -> requireContext().toast(R.string.playlist_name_empty)
                PlaylistAddingViewModel.PLAYLIST_NAME_EXIST -> requireContext().toast(R.string.playlist_name_existed)
                PlaylistAddingViewModel.SONG_INSERT_TO_PLAYLIST_SUCCESS -> {
                    onSuccessListener?.invoke()
                    dismiss()
                }
            }
        }
    }

    override fun handleShowMessage(message: String, isFinish: Boolean?) {
    }
}
