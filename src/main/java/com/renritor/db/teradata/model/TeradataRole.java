package com.renritor.db.teradata.model;

/**
 * TeradataRole
 */
public class TeradataRole {

    /**
     * The role dialog sets this trimmed and keeps OK disabled while it is blank.
     */
    private String name;
    private boolean external;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True for a role that an external directory grants.
     */
    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }
}
