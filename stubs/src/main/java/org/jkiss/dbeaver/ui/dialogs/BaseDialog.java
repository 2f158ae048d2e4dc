// Stand-in for the host API.
package org.jkiss.dbeaver.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog with a title (the stand-in shows no image); its area lays out in two columns.
 */
public class BaseDialog extends Dialog {

    private final String title;

    public BaseDialog(Shell parentShell, String title, Image image) {
        super(parentShell);
        this.title = title;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(title);
    }

    @Override
    protected Composite createDialogArea(Composite parent) {
        final Composite composite = (Composite) super.createDialogArea(parent);
        ((GridLayout) composite.getLayout()).numColumns = 2;
        return composite;
    }
}
