/*
 * Tests the plug-in's connection pages, LDAP panel and role and profile dialogs on a real SWT
 * display. Each test shares one DBPConnectionConfiguration, reached through a lambda data source,
 * and checks what loads into the widgets and what saves back. Widgets are found by walking the
 * shell in creation order and picking them by index or label, so the tests depend on each page's
 * widget order. Modal dialogs are driven by queuing work with asyncExec before opening them, and
 * that work runs inside the dialog's own event loop.
 */
package com.renritor.db.teradata.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.renritor.db.teradata.internal.TeradataActivator;
import com.renritor.db.teradata.model.TeradataProfile;
import com.renritor.db.teradata.model.TeradataRole;
import com.renritor.db.teradata.ui.config.TeradataLDAPAuthConfigurator;
import com.renritor.db.teradata.ui.config.TeradataProfileConfigurator;
import com.renritor.db.teradata.ui.config.TeradataRoleConfigurator;
import com.renritor.db.teradata.ui.views.TeradataConnectionPage;
import com.renritor.db.teradata.ui.views.TeradataConnectionPageAdvanced;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.dialogs.connection.ConnectionPageAbstract;
import org.jkiss.dbeaver.ui.dialogs.connection.DriverPropertiesDialogPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in's pages, auth panel and dialogs as the host joins them, on a real display.
 */
class TeradataUiTest {

    /**
     * Display.getDefault creates the display on the first calling thread. All widgets and the
     * queued dialog work run on that thread.
     */
    private static final Display display = Display.getDefault();
    private final DBPConnectionConfiguration connectionInfo = new DBPConnectionConfiguration();
    /**
     * JUnit Jupiter creates a new instance for each test method, so every test gets a fresh
     * connection and a fresh shell.
     */
    private final DBPDataSourceContainer dataSource = () -> connectionInfo;
    private final Shell shell = new Shell(display);

    @BeforeAll
    static void startPlugin() {
        // The activator is started once and never stopped. Its preference store is shared by all
        // tests, so a value set in one test stays set for the rest.
        new TeradataActivator().start(null);
    }

    @AfterEach
    void closeShell() {
        shell.dispose();
    }

    @Test
    void connectionPageRewritesPortKeepsStoredOneAndSavesTls() {
        connectionInfo.setHostName("td");
        connectionInfo.setHostPort("2000");
        connectionInfo.setProviderProperty("use-tls-protocol@", "true");
        final TeradataConnectionPage page = open(new TeradataConnectionPage());
        page.loadSettings();
        final Button tls = button(shell, TeradataMessages.connection_page_checkbox_label_enable_TLS);
        final List<Text> texts = find(shell, Text.class);
        assertTrue(tls.getSelection());
        // Index 1 is the port field by creation order. While TLS is on, loading keeps the stored
        // 2000 rather than rewriting it.
        assertEquals("2000", texts.get(1).getText());
        assertTrue(page.isComplete(), "the database is optional");
        // Unchecking TLS rewrites the port to 1025, and checking it again below sets 443.
        click(tls, false);
        assertEquals("1025", texts.get(1).getText());
        page.saveSettings(dataSource);
        assertEquals("false", connectionInfo.getProviderProperty("use-tls-protocol@"));
        click(tls, true);
        assertEquals("443", texts.get(1).getText());
        // The auth model id is unset here, so the save above wrote the LDAP flag as false. The
        // later click does not save again.
        assertEquals("false", connectionInfo.getProviderProperty("use_ldap_mechanism@"));
        // A single space counts as blank. The database stays optional, so leaving it empty never
        // fails isComplete.
        texts.get(0).setText(" ");
        assertFalse(page.isComplete(), "the host is not optional");
        final IDialogPage[] pages = page.getDialogPages(false, true);
        assertInstanceOf(TeradataConnectionPageAdvanced.class, pages[0]);
        assertInstanceOf(DriverPropertiesDialogPage.class, pages[1]);
    }

