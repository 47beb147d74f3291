/*
 * Answers questions about indexed classes by reading Registry.classDataCache, which is keyed by
 * full class name: their methods, constructors, fields, superclass and kind. A query on a name not
 * in the cache returns an empty list, null or false rather than failing.
 */
package com.belredex.classindex;

import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClassLookup 
{
	/**
	 * Map from simple name to full name, checked before the scan in resolveSimpleName; nothing in
	 * this class adds entries to it.
	 */
	private static Map<String,String> aliases = new HashMap<String, String>();
	
	public static List<CoreJavaMethod> methodsOf(String className)
	{
		List<CoreJavaMethod> methods = new ArrayList<CoreJavaMethod>();
		ClassData data = Registry.classDataCache.get(className);
		
		if(data != null) 
		{
			methods = data.getMethods();
		}
		return methods;
	}


	public static List<CoreJavaConstructor> constructorsOf(String className)
	{
		List<CoreJavaConstructor> constructors = new ArrayList<CoreJavaConstructor>();
		ClassData data = Registry.classDataCache.get(className);
		
		if(data != null) 
		{
			constructors = data.getConstructors();
		}
		return constructors;
	}

	public static String superClassOf(String className)
	{
		ClassData data = Registry.classDataCache.get(className);
		if(data != null) 
		{
			return data.getSuperClass();
		}
		
		return null;
	}

	public static boolean isInterface(String className)
	{
		ClassData data = Registry.classDataCache.get(className);
		if(data != null) 
		{
			return AppConstants.KIND_INTERFACE.equals(data.getType());
		}
		
		return false;
	}
	
	public static List<CoreJavaField> fieldsOf(String className) 
	{
		List<CoreJavaField> fields = new ArrayList<CoreJavaField>();
		ClassData data = Registry.classDataCache.get(className);
		if(data != null) 
		{
			fields = data.getFields();
		}
		return fields;
	}
	
	
	/**
	 * Returns the cache's own key set, so callers iterate over the names indexed at that moment.
	 */
	public static Set<String> allClassNames() 
	{
		return Registry.classDataCache.keySet();
	}
	
	
	/*
	 *  RESOLVE FULLNAME BASED ON SIMPLE NAMES
	 */
	public String resolveSimpleName(String simpleName)
	{
		if(aliases.containsKey(simpleName)) 
		{
			return aliases.get(simpleName);
		}
		
		String res = simpleName;
		
		// Checks every indexed name for one that ends in "." plus the simple name. The loop has no
		// break, so the last match in iteration order wins: "List" can end as any indexed
		// package's List. With no match the simple name is returned unchanged.
		for (String clz : allClassNames()) 
		{
			if(clz.endsWith("."+simpleName))
				res = clz;
		}
		
		return res;
	}

}
