/*
 * Carries one download's URL, target path, start time, progress, size and failure, and can be
 * passed between Android components as a Parcelable. Equality and hashing use savePath alone.
 */
package com.melnora.chat.ai.download

import android.os.Parcel
import android.os.Parcelable

/**
 * 下载信息
 */
class DownloadInfo(
    val downloadUrl: String,
    var savePath: String = "",
    var startTime: Long = 0L,
    var percent: Int = -1,
    var size: Long = 0L,
    var exception: Throwable? = null
) : Parcelable {
    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the
         * Parcelable factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadInfo> = object : Parcelable.Creator<DownloadInfo> {
            override fun newArray(size: Int): Array<DownloadInfo?> = arrayOfNulls(size)

            // Reads values in the same order and types that writeToParcel writes them, so any
            // change to one must be mirrored in the other.
            override fun createFromParcel(parcel: Parcel) = DownloadInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as Throwable?
            )
        }
    }

    /**
     * Uses only savePath, matching equals, so a set or map keeps one entry per path even as
     * percent or size change.
     */
    override fun hashCode() = savePath.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != DownloadInfo::class.java) return false
        return savePath == (other as DownloadInfo).savePath
    }

    override fun toString(): String {
        return "DownloadInfo(downloadUrl=$downloadUrl, savePath=$savePath, startTime=$startTime," +
                " percent=$percent, size=$size, exception=$exception)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(downloadUrl)
        out.writeString(savePath)
        out.writeLong(startTime)
        out.writeInt(percent)
        out.writeLong(size)
        // Stores the Throwable through Java serialization; a null exception is written and read
        // back as null.
        out.writeSerializable(exception)
    }
}
