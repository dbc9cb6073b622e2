package authapi;

/**
 * The host's members-site configuration, handed to the auth module.
 */
public interface MembersConfiguration {
}
