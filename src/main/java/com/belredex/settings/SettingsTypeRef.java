/*
 * Jackson TypeReference that captures HashMap<String, ProjectSettings> for loadSettings, and keeps
 * the SettingsStore that created it.
 */
package com.belredex.settings;

import com.belredex.serializable.ProjectSettings;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

class SettingsTypeRef extends TypeReference<HashMap<String, ProjectSettings>> {
    final SettingsStore store;
    SettingsTypeRef(SettingsStore settingsStore) {
        store = settingsStore;
    }
}
