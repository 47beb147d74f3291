/*
 * Indexes the compiled classes in one jar file by reflection and merges the result into the shared
 * Registry.classDataCache. listClassNames collects top-level class names from the jar's entries,
 * and indexClasses loads each of them through a class loader over the jar. For each class it
 * records public methods, fields and constructors, the superclass and whether it is an interface,
 * all under the class's binary name. A class that cannot be loaded or inspected is logged and
 * skipped, so one bad class does not stop the rest.
 */
package com.belredex.classindex;

import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class JarClassScanner {

    /**
     * Filled by listClassNames and read by indexClasses; names are appended on every call and the
     * list is never cleared.
     */
    private List<String> classNames = new ArrayList<>();
    private File jarFile;

    public JarClassScanner(File jarFile) {
        this.jarFile = jarFile;
    }

    /**
     * Returns the shared field, so callers see the same list that indexClasses walks; if the jar
     * cannot be opened the error is logged and the list is returned as it stands.
     */
    public List<String> listClassNames() {
        ZipFile zip;
        try {
            zip=new ZipFile(jarFile);
            Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String file = entry.getName();
                // Names containing "$" are skipped, so nested and anonymous classes are never
                // indexed.
                if (file.endsWith(".class") && !file.contains("$")) {
                    // Example: the entry "com/x/Foo.class" becomes the class name "com.x.Foo".
                    String classname = file.replace(".class", "").replace("/", ".");
                    classNames.add(classname);
                }
            }
            zip.close();
        } catch (Exception ex) {
            Log.logException(ex);
        }
        return classNames;
    }

    /**
     * Calls listClassNames itself, so the class name list must not be filled beforehand or entries
     * are walked more than once.
     */
    public void indexClasses() {
        listClassNames();
        Map<String,ClassData> classes=new HashMap<>();
        try {
            URL[] urls = {jarFile.toURI().toURL()};
            // The loader's parent is this class's own loader, so types the jar refers to can also
            // resolve from the application classpath.
            URLClassLoader child = new URLClassLoader(urls, this.getClass().getClassLoader());
            for (String className : classNames) {
                try {
                    ClassData classData=new ClassData();
                    // Passing false loads the class without running its static initializers, so
                    // indexing does not execute jar code at load time.
                    Class c = Class.forName(className, false, child);
                    //Methods
                    Method[] methods = c.getMethods();
                    if(methods!=null){
                        for(Method method:methods){
                            CoreJavaMethod coreJavaMethod=new CoreJavaMethod();
                            coreJavaMethod.setName(method.getName());
                            coreJavaMethod.setReturnType(method.getReturnType().getName());
                            if(method.getParameters()!=null){
                                for(Parameter p:method.getParameters()) {
                                    // Reflection reports parameter names as arg0, arg1 and so on
                                    // unless the class was compiled with parameter metadata.
                                    coreJavaMethod.addParameter(p.getName(),p.getType().getName());
                                }
                            }
                            classData.addMethod(coreJavaMethod);
                        }
                    }
                    //Fields
                    Field[] fields = c.getFields();
                    if(fields!=null){
                        for(Field field:fields){
                            CoreJavaField coreJavaField=new CoreJavaField();
                            coreJavaField.setLineNumber(1);
                            // Access starts as package and is narrowed by checking public, then
                            // private, then protected.
                            Integer mod= AppConstants.ACCESS_PACKAGE;
                            if(Modifier.isPublic(field.getModifiers())){
                                mod=AppConstants.ACCESS_PUBLIC;
                            }
                            else if(Modifier.isPrivate(field.getModifiers())){
                                mod=AppConstants.ACCESS_PRIVATE;
                            }
                            else if(Modifier.isProtected(field.getModifiers())){
                                mod=AppConstants.ACCESS_PROTECTED;
                            }
                            coreJavaField.setModifiers(mod);
                            coreJavaField.setFinal(Modifier.isFinal(field.getModifiers()));
                            coreJavaField.setName(field.getName());
                            coreJavaField.setType(field.getType().getName());
                            coreJavaField.setStatic(Modifier.isStatic(field.getModifiers()));
                            classData.addField(coreJavaField);
                        }
                    }
                    //Constructors
                    Constructor[] constructors = c.getConstructors();
                    if(constructors!=null){
                        for(Constructor constructor:constructors){
                            CoreJavaConstructor coreJavaConstructor = new CoreJavaConstructor();
                            coreJavaConstructor.setName(constructor.getName());
                            Parameter[] parameters = constructor.getParameters();
                            for(Parameter p:parameters) {
                                coreJavaConstructor.addParameter(p.getName(),p.getType().getName());
                            }
                            classData.addConstructor(coreJavaConstructor);
                        }
                    }

                    // Every class gets the jar's own modification time and absolute path, not a
                    // per-entry value.
                    classData.setLastModified(this.jarFile.lastModified());
                    classData.setSourcePath(this.jarFile.getAbsolutePath());
                    // interfaces and java.lang.Object have no superclass
                    if(c.getSuperclass()!=null) {
                        classData.setSuperClass(c.getSuperclass().getName());
                    }
                    if(c.isInterface()){
                        classData.setType(AppConstants.KIND_INTERFACE);
                    }
                    else{
                        classData.setType(AppConstants.KIND_CLASS);
                    }
                    classData.setName(c.getName());
                    // Keyed by binary name, so a later class with the same name replaces an
                    // earlier one.
                    classes.put(c.getName(),classData);
                }
                catch(Throwable e){
                    Log.error("JarScanner1 >> "+e.getMessage());
                }
            }
        } catch (Exception ex) {
            Log.error("JarScanner1 >> "+ex.getMessage());
        }
        // Nothing is merged when no class was indexed; otherwise entries with the same key replace
        // existing ones in the shared cache.
        if(!classes.isEmpty()) {
            Registry.classDataCache.putAll(classes);
        }
    }
}
