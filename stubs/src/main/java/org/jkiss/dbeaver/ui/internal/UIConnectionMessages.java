// Stand-in for the host API.
package org.jkiss.dbeaver.ui.internal;

/**
 * Connection dialog labels.
 */
public class UIConnectionMessages {

    /**
     * Fixed text, not localized.
     */
    public static String dialog_connection_auth_label_username = "User name";
}
