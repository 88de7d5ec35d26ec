// Stand-in for Login with Amazon, a sign-in service that is not rebuilt: an error that it answers.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
	public AuthError(String message) {
		super(message);
	}
}
