// Plays the host database tool: starts the plug-in and opens its screens on one connection.
package com.renritor.db.teradata.example;

import com.renritor.db.teradata.internal.TeradataActivator;
import com.renritor.db.teradata.model.TeradataProfile;
import com.renritor.db.teradata.model.TeradataRole;
import com.renritor.db.teradata.ui.config.TeradataLDAPAuthConfigurator;
import com.renritor.db.teradata.ui.config.TeradataProfileConfigurator;
import com.renritor.db.teradata.ui.config.TeradataRoleConfigurator;
import com.renritor.db.teradata.ui.views.TeradataConnectionPage;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.ConnectionPageAbstract;
import org.jkiss.dbeaver.ui.dialogs.connection.DatabaseNativeAuthModelConfigurator;

/**
 * TeradataHostExample: each argument is key=value, as the README tells; Save prints them back.
 */
public class TeradataHostExample {

    /**
     * Starts the activator before any page is built, because the pages read the preference store
     * that start creates. The null bundle context is ignored by start. The activator is stopped
     * only after the event loop ends and the display is disposed.
     */
    public static void main(String[] args) throws Exception {
        final TeradataActivator activator = new TeradataActivator();
        activator.start(null);
        final DBPConnectionConfiguration connectionInfo = new DBPConnectionConfiguration();
        for (String arg : args) {
            // A split limit of 2 keeps any later '=' in the value, so "x=a=b" gives key "x" and
            // value "a=b". An argument with no '=' gets an empty value instead of failing.
            final String[] pair = arg.split("=", 2);
            final String value = pair.length > 1 ? pair[1] : "";
            switch (pair[0]) {
                case "host" -> connectionInfo.setHostName(value);
                case "port" -> connectionInfo.setHostPort(value);
                case "database" -> connectionInfo.setDatabaseName(value);
                case "user" -> connectionInfo.setUserName(value);
                case "auth-model" -> connectionInfo.setAuthModelId(value);
                // Any other key becomes a provider property under its literal name. For example,
                // "use-tls-protocol@=true" sets the TLS flag that the connection page loads.
                default -> connectionInfo.setProviderProperty(pair[0], value);
            }
        }
        // A lambda is enough here because the interface declares only getConnectionConfiguration.
        // Every page and the auth panel read and write this one connectionInfo through it.
        final DBPDataSourceContainer dataSource = () -> connectionInfo;

        final Display display = new Display();
        final Shell shell = new Shell(display);
        shell.setText("Teradata connection");
        // Three columns let the three buttons share one row under the folder, which spans all
        // three.
        shell.setLayout(new GridLayout(3, false));
        final TabFolder folder = new TabFolder(shell, SWT.NONE);
        folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        final Composite connectionTab = new Composite(folder, SWT.NONE);
        connectionTab.setLayout(new GridLayout(1, false));
        final TeradataConnectionPage page = new TeradataConnectionPage();
        // The site is set before createControl and loadSettings, because loading reads the
        // connection through the site.
        page.setSite(() -> dataSource);
        page.createControl(connectionTab);
        page.getControl().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        page.loadSettings();
        final Composite authGroup = UIUtils.createTitledComposite(connectionTab, "Authentication", 2, GridData.FILL_HORIZONTAL);
        // The panel is chosen once, from the auth-model argument. "teradata_LDAP" gives the LDAP
        // panel, and any other id, or none, gives the native user and password panel. Changing the
        // id later does not swap the panel.
        final DatabaseNativeAuthModelConfigurator auth = "teradata_LDAP".equals(connectionInfo.getAuthModelId())
            ? new TeradataLDAPAuthConfigurator() : new DatabaseNativeAuthModelConfigurator();
        auth.createControl(authGroup, null, () -> { });
        auth.loadSettings(dataSource);
        addTab(folder, "Connection", connectionTab);

        // Each extra page, such as the advanced and driver-properties pages, gets the same site
        // and its own tab. The cast below expects every extra page to be a ConnectionPageAbstract.
        final IDialogPage[] pages = page.getDialogPages(false, true);
        for (IDialogPage extra : pages) {
            ((ConnectionPageAbstract) extra).setSite(() -> dataSource);
            // The folder is the parent because a TabItem's control must be a child of its folder.
            extra.createControl(folder);
            addTab(folder, extra.getTitle(), extra.getControl());
        }

        addButton(shell, "Save", () -> {
            // With a blank host the page is incomplete, and no page or panel writes anything.
            if (!page.isComplete()) {
                System.out.println("Connection is incomplete: nothing saved");
                return;
            }
            // The connection page and the advanced page can write use_ldap_mechanism@ as false,
            // while the LDAP panel writes it true. Saving the auth panel last lets its value
            // stand.
            page.saveSettings(dataSource);
            for (IDialogPage extra : pages) {
                ((ConnectionPageAbstract) extra).saveSettings(dataSource);
            }
            auth.saveSettings(dataSource);
            // The TreeMap copy sorts the printout by key and keeps these puts out of the
            // connection's own provider properties. The five field values then overwrite any
            // provider property with the same key.
            final Map<String, String> saved = new TreeMap<>(connectionInfo.getProviderProperties());
            saved.put("host", connectionInfo.getHostName());
            saved.put("port", connectionInfo.getHostPort());
            saved.put("database", connectionInfo.getDatabaseName());
            saved.put("user", connectionInfo.getUserName());
            saved.put("auth-model", connectionInfo.getAuthModelId());
            saved.forEach((key, value) -> {
                // Fields that were never given, such as a missing user, stay null and are not
                // printed.
                if (value != null) {
                    System.out.println(key + "=" + value);
                }
            });
        });
        addButton(shell, "New role...", () -> {
            // Monitor, command context and container are all passed as null. A cancelled dialog
            // returns null.
            final TeradataRole role = new TeradataRoleConfigurator().configureObject(null, null, null, new TeradataRole(), Map.of());
            System.out.println(role == null ? "Role: cancelled" : "Role: " + role.getName() + ", external=" + role.isExternal());
        });
        addButton(shell, "New profile...", () -> {
            final TeradataProfile profile = new TeradataProfileConfigurator().configureObject(null, null, null, new TeradataProfile(), Map.of());
            System.out.println(profile == null ? "Profile: cancelled" : "Profile: " + profile.getName());
        });

        shell.pack();
        shell.open();
        // This is the usual SWT loop. It dispatches events until the shell is closed and sleeps
        // while the queue is empty.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
        activator.stop(null);
    }

    private static void addTab(TabFolder folder, String title, Control control) {
        final TabItem item = new TabItem(folder, SWT.NONE);
        item.setText(title);
        item.setControl(control);
    }

    private static void addButton(Shell shell, String text, Runnable action) {
        final Button button = new Button(shell, SWT.PUSH);
        button.setText(text);
        button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> action.run()));
    }
}
