package com.belredex.shortcuts;

import com.belredex.serializable.ClassData;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared caches filled by background workers and read by the UI.
 */
public class Registry {

    // Class metadata by fully qualified name (written from worker threads).
    public static final Map<String, ClassData> classDataCache = new ConcurrentHashMap<>();
    // Files of the current project, filled by CoreUtils.scanFiles.
    public static final CopyOnWriteArrayList<File> scannedFiles = new CopyOnWriteArrayList<>();
    // Pom files waiting for dependency resolution.
    public static final List<File> pendingFiles = new CopyOnWriteArrayList<>();
}
