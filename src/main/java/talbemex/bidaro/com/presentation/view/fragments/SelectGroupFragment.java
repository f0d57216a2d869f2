/*
 * Shows a list of groups inside a dialog fragment. onCreate reads the selected group name and
 * position from the arguments bundle. onActivityCreated binds the list, creates a
 * GroupListAdapter, takes the activity as GroupSelectionListener if it implements that interface,
 * and observes the groups LiveData of an activity-scoped GroupViewModel through a GroupObserver.
 * The GroupObserver receives this fragment and the favorites and all-channels titles. The listener
 * reference is dropped in onDetach.
 */
package talbemex.bidaro.com.presentation.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.tv.core.presentation.view.GroupViewModel;
import app.tv.core.presentation.view.adapter.GroupListAdapter;
import app.tv.core.presentation.view.dialog.LoadingDialog;
import app.tv.core.presentation.view.fragment.GroupItemClickListener;
import app.tv.core.presentation.view.fragment.GroupObserver;

import talbemex.bidaro.com.R;
import talbemex.bidaro.com.presentation.view.custom.LeanbackRecyclerView;

public class SelectGroupFragment extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;
    public GroupListAdapter adapter;
    /**
     * Both values keep these defaults when there is no arguments bundle or the key is missing.
     */
    public String selectedGroup = "";
    public int selectedGroupPosition = 0;

    public GroupSelectionListener listener;
    /**
     * Obtained through the activity's ViewModelProvider, so the same instance is shared with the
     * activity rather than owned by this fragment.
     */
    public GroupViewModel viewModel;

    @BindView(R.id.groups_list) public LeanbackRecyclerView groupsList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_group, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment places the view from onCreateView into this LoadingDialog.
        return new LoadingDialog(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        adapter = new GroupListAdapter();
        groupsList.setAlignItemCenter(true, DEFAULT_POSITION);
        // listener stays null when the activity does not implement the interface.
        if(getActivity() instanceof GroupSelectionListener) {
            listener = (GroupSelectionListener) getActivity();
        }
        // Scoping to the activity keeps the model and its loaded groups alive after this dialog is
        // gone.
        viewModel = new ViewModelProvider(getActivity()).get(GroupViewModel.class);
        // getString needs an attached context, which is guaranteed at this stage of the lifecycle.
        String favoriteTitle = getString(R.string.favorites);
        String allTitle = getString(R.string.all_channels);
        // With this fragment as the lifecycle owner, updates stop once the fragment is destroyed.
        viewModel.groups.observe(this,
                new GroupObserver(this, favoriteTitle, allTitle));
        groupsList.setOnItemClickListener(new GroupItemClickListener(this));
        groupsList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            selectedGroup = arguments.getString("selected_group", "");
            selectedGroupPosition = arguments.getInt("selected_group_position", 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to an activity it has left.
        listener = null;
    }

    public interface GroupSelectionListener {
        void onGroupSelected(String pickedGroup, int position);
    }
}
