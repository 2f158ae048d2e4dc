/*
 * Collects a name and an external flag for a new role in a modal dialog and writes them onto the
 * given role. configureObject runs CreateRoleDialog as a UI task. The dialog's listeners keep its
 * name and isExternal fields in step with the widgets, and the role is filled only when the dialog
 * closes with OK. The OK button starts disabled and is enabled only while the trimmed name is
 * non-empty.
 */
package com.renritor.db.teradata.ui.config;

import com.renritor.db.teradata.model.TeradataRole;
import com.renritor.db.teradata.ui.TeradataMessages;

import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.edit.DBECommandContext;
import org.jkiss.dbeaver.model.edit.DBEObjectConfigurator;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.ui.UITask;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.BaseDialog;

/**
 * TeradataRoleConfigurator
 */
public class TeradataRoleConfigurator implements DBEObjectConfigurator<TeradataRole> {
    @Override
    public TeradataRole configureObject(DBRProgressMonitor monitor, DBECommandContext commandContext, Object container, TeradataRole role, Map<String, Object> options) {
        return new UITask<TeradataRole>() {
            @Override
            protected TeradataRole runTask() {
                CreateRoleDialog dialog = new CreateRoleDialog(UIUtils.getActiveWorkbenchShell());
                // Any result other than OK, including closing the window, returns null and leaves
                // the role unchanged.
                if (dialog.open() != IDialogConstants.OK_ID) {
                    return null;
                }
                role.setName(dialog.getName());
                role.setExternal(dialog.isExternal());
                return role;
            }
        }.execute();
    }

    class CreateRoleDialog extends BaseDialog {
        private String name;
        /**
         * Stays false unless the checkbox is clicked, matching the checkbox's unchecked start.
         */
        private boolean isExternal;

        CreateRoleDialog(Shell parentShell) {
            super(parentShell, TeradataMessages.role_configurator_dialog_title, null);
        }

        @Override
        protected Composite createDialogArea(Composite parent) {
            Composite composite = super.createDialogArea(parent);

            final Text nameText = UIUtils.createLabelText(composite, TeradataMessages.role_configurator_text_name, "");
            // Runs on each edit and stores the trimmed text, so '  r1 ' becomes 'r1', and a name
            // of only spaces becomes empty and disables OK.
            nameText.addModifyListener(e -> {
                name = nameText.getText().trim();
                // createDialogArea runs before the button bar is built, so the button may not
                // exist yet; hence the null check.
                final Button okButton = getButton(IDialogConstants.OK_ID);
                if (okButton != null && !okButton.isDisposed()) {
                    okButton.setEnabled(!name.isEmpty());
                }
            });

            final Button isExternalButton = UIUtils.createCheckbox(
                composite,
                TeradataMessages.role_configurator_button_external,
                TeradataMessages.role_configurator_button_external_tip,
                false,
                2
            );
            isExternalButton.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> isExternal = isExternalButton.getSelection()));

            return composite;
        }

        String getName() {
            return name;
        }

        boolean isExternal() {
            return isExternal;
        }

        @Override
        protected void createButtonsForButtonBar(Composite parent) {
            super.createButtonsForButtonBar(parent);
            // Disabled at creation because the name field starts empty and no modify event has
            // fired yet.
            final Button okButton = getButton(IDialogConstants.OK_ID);
            if (okButton != null && !okButton.isDisposed()) {
                okButton.setEnabled(false);
            }
        }
    }
}
