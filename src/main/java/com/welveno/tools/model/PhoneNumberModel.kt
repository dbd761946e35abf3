package com.welveno.tools.model

/** Answer of getMobileInfo: where a mobile number is registered and its carrier. */
data class PhoneNumberModel(val phone: String, val province: String, val city: String, val carrier: String)
