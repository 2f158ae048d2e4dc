/*
 * Holds the localized UI strings for the Teradata connection pages, LDAP authentication and role
 * dialog as public static fields. The static initializer hands the class to NLS, which fills each
 * field from the bundle entry whose key equals the field name, so renaming a field means renaming
 * its key in the properties file too.
 */
package com.renritor.db.teradata.ui;

import org.eclipse.osgi.util.NLS;

/**
 * TeradataMessages
 */
public class TeradataMessages extends NLS {

    /**
     * Base name of the properties bundle; it must match the package path where the properties file
     * lives.
     */
    private static final String BUNDLE_NAME = "com.renritor.db.teradata.ui.TeradataMessages"; //$NON-NLS-1$

    public static String connection_page_control_group_advanced_settings;

    public static String connection_page_checkbox_label_show_all_databases;

    public static String connection_page_checkbox_description_show_all_databases;

    public static String connection_page_checkbox_label_enable_TLS;

    public static String connection_page_checkbox_description_enable_TLS;

    public static String connection_page_checkbox_hierarchy_view_label;

    public static String connection_page_checkbox_hierarchy_view_tip;

    public static String connection_page_checkbox_hide_users_label;

    public static String connection_page_checkbox_hide_users_tip;

    public static String connection_page_checkbox_use_format_label;

    public static String connection_page_checkbox_use_format_tip;

    public static String auth_configurator_LDAP_extra_info_label;

    public static String auth_configurator_LDAP_extra_info_tip;

    public static String role_configurator_dialog_title;

    public static String role_configurator_text_name;

    public static String role_configurator_button_external;

    public static String role_configurator_button_external_tip;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, TeradataMessages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private TeradataMessages()
    {
    }
}
