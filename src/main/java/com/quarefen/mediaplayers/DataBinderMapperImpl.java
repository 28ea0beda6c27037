/*
 * Turns an inflated view and its layout resource id into the matching binding object, and maps
 * layout tags and binding-variable ids back to ids and names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 25. The switch then checks the root
 * view's tag against the one string that layout accepts and builds its binding class.
 * InnerLayoutIdLookup works the other way, from tag string to layout id, and InnerBrLookup maps id
 * 0 to "_all". The four places must stay in step: a new layout needs a constant, a put in each
 * table and a case.
 */
package com.quarefen.mediaplayers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarefen.mediaplayers.databinding.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value of 0 or less as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAINPLAYERS = 1;
  private static final int LAYOUT_DIALOGCONFIRM = 2;
  private static final int LAYOUT_DIALOGFRAGMENTADDPLAYLIST = 3;
  private static final int LAYOUT_DIALOGFRAGMENTCREATENEWPLAYLIST = 4;
  private static final int LAYOUT_DIALOGFRAGMENTSELECTINGSONG = 5;
  private static final int LAYOUT_DIALOGFRAGMENTSLEEPTIMER = 6;
  private static final int LAYOUT_FRAGMENTABOUT = 7;
  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 8;
  private static final int LAYOUT_FRAGMENTALBUMLIST = 9;
  private static final int LAYOUT_FRAGMENTARTISTDETAIL = 10;
  private static final int LAYOUT_FRAGMENTARTISTLIST = 11;
  private static final int LAYOUT_FRAGMENTFOLDERDETAIL = 12;
  private static final int LAYOUT_FRAGMENTFOLDERLIST = 13;
  private static final int LAYOUT_FRAGMENTGENREDETAIL = 14;
  private static final int LAYOUT_FRAGMENTGENRELIST = 15;
  private static final int LAYOUT_FRAGMENTHOME = 16;
  private static final int LAYOUT_FRAGMENTPLAYERS = 17;
  private static final int LAYOUT_FRAGMENTPLAYINGSONG = 18;
  private static final int LAYOUT_FRAGMENTPLAYLIST = 19;
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 20;
  private static final int LAYOUT_FRAGMENTPOLICY = 21;
  private static final int LAYOUT_FRAGMENTSONG = 22;
  private static final int LAYOUT_FRAGMENTSPLASH = 23;
  private static final int LAYOUT_FRAGMENTVIDEOFOLDER = 24;
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 25;

  /**
   * The 25 here is only an initial capacity matching the 25 entries below; the array grows if more
   * are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it; each
    // R.layout id maps to exactly one local constant, for example R.layout.fragment_home to 16.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_players, LAYOUT_ACTIVITYMAINPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_playlist, LAYOUT_DIALOGFRAGMENTADDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_new_playlist, LAYOUT_DIALOGFRAGMENTCREATENEWPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_selecting_song, LAYOUT_DIALOGFRAGMENTSELECTINGSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sleep_timer, LAYOUT_DIALOGFRAGMENTSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_detail, LAYOUT_FRAGMENTARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_list, LAYOUT_FRAGMENTARTISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder_detail, LAYOUT_FRAGMENTFOLDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder_list, LAYOUT_FRAGMENTFOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_detail, LAYOUT_FRAGMENTGENREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_list, LAYOUT_FRAGMENTGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_players, LAYOUT_FRAGMENTPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_song, LAYOUT_FRAGMENTPLAYINGSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song, LAYOUT_FRAGMENTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_folder, LAYOUT_FRAGMENTVIDEOFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
  }

  /**
   * Returns null for a layout this mapper does not know, and throws for a known layout whose root
   * view has no tag or the wrong tag; a match yields a new binding built on the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.dialog_confirm yields 2, while an id never put in the table yields the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so a view without a tag only fails here when
    // its layout id is one of the 25 known ones.
    if(localizedLayoutId > 0) {
      // The tag is later compared with equals against a string literal, so it must be exactly that
      // String; a tag of another type or with a different suffix falls through to the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default case. Every value the table can return, 1 through 25, has a case
      // that either returns or throws, so only the localizedLayoutId <= 0 path reaches the final
      // return null.
      switch(localizedLayoutId) {
        // Traced example: a view from activity_main_players tagged
        // "layout/activity_main_players_0" passes both checks and gets its binding; the same view
        // with any other tag throws below.
        case  LAYOUT_ACTIVITYMAINPLAYERS: {
          if ("layout/activity_main_players_0".equals(tag)) {
            return new ActivityMainPlayersBindingImpl(component, view);
          }
          // The message names the expected layout and quotes the received tag, which can then be
          // checked against the keys in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for activity_main_players is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTADDPLAYLIST: {
          if ("layout/dialog_fragment_add_playlist_0".equals(tag)) {
            return new DialogFragmentAddPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCREATENEWPLAYLIST: {
          if ("layout/dialog_fragment_create_new_playlist_0".equals(tag)) {
            return new DialogFragmentCreateNewPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_create_new_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECTINGSONG: {
          if ("layout/dialog_fragment_selecting_song_0".equals(tag)) {
            return new DialogFragmentSelectingSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_selecting_song is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSLEEPTIMER: {
          if ("layout/dialog_fragment_sleep_timer_0".equals(tag)) {
            return new DialogFragmentSleepTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_sleep_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMLIST: {
          if ("layout/fragment_album_list_0".equals(tag)) {
            return new FragmentAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTDETAIL: {
          if ("layout/fragment_artist_detail_0".equals(tag)) {
            return new FragmentArtistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTLIST: {
          if ("layout/fragment_artist_list_0".equals(tag)) {
            return new FragmentArtistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERDETAIL: {
          if ("layout/fragment_folder_detail_0".equals(tag)) {
            return new FragmentFolderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERLIST: {
          if ("layout/fragment_folder_list_0".equals(tag)) {
            return new FragmentFolderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENREDETAIL: {
          if ("layout/fragment_genre_detail_0".equals(tag)) {
            return new FragmentGenreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRELIST: {
          if ("layout/fragment_genre_list_0".equals(tag)) {
            return new FragmentGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_list is invalid. Received: " + tag);
        }
        // Same pattern as every case: the constant 16 comes from R.layout.fragment_home in the
        // static block, and only "layout/fragment_home_0" is accepted for it.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERS: {
          if ("layout/fragment_players_0".equals(tag)) {
            return new FragmentPlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_players is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGSONG: {
          if ("layout/fragment_playing_song_0".equals(tag)) {
            return new FragmentPlayingSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_song is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONG: {
          if ("layout/fragment_song_0".equals(tag)) {
            return new FragmentSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOFOLDER: {
          if ("layout/fragment_video_folder_0".equals(tag)) {
            return new FragmentVideoFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_folder is invalid. Received: " + tag);
        }
        // Last constant, 25; a layout added after it would take 26 and needs the same kind of tag
        // check.
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Every call returns null, whatever the views or layout id, so this mapper never builds a
   * binding over several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id; a null tag, or one not in
   * InnerLayoutIdLookup, gives 0. For example "layout/dialog_confirm_0" gives
   * R.layout.dialog_confirm, which getDataBinder then maps to constant 2.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, since HashMap.get returns null for a
    // missing key and unboxing that would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all"; SparseArray.get returns null for any other id, and that null is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the androidx base-adapters mapper as the single dependency; a new instance is created
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so under Java class initialisation its static map is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on first use by getLayoutId; its 25 keys are the same
   * strings the switch in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must match the literal checked in its case character for character, so that
      // getLayoutId(tag) leads back to a case that accepts that tag.
      sKeys.put("layout/activity_main_players_0", R.layout.activity_main_players);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_fragment_add_playlist_0", R.layout.dialog_fragment_add_playlist);
      sKeys.put("layout/dialog_fragment_create_new_playlist_0", R.layout.dialog_fragment_create_new_playlist);
      sKeys.put("layout/dialog_fragment_selecting_song_0", R.layout.dialog_fragment_selecting_song);
      sKeys.put("layout/dialog_fragment_sleep_timer_0", R.layout.dialog_fragment_sleep_timer);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_album_detail_0", R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_album_list_0", R.layout.fragment_album_list);
      sKeys.put("layout/fragment_artist_detail_0", R.layout.fragment_artist_detail);
      sKeys.put("layout/fragment_artist_list_0", R.layout.fragment_artist_list);
      sKeys.put("layout/fragment_folder_detail_0", R.layout.fragment_folder_detail);
      sKeys.put("layout/fragment_folder_list_0", R.layout.fragment_folder_list);
      sKeys.put("layout/fragment_genre_detail_0", R.layout.fragment_genre_detail);
      sKeys.put("layout/fragment_genre_list_0", R.layout.fragment_genre_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_players_0", R.layout.fragment_players);
      sKeys.put("layout/fragment_playing_song_0", R.layout.fragment_playing_song);
      sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      sKeys.put("layout/fragment_playlist_detail_0", R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_song_0", R.layout.fragment_song);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_video_folder_0", R.layout.fragment_video_folder);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
    }
  }
}
