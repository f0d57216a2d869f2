/*
 * WebView that requests a numeric keyboard for its input fields and wraps the editor connection.
 * With the wrapper in place, the next, go and done keyboard actions post a StartupActionRunnable
 * to the UI thread of a StartupActivity. The activity comes from the InputActionListener set
 * through setInputActionListener, which the wrapper casts to StartupInputListener to read its
 * activity field. Without a listener, every editor action is swallowed and reported as handled.
 */
package talbemex.bidaro.com.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.webkit.WebView;

import java.util.Objects;

import app.tv.core.presentation.view.activity.StartupActionRunnable;
import app.tv.core.presentation.view.activity.StartupInputListener;

import talbemex.bidaro.com.presentation.view.activity.StartupActivity;

public class InitializerWebView extends WebView {
    /**
     * Null until setInputActionListener is called.
     */
    public InputActionListener inputActionListener;

    public InitializerWebView(Context context) {
        super(context);
    }

    public InitializerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InitializerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection defaultInputConnection = super.onCreateInputConnection(outAttrs);
        // Asks for a numeric keyboard for every editor in this view. It is set after WebView
        // builds its default connection, which fills outAttrs from the focused field.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        // A null default connection is returned as is rather than wrapped.
        if (null == defaultInputConnection) {
            return null;
        }
        return new EditorActionConnection(defaultInputConnection);
    }

    public void setInputActionListener(InputActionListener listener) {
        this.inputActionListener = listener;
    }

    public interface InputActionListener {
    }

    public class EditorActionConnection extends InputConnectionWrapper {
        public EditorActionConnection(InputConnection connection) {
            // The false flag makes the wrapper immutable, so setTarget cannot swap the wrapped
            // connection.
            super(connection, false);
        }

        @Override
        public boolean performEditorAction(int editorAction) {
            InputActionListener listener = inputActionListener;
            if (listener != null) {
                // Throws ClassCastException for any listener that is not a StartupInputListener,
                // and requireNonNull throws if its activity is null.
                StartupActivity activity = ((StartupInputListener) listener).activity;
                Objects.requireNonNull(activity);
                // Any other action returns false so the editor treats it as unhandled.
                if (EditorInfo.IME_ACTION_NEXT != editorAction && EditorInfo.IME_ACTION_GO != editorAction
                        && EditorInfo.IME_ACTION_DONE != editorAction) {
                    return false;
                }
                // runOnUiThread runs the runnable at once when already on the UI thread, so errors
                // thrown by the runnable itself are swallowed too.
                try {
                    activity.runOnUiThread(new StartupActionRunnable(activity));
                } catch (Throwable ignored) {
                    // ignored
                }
            }
            return true;
        }
    }
}
