/*
 * Merges a cached JSON file of class data into the shared registry cache when that file exists,
 * and logs any read or parse failure.
 */
package com.belredex.parse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CacheLoader {

	public static void load() {
		try {
			if (new File(com.belredex.shortcuts.AppConstants.getJdkJsonPath()).exists()) {
				String jdkJson = new String(Files.readAllBytes(Paths.get(com.belredex.shortcuts.AppConstants.getJdkJsonPath())));
				// The file's map is fully read before putAll, so a parse failure adds nothing;
				// keys already cached are overwritten.
				com.belredex.shortcuts.Registry.classDataCache.putAll(com.belredex.shortcuts.CoreUtils.getObjectMapper().readValue(jdkJson, new ClassDataMapRef()));
			}
		} catch (Exception e) {
			com.belredex.shortcuts.Log.logException(e);
		}
	}


}
