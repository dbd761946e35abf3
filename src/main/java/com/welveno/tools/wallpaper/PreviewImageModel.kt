/*
 * An immutable preview entry (id, type, url) that can be passed between components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: id, type, url.
 */
package com.welveno.tools.wallpaper

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageModel(val id: Int, val type: Int, val url: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(parcel: Parcel): PreviewImageModel {
            // Reads the fields in the order they were written; the !! throws if the url slot holds
            // null.
            return PreviewImageModel(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreviewImageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewImageModel> = Creator()
    }
}
