// Stand-in for the host API.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.widgets.Display;

/**
 * A piece of work run on the display's thread.
 */
public abstract class UITask<RESULT> {

    private RESULT result;

    protected abstract RESULT runTask();

    public RESULT execute() {
        Display.getDefault().syncExec(() -> result = runTask());
        return result;
    }
}
