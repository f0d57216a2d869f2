package app.tv.core.ui;

import talbemex.bidaro.com.ui.PassCodeView;

/**
 * Hands the four entered digits to the view's listener.
 */
public class PinCodeCompleteRunnable implements Runnable {
    public PassCodeView view;

    public PinCodeCompleteRunnable(PassCodeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // new String copies the array, so later changes to pinDigits do not alter the PIN handed
        // on.
        view.pinCodeListener.onPinCodeEntered(new String(view.pinDigits));
    }
}
