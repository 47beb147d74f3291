package com.belredex.shortcuts;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared constants: the current project, class kind and access codes, supported file types and
 * compiler levels, the editor themes, and the files kept under the user's home folder.
 */
public class AppConstants {

    // Current project root and display name, set when a project is opened.
    public static String selectedPath = "";
    /**
     * Null until a project is opened, while selectedPath starts as an empty string.
     */
    public static String selectedName;

    // Class kinds: class, interface, annotation, enum.
    public static final Integer KIND_CLASS = 1;
    /**
     * These codes are boxed Integers; compare them with equals rather than ==.
     */
    public static final Integer KIND_INTERFACE = 2;
    public static final Integer KIND_ANNOTATION = 3;
    public static final Integer KIND_ENUM = 4;

    // Access levels: public, protected, package, private.
    public static final Integer ACCESS_PUBLIC = 1;
    public static final Integer ACCESS_PROTECTED = 2;
    public static final Integer ACCESS_PACKAGE = 3;
    public static final Integer ACCESS_PRIVATE = 4;

    // Extensions (lower case, no dot) that are opened in the editor and indexed.
    public static final Collection<String> FILE_EXTENSIONS = Collections.unmodifiableList(Arrays.asList(
            "java", "js", "jsx", "ts", "json", "html", "htm", "css", "xml", "txt", "md", "properties",
            "yml", "yaml", "sql", "sh", "gradle"));

    /**
     * The default is the last entry of SUPPORTED_VERSIONS.
     */
    public static final Integer DEFAULT_VERSION = 17;
    public static final List<Integer> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17));

    /**
     * LinkedHashMap keeps insertion order, so themes are listed in the order they are put below.
     */
    private static final Map<String, String> EDITOR_THEMES = new LinkedHashMap<>();

    static {
        EDITOR_THEMES.put("Chrome", "chrome");
        EDITOR_THEMES.put("Clouds", "clouds");
        EDITOR_THEMES.put("Dawn", "dawn");
        EDITOR_THEMES.put("Dreamweaver", "dreamweaver");
        EDITOR_THEMES.put("Eclipse", "eclipse");
        EDITOR_THEMES.put("GitHub", "github");
        EDITOR_THEMES.put("Solarized Light", "solarized_light");
        EDITOR_THEMES.put("TextMate", "textmate");
        EDITOR_THEMES.put("Tomorrow", "tomorrow");
        EDITOR_THEMES.put("XCode", "xcode");
        EDITOR_THEMES.put("Ambiance", "ambiance");
        EDITOR_THEMES.put("Cobalt", "cobalt");
        EDITOR_THEMES.put("Monokai", "monokai");
        EDITOR_THEMES.put("Solarized Dark", "solarized_dark");
        EDITOR_THEMES.put("Terminal", "terminal");
        EDITOR_THEMES.put("Tomorrow Night", "tomorrow_night");
        EDITOR_THEMES.put("Twilight", "twilight");
    }

    /** Folder under the user's home that holds the settings, indexes and class metadata. */
    private static String getDataDirectory() {
        // Example: with user.home /home/u on Unix, the settings file is
        // /home/u/.belredex/settings.json.
        return System.getProperty("user.home") + File.separator + ".belredex";
    }

    public static String getSettingsPath() {
        return getDataDirectory() + File.separator + "settings.json";
    }

    /** Disk index folder of the current project. */
    public static String getIndexDirectory() {
        // Reads CoreUtils.settings, so calling this before CoreUtils.init throws
        // NullPointerException.
        return getIndexDirectoryFor(CoreUtils.settings.getProjectId());
    }

    public static String getIndexDirectoryFor(String projectId) {
        // String concatenation turns a null projectId into a folder named "null".
        return getDataDirectory() + File.separator + "index" + File.separator + projectId;
    }

    public static String getJdkJsonPath() {
        return getDataDirectory() + File.separator + "jdk.json";
    }

    public static String getMetaDataPath() {
        return getDataDirectory() + File.separator + "metadata";
    }

    /** Display name to Ace theme id (used as ace/theme/&lt;id&gt;). */
    public static Map<String, String> getEditorThemes() {
        // The shared map itself is returned, not a copy, so a caller's change affects every later
        // caller.
        return EDITOR_THEMES;
    }
}
