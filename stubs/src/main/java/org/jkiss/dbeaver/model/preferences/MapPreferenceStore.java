// Stand-in for the host API.
package org.jkiss.dbeaver.model.preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences held in memory.
 */
public class MapPreferenceStore implements DBPPreferenceStore {

    private final Map<String, Boolean> values = new HashMap<>();

    public boolean getBoolean(String name) {
        return values.getOrDefault(name, false);
    }

    public void setValue(String name, boolean value) {
        values.put(name, value);
    }
}
