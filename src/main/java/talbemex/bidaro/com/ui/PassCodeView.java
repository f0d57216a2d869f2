/*
 * Draws a row of four PIN boxes above a 3x4 keypad and takes input from the D-pad or from touch.
 * onDraw lays out the boxes and keys from the view size and records each key's rectangle in
 * keyRegions. onTouchEvent finds the touched key there and reuses the enter branch of onKeyDown,
 * so both kinds of input share one entry routine. selectedKey, filledCount and pinDigits hold the
 * state, and once four digits are entered with a listener set, a PinCodeCompleteRunnable is posted
 * 100 ms later. Touches do nothing until a first draw has filled keyRegions.
 */
package talbemex.bidaro.com.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.tv.core.ui.PinCodeCompleteRunnable;

import talbemex.bidaro.com.R;

public class PassCodeView extends View {
    public TextPaint digitPaint;
    public Rect keyBounds;
    public Paint keyFillPaint;

    public Paint keyShadowPaint = new Paint();
    public Paint keyBorderPaint = new Paint();
    public Paint keyDividerPaint = new Paint();
    public Paint selectedPaint = new Paint();

    /**
     * Text size in pixels; setTextSize replaces it.
     */
    public float textSize = 30f;

    public Drawable deleteIcon;
    public Drawable backspaceIcon;

    /**
     * Digits entered so far, kept between 0 and 4; the first filledCount boxes show a dot.
     */
    public int filledCount = 0;

    /**
     * Keys numbered row by row: 1-9 are digits, 10 clears the PIN, 11 is digit 0 and 12 removes
     * the last digit. Navigation starts on key 1.
     */
    public int selectedKey = 1;

    /**
     * Slot i holds the rectangle of key i+1. The regions start empty, so contains is false for
     * every point until onDraw sets them.
     */
    public Region[] keyRegions = new Region[12];

    /**
     * Only the first filledCount entries are meaningful; the unused slots hold '0'.
     */
    public char[] pinDigits = {'0', '0', '0', '0',};
    public PinCodeEnteredListener pinCodeListener;

