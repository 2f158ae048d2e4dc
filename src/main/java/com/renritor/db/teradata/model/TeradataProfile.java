/*
 * Mutable holder for a profile's name, which stays null until it is set.
 */
package com.renritor.db.teradata.model;

/**
 * TeradataProfile
 */
public class TeradataProfile {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
