/*
 * Shows an advanced settings page with four checkboxes, each mapped to one provider property of
 * the active connection. createControl builds the widgets and then calls loadSettings, which reads
 * the properties and falls back to the plugin preference for the data format box. saveSettings
 * writes each box back as a true or false string. While hierarchy view is checked, hide users is
 * disabled; the click listener also clears it, and loadSettings reapplies the disabling.
 */
package com.renritor.db.teradata.ui.views;

import com.renritor.db.teradata.internal.TeradataActivator;
import com.renritor.db.teradata.ui.TeradataMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.preferences.DBPPreferenceStore;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.ConnectionPageAbstract;
import org.jkiss.utils.CommonUtils;

/**
 * TeradataConnectionPageAdvanced
 */
public class TeradataConnectionPageAdvanced extends ConnectionPageAbstract {

    /**
     * Each field is null until createControl runs, which is why saveSettings checks them.
     */
    private Button showAllDatabases;
    private Button hierarchyTree;
    private Button hideUsers;
    private Button useFormat;

    public TeradataConnectionPageAdvanced()
    {
        super.setTitle(TeradataMessages.connection_page_control_group_advanced_settings);
    }

    public void createControl(Composite parent)
    {
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        final Composite advancedSettings = UIUtils.createTitledComposite(
            composite,
            TeradataMessages.connection_page_control_group_advanced_settings,
            1,
            GridData.HORIZONTAL_ALIGN_BEGINNING
        );

        showAllDatabases = UIUtils.createCheckbox(
            advancedSettings,
            TeradataMessages.connection_page_checkbox_label_show_all_databases,
            TeradataMessages.connection_page_checkbox_description_show_all_databases,
            false,
            1
        );

        hierarchyTree = UIUtils.createCheckbox(
            advancedSettings,
            TeradataMessages.connection_page_checkbox_hierarchy_view_label,
            TeradataMessages.connection_page_checkbox_hierarchy_view_tip,
            true,
            1
        );
        // Checking hierarchy view also unchecks hide users, so a click cannot leave both checked;
        // unchecking only re-enables it.
        hierarchyTree.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
            final boolean checked = hierarchyTree.getSelection();
            if (checked) {
                hideUsers.setSelection(false);
                hideUsers.setEnabled(false);
            } else {
                hideUsers.setEnabled(true);
            }
        }));

        hideUsers = UIUtils.createCheckbox(
            advancedSettings,
            TeradataMessages.connection_page_checkbox_hide_users_label,
            TeradataMessages.connection_page_checkbox_hide_users_tip,
            false,
            1
        );
        // Matches the hierarchy checkbox's initial checked state; loadSettings matches the loaded one.
        hideUsers.setEnabled(!hierarchyTree.getSelection());

        useFormat = UIUtils.createCheckbox(
            advancedSettings,
            TeradataMessages.connection_page_checkbox_use_format_label,
            TeradataMessages.connection_page_checkbox_use_format_tip,
            true,
            1
        );

        setControl(composite);
        // Runs only after all four boxes exist, because loadSettings uses each of them without
        // null checks.
        loadSettings();
    }

    /**
     * The page has no required input, so it never blocks completion.
     */
    public boolean isComplete() {
        return true;
    }

    @Override
    public void loadSettings() {
        // Used only as the default for the data format box.
        final DBPPreferenceStore teradataPreferences = TeradataActivator.getDefault().getPreferences();
        final DBPConnectionConfiguration connectionInfo = site.getActiveDataSource().getConnectionConfiguration();
        // toBoolean treats a missing property as false, so on a fresh connection these boxes load
        // unchecked, even though hierarchy view starts checked in createControl.
        showAllDatabases.setSelection(CommonUtils.toBoolean(connectionInfo.getProviderProperty("show-all-databases")));
        hierarchyTree.setSelection(CommonUtils.toBoolean(connectionInfo.getProviderProperty("show-db-hierarchically@")));
        hideUsers.setSelection(CommonUtils.toBoolean(connectionInfo.getProviderProperty("hide-users@")));
        hideUsers.setEnabled(!hierarchyTree.getSelection());
        // getBoolean uses the stored property when present and the plugin preference otherwise;
        // with no data-format@ property and a preference of true, the box loads checked.
        useFormat.setSelection(CommonUtils.getBoolean(
                connectionInfo.getProviderProperty("data-format@"),
                teradataPreferences.getBoolean("data-format@"))
        );
        super.loadSettings();
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        // If saving happens before createControl, these checks leave the stored values as they
        // were.
        if (showAllDatabases != null) {
            connectionInfo.setProviderProperty("show-all-databases", String.valueOf(showAllDatabases.getSelection()));
        }
        if (hierarchyTree != null) {
            connectionInfo.setProviderProperty("show-db-hierarchically@", String.valueOf(hierarchyTree.getSelection()));
        }
        if (hideUsers != null) {
            connectionInfo.setProviderProperty("hide-users@", String.valueOf(hideUsers.getSelection()));
        }
        if (useFormat != null) {
            connectionInfo.setProviderProperty("data-format@", String.valueOf(useFormat.getSelection()));
        }
        // Follows the same rule as the main connection page, so non-LDAP models get the LDAP flag
        // reset to false here as well.
        if (!"teradata_LDAP".equals(connectionInfo.getAuthModelId())) {
            connectionInfo.setProviderProperty("use_ldap_mechanism@", Boolean.FALSE.toString());
        }
        super.saveSettings(dataSource);
    }
}