    @Test
    void connectionPageLeavesLdapFlagOfLdapModel() {
        connectionInfo.setAuthModelId("teradata_LDAP");
        connectionInfo.setProviderProperty("use_ldap_mechanism@", "true");
        // With the LDAP model, saving leaves the stored "true" untouched.
        open(new TeradataConnectionPage()).saveSettings(dataSource);
        assertEquals("true", connectionInfo.getProviderProperty("use_ldap_mechanism@"));
    }

    @Test
    void advancedPageLoadsExcludesHideUsersAndSaves() {
        // The preference says true but the connection stores false. The expected fourth box shows
        // that the stored value wins.
        TeradataActivator.getDefault().getPreferences().setValue("data-format@", true);
        connectionInfo.setProviderProperty("show-all-databases", "true");
        connectionInfo.setProviderProperty("hide-users@", "true");
        connectionInfo.setProviderProperty("data-format@", "false");
        final TeradataConnectionPageAdvanced page = open(new TeradataConnectionPageAdvanced());
        final List<Button> boxes = find(shell, Button.class);
        final Button hierarchy = boxes.get(1);
        final Button hideUsers = boxes.get(2);
        // The boxes map to the stored show-all-databases true, hierarchy unset and so false,
        // hide-users true, and data-format false.
        assertEquals(List.of(true, false, true, false), boxes.stream().map(Button::getSelection).toList());
        assertTrue(hideUsers.getEnabled());
        // Checking hierarchy clears and disables hide-users. Unchecking it re-enables the box but
        // leaves it cleared, so hide-users@ saves as false.
        click(hierarchy, true);
        assertFalse(hideUsers.getSelection() || hideUsers.getEnabled());
        click(hierarchy, false);
        assertTrue(hideUsers.getEnabled());
        page.saveSettings(dataSource);
        // Comparing the whole map shows that the page writes exactly these keys, plus the LDAP
        // flag, and nothing else.
        assertEquals(Map.of("show-all-databases", "true", "show-db-hierarchically@", "false", "hide-users@", "false",
            "data-format@", "false", "use_ldap_mechanism@", "false"), connectionInfo.getProviderProperties());
    }

    @Test
    void advancedPageFallsBackToPreferenceAndSavesUncreatedPageAsLdapResetOnly() {
        TeradataActivator.getDefault().getPreferences().setValue("data-format@", true);
        open(new TeradataConnectionPageAdvanced());
        // With no stored data-format@, box 3 falls back to the preference, which is true.
        assertTrue(find(shell, Button.class).get(3).getSelection());
        final DBPConnectionConfiguration other = new DBPConnectionConfiguration();
        // This page never got a site or controls, yet saving still works and writes only the LDAP
        // flag.
        new TeradataConnectionPageAdvanced().saveSettings(() -> other);
        assertEquals(Map.of("use_ldap_mechanism@", "false"), other.getProviderProperties());
    }

    @Test
    void ldapPanelShowsAndSavesTrimmedExtraInfo() {
        final TeradataLDAPAuthConfigurator configurator = new TeradataLDAPAuthConfigurator();
        shell.setLayout(new GridLayout(2, false));
        configurator.createControl(shell, null, () -> { });
        configurator.loadSettings(dataSource);
        // The extra-info field is the third Text, after the user name and password fields.
        final Text extraInfo = find(shell, Text.class).get(2);
        // With nothing stored, the field shows an empty string.
        assertEquals("", extraInfo.getText());
        connectionInfo.setProviderProperty("ldap_extra_info@", "stored");
        configurator.loadSettings(dataSource);
        assertEquals("stored", extraInfo.getText());
        // Saving trims the text, so "  info " is stored as "info", and it also sets the LDAP flag
        // to true.
        extraInfo.setText("  info ");
        configurator.saveSettings(dataSource);
        assertEquals("info", connectionInfo.getProviderProperty("ldap_extra_info@"));
        assertEquals("true", connectionInfo.getProviderProperty("use_ldap_mechanism@"));
    }

