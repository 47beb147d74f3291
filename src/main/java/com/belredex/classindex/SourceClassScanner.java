/*
 * Loads class descriptions for every Java source file inside an archive at sourcePath into
 * Registry.classDataCache. A JSON metadata file named after the archive acts as a cache: when it
 * can be read, its map is merged and no scan runs. Otherwise each ".java" entry is parsed with
 * SourceParser, each class found is added to the registry, and the collected map is written back
 * as the metadata file for the next run.
 */
package com.belredex.classindex;

import com.belredex.parse.SourceParser;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SourceClassScanner {

    private String sourcePath;

    public SourceClassScanner(String sourcePath){
        this.sourcePath=sourcePath;
    }

    public void cacheSourceClasses(){
        File f = new File(sourcePath);
        // A path that does not exist is ignored without logging.
        if(f.exists()){
            //First load meta data cache if available
            File metaDataFile=new File(AppConstants.getMetaDataPath()+ File.separator+f.getName()+".json");
            if(metaDataFile.exists()){
                try {
                    String json = new String(Files.readAllBytes(metaDataFile.toPath()));
                    // The type reference lets Jackson build a map of ClassData values rather than
                    // plain maps.
                    Map<String,ClassData> classes=CoreUtils.getObjectMapper().readValue(json, new ClassMapTypeReference());
                    Registry.classDataCache.putAll(classes);
                    // A cache hit ends the work here, so the archive is not opened at all.
                    return;
                }
                catch(Exception ex){
                    Log.logException(ex);
                    //Something went wrong, lets delete metadata file before reindexing
                    FileUtils.deleteRecursively(metaDataFile);
                }
            }
            //Otherwise run deep scan
            try {
                Map<String,ClassData> classes=new HashMap<>();
                ZipFile zip;
                zip=new ZipFile(f);
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String filePath = entry.getName();
                    // Only Java source entries are parsed; other files in the archive are skipped.
                    if (filePath.endsWith(".java")) {
                        try {
                            // The parser gets the entry's path, its stream, the entry's
                            // modification time in milliseconds and the archive's absolute path.
                            SourceParser parser = new SourceParser(filePath, zip.getInputStream(entry),entry.getLastModifiedTime().toMillis(),f.getAbsolutePath());
                            if (parser.parse()) {
                                ClassData classData = parser.getClassData();
                                if(classData!=null) {
                                    // Classes go into the shared cache as they are parsed, so they
                                    // are available even if writing the metadata file later fails.
                                    Registry.classDataCache.put(classData.getFullName(), classData);
                                    classes.put(classData.getFullName(), classData);
                                }
                                else{
                                    Log.error("NoClassFoundException>>JAR-"+f+">>FILE-"+filePath);
                                }
                            }
                        }
                        catch(Exception jdt){
                            Log.error(filePath);
                            Log.logException(jdt);
                        }
                    }
                }
                zip.close();
                // The metadata directory is created if needed before the map is written.
                metaDataFile.getParentFile().mkdirs();
                Files.write(metaDataFile.toPath(), CoreUtils.getObjectMapper().writeValueAsString(classes).getBytes());
            }
            catch(NoSuchFileException ex){
                Log.error("NoSuchFileException >> " + f);
            }
            catch(Exception ex){
                Log.logException(ex);
            }
        }
    }
}
