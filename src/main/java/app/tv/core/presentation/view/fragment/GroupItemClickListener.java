/*
 * Click handler for the group picker's list: it passes the clicked title and its position to the
 * fragment's listener, if one is set, and then dismisses the picker.
 */
package app.tv.core.presentation.view.fragment;

import android.view.View;

import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;
import talbemex.bidaro.com.presentation.view.fragments.SelectGroupFragment;

/**
 * Hands the picked group to the host, then closes the picker.
 */
public class GroupItemClickListener implements LeanbackRecyclerView.OnItemClickListener {
    public SelectGroupFragment fragment;

    public GroupItemClickListener(SelectGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.listener != null) {
            // StartupActivity as host opens the day picker inside this call, so that picker is
            // shown before this one is dismissed.
            fragment.listener.onGroupSelected(fragment.adapter.getItem(position), position);
        }
        fragment.dismiss();
    }
}
