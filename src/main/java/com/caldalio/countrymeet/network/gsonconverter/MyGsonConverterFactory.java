/*
 * Plugs into Retrofit as a converter factory holding one Gson instance. For each body type,
 * Retrofit asks for a converter; both directions build a TypeAdapter from that exact Type and wrap
 * it in the package's request or response converter.
 */
package com.caldalio.countrymeet.network.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 说明：GSON转换工厂，返回体经 MyGsonResponseBodyConverter 校验返回码
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    public static MyGsonConverterFactory create() {
        // The no-argument form uses a default Gson, with no custom adapters or naming policy.
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        // A null Gson is rejected at once, rather than failing on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new MyGsonConverterFactory(gson);
    }

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, so a body such as BaseResponseDataBean<Foo>
        // gets an adapter that also parses its data as Foo.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonRequestBodyConverter<>(gson, adapter);
    }
}
