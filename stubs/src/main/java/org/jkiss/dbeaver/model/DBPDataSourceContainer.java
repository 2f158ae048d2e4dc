// Stand-in for the host API.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * The connection being edited.
 */
public interface DBPDataSourceContainer {

    DBPConnectionConfiguration getConnectionConfiguration();
}
