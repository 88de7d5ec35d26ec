// Stand-in for Login with Amazon: the answer of a sign-in or a token request.
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {
	private final String accessToken;

	AuthorizeResult(String accessToken) {
		this.accessToken = accessToken;
	}

	/** The session's access token, or null when there is no session. */
	public String getAccessToken() {
		return accessToken;
	}
}
