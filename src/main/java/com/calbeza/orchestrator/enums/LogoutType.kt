package com.calbeza.orchestrator.enums

/**
 * Why the user is logged out: asked for (STANDARD), the server no longer knows the session
 * (UNAUTHENTICATED), or a session limit ended it (SESSION_LIMIT_REACHED). The server's logout is
 * only called for STANDARD.
 */
enum class LogoutType {
    STANDARD,
    UNAUTHENTICATED,
    SESSION_LIMIT_REACHED
}
