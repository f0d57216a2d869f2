/*
 * Runs the startup sequence. The startup page comes first, the PIN pad appears once
 * runStartupAction is called, the group picker opens after a PIN is entered, and the day picker
 * opens after a group is picked. The activity is the listener for both pickers. It keeps the last
 * group and day, with their positions, in fields and hands them back as arguments whenever a
 * picker opens, so the previous pick is marked. onCreate also publishes the channel group names to
 * the activity-scoped GroupViewModel.
 */
package talbemex.bidaro.com.presentation.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import app.tv.core.presentation.view.GroupViewModel;
import app.tv.core.presentation.view.activity.StartupInputListener;
import app.tv.core.presentation.view.adapter.DayListAdapter;

import talbemex.bidaro.com.R;
import talbemex.bidaro.com.presentation.view.fragments.SelectDayFragment;
import talbemex.bidaro.com.presentation.view.fragments.SelectGroupFragment;
import talbemex.bidaro.com.ui.InitializerWebView;
import talbemex.bidaro.com.ui.PassCodeView;

/**
 * The start: the startup page, then the PIN pad, then the channel group and day pickers. Each pick
 * is remembered and handed back to its picker the next time.
 */
public class StartupActivity extends FragmentActivity implements PassCodeView.PinCodeEnteredListener,
        SelectGroupFragment.GroupSelectionListener, SelectDayFragment.DaySelectionListener {
    public static final String STARTUP_PAGE = "file:///android_asset/startup.html";
    public InitializerWebView startupPage;
    public PassCodeView passCodeView;
    public String selectedGroup = "";
    public int selectedGroupPosition;
    public String selectedDay = "";
    public int selectedDayPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        startupPage = findViewById(R.id.startup_page);
        // Keyboard actions on the startup page reach runStartupAction through this listener.
        startupPage.setInputActionListener(new StartupInputListener(this));
        startupPage.loadUrl(STARTUP_PAGE);
        passCodeView = findViewById(R.id.pass_code);
        passCodeView.setOnPinCodeEnteredListener(this);
        // The ViewModel is scoped to this activity, so anything that requests it through this
        // activity sees the same group list.
        new ViewModelProvider(this).get(GroupViewModel.class).groups
                .setValue(Arrays.asList(getResources().getStringArray(R.array.channel_groups)));
    }

    public void runStartupAction() {
        startupPage.setVisibility(View.GONE);
        passCodeView.setVisibility(View.VISIBLE);
        passCodeView.requestFocus();
    }

    @Override
    public void onPinCodeEntered(String pinCode) {
        Bundle arguments = new Bundle();
        arguments.putString("selected_group", selectedGroup);
        arguments.putInt("selected_group_position", selectedGroupPosition);
        SelectGroupFragment fragment = new SelectGroupFragment();
        fragment.setArguments(arguments);
        // The entered digits are not read here; any completed code opens the group picker with the
        // last pick.
        fragment.show(getSupportFragmentManager(), "select_group");
    }

    @Override
    public void onGroupSelected(String pickedGroup, int position) {
        selectedGroup = pickedGroup;
        selectedGroupPosition = position;
        Bundle arguments = new Bundle();
        // The day picker builds its seven days starting from the day of the current moment.
        arguments.putLong("current_time", System.currentTimeMillis());
        arguments.putString("selected_day", selectedDay);
        arguments.putInt("selected_position", selectedDayPosition);
        SelectDayFragment fragment = new SelectDayFragment();
        fragment.setArguments(arguments);
        fragment.show(getSupportFragmentManager(), "select_day");
    }

    @Override
    public void onDaySelected(DayListAdapter.Day pickedDay, int position) {
        selectedDay = pickedDay.title;
        selectedDayPosition = position;
        // The title shows both picks as the group, a comma and a space, then the day title.
        setTitle(selectedGroup + ", " + pickedDay.title);
    }
}
