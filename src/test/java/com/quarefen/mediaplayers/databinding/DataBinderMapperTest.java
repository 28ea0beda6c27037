package com.quarefen.mediaplayers.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarefen.mediaplayers.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {
    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Object[][] layouts = {
                {R.layout.activity_main_players, ActivityMainPlayersBindingImpl.class},
                {R.layout.dialog_confirm, DialogConfirmBindingImpl.class},
                {R.layout.dialog_fragment_add_playlist, DialogFragmentAddPlaylistBindingImpl.class},
                {R.layout.dialog_fragment_create_new_playlist, DialogFragmentCreateNewPlaylistBindingImpl.class},
                {R.layout.dialog_fragment_selecting_song, DialogFragmentSelectingSongBindingImpl.class},
                {R.layout.dialog_fragment_sleep_timer, DialogFragmentSleepTimerBindingImpl.class},
                {R.layout.fragment_about, FragmentAboutBindingImpl.class},
                {R.layout.fragment_album_detail, FragmentAlbumDetailBindingImpl.class},
                {R.layout.fragment_album_list, FragmentAlbumListBindingImpl.class},
                {R.layout.fragment_artist_detail, FragmentArtistDetailBindingImpl.class},
                {R.layout.fragment_artist_list, FragmentArtistListBindingImpl.class},
                {R.layout.fragment_folder_detail, FragmentFolderDetailBindingImpl.class},
                {R.layout.fragment_folder_list, FragmentFolderListBindingImpl.class},
                {R.layout.fragment_genre_detail, FragmentGenreDetailBindingImpl.class},
                {R.layout.fragment_genre_list, FragmentGenreListBindingImpl.class},
                {R.layout.fragment_home, FragmentHomeBindingImpl.class},
                {R.layout.fragment_players, FragmentPlayersBindingImpl.class},
                {R.layout.fragment_playing_song, FragmentPlayingSongBindingImpl.class},
                {R.layout.fragment_playlist, FragmentPlaylistBindingImpl.class},
                {R.layout.fragment_playlist_detail, FragmentPlaylistDetailBindingImpl.class},
                {R.layout.fragment_policy, FragmentPolicyBindingImpl.class},
                {R.layout.fragment_song, FragmentSongBindingImpl.class},
                {R.layout.fragment_splash, FragmentSplashBindingImpl.class},
                {R.layout.fragment_video_folder, FragmentVideoFolderBindingImpl.class},
                {R.layout.fragment_video_player, FragmentVideoPlayerBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
        }
    }
}
