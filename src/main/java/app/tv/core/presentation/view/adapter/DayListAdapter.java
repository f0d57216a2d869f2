/*
 * Builds the seven day rows a picker shows and binds them to ListItemHolder rows. The days are
 * fixed at construction from currentTime. The activated mark is matched by title against
 * selectedDay, while the highlight follows Selection's position, so the two marks can sit on
 * different rows. Selection.select notifies both the old and the new row so each one rebinds.
 */
package app.tv.core.presentation.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The day that holds currentTime and the six after it. The day titled selectedDay is drawn
 * activated, the highlighted position selected.
 */
public class DayListAdapter extends RecyclerView.Adapter<ListItemHolder> {
    public static final int DAY_COUNT = 7;
    public List<Day> days = new ArrayList<>();
    public String selectedDay;
    public Selection selection = new Selection();

    public DayListAdapter(long currentTime, String selectedDay) {
        this.selectedDay = selectedDay;
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Truncating to local midnight makes each Day start at the beginning of its day: a
        // currentTime of 15:30 gives a first startTime of 00:00 that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < DAY_COUNT; i++) {
            days.add(new Day(calendar.getTimeInMillis(), format.format(calendar.getTime())));
            // Adding a calendar day rather than a fixed 24 hours keeps every startTime at local
            // midnight across daylight-saving changes.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public Day getItem(int position) {
        return days.get(position);
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        Day day = days.get(position);
        holder.text.setText(day.title);
        holder.text.setActivated(day.title.equals(selectedDay));
        holder.text.setSelected(position == selection.position);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class Day {
        public long startTime;
        public String title;

        public Day(long startTime, String title) {
            this.startTime = startTime;
            this.title = title;
        }
    }

    public class Selection {
        public int position;

        public void select(int position) {
            int previous = this.position;
            this.position = position;
            // Both rows rebind: the old one loses its selected state and the new one gains it.
            notifyItemChanged(previous);
            notifyItemChanged(position);
        }
    }
}
