// Stand-in for the host API.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Widget helpers; parents lay out with a GridLayout.
 */
public class UIUtils {

    public static Label createLabel(Composite parent, String text) {
        final Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        return label;
    }

    public static Text createLabelText(Composite parent, String label, String value) {
        return createLabelTextAdvanced(parent, label, value, SWT.BORDER);
    }

    public static Text createLabelTextAdvanced(Composite parent, String label, String value, int style) {
        createLabel(parent, label);
        final Text text = new Text(parent, style);
        text.setText(value);
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        return text;
    }

    public static Button createCheckbox(Composite parent, String label, String tooltip, boolean checked, int horizontalSpan) {
        final Button button = new Button(parent, SWT.CHECK);
        button.setText(label);
        button.setToolTipText(tooltip);
        button.setSelection(checked);
        final GridData gridData = new GridData();
        gridData.horizontalSpan = horizontalSpan;
        button.setLayoutData(gridData);
        return button;
    }

    public static Composite createTitledComposite(Composite parent, String title, int columns, int gridDataStyle) {
        final Group group = new Group(parent, SWT.NONE);
        group.setText(title);
        group.setLayout(new GridLayout(columns, false));
        group.setLayoutData(new GridData(gridDataStyle));
        return group;
    }

    /**
     * This stub returns the display's active shell, or null when none is active. DBeaver's version
     * looks to the active workbench window's shell first.
     */
    public static Shell getActiveWorkbenchShell() {
        return Display.getDefault().getActiveShell();
    }
}
