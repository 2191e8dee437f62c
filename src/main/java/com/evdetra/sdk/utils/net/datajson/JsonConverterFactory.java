package com.evdetra.sdk.utils.net.datajson;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回体为json：宽松解析成所需类型
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonReader reader = new JsonReader(value.charStream());
                    reader.setLenient(true);
                    return gson.fromJson(reader, type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
