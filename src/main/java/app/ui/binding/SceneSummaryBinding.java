/*
 * Abstract binding for the open__layout_scenes_summary layout: a close button, icon, title and
 * summary texts, three BiTileLayout tiles and an action button, all exposed as final fields. The
 * constructor also receives dimView and topDev but keeps neither. No variables are declared, so no
 * view content is set through binding expressions here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.widget.BiTileLayout;

import app.ui.open.WifiLayoutIds;

public abstract class SceneSummaryBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  /**
   * The layout's ConstraintLayout, passed in as a constructor argument; the binding's own root
   * view is the separate _root argument, returned by getRoot().
   */
  public final ConstraintLayout root;

  public final ImageView icon;

  public final BiTileLayout topTile;

  public final BiTileLayout middleTile;

  public final BiTileLayout bottomTile;

  public final Button button;

  public final TextView titleText;

  public final TextView summaryText;

  /**
   * Parameters must match the order in which the implementing class passes views from its bindings
   * array; reordering them here would attach views to the wrong fields.
   */
  public SceneSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout root, ImageView icon, BiTileLayout topTile,
      BiTileLayout middleTile, BiTileLayout bottomTile, View dimView, View topDev, Button button,
      TextView titleText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.root = root;
    this.icon = icon;
    this.topTile = topTile;
    this.middleTile = middleTile;
    this.bottomTile = bottomTile;
    this.button = button;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Deprecated
  public static SceneSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SceneSummaryBinding>inflateInternal(inflater, WifiLayoutIds.open__layout_scenes_summary, root, attachToRoot, component);
  }

  public static SceneSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
