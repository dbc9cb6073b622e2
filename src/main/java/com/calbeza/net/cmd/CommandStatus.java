package com.calbeza.net.cmd;

/**
 * How a command ended: success with a body, success without content (204), or failure.
 */
public enum CommandStatus {
    kSuccess,
    kSuccessNoContent,
    kFailure
}
