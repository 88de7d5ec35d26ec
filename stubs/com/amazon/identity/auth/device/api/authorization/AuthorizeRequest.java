// Stand-in for Login with Amazon: a sign-in request, made with its Builder.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

public class AuthorizeRequest {
	final RequestContext requestContext;

	private AuthorizeRequest(Builder builder) {
		requestContext = builder.requestContext;
	}

	public static class Builder {
		private final RequestContext requestContext;

		public Builder(RequestContext requestContext) {
			this.requestContext = requestContext;
		}

		/**
		 * This stub ignores the scopes, unlike Login with Amazon, whose builder adds them to the
		 * request.
		 */
		public Builder addScopes(Scope... scopes) {
			return this;
		}

		public AuthorizeRequest build() {
			return new AuthorizeRequest(this);
		}
	}
}
