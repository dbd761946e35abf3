/*
 * Both enums write only their ordinal into a Parcel and read it back by indexing values().
 * Reordering the constants therefore changes which constant a written number maps to.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Parcel
import android.os.Parcelable

/** The kinds of DayTabDetailViewPagerActivity: emoji packs and avatars. */
enum class DayTabDetailVPEnum : Parcelable {
    BIAOQINGBAO, TOUXIANG;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        // Android looks up CREATOR as a static field, which @JvmField exposes from the companion.
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayTabDetailVPEnum> {
            // An int outside the range of values() throws on indexing.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<DayTabDetailVPEnum>(size)
        }
    }
}

/** The kinds of CommonTabViewPageActivity and its pages: emoji packs and avatars. */
enum class CommonTabVPEnum : Parcelable {
    BIAOQINGBAO, TOUXIANG;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonTabVPEnum> {
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<CommonTabVPEnum>(size)
        }
    }
}
