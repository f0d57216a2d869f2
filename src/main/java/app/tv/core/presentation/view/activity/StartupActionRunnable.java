/*
 * Runnable that, when run, calls runStartupAction on the given StartupActivity, which swaps its
 * startup page for the PIN pad.
 */
package app.tv.core.presentation.view.activity;

import talbemex.bidaro.com.presentation.view.activity.StartupActivity;

public class StartupActionRunnable implements Runnable {
    public StartupActivity activity;

    public StartupActionRunnable(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runStartupAction();
    }
}
