package com.calbeza.net.api;

/**
 * Hears when a command has finished, and when the user asked to retry it.
 */
public interface ICommandListener {

    void onFinished(ICommand command);

    void retry();
}
