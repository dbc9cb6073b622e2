package com.calbeza.orchestrator.auth.managers;

/**
 * The members service as the auth providers see it (see MembersServiceManagerApi).
 */
public interface MembersServiceManager extends AllowedLoginMethods {
}
