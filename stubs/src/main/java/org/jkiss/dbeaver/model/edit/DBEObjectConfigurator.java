// Stand-in for the host API.
package org.jkiss.dbeaver.model.edit;

import java.util.Map;

import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * Fills a new object's settings before it is created; null cancels.
 */
public interface DBEObjectConfigurator<OBJECT_TYPE> {

    OBJECT_TYPE configureObject(DBRProgressMonitor monitor, DBECommandContext commandContext, Object container, OBJECT_TYPE object, Map<String, Object> options);
}
