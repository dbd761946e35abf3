package com.welveno.tools.model

/** A page of memes or avatars of one class. */
class MemeModel(val records: List<Record?>) {
    /**
     * Entries of records may be null, so readers check each one.
     */
    class Record(val id: Int, val url: String)
}

/** The meme and avatar classes, one tab each. */
class MemeClassModel(val records: List<Record>) {
    class Record(val id: Int, val name: String)
}
