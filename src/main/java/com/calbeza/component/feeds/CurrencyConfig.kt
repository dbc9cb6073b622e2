/*
 * Type aliases name each role a currency-formatting value plays. CurrencyConfig holds these
 * settings as nullable fields bound to JSON keys through Gson's SerializedName and carries them
 * across a Parcel. parse turns them into a CurrencyFormatConfig, filling defaults for any missing
 * value. Writing and reading the Parcel must follow one field order, with each nullable number or
 * flag stored as a presence marker plus a value.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.currency_formatter.CurrencyFormatConfig
import com.google.gson.annotations.SerializedName

typealias CurrencySymbol = String

typealias GroupSeparator = String

typealias GroupThreshold = Int

typealias GroupSeparatorThreshold = Int

typealias DecimalSeparator = String

typealias NumberOfDecimalPlaces = Int

typealias HasSpaceBetweenSymbolAndAmount = Boolean

typealias IsSymbolPrefixed = Boolean

typealias SingleUnitSymbol = String

typealias IsoCurrencyCode = String

/**
 * Every field is nullable, so a key absent from the JSON stays null until parse substitutes a
 * default.
 */
open class CurrencyConfig(
    @SerializedName("symbol")
    var symbol: CurrencySymbol? = null,
    @SerializedName("group_separator")
    var groupSeparator: GroupSeparator? = null,
    @SerializedName("group_separator_threshold")
    var groupSeparatorThreshold: GroupSeparatorThreshold? = null,
    @SerializedName("decimal_separator")
    var decimalSeparator: DecimalSeparator? = null,
    @SerializedName("num_decimal_places")
    var numberOfDecimalPlaces: NumberOfDecimalPlaces? = null,
    @SerializedName("is_symbol_with_space")
    var hasSpaceBetweenSymbolAndAmount: HasSpaceBetweenSymbolAndAmount? = null,
    @SerializedName("is_prefix_symbol")
    var isSymbolPrefixed: IsSymbolPrefixed? = null,
    @SerializedName("single_unit_symbol")
    var singleUnitSymbol: SingleUnitSymbol? = null,
    @SerializedName("group_threshold")
    var groupThreshold: GroupThreshold? = null,
    @SerializedName("currency_code")
    var currencyCode: IsoCurrencyCode? = null
) : BaseFeed(), Parcelable {
    /**
     * for parcelable
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so string fields need no presence flag, unlike the Int and
        // Boolean fields.
        out.writeString(symbol)
        out.writeString(groupSeparator)
        // A null threshold writes a single 0, while a value such as 3 writes 1 then 3, so the
        // reader consumes one or two ints.
        groupSeparatorThreshold?.also {
            out.writeInt(1)
            out.writeInt(it)
        }?:out.writeInt(0)
        out.writeString(decimalSeparator)
        numberOfDecimalPlaces?.also {
            out.writeInt(1)
            out.writeInt(it)
        }?:out.writeInt(0)
        // Booleans are written as a flag plus 1/0, which keeps null, false and true distinct
        // through a round trip.
        hasSpaceBetweenSymbolAndAmount?.also {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        }?:out.writeInt(0)
        isSymbolPrefixed?.also {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        }?:out.writeInt(0)
        out.writeString(singleUnitSymbol)
        groupThreshold?.also {
            out.writeInt(1)
            out.writeInt(it)
        }?:out.writeInt(0)
        // currencyCode is parcelled but not passed on by parse.
        out.writeString(currencyCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Arguments are passed by position in CurrencyFormatConfig's order, which differs from this
     * class's field order (isSymbolPrefixed before the spacing flag, decimal places after
     * singleUnitSymbol). An all-null config yields an empty symbol, "," grouping, "." decimals, no
     * prefix or space, and zero thresholds and places.
     */
    fun parse() = CurrencyFormatConfig(
        symbol?:"",
        groupSeparator?:",",
        groupSeparatorThreshold?:0,
        decimalSeparator?:".",
        isSymbolPrefixed?:false,
        hasSpaceBetweenSymbolAndAmount?:false,
        singleUnitSymbol?:"",
        numberOfDecimalPlaces?:0,
        groupThreshold?:0
    )

    companion object CREATOR : Parcelable.Creator<CurrencyConfig> {
        /**
         * to allow the class to be parcelable
         */
        override fun createFromParcel(parcel: Parcel): CurrencyConfig = CurrencyConfig(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        // Supplies the typed array that Parcelable arrays need, with every slot initially null.
        override fun newArray(size: Int) = arrayOfNulls<CurrencyConfig>(size)
    }
}
