// Stand-in for Login with Amazon: the signed-in user's profile.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class User {
	private final String userName;
	private final String userEmail;

	User(String userName, String userEmail) {
		this.userName = userName;
		this.userEmail = userEmail;
	}

	/** Answers the session's user, or an error when there is no session. */
	public static void fetch(Context context, Listener<User, AuthError> listener) {
		User user = AuthorizationManager.sessionUser;
		if (user == null) {
			listener.onError(new AuthError("No user is signed in"));
		} else {
			listener.onSuccess(user);
		}
	}

	public String getUserName() {
		return userName;
	}

	public String getUserEmail() {
		return userEmail;
	}
}
