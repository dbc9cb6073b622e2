package com.calbeza.net.cmd;

/**
 * Runs one request of a command.
 */
public interface NetworkingTask {

    void cancelTask(boolean mayInterrupt);

    void executeTask(String url);
}
