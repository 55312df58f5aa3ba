/*
 * Serializes a value to a JSON request body. The adapter writes the value through a
 * Gson-configured JsonWriter into an okio Buffer, encoded as UTF-8. The buffered bytes then become
 * an application/json RequestBody.
 */
package com.sylelin.qb.core.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The stream writer buffers its own bytes. They reach the Buffer only when it is flushed,
        // which happens when jsonWriter.close() closes the wrapped writer.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);

        // Using gson.newJsonWriter applies the Gson instance's writer settings, rather than those
        // of a bare JsonWriter.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();

        // readByteString drains the Buffer, so the body holds exactly the bytes written above.
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
