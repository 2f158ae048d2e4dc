/*
 * Asks for a name when a new profile is created, using a name dialog run as a UI task on the
 * active workbench shell, and returns the given profile with that name set.
 */
package com.renritor.db.teradata.ui.config;

import com.renritor.db.teradata.model.TeradataProfile;

import java.util.Map;

import org.jkiss.dbeaver.model.edit.DBECommandContext;
import org.jkiss.dbeaver.model.edit.DBEObjectConfigurator;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.ui.UITask;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.EnterNameDialog;
import org.jkiss.utils.CommonUtils;

/**
 * TeradataProfileConfigurator
 */
public class TeradataProfileConfigurator implements DBEObjectConfigurator<TeradataProfile> {
    @Override
    public TeradataProfile configureObject(DBRProgressMonitor monitor, DBECommandContext commandContext, Object container, TeradataProfile profile, Map<String, Object> options) {
        return new UITask<TeradataProfile>() {
            @Override
            protected TeradataProfile runTask() {
                String profileName = EnterNameDialog.chooseName(
                    UIUtils.getActiveWorkbenchShell(),
                    "New Profile",
                    ""
                );
                // A cancelled dialog or an empty name yields null instead of the profile, and the
                // profile stays unnamed.
                if (CommonUtils.isEmpty(profileName)) {
                    return null;
                }
                // The passed profile object is renamed in place and returned, not copied.
                profile.setName(profileName);
                return profile;
            }
        }.execute();
    }
}
