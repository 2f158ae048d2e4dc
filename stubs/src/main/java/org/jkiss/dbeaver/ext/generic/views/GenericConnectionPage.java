// Stand-in for the host API.
package org.jkiss.dbeaver.ext.generic.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.ConnectionPageAbstract;
import org.jkiss.utils.CommonUtils;

/**
 * Host, port and database fields, and a panel that a driver's page adds below them.
 */
public class GenericConnectionPage extends ConnectionPageAbstract {

    private Text hostText;
    private Text portText;
    private Text databaseText;

    public void createControl(Composite parent) {
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(2, false));
        hostText = UIUtils.createLabelText(composite, "Host", "");
        portText = UIUtils.createLabelText(composite, "Port", "");
        databaseText = UIUtils.createLabelText(composite, "Database", "");
        createDatabasePropsPanel(composite);
        setControl(composite);
    }

    protected Control createDatabasePropsPanel(Composite parent) {
        return null;
    }

    protected boolean isConnectionPropertyOptional(String property) {
        return false;
    }

    protected void setPortText(String port) {
        portText.setText(port);
    }

    /**
     * False while a field that is not optional is blank.
     */
    public boolean isComplete() {
        return isFilled("host", hostText) && isFilled("port", portText) && isFilled("database", databaseText);
    }

    private boolean isFilled(String property, Text text) {
        return isConnectionPropertyOptional(property) || !text.getText().isBlank();
    }

    @Override
    public void loadSettings() {
        final DBPConnectionConfiguration connectionInfo = site.getActiveDataSource().getConnectionConfiguration();
        hostText.setText(CommonUtils.notEmpty(connectionInfo.getHostName()));
        portText.setText(CommonUtils.notEmpty(connectionInfo.getHostPort()));
        databaseText.setText(CommonUtils.notEmpty(connectionInfo.getDatabaseName()));
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        connectionInfo.setHostName(hostText.getText().trim());
        connectionInfo.setHostPort(portText.getText().trim());
        connectionInfo.setDatabaseName(databaseText.getText().trim());
    }
}
