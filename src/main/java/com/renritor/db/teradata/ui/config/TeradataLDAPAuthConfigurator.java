/*
 * Builds the username, password and an extra LDAP-information text field for the LDAP
 * authentication model, and copies that extra text to and from the connection's provider
 * properties. Username and password handling comes from the native-auth base class, which
 * loadSettings and saveSettings call first. Both methods then touch the extra field only while it
 * exists and is not disposed, so they also work when createControl never ran.
 */
package com.renritor.db.teradata.ui.config;

import com.renritor.db.teradata.ui.TeradataMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.DatabaseNativeAuthModelConfigurator;
import org.jkiss.dbeaver.ui.internal.UIConnectionMessages;
import org.jkiss.utils.CommonUtils;

public class TeradataLDAPAuthConfigurator extends DatabaseNativeAuthModelConfigurator {
    private Text ldapExtraData;

    @Override
    public void createControl(
            Composite authPanel,
            final DBAAuthModel<?> object,
            Runnable propertyChangeListener) {
        usernameLabel = UIUtils.createLabel(authPanel, UIConnectionMessages.dialog_connection_auth_label_username);
        usernameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        createUserNameControls(authPanel, propertyChangeListener);
        createPasswordControls(authPanel, propertyChangeListener);
        // Starts empty; loadSettings fills it afterwards from the stored property.
        ldapExtraData = UIUtils.createLabelTextAdvanced(
                authPanel,
                TeradataMessages.auth_configurator_LDAP_extra_info_label,
                "",
                SWT.BORDER
        );
        ldapExtraData.setToolTipText(TeradataMessages.auth_configurator_LDAP_extra_info_tip);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSource) {
        super.loadSettings(dataSource);
        DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        if (ldapExtraData != null && !ldapExtraData.isDisposed()) {
            // notEmpty turns a missing property into an empty string, so setText never receives
            // null.
            ldapExtraData.setText(CommonUtils.notEmpty(connectionInfo.getProviderProperty("ldap_extra_info@")));
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        super.saveSettings(dataSource);
        DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        if (ldapExtraData != null && !ldapExtraData.isDisposed()) {
            // Surrounding whitespace is trimmed before storing, so ' info ' is saved as 'info'.
            connectionInfo.setProviderProperty("ldap_extra_info@", ldapExtraData.getText().trim());
        }
        // Set to true on every save, even when the text field is absent; the connection pages
        // store false for any auth model other than teradata_LDAP.
        connectionInfo.setProviderProperty("use_ldap_mechanism@", Boolean.TRUE.toString());
    }
}
