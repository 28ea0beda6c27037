package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quarefen.mediaplayers.R;

public abstract class ActivityMainPlayersBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlMainMusicPlayers;

  protected ActivityMainPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlMainMusicPlayers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMainMusicPlayers = dlMainMusicPlayers;
  }

  @NonNull
  public static ActivityMainPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_players, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPlayersBinding>inflateInternal(inflater, R.layout.activity_main_players, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_players, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPlayersBinding>inflateInternal(inflater, R.layout.activity_main_players, null, false, component);
  }

  public static ActivityMainPlayersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainPlayersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainPlayersBinding)bind(component, view, R.layout.activity_main_players);
  }
}
