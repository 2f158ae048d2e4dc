// Stand-in for the host API.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.eclipse.jface.dialogs.DialogPage;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;

/**
 * A page of the connection editor; the host sets its site.
 */
public abstract class ConnectionPageAbstract extends DialogPage {

    /**
     * What the host hands a page: the connection being edited.
     */
    public interface Site {
        DBPDataSourceContainer getActiveDataSource();
    }

    protected Site site;

    public void setSite(Site site) {
        this.site = site;
    }

    public void loadSettings() {
    }

    public void saveSettings(DBPDataSourceContainer dataSource) {
    }
}
