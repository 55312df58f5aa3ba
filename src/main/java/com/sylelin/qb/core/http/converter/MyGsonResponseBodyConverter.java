/*
 * Reads a Retrofit response body into a value with the given Gson TypeAdapter. It requires the
 * whole JSON document to be consumed and always closes the body.
 */
package com.sylelin.qb.core.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader reader = gson.newJsonReader(body.charStream());
        try {
            T result = adapter.read(reader);
            // Rejects trailing content. For example, a body of {} followed by another {} parses
            // the first object and then throws here.
            if (reader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
            return result;
        } finally {
            // Closes the body on success and on every exception path alike.
            body.close();
        }
    }
}
