// Stand-in for Login with Amazon, a sign-in service that is not rebuilt. It acts as the service does
// for one device: it holds a session or none. authorize stands for Amazon's sign-in page, where the
// account that signInAccount sets signs in; with none set, nobody does and the sign-in is cancelled.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

import java.util.UUID;

public final class AuthorizationManager {
	private static User account;
	static User sessionUser;
	private static String accessToken;

	private AuthorizationManager() {
	}

	/** Sets the account that a person signs in with on the sign-in page; a null name means nobody signs in. */
	public static void signInAccount(String userName, String email) {
		account = userName == null ? null : new User(userName, email);
	}

	/** Answers success with the session's access token, or with no token when there is no session. */
	public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
		listener.onSuccess(new AuthorizeResult(accessToken));
	}

	public static void authorize(AuthorizeRequest request) {
		AuthorizeListener listener = request.requestContext.getListener();
		if (account == null) {
			listener.onCancel(new AuthCancellation());
			return;
		}
		sessionUser = account;
		accessToken = UUID.randomUUID().toString();
		listener.onSuccess(new AuthorizeResult(accessToken));
	}

	/** Ends the session. */
	public static void signOut(Context context, Listener<Void, AuthError> listener) {
		sessionUser = null;
		accessToken = null;
		listener.onSuccess(null);
	}
}
