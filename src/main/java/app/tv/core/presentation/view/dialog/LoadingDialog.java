package app.tv.core.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that holds a picker.
 */
public class LoadingDialog extends Dialog {
    /**
     * Uses the context's default dialog theme. No title or content is set here.
     */
    public LoadingDialog(Context context) {
        super(context);
    }
}
