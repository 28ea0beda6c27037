/*
 * Shows a dialog for naming a playlist, used either to create one or to rename an existing one
 * depending on the type argument. The Save button runs a local check and then hands the text to
 * PlaylistCreatingViewModel. That view model's statusLiveData drives toasts or, on success, the
 * caller's callback followed by dismissal. viewModel is assigned only inside getViewModel, so the
 * observing and saving code relies on that having run first.
 */
package com.quarefen.mediaplayers.customview.dialog

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.dialog.BaseDialog
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.databinding.DialogFragmentCreateNewPlaylistBinding
import com.quarefen.mediaplayers.utils.extension.argument
import com.quarefen.mediaplayers.utils.extension.toast
import kotlinx.android.synthetic.main.dialog_fragment_create_new_playlist.*

class PlaylistCreatingDialogFragment :
    BaseDialog<DialogFragmentCreateNewPlaylistBinding, PlaylistCreatingViewModel>(false) {

    // Both values come from the fragment's arguments. A missing type leaves the title unset in
    // initView and is treated as CREATE_PLAYLIST when saving.
    private val type: Int? by argument()
    private val playlist: Playlist? by argument()

    private lateinit var viewModel: PlaylistCreatingViewModel

    override fun getViewModel(): PlaylistCreatingViewModel {
        viewModel = ViewModelProvider(this, factory)[PlaylistCreatingViewModel::class.java]
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_create_new_playlist
    }

    // The caller sets this through setOnSuccessListener. If it is unset, a successful save just
    // dismisses the dialog.
    private var onSuccessListener: (() -> Unit)? = null

    override fun initView() {
        when (type) {
            CREATE_PLAYLIST -> tv_create_new_title.text = getString(R.string.playlist_create_new_title)
            RENAME_PLAYLIST -> {
                tv_create_new_title.text = getString(R.string.playlist_create_rename)
                // Pre-fills the current name so that validateInput can detect a rename that leaves
                // the name unchanged.
                edt_playlist_name.setText(playlist?.playlistName)
            }
        }
    }

    fun setOnSuccessListener(func: () -> Unit) {
        onSuccessListener = func
    }

    override fun initListener() {
        super.initListener()

        tv_cancel.setOnClickListener {
            dismiss()
        }

        tv_save.setOnClickListener {
            validateInput()
        }

        img_close.setOnClickListener {
            dismiss()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        viewModel.statusLiveData.observe(this, Observer {
            it?.apply {
                when (it) {
                    PlaylistCreatingViewModel.PLAYLIST_NAME_EMPTY -> requireContext().toast(R.string.playlist_name_empty)
                    PlaylistCreatingViewModel.PLAYLIST_NAME_EXIST -> requireContext().toast(R.string.playlist_name_existed)
                    PlaylistCreatingViewModel.PLAYLIST_NAME_INSERT_SUCCESS -> {
                        onSuccessListener?.invoke()
                        dismiss()
                    }
                }
            }
        })
    }

    override fun handleShowMessage(message: String, isFinish: Boolean?) {
    }

    private fun validateInput() {
        // The comparison is exact, so the same name with added spaces or different letter case
        // still goes to the view model.
        if (type == RENAME_PLAYLIST && edt_playlist_name.text.toString() == playlist?.playlistName) {
            requireContext().toast(R.string.playlist_name_same_as_before)
            return
        }

        // With a null playlist id, the view model inserts a new playlist even in rename mode.
        viewModel.savePlaylist(edt_playlist_name.text.toString(), type ?: CREATE_PLAYLIST, playlist?.id)
    }

    companion object {
        const val CREATE_PLAYLIST = 0
        const val RENAME_PLAYLIST = 1
    }
}
