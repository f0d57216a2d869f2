/*
 * Binds the groups_list view of a SelectGroupFragment for ButterKnife: the constructor finds the
 * required view in the given root and casts it to LeanbackRecyclerView, and unbind clears the
 * field.
 */
package talbemex.bidaro.com.presentation.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talbemex.bidaro.com.R;
import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;

public class SelectGroupFragment_ViewBinding implements Unbinder {
  public SelectGroupFragment target;

  public SelectGroupFragment_ViewBinding(SelectGroupFragment target, View source) {
    this.target = target;

    target.groupsList = Utils.castView(Utils.findRequiredView(source, R.id.groups_list, "field 'groupsList'"), R.id.groups_list, "field 'groupsList'", LeanbackRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectGroupFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupsList = null;
  }
}
