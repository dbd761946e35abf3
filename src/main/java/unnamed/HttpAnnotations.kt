package unnamed

/** Retrofit's request annotations under the names the API interfaces use. */
typealias FieldMap = retrofit2.http.FieldMap
typealias FormUrlEncoded = retrofit2.http.FormUrlEncoded
typealias POST = retrofit2.http.POST
typealias Headers = retrofit2.http.Headers
typealias Encrypt = retrofit2.http.Headers
