// Stand-in for the host API.
package org.jkiss.dbeaver.model.edit;

/**
 * DBECommandContext
 */
public interface DBECommandContext {
}
