/*
 * Extends the generic connection page with a TLS checkbox that swaps the port text, stores a TLS
 * flag and an LDAP flag in provider properties, and adds the advanced Teradata page and the driver
 * properties page as extra pages. The TLS checkbox is restored in loadSettings before the base
 * class loads the rest.
 */
package com.renritor.db.teradata.ui.views;

import com.renritor.db.teradata.ui.TeradataMessages;

import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jkiss.dbeaver.ext.generic.views.GenericConnectionPage;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.DriverPropertiesDialogPage;
import org.jkiss.utils.CommonUtils;

/**
 * TeradataConnectionPage
 */
public class TeradataConnectionPage extends GenericConnectionPage {

    private Button enableTLS;

    /**
     * The checkbox alone is the database properties panel returned to the base page.
     */
    protected Control createDatabasePropsPanel(Composite parent) {
        enableTLS = UIUtils.createCheckbox(
            parent,
            TeradataMessages.connection_page_checkbox_label_enable_TLS,
            TeradataMessages.connection_page_checkbox_description_enable_TLS,
            false,
            2
        );
        enableTLS.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> updatePort()));
        return enableTLS;
    }

    protected boolean isConnectionPropertyOptional(String property)
    {
        // Returns true only for the database field and false for every other property.
        return "database".equals(property);
    }

    /**
     * Only a user click reaches this, so the port text is overwritten with 443 when checked and
     * 1025 when unchecked, discarding any custom port.
     */
    private void updatePort() {
        boolean enabled = enableTLS.getSelection();
        if (enabled) {
            setPortText(String.valueOf(443));
        } else {
            setPortText(String.valueOf(1025));
        }
    }

    @Override
    public void loadSettings() {
        final DBPConnectionConfiguration connectionInfo = site.getActiveDataSource().getConnectionConfiguration();
        // SWT fires no selection event for setSelection, so restoring the flag leaves the loaded
        // port untouched.
        enableTLS.setSelection(CommonUtils.toBoolean(connectionInfo.getProviderProperty("use-tls-protocol@")));
        super.loadSettings();
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        if (enableTLS != null) {
            connectionInfo.setProviderProperty("use-tls-protocol@", String.valueOf(enableTLS.getSelection()));
        }
        // Any auth model other than teradata_LDAP gets the LDAP flag set to false, clearing a true
        // left by the LDAP configurator.
        if (!"teradata_LDAP".equals(connectionInfo.getAuthModelId())) {
            connectionInfo.setProviderProperty("use_ldap_mechanism@", Boolean.FALSE.toString());
        }

        super.saveSettings(dataSource);
    }

    public IDialogPage[] getDialogPages(boolean extrasOnly, boolean forceCreate)
    {
        // Both arguments are ignored, and new page instances are built on every call.
        return new IDialogPage[] {
            new TeradataConnectionPageAdvanced(),
            new DriverPropertiesDialogPage(this)
        };
    }

}
