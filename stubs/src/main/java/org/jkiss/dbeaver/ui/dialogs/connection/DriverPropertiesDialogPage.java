// Stand-in for the host API.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The driver properties page; the host edits them, so the stand-in is empty.
 */
public class DriverPropertiesDialogPage extends ConnectionPageAbstract {

    /**
     * Unlike the host, ignores hostPage.
     */
    public DriverPropertiesDialogPage(ConnectionPageAbstract hostPage) {
        setTitle("Driver properties");
    }

    public void createControl(Composite parent) {
        setControl(new Composite(parent, SWT.NONE));
    }
}
