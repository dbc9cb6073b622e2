package com.calbeza.component.interfaces;

/**
 * A subscription to one shoveler topic: the topic and who gets its data.
 */
public class ShovelerPlugin {

    private final String topic;
    private final ShovelerDataListener listener;

    public ShovelerPlugin(String topic, ShovelerDataListener listener) {
        this.topic = topic;
        this.listener = listener;
    }

    public String getTopic() {
        return topic;
    }

    public void sendData(String topic, String data) {
        listener.sendData(topic, data);
    }
}
