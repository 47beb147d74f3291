/*
 * Gives Jackson the full generic target type, a HashMap of String to ClassData.
 */
package com.belredex.parse;

import com.belredex.serializable.ClassData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

class ClassDataMapRef extends TypeReference<HashMap<String, ClassData>> {}
