/*
 * Gives typed access to three RecyclerViews, the header FrameLayout, the switch LinearLayoutCompat
 * and the included toolbar header binding. The constructor passes the component, root and
 * observed-field count to ViewDataBinding, then stores each reference once. WifiHomeBindingImpl
 * supplies them from slots of its mapped view array.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarLayoutBinding;

public abstract class WifiHomeBaseBinding extends ViewDataBinding {
  public final RecyclerView bizRecycler;

  public final FrameLayout headerLayout;

  public final RecyclerView homeRecycler;

  public final RecyclerView jumpRecycler;

  public final LinearLayoutCompat switchBtn;

  public final ToolbarLayoutBinding headerBinding;

  public WifiHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bizCard, RecyclerView bizRecycler, CardView homeCard,
      FrameLayout headerLayout, RecyclerView homeRecycler, RecyclerView jumpRecycler,
      LinearLayoutCompat switchBtn, ToolbarLayoutBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizRecycler = bizRecycler;
    this.headerLayout = headerLayout;
    this.homeRecycler = homeRecycler;
    this.jumpRecycler = jumpRecycler;
    this.switchBtn = switchBtn;
    this.headerBinding = headerBinding;
  }
}
