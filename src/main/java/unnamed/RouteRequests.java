/*
 * Immutable holder of account details (email, signature, product id, token, name) and a Validity
 * state. The nested Builder collects values through chained setters. build passes the builder to
 * the constructor, which copies each value through Builder's static getters into final fields. A
 * value that was never set stays null in the result.
 */
package unnamed;

public class RouteRequests {
	public final String email;
	public final String signature;
	public final String productId;
	public final String token;
	public final String name;
	public final Validity validity;

	/**
	 * Values are copied at construction, so later setter calls on the same builder do not change
	 * this instance.
	 */
	public RouteRequests(Builder builder) {
		email = Builder.getEmail(builder);
		signature = Builder.getSignature(builder);
		productId = Builder.getProductId(builder);
		token = Builder.getToken(builder);
		name = Builder.getName(builder);
		validity = Builder.getValidity(builder);
	}

	public String getSignature() {
		return signature;
	}

	public Validity getValidity() {
		return validity;
	}

	public String getProductId() {
		return productId;
	}

	public String getEmail() {
		return email;
	}

	public String getToken() {
		return token;
	}

	public String getName() {
		return name;
	}

	/**
	 * Each setter returns the builder for chaining. build can be called more than once, and each
	 * call makes a new RouteRequests from the current values.
	 */
	public static  final class Builder {
		public String email;
		public String signature;
		public String productId;
		public String token;
		public String name;
		public Validity validity;

		public Builder setEmail(String email) {
			this.email = email;
			return this;
		}

		public Builder setSignature(String signature) {
			this.signature = signature;
			return this;
		}

		public Builder setProductId(String productId) {
			this.productId = productId;
			return this;
		}

		public Builder setToken(String token) {
			this.token = token;
			return this;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setValidity(Validity validity) {
			this.validity = validity;
			return this;
		}

        public static String getEmail(Builder builder) {
            return builder.email;
        }

        public static String getSignature(Builder builder) {
            return builder.signature;
        }

        public static String getProductId(Builder builder) {
            return builder.productId;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Validity getValidity(Builder builder) {
            return builder.validity;
        }

        public RouteRequests build() {
			return new RouteRequests(this);
		}
	}

	public enum Validity {
		VALID,
		TRIAL,
		NOT_VALID;

		/**
		 * trial wins over valid: (true, false) and (true, true) both give TRIAL, (false, true)
		 * gives VALID, and (false, false) gives NOT_VALID.
		 */
		public static Validity fromFlags(boolean trial, boolean valid) {
			return trial ? TRIAL : valid ? VALID : NOT_VALID;
		}
	}
}
