/*
 * Gives Retrofit Gson-backed converters for request and response types. For each type Retrofit
 * asks about, the factory looks up a Gson TypeAdapter. It wraps the adapter in
 * RequestBodyConverter or ResponseBodyConverter, which turn the body into an object or an object
 * into a body.
 */
package com.welveno.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CustomConverterFactory private constructor(val gson: Gson) : Converter.Factory() {
    companion object {
        fun create(): CustomConverterFactory {
            // Each factory gets a default Gson, so no custom type adapters or naming policies are
            // registered.
            return CustomConverterFactory(Gson())
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody,*>? {
        // This method never returns null, so Retrofit does not consult any later converter factory
        // for any type.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return ResponseBodyConverter(gson,adapter)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return RequestBodyConverter(gson, adapter)
    }


}
