/*
 * Rebuilds the group picker's rows on every change of the observed list, then scrolls to the
 * remembered position.
 */
package app.tv.core.presentation.view.fragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import talbemex.bidaro.com.presentation.view.fragments.SelectGroupFragment;

/**
 * Fills the group picker: the favorite and all-channels titles first, then the groups.
 */
public class GroupObserver implements Observer<List<String>> {
    public SelectGroupFragment fragment;
    public String favoriteTitle;
    public String allTitle;

    public GroupObserver(SelectGroupFragment fragment, String favoriteTitle, String allTitle) {
        this.fragment = fragment;
        this.favoriteTitle = favoriteTitle;
        this.allTitle = allTitle;
    }

    @Override
    public void onChanged(List<String> groups) {
        List<String> titles = new ArrayList<>();
        titles.add(favoriteTitle);
        titles.add(allTitle);
        // The two fixed titles shift every group down by two: the groups News, Sports, Movies,
        // Kids put Sports at position 3.
        titles.addAll(groups);
        fragment.adapter.setGroups(titles, fragment.selectedGroup);
        // Scrolling after setGroups means the position refers to the new rows.
        fragment.groupsList.scrollToPosition(fragment.selectedGroupPosition);
    }
}
