package com.dorrora.android.api.rest;

import com.dorrora.android.annotation.Backgroundable;
import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Creates Retrofit interfaces against one base URL and OkHttp client. Interfaces marked
 * {@link Backgroundable} come back wrapped in their Backgroundable&lt;Name&gt; class, so calls
 * subscribe on the io scheduler and deliver on the main thread.
 */
public class RestClient {

    private final Retrofit retrofit;

    /**
     * @param converterFactory null for clients that only move raw bodies
     */
    public RestClient(String baseUrl,
                      Converter.Factory converterFactory,
                      CallAdapter.Factory callAdapterFactory,
                      OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(callAdapterFactory);
        if (converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        retrofit = builder.build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        T service = retrofit.create(api);
        if (!api.isAnnotationPresent(Backgroundable.class)) {
            return service;
        }

        // Example: com.x.ContactApi is wrapped by com.x.BackgroundableContactApi.
        String wrapperClassName = api.getPackage().getName() + ".Backgroundable" + api.getSimpleName();
        try {
            Object wrapper = Class.forName(wrapperClassName).newInstance();
            setField(wrapper, "api", service);
            setField(wrapper, "worker", Schedulers.io());
            setField(wrapper, "notifications", AndroidSchedulers.mainThread());
            return (T) wrapper;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static void setField(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = BaseBackgroundable.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
