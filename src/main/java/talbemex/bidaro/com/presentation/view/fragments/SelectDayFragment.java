/*
 * Shows a list of days inside a dialog fragment, with one day marked as selected. onCreate reads
 * the selected day, the reference time and the selected position from the arguments bundle.
 * onActivityCreated then binds the list view, builds a DayListAdapter from those values, selects
 * the position and attaches the item click handler. The hosting activity serves as the
 * DaySelectionListener when it implements that interface, and the reference is dropped in
 * onDetach.
 */
package talbemex.bidaro.com.presentation.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.tv.core.presentation.view.adapter.DayListAdapter;
import app.tv.core.presentation.view.dialog.LoadingDialog;
import app.tv.core.presentation.view.fragment.DayItemClickListener;

import talbemex.bidaro.com.R;
import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;

public class SelectDayFragment extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;
    public DayListAdapter adapter;
    /**
     * Stays empty unless the selected_day argument supplies a value.
     */
    public String selectedDay = "";
    /**
     * Index selected in the adapter; 0 when no argument gives one.
     */
    public int selectedPosition;
    /**
     * Captured when the fragment object is constructed, and replaced in onCreate whenever an
     * arguments bundle exists.
     */
    public long currentTime = System.currentTimeMillis();

    public DaySelectionListener listener;

    @BindView(R.id.days_list) public LeanbackRecyclerView daysList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_day, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new LoadingDialog(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs getView(), so it must run after onCreateView; it fills daysList.
        ButterKnife.bind(this, getView());
        // This depends on onCreate having already read currentTime and selectedDay. Without an
        // arguments bundle they stay the time the fragment was created and "".
        adapter = new DayListAdapter(currentTime, selectedDay);
        adapter.selection.select(selectedPosition);
        daysList.setAlignItemCenter(true, DEFAULT_POSITION);
        // listener stays null when the activity does not implement the interface, so any code that
        // uses it must check for null.
        if(getActivity() instanceof DaySelectionListener) {
            listener = (DaySelectionListener) getActivity();
        }
        daysList.setOnItemClickListener(new DayItemClickListener(this));
        daysList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            // Each key has its own default, so an empty bundle gives "", the time read here, and
            // 0.
            selectedDay = arguments.getString("selected_day", "");
            currentTime = arguments.getLong("current_time", System.currentTimeMillis());
            selectedPosition = arguments.getInt("selected_position",0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to an activity it has left.
        listener = null;
    }

    public interface DaySelectionListener {
        void onDaySelected(DayListAdapter.Day pickedDay, int position);
    }
}
