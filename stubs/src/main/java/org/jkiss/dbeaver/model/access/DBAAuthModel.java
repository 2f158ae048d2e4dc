// Stand-in for the host API.
package org.jkiss.dbeaver.model.access;

/**
 * DBAAuthModel
 */
public interface DBAAuthModel<CREDENTIALS> {
}
