package unnamed

/** Gson's field name annotation under the name the models use. */
typealias JsonField = com.google.gson.annotations.SerializedName
