package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType
import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader as JsonTokenReader
import com.google.gson.stream.JsonWriter as JsonTokenWriter

/**
 * Reads and writes a BonusDialogType as its integer message type.
 */
class BonusDialogTypeAdapter : TypeAdapter<BonusDialogType>() {

    override fun read(input: JsonTokenReader): BonusDialogType {
        return BonusDialogType.fromType(input.nextInt())
    }

    override fun write(out: JsonTokenWriter, type: BonusDialogType?) {
        // A null type writes a null value, not a message type.
        out.value(type?.messageType)
    }
}
