package com.calbeza.component.shoveler;

/**
 * The commands of the shoveler protocol, by their name on the wire.
 */
public enum CommandType {
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe"),
    PUBLISH("publish"),
    KILL("kill");

    private final String value;

    CommandType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The type named on the wire, or null for a name the protocol does not have.
     */
    public static CommandType fromValue(String value) {
        for (CommandType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
