package app.tv.core.presentation.view.activity;

import talbemex.bidaro.com.presentation.view.activity.StartupActivity;
import talbemex.bidaro.com.ui.InitializerWebView;

/**
 * Ties the startup page's keyboard actions to the activity that runs the startup action.
 */
public class StartupInputListener implements InitializerWebView.InputActionListener {
    /**
     * A strong reference, so the page keeps the activity reachable for as long as it holds this
     * listener.
     */
    public StartupActivity activity;

    public StartupInputListener(StartupActivity activity) {
        this.activity = activity;
    }
}
