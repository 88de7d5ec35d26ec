// Stand-in for Login with Amazon: the answer when nobody signs in on the sign-in page.
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {
}
