/*
 * Instantiates a class by its fully qualified name through its no-argument constructor. It returns
 * the instance as JsonParsable, or null when the class doesn't implement it.
 */
package com.mobile.newFramework.rest;

import unnamed.JsonParsable;

public class DeserializableFactory {

	public JsonParsable createObject(String qualifiedName) throws IllegalAccessException,
			InstantiationException, ClassNotFoundException {

		JsonParsable jObject = null;

		Class<?> aClass = Class.forName(qualifiedName);
		Object object = aClass.newInstance();

        if( object instanceof JsonParsable )
        {
            jObject = (JsonParsable) object;
		}

		return jObject;
	}
}
