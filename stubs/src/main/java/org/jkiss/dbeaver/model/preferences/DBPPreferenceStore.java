// Stand-in for the host API.
package org.jkiss.dbeaver.model.preferences;

/**
 * A plug-in's preferences.
 */
public interface DBPPreferenceStore {

    boolean getBoolean(String name);

    void setValue(String name, boolean value);
}
