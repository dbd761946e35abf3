/*
 * Answer of a postcode lookup: a list that may be null, of places with postcode and address parts.
 */
package com.welveno.tools.model

class ZipCodeModel(val list: List<Place>?) {
    class Place(val postNumber: String, val province: String, val city: String, val district: String, val address: String)
}
