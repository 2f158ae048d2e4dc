// Stand-in for the host API.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.internal.UIConnectionMessages;
import org.jkiss.utils.CommonUtils;

/**
 * User name and password controls of the native auth model, in a two-column panel.
 */
public class DatabaseNativeAuthModelConfigurator {

    protected Label usernameLabel;
    private Text usernameText;
    private Text passwordText;

    public void createControl(Composite authPanel, DBAAuthModel<?> object, Runnable propertyChangeListener) {
        usernameLabel = UIUtils.createLabel(authPanel, UIConnectionMessages.dialog_connection_auth_label_username);
        createUserNameControls(authPanel, propertyChangeListener);
        createPasswordControls(authPanel, propertyChangeListener);
    }

    protected void createUserNameControls(Composite authPanel, Runnable propertyChangeListener) {
        usernameText = new Text(authPanel, SWT.BORDER);
        usernameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        usernameText.addModifyListener(e -> propertyChangeListener.run());
    }

    protected void createPasswordControls(Composite authPanel, Runnable propertyChangeListener) {
        passwordText = UIUtils.createLabelTextAdvanced(authPanel, "Password", "", SWT.BORDER | SWT.PASSWORD);
        passwordText.addModifyListener(e -> propertyChangeListener.run());
    }

    public void loadSettings(DBPDataSourceContainer dataSource) {
        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        usernameText.setText(CommonUtils.notEmpty(connectionInfo.getUserName()));
        passwordText.setText(CommonUtils.notEmpty(connectionInfo.getUserPassword()));
    }

    public void saveSettings(DBPDataSourceContainer dataSource) {
        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        connectionInfo.setUserName(usernameText.getText());
        connectionInfo.setUserPassword(passwordText.getText());
    }
}
