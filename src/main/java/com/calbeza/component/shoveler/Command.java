package com.calbeza.component.shoveler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * A frame received from the shoveler: {"command": "...", "response": {"topic": "...", "ms": "..."}}.
 */
public class Command {

    @SerializedName("command")
    private String command;

    @SerializedName("response")
    private CommandResponse response;

    /**
     * Parses a frame. Text that is not such a frame gives a command without type or response.
     */
    public static Command getCommand(String data) {
        Command parsed = null;
        try {
            parsed = new Gson().fromJson(data, Command.class);
        } catch (JsonParseException e) {
            // not a shoveler frame
        }
        return parsed == null ? new Command() : parsed;
    }

    public CommandType getCommandType() {
        return command == null ? null : CommandType.fromValue(command);
    }

    public CommandResponse getCommandResponse() {
        return response;
    }
}
