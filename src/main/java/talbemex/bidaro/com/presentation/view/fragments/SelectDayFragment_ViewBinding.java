/*
 * Binds the days_list view of a SelectDayFragment for ButterKnife: the constructor finds the
 * required view in the given root and casts it to LeanbackRecyclerView, and unbind clears the
 * field again.
 */
package talbemex.bidaro.com.presentation.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talbemex.bidaro.com.R;
import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;

public class SelectDayFragment_ViewBinding implements Unbinder {
  public SelectDayFragment target;

  public SelectDayFragment_ViewBinding(SelectDayFragment target, View source) {
    this.target = target;

    target.daysList = Utils.castView(Utils.findRequiredView(source, R.id.days_list, "field 'daysList'"), R.id.days_list, "field 'daysList'", LeanbackRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDayFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daysList = null;
  }
}
