/*
 * Parses a Retrofit response body with the given Gson TypeAdapter after reading all of it into a
 * string. The body and the reader are closed even when parsing throws.
 */
package com.welveno.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader

class ResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
	Converter<ResponseBody, T> {
	override fun convert(value: ResponseBody): T {
		val responseStr = value.string()
		val jsonReader = gson.newJsonReader(StringReader(responseStr))
		try {
			return adapter.read(jsonReader)
		} finally {
			value.close()
			jsonReader.close()
		}
	}
}
