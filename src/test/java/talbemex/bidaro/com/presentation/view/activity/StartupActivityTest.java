/*
 * Robolectric tests drive StartupActivity through its whole flow: the startup page's keyboard
 * action, the PIN pad by keys and by touch, and both pickers. Helpers show the pad, send key-down
 * events through the activity, click list rows, and find each picker by the tag the activity shows
 * it under. After each step the main looper is idled so posted work and fragment transactions run
 * before the assertions.
 */
package talbemex.bidaro.com.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import talbemex.bidaro.com.presentation.view.fragments.SelectDayFragment;
import talbemex.bidaro.com.presentation.view.fragments.SelectGroupFragment;
import talbemex.bidaro.com.ui.PassCodeView;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    public StartupActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
    }

    public PassCodeView showPad() {
        activity.runStartupAction();
        // Idling runs anything posted while the page is swapped for the pad.
        ShadowLooper.idleMainLooper();
        return activity.passCodeView;
    }

    public void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            // Only key-down events are sent; the pad acts on them without matching key-up events.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    public void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click reaches the list's item listener, which changes the dialogs; idling lets those
        // transactions finish.
        ShadowLooper.idleMainLooper();
    }

    public SelectGroupFragment groupPicker() {
        return (SelectGroupFragment) activity.getSupportFragmentManager().findFragmentByTag("select_group");
    }

    public SelectDayFragment dayPicker() {
        return (SelectDayFragment) activity.getSupportFragmentManager().findFragmentByTag("select_day");
    }

    @Test
    public void keyboardActionOnStartupPageShowsPinPad() {
        EditorInfo outAttrs = new EditorInfo();
        InputConnection connection = activity.startupPage.onCreateInputConnection(outAttrs);
        // The startup page asks the keyboard for number input.
        assertEquals(InputType.TYPE_CLASS_NUMBER, outAttrs.inputType);

        // A search action is refused and leaves the page shown; only the go action swaps it for
        // the focused pad.
        assertFalse(connection.performEditorAction(EditorInfo.IME_ACTION_SEARCH));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.startupPage.getVisibility());

        assertTrue(connection.performEditorAction(EditorInfo.IME_ACTION_GO));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.startupPage.getVisibility());
        assertEquals(View.VISIBLE, activity.passCodeView.getVisibility());
        assertTrue(activity.passCodeView.isFocused());
    }

    @Test
    public void pinTypedByKeysOpensGroupPicker() {
        showPad();
        // From key 1, center enters 1, right moves to 2 and enter adds it, down reaches 5 and
        // center adds it, and two more downs reach key 11, which enters 0.
        press(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("1250", new String(activity.passCodeView.pinDigits));

        // The finished code is handed on after a delay: the picker is absent at 50 ms and present
        // by 150 ms.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertNull(groupPicker());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(groupPicker().isAdded());
    }

    @Test
    public void tapOnDrawnKeyEntersItsDigit() {
        PassCodeView pad = showPad();
        pad.layout(0, 0, 600, 400);
        // Drawing at a set size fills keyRegions, whose index 6 is the key for 7.
        pad.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));

        Rect key = pad.keyRegions[6].getBounds();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.centerX(), key.centerY(), 0));
        assertEquals(7, pad.selectedKey);
        assertEquals(1, pad.filledCount);
        assertEquals('7', pad.pinDigits[0]);
    }

    @Test
    public void pickedGroupGoesToHostAndIsMarkedNextTime() {
        activity.onPinCodeEntered("1234");
        ShadowLooper.idleMainLooper();
        SelectGroupFragment picker = groupPicker();
        // The two fixed titles come before the groups from the resource array.
        assertEquals("[Favorites, All channels, News, Sports, Movies, Kids]", picker.adapter.groups.toString());

        click(picker.groupsList, 3);
        assertEquals("Sports", activity.selectedGroup);
        assertFalse(picker.isAdded());
        assertTrue(dayPicker().isAdded());

        // Reopening shows the picker with the remembered group, and only that group's row is
        // activated.
        activity.onPinCodeEntered("1234");
        ShadowLooper.idleMainLooper();
        RecyclerView list = groupPicker().groupsList;
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isActivated());
        assertFalse(list.findViewHolderForAdapterPosition(2).itemView.isActivated());
    }

    @Test
    public void pickedDayGoesToHostAndIsMarkedNextTime() {
        activity.onGroupSelected("News", 2);
        ShadowLooper.idleMainLooper();
        SelectDayFragment picker = dayPicker();
        assertEquals(7, picker.adapter.getItemCount());
        // Reading tomorrow's title from the adapter keeps the check independent of the date and
        // the locale.
        String tomorrow = picker.adapter.getItem(1).title;

        click(picker.daysList, 1);
        assertEquals("News, " + tomorrow, activity.getTitle().toString());
        assertFalse(picker.isAdded());

        activity.onGroupSelected("News", 2);
        ShadowLooper.idleMainLooper();
        RecyclerView list = dayPicker().daysList;
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isActivated());
        // Row 1 is both activated by its title and selected by the remembered position.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isActivated());
    }

    @Test
    public void dayPickerWithoutArgumentsStartsToday() {
        long now = System.currentTimeMillis();
        new SelectDayFragment().show(activity.getSupportFragmentManager(), "select_day");
        ShadowLooper.idleMainLooper();
        long start = dayPicker().adapter.getItem(0).startTime;
        // The first day starts at today's midnight, so it lies within one day before now.
        assertTrue(start <= now && now - start < TimeUnit.DAYS.toMillis(1));
    }

    @Test
    public void padKeysWrapAtEdges() {
        PassCodeView pad = showPad();
        // Left from key 1 wraps to 3 in the same row, up wraps from the top row to key 10, and
        // down from there returns to 1.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(3, pad.selectedKey);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, pad.selectedKey);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(10, pad.selectedKey);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, pad.selectedKey);
    }

    @Test
    public void backspaceRemovesLastDigitAndDelClearsAll() {
        PassCodeView pad = showPad();
        // Three presses on key 1 enter 111; key 12 then removes the last digit, and empty slots
        // read as 0.
        press(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
        pad.selectedKey = 12;
        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(2, pad.filledCount);
        assertEquals("1100", new String(pad.pinDigits));

        pad.selectedKey = 10;
        // Key 10 clears every digit, and key 12 on an empty code leaves it empty.
        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(0, pad.filledCount);
        pad.selectedKey = 12;
        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(0, pad.filledCount);
        assertEquals("0000", new String(pad.pinDigits));
    }
}
