/*
 * Holds immutable connection settings for a client and turns them into a base URL and a map of
 * query parameters. Values are gathered in the mutable Builder, whose defaults supply the host,
 * both ports, secure mode and the client UUID, and build() copies them into public final fields.
 * toQueryMap walks the Param enum, where each constant knows its query key, whether it is
 * mandatory and how to read its value from an instance. equals and hashCode cover the same
 * fourteen fields.
 */
package pl.galnovex.cb.client;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ClientParams {

	public final String ownerId;
	public final String mapCloudId;
	public final String mapCloudEmail;
	public final String host;
	public final int altPort;
	public final int port;
	public final boolean secure;
	public final String licence;
	public final String token;
	public final String os;
	public final String cpu;
	public final String client;
	public final String clientUuid;
	public final String addressVariant;

	/**
	 * The argument order differs from the field order, with licence coming before host and the
	 * ports, and build() passes its values in exactly this order.
	 */
	public ClientParams(String ownerId, String mapCloudId, String mapCloudEmail,
						 final String licence, String host, int altPort, int port,
						 boolean secure, String token, String os, String cpu, String client,
			 String clientUuid, String addressVariant)
	{
		this.ownerId = ownerId;
		this.mapCloudId = mapCloudId;
		this.mapCloudEmail = mapCloudEmail;
		this.host = host;
		this.altPort = altPort;
		this.port = port;
		this.secure = secure;
		this.licence = licence;
		this.token = token;
		this.os = os;
		this.cpu = cpu;
		this.client = client;
		this.clientUuid = clientUuid;
		this.addressVariant = addressVariant;
	}

	/**
	 * Only ownerId is fixed when the builder is created. The other fields are public and can be
	 * assigned directly or through setters that return this for chaining. Direct assignment is how
	 * port, secure and mapCloudEmail get set, since they have no setter here.
	 */
	public static class Builder {
		public final String ownerId;
		/**
		 * Generated once when the class is initialised, so every builder in the same class loader
		 * that keeps the default ends up with the same client UUID.
		 */
		public static final String defaultUuid = UUID.randomUUID().toString();

		public String mapCloudId;
		public String mapCloudEmail;
		public String host = "cb.navigation.example";
		public int altPort = 52171;
		public int port = 52171;
		public String licence;
		public String token;
		public String os;
		public String cpu;
		public String client;
		public String clientUuid = defaultUuid;
		public String addressVariant;
		public boolean secure = true;

		public Builder(String ownerId) {
			this.ownerId = ownerId;
		}

		public String getOwnerId() {
			return ownerId;
		}

		public static Builder create(String ownerId) {
			return new Builder(ownerId);
		}

		/**
		 * Copies the builder's current values, so later changes to the builder do not affect the
		 * returned instance, and one builder can produce several instances.
		 */
		public ClientParams build() {
			return new ClientParams(ownerId, mapCloudId, mapCloudEmail, licence, host, altPort,
					port, secure, token, os, cpu, client, clientUuid, addressVariant);
		}

		public Builder setCpu(String cpu) {
			this.cpu = cpu;
			return this;
		}

		public Builder setToken(String token) {
			this.token = token;
			return this;
		}

		public Builder setLicence(final String licence) {
			this.licence = licence;
			return this;
		}

		public Builder setHost(String host) {
			this.host = host;
			return this;
		}

		public Builder setOs(String os) {
			this.os = os;
			return this;
		}

		public Builder setAddressVariant(final String addressVariant) {
			this.addressVariant = addressVariant;
			return this;
		}

		public Builder setClientUuid(String clientUuid) {
			this.clientUuid = clientUuid;
			return this;
		}

		public Builder setMapCloudId(final String mapCloudId) {
			this.mapCloudId = mapCloudId;
			return this;
		}

		public Builder setClient(final String client) {
			this.client = client;
			return this;
		}

		public Builder setAltPort(final int altPort) {
			this.altPort = altPort;
			return this;
		}
	}

	public String getCpu() {
		return cpu;
	}

	public int getPort() {
		return port;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getOs() {
		return os;
	}

	/**
	 * Walks Param in declaration order, and the ImmutableMap keeps that insertion order. A null
	 * value is skipped for optional params and raises IllegalArgumentException for mandatory ones,
	 * while empty strings are kept. With only builder defaults the result is {lv=3,
	 * cliid=defaultUuid}, since PROTOCOL_LEVEL is constant and the other optional values are null.
	 */
	public Map<String, String> toQueryMap() {
		ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
		for (Param param : Param.values()) {
			final String value = param.valueFrom(this);
			if (value != null) {
				builder.put(param.getQuery(), value);
			} else if (param.isMandatory()) {
				// Only CLIENT_UUID can reach this, when clientUuid was set to null, because
				// PROTOCOL_LEVEL never returns null.
				throw new IllegalArgumentException("Mandatory param " + param.name() + " is null");
			}
		}
		return builder.build();
	}

	public String baseUrl() {
		return (secure ? "https" : "http") + "://" + this.host + ":" + this.port;
	}

	public String getAddressVariant() {
		return addressVariant;
	}

	/**
	 * Compares all fourteen fields, the same set that hashCode hashes, so equal instances hash
	 * equally. Objects.equal treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ClientParams that = (ClientParams) o;

		return (getAltPort() == that.getAltPort())
				&& (getPort() == that.getPort())
				&& (isSecure() == that.isSecure())
				&& Objects.equal(getHost(), that.getHost())
				&& Objects.equal(getOwnerId(), that.getOwnerId())
				&& Objects.equal(getMapCloudId(), that.getMapCloudId())
				&& Objects.equal(getMapCloudEmail(), that.getMapCloudEmail())
				&& Objects.equal(getLicence(), that.getLicence())
				&& Objects.equal(getToken(), that.getToken())
				&& Objects.equal(getOs(), that.getOs())
				&& Objects.equal(getCpu(), that.getCpu())
				&& Objects.equal(getClient(), that.getClient())
				&& Objects.equal(getClientUuid(), that.getClientUuid())
				&& Objects.equal(getAddressVariant(), that.getAddressVariant());
	}

	public boolean isSecure() {
		return secure;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(
				getHost(),
				getAltPort(),
				getPort(),
				isSecure(),
				getOwnerId(),
				getMapCloudId(),
				getMapCloudEmail(),
				getLicence(),
				getToken(),
				getOs(),
				getCpu(),
				getClient(),
				getClientUuid(),
				getAddressVariant()
		);
	}

	public String getMapCloudId() {
		return mapCloudId;
	}

	public int getAltPort() {
		return altPort;
	}

	public String getClient() {
		return client;
	}

	public String getHost() {
		return host;
	}

	public String getToken() {
		return token;
	}

	public String getMapCloudEmail() {
		return mapCloudEmail;
	}

	public String getLicence() {
		return licence;
	}

	public String getClientUuid() {
		return clientUuid;
	}

	/**
	 * Each constant pairs a query key with a mandatory flag and overrides valueFrom to read its
	 * value. toQueryMap relies on the keys being distinct, because ImmutableMap.Builder rejects
	 * duplicate keys when it builds.
	 */
	public enum Param {
		MAP_CLOUD_ID ("mcid", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getMapCloudId();
			}

		},
		MAP_CLOUD_EMAIL ("mcem", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getMapCloudEmail();
			}
		},
		LICENCE("lic", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getLicence();
			}

		},
		/**
		 * Always sends the constant level 3, whatever the instance holds, so this key is never
		 * absent from the query map.
		 */
		PROTOCOL_LEVEL ("lv", true) {
			@Override public String valueFrom(ClientParams clientParams) {
				return Integer.toString(3);
			}
		},
		TOKEN ("t", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getToken();
			}
		},
		OS ("os", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getOs();
			}
		},
		CPU ("cpu", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getCpu();
			}
		},
		CLIENT ("cli", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getClient();
			}
		},
		CLIENT_UUID ("cliid", true) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getClientUuid();
			}
		},
		ADDRESS_VARIANT ("av", false) {
			@Override public String valueFrom(ClientParams clientParams) {
				return clientParams.getAddressVariant();
			}
		};

		public final String query;
		public final boolean mandatory;

		Param(String query, boolean mandatory) {
			this.query = query;
			this.mandatory = mandatory;
		}

		public boolean isMandatory() {
			return this.mandatory;
		}

		/**
		 * Extract query parameter value from <code>ClientParams</code>.
		 *
		 * @param clientParams
		 * @return value of the query parameter or <code>null</code> if
		 * corresponding client parameter is not defined.
		 */
		public abstract String valueFrom(ClientParams clientParams);

		public String getQuery() {
			return query;
		}
	}

	@Override
	public String toString() {
		return String.format(
				Locale.US,
				"%s[%s:%d]",
				ClientParams.class.getSimpleName(),
				baseUrl(),
				altPort
		);
	}
}
