package app.tv.core.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one picker item: the platform's single-line list item that shows its activated state,
 * focusable for the D-pad.
 */
public class ListItemHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public ListItemHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
        text = (TextView) itemView;
        // Focusable so D-pad focus can move between rows, and a focused row can be centered by
        // LeanbackRecyclerView.
        text.setFocusable(true);
    }
}