    public PassCodeView(Context context) {
        super(context);
        initialize();
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Called by every constructor. Focus is required for the view to receive D-pad key events. The
     * Regions are allocated once here, and onDraw only resets them.
     */
    public void initialize() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        digitPaint = new TextPaint();
        digitPaint.setColor(Color.parseColor("#FFFFFF"));
        digitPaint.setTextSize(textSize);
        digitPaint.setAntiAlias(true);
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setLinearText(true);

        keyBounds = new Rect();
        keyFillPaint = new Paint();
        keyFillPaint.setColor(Color.parseColor("#64333333"));

        int color = getResources().getColor(R.color.primary);

        selectedPaint.setColor(color);
        selectedPaint.setStyle(Paint.Style.STROKE);
        backspaceIcon = getResources().getDrawable(R.drawable.ic_backspace_black_24dp);
        deleteIcon = getResources().getDrawable(R.drawable.ic_delete_black_24dp);

        keyShadowPaint.setColor(Color.parseColor("#32000000"));
        keyBorderPaint.setColor(Color.parseColor("#5A000000"));
        keyBorderPaint.setStyle(Paint.Style.STROKE);
        keyDividerPaint.setColor(Color.parseColor("#14000000"));
        keyDividerPaint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < keyRegions.length; i++) {
            keyRegions[i] = new Region();
        }
    }

    @Override
    public boolean isInTouchMode() {
        return super.isInTouchMode();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The top quarter holds the PIN boxes and the rest holds the keypad. For a 600x400 view:
        // top 100, keypadHeight 300, offset 12, key width 200-16=184, key height 75-12=63.
        int top = Math.round(getHeight() * 0.25f);
        int keypadHeight = getHeight() - top;
        int offset = Math.round(getWidth() * 0.02f);
        int width = (getWidth() / 3) - (offset*4) / 3;// 3 columns
        int height = (keypadHeight / 4) - offset; // 4 rows
        float textBottom = digitPaint.descent();
        float textTop = digitPaint.ascent();
        // This is the midpoint between ascent (negative) and descent, relative to the baseline, so
        // subtracting it from a key's center y centers the digit vertically.
        int fontOffset = (int) ((textBottom + textTop) / 2);

        //pin display
        int pinDisplayWidth = getWidth() - offset;
        int spacing = Math.round(pinDisplayWidth * 0.025f);

        // For the 600-wide example: pinDisplayWidth 588, spacing 15, box width round(549/4 - 5) =
        // 132. The boxes then start at x 12, 159, 306 and 453, and the last ends at 585.
        int pinEntryWidth = Math.round(((pinDisplayWidth - spacing - (offset * 2)) / 4f) - (spacing / 3f));

        // The bottom works out to top - 3*offset, which is 64 in the example, leaving a gap above
        // the keypad.
        keyBounds.set(offset, offset, offset + pinEntryWidth,
                      top - (offset * 4) + offset);

        // A copy, so counting down leaves filledCount unchanged.
        int boxesFilled = filledCount;
        for (int i = 0; i < 4; i++) {

            canvas.drawRect(keyBounds, keyShadowPaint);
            canvas.drawRect(keyBounds, keyBorderPaint);

            //in keybounds draw a dot
            if (boxesFilled > 0) {
                canvas.drawCircle(keyBounds.left + keyBounds.width() / 2,
                        keyBounds.top + keyBounds.height() / 2, 5.0f, digitPaint);
                boxesFilled--;
            }

            keyBounds.offset(pinEntryWidth + spacing, 0);
        }

        // In the example the first key spans x 12..196 and y 100..163.
        keyBounds.set(offset, top, offset + width, top + height);

        //positions
        for (int i = 1; i <= 9; i++) {

            // The regions are rewritten on every draw, so touch targets follow changes in size.
            keyRegions[i - 1].set(keyBounds);
            if (selectedKey == i) {
                canvas.drawRect(keyBounds, keyFillPaint);
                canvas.drawRect(keyBounds, selectedPaint);
            } else {
                canvas.drawRect(keyBounds, keyFillPaint);
            }
            canvas.drawRect(keyBounds, keyDividerPaint);
            canvas.drawText("" + i, keyBounds.right - width / 2,
                    keyBounds.bottom - height / 2 - fontOffset, digitPaint);

            // After every third key the rectangle moves down one row (height+offset, 75 in the
            // example); otherwise it moves right one column (offset+width, 196). After key 9 it is
            // at the first column of the fourth row, where the clear key is drawn.
            if (i % 3 == 0) { //next row
                keyBounds.left = offset;
                keyBounds.top = keyBounds.top + height + offset;
                keyBounds.bottom = keyBounds.bottom + height + offset;
                keyBounds.right = offset + width;
            } else { //just offset by more columns
                keyBounds.offset(offset + width, 0);
            }
        }

        //DEL BTN
        canvas.drawRect(keyBounds, keyFillPaint);
        if (selectedKey == 10) {
            canvas.drawRect(keyBounds, selectedPaint);
        }
        canvas.drawRect(keyBounds, keyDividerPaint);

        // The icon is about a quarter of the key width and is centered by insetting each side.
        // With width 184 and height 63: size 48, delX 92-24=68, delY 31-24=7. The backspace key
        // reuses the same insets.
        int delIconSize = Math.round(width * 0.2608695f);
        int delX = (width / 2) - delIconSize / 2;
        int delY = (height / 2) - delIconSize / 2;
        keyRegions[9].set(keyBounds.left, keyBounds.top,
                keyBounds.right, keyBounds.bottom);
        deleteIcon.setBounds(keyBounds.left + delX, keyBounds.top + delY,
                keyBounds.right - delX, keyBounds.bottom - delY);
        deleteIcon.draw(canvas);

        // 0
        keyBounds.offset(offset + width, 0);
        keyRegions[10].set(keyBounds.left, keyBounds.top,
                keyBounds.right, keyBounds.bottom);
        canvas.drawRect(keyBounds, keyFillPaint);
        if (selectedKey == 11) {
            canvas.drawRect(keyBounds, selectedPaint);
        }
        canvas.drawRect(keyBounds, keyDividerPaint);
        canvas.drawText("0", keyBounds.right - width / 2, keyBounds.bottom - height / 2f - fontOffset, digitPaint);

        //BKSP
        keyBounds.offset(offset + width, 0);
        keyRegions[11].set(keyBounds.left, keyBounds.top,
                keyBounds.right, keyBounds.bottom);
        canvas.drawRect(keyBounds, keyFillPaint);
        if (selectedKey == 12) {
            canvas.drawRect(keyBounds, selectedPaint);
        }
        canvas.drawRect(keyBounds, keyDividerPaint);
        backspaceIcon.setBounds(keyBounds.left + delX, keyBounds.top + delY,
                keyBounds.right - delX, keyBounds.bottom - delY);
        backspaceIcon.draw(canvas);
    }

    /**
     * left => 21, up =>19, right => 22, down => 20
     */
    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (selectedKey == 10) { //DEL
                    pinDigits = new char[]{'0', '0', '0', '0'};
                    filledCount = 0;
                    invalidate();
                } else if (selectedKey == 12) { //BKSP
                    // The guard keeps the index in range when no digits are entered.
                    if (filledCount > 0) {
                        pinDigits[filledCount - 1] = '0';
                    }
                    filledCount = Math.max(0, filledCount - 1);
                    invalidate();
                } else {
                    // Key 11 means digit 0. When four digits are already in, filledCount stays at
                    // 4 and a new digit overwrites the last one: 1,2,3,4 then 5 gives 1235. Each
                    // such extra digit posts the completion runnable again.
                    int n = selectedKey == 11 ? 0 : selectedKey;
                    filledCount = Math.min(filledCount +1, 4);
                    pinDigits[filledCount -1] = Character.forDigit(n, 10);
                    invalidate();
                    if (pinCodeListener != null) {
                        if(filledCount == 4) {
                            // Runs later from the view's message queue rather than inside this key
                            // handler.
                            this.postDelayed(new PinCodeCompleteRunnable(this), 100L);
                        }
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The first column wraps to the third column of the same row, e.g. 4 -> 6.
                if (selectedKey == 1 || selectedKey == 4 || selectedKey == 7
                        || selectedKey == 10) {
                    selectedKey += 2;
                } else {
                    --selectedKey;
                }
                invalidate();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // The top row wraps to the bottom row of the same column, e.g. 2 -> 11.
                if (selectedKey < 4) {
                    selectedKey += 9;
                } else {
                    selectedKey -= 3;
                }
                invalidate();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The third column wraps to the first column, e.g. 12 -> 10.
                if (selectedKey == 3 || selectedKey == 6 || selectedKey == 9
                        || selectedKey == 12) {
                    selectedKey -= 2;
                } else {
                    selectedKey += 1;
                }
                invalidate();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // The bottom row wraps to the top row, e.g. 11 -> 2.
                if (selectedKey > 9) {
                    selectedKey -= 9;
                } else {
                    selectedKey += 3;
                }
                invalidate();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Only ACTION_DOWN inside a recorded region counts. It selects key index+1 and presses it
        // through the enter branch with a null event; all other touches go to default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < keyRegions.length; i++) {
                if (keyRegions[i].contains(x, y)) {
                    selectedKey = i+1;
                    return onKeyDown(KeyEvent.KEYCODE_ENTER, null);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Without a listener, completing a PIN posts nothing.
     */
    public void setOnPinCodeEnteredListener(PinCodeEnteredListener pinCodeListener) {
        this.pinCodeListener = pinCodeListener;
    }

    /**
     * Sets the size the digits are drawn at, and redraws.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        digitPaint.setTextSize(textSize);
        invalidate();
    }

    public interface PinCodeEnteredListener {
        void onPinCodeEntered(String pinCode);
    }
}
