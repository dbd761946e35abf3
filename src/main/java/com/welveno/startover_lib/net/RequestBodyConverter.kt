/*
 * Serializes a Retrofit request object to JSON with the given Gson TypeAdapter. The JSON is
 * written as UTF-8 into an in-memory Okio buffer, and those bytes become a request body with a
 * JSON media type.
 */
package com.welveno.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class RequestBodyConverter<T>(private val gson: Gson, val adapter: TypeAdapter<T>) :
	Converter<T, RequestBody> {
	companion object {
		private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
		private val UTF_8 = Charset.forName("UTF-8")
	}

	override fun convert(value: T): RequestBody {
		val buffer = Buffer()
		val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
		val jsonWriter = gson.newJsonWriter(writer)
		adapter.write(jsonWriter, value)
		// Closing flushes the JsonWriter and the OutputStreamWriter beneath it; read the buffer
		// before closing and buffered characters could be missing from the body.
		jsonWriter.close()
		return buffer.readByteString().toRequestBody(MEDIA_TYPE)
	}
}
