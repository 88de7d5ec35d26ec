// Stand-in for Login with Amazon: the scopes of the user's profile.
package com.amazon.identity.auth.device.api.authorization;

public final class ProfileScope implements Scope {
	private static final ProfileScope PROFILE = new ProfileScope();

	private ProfileScope() {
	}

	public static Scope profile() {
		return PROFILE;
	}
}
