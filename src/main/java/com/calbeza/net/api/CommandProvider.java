package com.calbeza.net.api;

import com.calbeza.net.cmd.HttpCommand;

/**
 * Hands out a new command for each request.
 */
public final class CommandProvider {

    private CommandProvider() {
    }

    public static ICommand getCmd() {
        return new HttpCommand();
    }
}
