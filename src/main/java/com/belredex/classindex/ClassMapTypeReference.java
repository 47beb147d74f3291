/*
 * Captures the generic type HashMap<String, ClassData> so Jackson can read cached class maps.
 */
package com.belredex.classindex;

import com.belredex.serializable.ClassData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

class ClassMapTypeReference extends
        TypeReference<HashMap<String,ClassData>> {
}
