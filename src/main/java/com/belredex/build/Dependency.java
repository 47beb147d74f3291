/*
 * Holds one Maven coordinate parsed from dependency:list and derives file paths for it in the
 * configured local repository, following the group/artifact/version folder layout.
 */
package com.belredex.build;

import com.belredex.shortcuts.CoreUtils;

import java.io.File;

public class Dependency {
    private String groupId;
    private String artifactId;
    private String version;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // Returns full local path to jar file based on groupId/artifactId/version
    public String getJarPath() {
    	return CoreUtils.settings.getMavenRepository() + File.separator
                + groupId.replace(".", File.separator) + File.separator
                + artifactId + File.separator
                + version + File.separator
                + artifactId + "-" + version + ".jar";
    }
    
    /**
     * Uses the same layout as the jar path: groupId org.foo, artifactId bar and version 1.2 give
     * <repo>/org/foo/bar/1.2/bar-1.2-sources.jar. groupId must be set first, as it is
     * dereferenced.
     */
    public String getSourcesJarPath() {
    	return CoreUtils.settings.getMavenRepository() + File.separator
                + groupId.replace(".", File.separator) + File.separator
                + artifactId + File.separator
                + version + File.separator
                + artifactId + "-" + version + "-sources.jar";
    }
    
    /**
     * Points at the .pom beside the jar, e.g. <repo>/org/foo/bar/1.2/bar-1.2.pom.
     */
    public String getPomPath() {
    	return CoreUtils.settings.getMavenRepository() + File.separator
                + groupId.replace(".", File.separator) + File.separator
                + artifactId + File.separator
                + version + File.separator
                + artifactId + "-" + version + ".pom";
    }
}
