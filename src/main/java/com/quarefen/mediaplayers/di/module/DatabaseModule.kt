/*
 * Gives Dagger access to the Room database. provideAppDatabase builds one AppDatabase per
 * singleton component, backed by the file media_player.db, and five unscoped methods fetch a DAO
 * from it. Any DAO injection therefore needs the context and that single database.
 */
package com.quarefen.mediaplayers.di.module

import android.content.Context
import androidx.room.Room
import com.quarefen.mediaplayers.data.db.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "media_player.db").build()

    @Provides
    fun provideTrackDao(appDatabase: AppDatabase) = appDatabase.trackDao()

    @Provides
    fun providePlaylistDao(appDatabase: AppDatabase) = appDatabase.playlistDao()

    @Provides
    fun providePlaylistSongDao(appDatabase: AppDatabase) = appDatabase.playlistSongDao()

    @Provides
    fun provideArtistDao(appDatabase: AppDatabase) = appDatabase.artistDao()

    @Provides
    fun provideAlbumDao(appDatabase: AppDatabase) = appDatabase.albumDao()
}
