/*
 * Click handler for the day picker's list: it passes the clicked Day and its position to the
 * fragment's listener if one is set.
 */
package app.tv.core.presentation.view.fragment;

import android.view.View;

import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;
import talbemex.bidaro.com.presentation.view.fragments.SelectDayFragment;

/**
 * Hands the picked day to the host, then closes the picker.
 */
public class DayItemClickListener implements LeanbackRecyclerView.OnItemClickListener {
    public SelectDayFragment fragment;

    public DayItemClickListener(SelectDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.listener != null) {
            fragment.listener.onDaySelected(fragment.adapter.getItem(position), position);
        }
        // The picker closes even when no listener is set.
        fragment.dismiss();
    }
}
