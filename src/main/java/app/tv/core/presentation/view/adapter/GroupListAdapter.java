/*
 * Binds a list of group titles to rows and draws the row whose title equals selectedGroup as
 * activated.
 */
package app.tv.core.presentation.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel group titles; the selected one is drawn activated.
 */
public class GroupListAdapter extends RecyclerView.Adapter<ListItemHolder> {
    public List<String> groups = new ArrayList<>();
    public String selectedGroup = "";

    public void setGroups(List<String> groups, String selectedGroup) {
        // Keeps the caller's list itself rather than a copy, then rebinds every row so the new
        // activated title shows.
        this.groups = groups;
        this.selectedGroup = selectedGroup;
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return groups.get(position);
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        holder.text.setText(groups.get(position));
        // Matching is by title, so every row holding a duplicate title would be drawn activated.
        holder.text.setActivated(groups.get(position).equals(selectedGroup));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
