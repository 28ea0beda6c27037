/*
 * Builds the genre list on a new background thread. It reads genres from MusicLibrary, counts each
 * genre's songs and gives each genre a background image. It then posts the title-sorted list to
 * genreLiveData on the main thread.
 */
package com.quarefen.mediaplayers.ui.genre.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GenreListViewModel(
    var context: Context,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var genreLiveData: MutableLiveData<List<DataItem>> = MutableLiveData()

    /**
     * These seven drawables are handed out to genres in turn.
     */
    var listBackgroundGenre: List<Int> = listOf(
        R.drawable.image_genre_one, R.drawable.image_genre_two, R.drawable.image_genre_three,
        R.drawable.image_genre_four, R.drawable.image_genre_five, R.drawable.image_genre_six, R.drawable.image_genre_seven
    )

    fun loadData() {
        compositeDisposable.add(
            Single.fromCallable {
                return@fromCallable MusicLibrary.fillDataForGenre(context)
            }.map {
                // Genres come from the map's values in its iteration order. That order, not the
                // later title order, decides which image each genre gets.
                val genreList = it.values
                for (index in genreList.indices) {
                    // This is one song query per genre, and a null result counts as zero songs.
                    val tempSongList = MusicLibrary.getSongListFromGenreId(context, genreList.elementAt(index).id)
                    genreList.elementAt(index).numberOfSong = tempSongList?.size ?: 0
                    // The index modulo 7 cycles the images: genres 0 and 7 both get image one, and
                    // genre 9 gets image three, since 9 % 7 = 2.
                    genreList.elementAt(index).imageGenre = listBackgroundGenre.elementAt(index % listBackgroundGenre.size)
                }
                return@map genreList
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Sorting by title happens only after the images are assigned, so the colours
                    // may not follow the displayed order.
                    it?.let { data ->
                        genreLiveData.value = data.sortedBy { item -> item.title }
                    }
                }, {
                    serverErrorListener?.handleError("", it)
                })
        )
    }
}
