package com.calbeza.component.shoveler;

import com.google.gson.annotations.SerializedName;

/**
 * The response part of a shoveler frame: the topic and its message ("true"/"false" for a
 * subscription reply, the payload for published data).
 */
public class CommandResponse {

    @SerializedName("topic")
    private String topic;

    @SerializedName("ms")
    private String ms;

    public String getTopic() {
        return topic;
    }

    public String getMs() {
        return ms;
    }
}
