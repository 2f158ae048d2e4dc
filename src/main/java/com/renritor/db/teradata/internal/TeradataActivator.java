/*
 * Keeps the running activator in a static field so other code can reach the plug-in's in-memory
 * boolean preferences. start sets both the field and the store, while stop clears only the static
 * field.
 */
package com.renritor.db.teradata.internal;

import org.jkiss.dbeaver.model.preferences.DBPPreferenceStore;
import org.jkiss.dbeaver.model.preferences.MapPreferenceStore;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * TeradataActivator: the plug-in's bundle activator, holding its preferences.
 */
public class TeradataActivator implements BundleActivator {

    private static TeradataActivator plugin;

    private DBPPreferenceStore preferences;

    public static TeradataActivator getDefault() {
        return plugin;
    }

    @Override
    public void start(BundleContext context) {
        plugin = this;
        // Each start makes a new store, so values set before a restart are lost.
        preferences = new MapPreferenceStore();
    }

    @Override
    public void stop(BundleContext context) {
        plugin = null;
    }

    public DBPPreferenceStore getPreferences() {
        return preferences;
    }
}
