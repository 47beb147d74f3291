/*
 * Asks Maven about the open project and turns its answers into compiler inputs. Each classpath or
 * source-jar request runs mvn dependency:list in the selected project folder. It parses the output
 * into Dependency objects, swaps them into the shared list and maps each one to a path in the
 * local repository. getMavenVersion separately runs mvn -version and returns its key/value lines
 * as a map.
 */
package com.belredex.build;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Dependencies {
	private Dependencies() {	
	}
	
    /**
     * Replaced whole by each load and never changed after, so a compile and a project load
     * running at once each read one complete list.
     */
    private static volatile List<Dependency> dependencies = new ArrayList<>();
    
    /**
     * If Maven fails to start or is interrupted, the previous list stays, since the new list is
     * published only after the process ends.
     */
    private static void loadDependencyList() {
		List<Dependency> loaded = new ArrayList<>();
		try {
			ProcessBuilder pb = new ProcessBuilder(
					CoreUtils.settings.getMavenBinPath()+"mvn","dependency:list"
					);
			pb.directory(new File(AppConstants.selectedPath));
			Process p=pb.start();
			BufferedReader reader=new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line=null;
			while ((line=reader.readLine())!=null) {
			    String[] parts = line.split(":");
				// A line such as "[INFO]    org.foo:bar:jar:1.2:compile" splits into five parts;
				// the group is the text after the last space of the first part, and packaging and
				// scope are ignored.
				if (parts.length == 5) {
			        Dependency dependency=new Dependency();
			        dependency.setGroupId(parts[0].substring(parts[0].lastIndexOf(" ")+1,parts[0].length())); //groupId 
			        dependency.setArtifactId(parts[1]); 
			        dependency.setVersion(parts[3]);
			        loaded.add(dependency);
			    }
			}
			reader.close();
			p.waitFor();
			dependencies = loaded;
		} catch (Exception e) {
			Log.logException(e);
		}

    }
    
    private static void downloadSources() {
		try {
			ProcessBuilder pb = new ProcessBuilder(
					CoreUtils.settings.getMavenBinPath()+"mvn","dependency:sources"
					);
			pb.directory(new File(AppConstants.selectedPath));
			Process p=pb.start();
			BufferedReader reader=new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line=null;
			while ((line=reader.readLine())!=null); // Just flux of line, need to be read

			p.waitFor();
		}  catch (Exception e) {
			Log.logException(e);
		}
    }

    /**
     * Reloads the list on every call and keeps only jars present on disk; the set drops duplicates
     * but loses Maven's order. Non-Maven projects get a lone path separator.
     */
    public static String buildClasspath() {
		if (CoreUtils.settings.isMavenProject()) {
			Set<String> classpathEntries = new HashSet<>();
			loadDependencyList();

			for (Dependency dep: dependencies) {
				String jarPath = dep.getJarPath();
				if (new File(jarPath).exists()) {
					classpathEntries.add(jarPath);
				}
			}

			return String.join(File.pathSeparator, classpathEntries);
		} else {
			return File.pathSeparator;
		}
    }
    
    /**
     * Sources are downloaded before the list is read; the returned paths are not checked for
     * existence.
     */
    public static List<String> getSourceJarPaths(){
    	List<String> list=new ArrayList<>();
    	downloadSources();
    	loadDependencyList();
    	for (Dependency dep: dependencies) {
    		list.add(dep.getSourcesJarPath());
    	}    	
    	return list;
    }

    public static Map<String,String> getMavenVersion() {
    	Map<String,String> info=new HashMap<>();
        try {
            // Runs plain mvn found through the PATH, not the configured Maven bin folder.
            ProcessBuilder builder = new ProcessBuilder("mvn", "-version");
            Process process = builder.start();

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // A line with a colon maps its text before the first colon, upper-cased with spaces as
            // underscores, to the text up to the second colon: "Maven home: /opt/mvn" gives
            // MAVEN_HOME=/opt/mvn.
            while ((line = reader.readLine()) != null) {
                if (line.contains(":"))
                	info.put(line.split(":")[0].trim().toUpperCase().replace(" ","_"),line.split(":")[1].trim());
                // Newer Maven prints no "Java home:" line; the JDK home is the "runtime:" part.
                if (line.contains("runtime:") && !info.containsKey("JAVA_HOME"))
                	info.put("JAVA_HOME",line.substring(line.indexOf("runtime:")+"runtime:".length()).trim());
            }

            process.waitFor();

        } catch (Exception e) {
			Log.logException(e);
        }
        return info;
    }
}
