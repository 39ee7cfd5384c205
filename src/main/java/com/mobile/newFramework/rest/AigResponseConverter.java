/*
 * Converts response bodies into model objects and request objects into bodies for the REST layer.
 * fromBody reads the whole body as UTF-8 text, parses it into a JSONObject, asks
 * DeserializableFactory for a new instance of the declared type's class and lets that model fill
 * itself through parseJson. Every failure on this path reaches the caller as a
 * ConversionException.
 */
package com.mobile.newFramework.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

import unnamed.JsonParsable;

/**
 * Turns a JSON body into the declared JsonParsable model, created through DeserializableFactory.
 */
public class AigResponseConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            JSONObject json = new JSONObject(readBody(body));
            // The cast to Class throws ClassCastException for a parameterized or other non-class
            // Type, and the catch below wraps that exception.
            JsonParsable model = new DeserializableFactory().createObject(((Class<?>) type).getName());
            if (model == null) {
                throw new ConversionException(type + " is not JsonParsable");
            }
            // A false from parseJson counts as a failed conversion rather than an empty model.
            if (!model.parseJson(json)) {
                throw new ConversionException("Could not parse " + type);
            }
            return model;
        } catch (IOException | JSONException | ReflectiveOperationException | ClassCastException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        return new TypedString(object.toString());
    }

    private static String readBody(TypedInput body) throws IOException {
        try (InputStream in = body.in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, and try-with-resources closes the
            // stream even when reading fails.
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
