package com.dorrora.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit interface that has a Backgroundable&lt;Name&gt; wrapper in the same package.
 * RestClient.create returns that wrapper, so calls subscribe on a worker thread and deliver on
 * the main thread. Kept at runtime because RestClient checks for it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Backgroundable {
}
