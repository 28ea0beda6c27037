/*
 * Base binding for a layout with no named views; its constructor only forwards the component, root
 * and field count.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlayersBinding extends ViewDataBinding {
  protected FragmentPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
