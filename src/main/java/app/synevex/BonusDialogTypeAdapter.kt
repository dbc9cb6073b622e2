/*
 * Maps a BonusDialogType to and from its integer messageType in Gson JSON, so bonus message data
 * can carry the dialog type as a number.
 */
package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType
import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a BonusDialogType as its integer message type.
 */
class BonusDialogTypeAdapter : TypeAdapter<BonusDialogType>() {

    override fun read(input: JsonReader): BonusDialogType {
        // The next token must be a number.
        return BonusDialogType.fromType(input.nextInt())
    }

    override fun write(out: JsonWriter, type: BonusDialogType?) {
        out.value(type?.messageType)
    }
}
