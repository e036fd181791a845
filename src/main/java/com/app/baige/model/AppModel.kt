/*
 * Holds an app entry whose eleven nullable fields map to JSON keys through Gson @SerializedName,
 * and implements Parcelable so it can be passed in Android Bundles and Intents. A Parcel is read
 * back in sequence without field names, so writeToParcel and createFromParcel must handle fields
 * in the same order, and adding or reordering a field means changing both. Only time is mutable.
 */
package com.app.baige.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppModel(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("t") val t: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name_all") val nameAll: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("time") var time: String? = null,
    @SerializedName("duan") val duan: String? = null,
    @SerializedName("p_ico") val pIco: Int? = null,
    @SerializedName("ico") val ico: String? = null,
    @SerializedName("labelText") val labelText: String? = null,
    @SerializedName("labelColor") val labelColor: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(icon)
            // nullable ints are written as a presence flag followed by the value
            if (t == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(t)
            }
            writeString(id)
            writeString(nameAll)
            writeString(size)
            writeString(time)
            writeString(duan)
            if (pIco == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pIco)
            }
            writeString(ico)
            writeString(labelText)
            writeString(labelColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppModel> {

        /**
         * Kotlin evaluates arguments left to right, so each nullable int reads its flag first and
         * reads a value only when the flag is nonzero; for example, t = 5 is written as 1, 5 and
         * reads back as 5, while a null is written as a single 0.
         */
        override fun createFromParcel(parcel: Parcel): AppModel = parcel.run {
            AppModel(
                readString(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<AppModel?> {
            return arrayOfNulls(size)
        }


    }

}
