/*
 * Holds a project's display name and folder path; Lombok @Data adds accessors and equality, and
 * toString gives "name (path)" for the list.
 */
package com.belredex.about;

import lombok.Data;

@Data
public class ProjectEntry {
    private String name;
    private String path;

    public ProjectEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }
    
    @Override
    public String toString() {
        return name + " (" + path + ")";
    }
}
