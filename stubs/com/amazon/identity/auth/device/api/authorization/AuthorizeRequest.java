// Stand-in for Login with Amazon: a sign-in request, made with its Builder.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorizeRequest {
	final RequestContext requestContext;
	final List<Scope> scopes;

	private AuthorizeRequest(Builder builder) {
		requestContext = builder.requestContext;
		scopes = builder.scopes;
	}

	public static class Builder {
		private final RequestContext requestContext;
		private final List<Scope> scopes = new ArrayList<>();

		public Builder(RequestContext requestContext) {
			this.requestContext = requestContext;
		}

		public Builder addScopes(Scope... scopes) {
			this.scopes.addAll(Arrays.asList(scopes));
			return this;
		}

		public AuthorizeRequest build() {
			return new AuthorizeRequest(this);
		}
	}
}
