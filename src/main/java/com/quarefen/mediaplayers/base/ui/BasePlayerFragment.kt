/*
 * Base for player screens that forwards most queue and playback calls straight to the hosting
 * MainPlayersActivity, so that state lives in the activity rather than the fragment. Favourite
 * clicks pass through a PublishSubject whose subscription, made by initSubjectForFav, is held in
 * the inherited rxCompositeDisposable.
 */
package com.quarefen.mediaplayers.base.ui

import androidx.databinding.ViewDataBinding
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.ui.players.PlayersFragment
import io.reactivex.subjects.PublishSubject

abstract class BasePlayerFragment<T : ViewDataBinding, V : BaseViewModel> : BaseFragment() {

    private val favSubject = PublishSubject.create<Boolean>()

    /**
     * requireActivity throws when the fragment is detached and the cast throws for any other host,
     * so the forwarding members work only inside an attached MainPlayersActivity.
     */
    private val playerActivity: MainPlayersActivity
        get() = requireActivity() as MainPlayersActivity

    val currentSong: DataItem?
        get() = playerActivity.getCurrentSong()

    fun play(needToPlay: Boolean) = playerActivity.play(needToPlay)

    fun skipToNextClickable() = playerActivity.skipToNextClickable()

    fun skipToPreviousClickable() = playerActivity.skipToPreviousClickable()

    fun shareCurrentSong() = playerActivity.shareCurrentSong()

    fun initSubjectForFav() {
        // A PublishSubject drops values sent while nobody is subscribed, so favClicked has no
        // effect until this runs; calling it twice makes each click reach the activity twice.
        rxCompositeDisposable.add(favSubject.subscribe { playerActivity.updateFavToCurrentSong(it) })
    }

    fun favClicked(isFav: Boolean) = favSubject.onNext(isFav)

    fun loopClicked() = playerActivity.loopClicked()

    fun hasSongInQueue() = playerActivity.hasSongInQueue()

    fun openDrawer() = playerActivity.openDrawer()

    fun openPlayerScreen() = viewControllers.addFragment(PlayersFragment::class.java)

    fun addToQueue(songData: DataItem, isPlayingNow: Boolean = false) = playerActivity.addToQueue(songData, isPlayingNow)

    /**
     * Both overloads take (DataItem, boolean) on the JVM, so this one gets its own name; a null
     * item is simply ignored.
     */
    @JvmName("addToQueueIfAny")
    fun addToQueue(dataItem: DataItem?, shouldPlay: Boolean) {
        dataItem?.let { playerActivity.addToQueue(it, shouldPlay) }
    }

    fun refreshQueueAndPlay(dataList: List<DataItem>) = playerActivity.refreshQueueAndPlay(dataList)

    fun addListToQueue(dataList: List<DataItem>) = playerActivity.addListToQueue(dataList)

    fun setCurrentQueueIndex(index: Int) = playerActivity.setCurrentQueueIndex(index)

    fun removeSongFromQueue(position: Int, item: DataItem) = playerActivity.removeSongFromQueue(position, item.convertToSong())

    fun stopCurrentSong() = playerActivity.stopCurrentSong()

    fun clearQueue() = playerActivity.clearQueue()

    fun playFirstSongInQueue() = playerActivity.playFirstSongInQueue()

    /**
     * Drops null entries from the activity's list and returns the rest in a new ArrayList.
     */
    fun getAllSongPlaying(): ArrayList<DataItem> = ArrayList(playerActivity.getAllSongPlaying().filterNotNull())
}
