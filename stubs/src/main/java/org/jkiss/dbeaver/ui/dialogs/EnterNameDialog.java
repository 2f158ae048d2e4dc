// Stand-in for the host API.
package org.jkiss.dbeaver.ui.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * A modal prompt for a name.
 */
public class EnterNameDialog {

    /**
     * Returns the entered text, or null when the prompt is cancelled.
     */
    public static String chooseName(Shell parentShell, String title, String value) {
        final InputDialog dialog = new InputDialog(parentShell, title, "Name", value, null);
        return dialog.open() == Window.OK ? dialog.getValue() : null;
    }
}
