package app.tv.core.presentation.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The channel groups, shared by everything in one activity.
 */
public class GroupViewModel extends ViewModel {
    /**
     * StartupActivity fills this in onCreate from the channel_groups array. Until then the value
     * is null, as for any MutableLiveData made without one.
     */
    public MutableLiveData<List<String>> groups = new MutableLiveData<>();
}