    @Test
    void roleDialogWantsNameAndSetsTrimmedNameAndExternalFlag() {
        final List<Boolean> okEnabled = new ArrayList<>();
        final TeradataRole role = answer(this::configureRole, dialog -> {
            final Button ok = button(dialog, IDialogConstants.OK_LABEL);
            final Text name = find(dialog, Text.class).get(0);
            okEnabled.add(ok.getEnabled());
            name.setText("  ");
            okEnabled.add(ok.getEnabled());
            name.setText(" admins ");
            okEnabled.add(ok.getEnabled());
            click(button(dialog, TeradataMessages.role_configurator_button_external), true);
        }, IDialogConstants.OK_LABEL);
        // OK stays disabled for an empty name and for a whitespace-only name, and is enabled only
        // once " admins " is typed.
        assertEquals(List.of(false, false, true), okEnabled);
        assertEquals("admins", role.getName());
        assertTrue(role.isExternal());
        assertNull(answer(this::configureRole, dialog -> { }, IDialogConstants.CANCEL_LABEL));
    }

    @Test
    void profileDialogSetsNameOrGivesNullWhenCancelledOrBlank() {
        final Supplier<TeradataProfile> configure = () -> new TeradataProfileConfigurator()
            .configureObject(null, null, null, new TeradataProfile(), Map.of());
        final Consumer<Shell> type = dialog -> find(dialog, Text.class).get(0).setText("power");
        assertEquals("power", answer(configure, type, IDialogConstants.OK_LABEL).getName());
        assertNull(answer(configure, type, IDialogConstants.CANCEL_LABEL));
        // Pressing OK with a blank name gives null, the same as cancelling.
        assertNull(answer(configure, dialog -> { }, IDialogConstants.OK_LABEL));
    }

    @Test
    void everyMessageIsFilledFromTheBundle() throws Exception {
        for (Field field : TeradataMessages.class.getFields()) {
            // Each public field is read statically and cast to String. Eclipse NLS fills a key
            // missing from the bundle with text starting "NLS missing message".
            assertFalse(((String) field.get(null)).startsWith("NLS missing message"), field.getName());
        }
    }

    private TeradataRole configureRole() {
        return new TeradataRoleConfigurator().configureObject(null, null, null, new TeradataRole(), Map.of());
    }

    /**
     * open never calls loadSettings. The advanced page still shows stored values, so it reads them
     * while building its controls.
     */
    private <P extends ConnectionPageAbstract> P open(P page) {
        page.setSite(() -> dataSource);
        page.createControl(shell);
        return page;
    }

    /**
     * Queues what the user does in the modal dialog and the button that closes it, then opens it.
     */
    private <T> T answer(Supplier<T> configure, Consumer<Shell> fill, String closeButton) {
        // This runs once configure.get() opens the modal dialog and spins its event loop. It
        // handles every visible shell except the test's own. The finally closes a dialog that is
        // still open when fill or the button lookup throws, so the modal loop returns instead of
        // waiting forever.
        display.asyncExec(() -> {
            for (Shell dialog : display.getShells()) {
                if (dialog != shell && dialog.isVisible()) {
                    try {
                        fill.accept(dialog);
                        button(dialog, closeButton).notifyListeners(SWT.Selection, new Event());
                    } finally {
                        if (!dialog.isDisposed()) {
                            dialog.close();
                        }
                    }
                }
            }
        });
        return configure.get();
    }

    private static void click(Button button, boolean selected) {
        // In SWT, setSelection fires no event, so Selection is sent by hand to make the page's
        // listeners run.
        button.setSelection(selected);
        button.notifyListeners(SWT.Selection, new Event());
    }

    private static Button button(Composite parent, String text) {
        // Matches the exact label of the first such button and throws NoSuchElementException when
        // none matches.
        return find(parent, Button.class).stream().filter(b -> b.getText().equals(text)).findFirst().orElseThrow();
    }

    /**
     * Searches depth-first, each parent before its children, so indexes follow creation order. A
     * matching Composite is both added and searched.
     */
    private static <T extends Control> List<T> find(Composite parent, Class<T> type) {
        final List<T> found = new ArrayList<>();
        for (Control child : parent.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Composite composite) {
                found.addAll(find(composite, type));
            }
        }
        return found;
    }
}
