package com.belredex.classindex;

import com.belredex.parse.CacheLoader;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;

import java.io.File;

public class MetaReloader 
{
	public void startIndexing()
	{
		startIndexing(true);
	}

	/**
	 * buildJdkIndex is false when MetaDataLoader has just tried to write the JDK index: if that
	 * failed (no JDK home, no src.zip), the project is indexed without it instead of trying again.
	 */
	void startIndexing(boolean buildJdkIndex)
	{
		// SKIPS INDEXING WHILE ANOTHER LOAD IS RUNNING
		if(!CoreUtils.isLoading()) 
		{
			// The cache is cleared only when the load runs, so a skipped reload keeps it.
			Registry.classDataCache.clear();
			CoreUtils.runMetadataTask(new Thread(() ->
			{	
				// CHECKS AND LOAD JDK METADATA
				if(buildJdkIndex && !new File(AppConstants.getJdkJsonPath()).exists()) 
				{
					new MetaDataLoader().startLoading();
				}
				else
				{
					// The loading flag brackets the cache and project loads so overlapping reloads
					// are skipped; it is cleared even when a load fails.
					CoreUtils.setLoading(true);				
					try
					{
						CacheLoader.load();
						
						// LOAD PROJECT META DATA
						ProjectMetaLoader.loadFromProject();
					}
					finally
					{
						CoreUtils.setLoading(false);
					}
				}
			}));
		}
	}
}
