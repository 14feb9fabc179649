package unnamed;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.CacheControl;

/**
 * Given a request and cached response, this figures out whether to use the network, the cache, or
 * both.
 *
 * <p>Selecting a cache strategy may add conditions to the request (like the "If-Modified-Since"
 * header for conditional GETs) or warnings to the cached response (if the cached data is
 * potentially stale).
 */
public final class CacheStrategy
{
	public final HttpRequest3 networkRequest;
	public final Response cacheResponse;

	public CacheStrategy(
		HttpRequest3 networkRequest,
		Response cacheResponse)
	{
		this.networkRequest = networkRequest;
		this.cacheResponse = cacheResponse;
	}

	public static final Factory
		FACTORY = new Factory(null);
	public static final class Factory
	{
		public Factory(DefaultConstructorMarker marker)
		{
			this();
		}

		public Factory() {}

		/** Whether {@code response} may be stored and reused for {@code request}. */
		public final boolean isCacheable(
			Response response,
			HttpRequest3 request)
		{
			Intrinsics.checkNotNullParameter(response, "response");
			Intrinsics.checkNotNullParameter(request, "request");
			// Listed codes may be cached by default. 302 and 307 need Expires, max-age, public or
			// private. Every other code is never cached.
			switch (response.code())
			{
				case 200 :
				case 410 :
				case 414 :
				case 501 :
				case 203 :
				case 204 :
				case 308 :
				case 404 :
				case 405 :
				case 300 :
				case 301 :
					{
						break;
					}
				case 302 :
				case 307 :
					{
						if ((Response.header(response, "Expires", null, 2, null) ==
								null)
							&& (response.cacheControl().maxAgeSeconds() ==
								-1) &&
							!response.cacheControl().isPublic() &&
								!response.cacheControl().isPrivate())
						{
							return false;
						}
						break;
					}
				default :
					{
						return false;
					}
			}
			// no-store on either the response or the request forbids caching, even for the codes
			// above.
			return !response.cacheControl().noStore() &&
				!request.cacheControl().noStore();
		}
	}

	/** The request to send on the network, or null if this call doesn't use the network. */
	public final HttpRequest3 getNetworkRequest()
	{
		return networkRequest;
	}

	/** The cached response to return or validate; or null if this call doesn't use a cache. */
	public final Response getCacheResponse()
	{
		return cacheResponse;
	}

	public static final class Builder
	{
		public final long nowMillis;
		public final HttpRequest3 request;
		public final Response cacheResponse;
		public long sentRequestMillis;
		public long receivedResponseMillis;
		public String etag;
		public int ageSeconds;
		public Date expires;
		public Date lastModified;
		public Date servedDate;
		public String lastModifiedString;
		public String servedDateString;
		public Builder(
			long nowMillis,
			HttpRequest3 request,
			Response cacheResponse)
		{
			super();
			Intrinsics.checkNotNullParameter(request, "request");
			this.nowMillis = nowMillis;
			this.request = request;
			this.cacheResponse = cacheResponse;
			// -1 marks an absent Age header; an unparseable Age value also gives -1.
			this.ageSeconds = -1;
			if (cacheResponse != null)
			{
				this.sentRequestMillis = cacheResponse.
					getSentRequestAtMillis();
				this.receivedResponseMillis = cacheResponse.
					getReceivedResponseAtMillis();
				final Headers headers = cacheResponse.getHeaders();
				int index = 0;
				final int size = headers.size();
				// When a header repeats, the last occurrence wins because each match overwrites
				// the field.
				while (index < size)
				{
					final String fieldName = headers.getName(index);
					final String value = headers.getValue(index);
					if (StringUtils.equalsIgnoreCase(fieldName, "Date", true))
					{
						this.servedDate = HttpDate.parse(value);
						this.servedDateString = value;
					}
					else
					{
						if (StringUtils.equalsIgnoreCase(fieldName, "Expires", true))
						{
							this.expires = HttpDate.parse(value);
						}
						else
						{
							if (StringUtils.equalsIgnoreCase
							(fieldName, "Last-Modified", true))
							{
								this.lastModified = HttpDate
									.parse(value);
								this.lastModifiedString = value;
							}
							else
							{
								if (StringUtils.equalsIgnoreCase
								(fieldName, "ETag", true))
								{
									this.etag = value;
								}
								else
								{
									if (StringUtils.
										equalsIgnoreCase
									(fieldName, "Age", true))
									{
										this.ageSeconds =
											ByteUtils
											.parseIntOrDefault
												(value, -1);
									}
								}
							}
						}
					}
					++index;
				}
			}
		}

		/**
		 * Returns true if computeFreshnessLifetime used a heuristic. If we used a heuristic to serve a
		 * cached response older than 24 hours, we are required to attach a warning.
		 */
		public final boolean isHeuristicCandidate()
		{
			Intrinsics.checkNotNull(this.cacheResponse);
			return this.cacheResponse.cacheControl().maxAgeSeconds() ==
				-1 &&
				this.expires == null;
		}

		/**
		 * Returns the number of milliseconds that the response was fresh for, starting from the served
		 * date.
		 */
		public final long computeFreshnessLifetime()
		{
			long servedMillis;
			long freshnessLifetime;
			Intrinsics.checkNotNull(this.cacheResponse);
			final CacheControl responseCaching = this.cacheResponse.cacheControl();
			// max-age beats Expires, which beats the Last-Modified heuristic.
			if (responseCaching.maxAgeSeconds() != -1)
			{
				return TimeUnit.SECONDS.toMillis(responseCaching.
					maxAgeSeconds());
			}
			if (this.expires != null)
			{
				if (this.servedDate != null)
				{
					servedMillis = this.servedDate.getTime();
				}
				else
				{
					servedMillis = this.receivedResponseMillis;
				}
				// Expires is measured from the served date, or from the receive time when Date is
				// missing. A past Expires gives 0, not a negative lifetime.
				freshnessLifetime = this.expires.getTime() -
					servedMillis;
				return freshnessLifetime > 0 ? freshnessLifetime : 0L;
			}
			else
			{
				// The heuristic applies only to URLs without a query and allows a tenth of the
				// time since last modification. A response served 10 days after Last-Modified
				// stays fresh for 1 day.
				if (this.lastModified != null && this.cacheResponse.getRequest().
					url().query() == null)
				{
					if (this.servedDate != null)
					{
						servedMillis = this.servedDate.getTime();
					}
					else
					{
						servedMillis = this.sentRequestMillis;
					}
					final Date date2 = this.lastModified;
					Intrinsics.checkNotNull(date2);
					freshnessLifetime = servedMillis -
						date2.getTime();
					return freshnessLifetime > 0 ? (freshnessLifetime / 10) : 0L;
				}
				return 0L;
			}
		}

		/**
		 * Returns the current age of the response, in milliseconds.
		 */
		public final long computeAge()
		{
			long apparentReceivedAge;
			if (this.servedDate != null)
			{
				// A Date later than receipt would give a negative apparent age, so it is clamped
				// to 0.
				apparentReceivedAge = Math.max(0,
					this.receivedResponseMillis -
						this.servedDate.getTime());
			}
			else
			{
				apparentReceivedAge = 0;
			}
			long receivedAge;
			if (this.ageSeconds != -1)
			{
				receivedAge = Math.max(apparentReceivedAge,
					TimeUnit.SECONDS.toMillis(this.ageSeconds));
			}
			else
			{
				receivedAge = apparentReceivedAge;
			}
			final long responseDuration = this.receivedResponseMillis -
				this.sentRequestMillis;
			final long residentDuration = this.nowMillis -
				this.receivedResponseMillis;
			// Example: Age 60 s, a request taking 2 s and 100 s spent in cache give 162 s,
			// assuming the apparent age is under 60 s.
			return receivedAge +
				Math.max(0, responseDuration) +
				Math.max(0,
					residentDuration);
		}

		/**
		 * Returns a strategy to satisfy {@code request} using {@code cacheResponse}.
		 */
		public final CacheStrategy build()
		{
			final CacheStrategy strategy = getCandidate();

			// only-if-cached forbids the network, so a strategy that needs it becomes one with
			// neither a request nor a cached response.
			if (strategy.getNetworkRequest() != null &&
				this.request.cacheControl().onlyIfCached())
			{
				return new CacheStrategy(null,
					null);
			}

			return strategy;
		}

		/** Returns whether the request contains conditions that save the server from sending a response
		 * that the client has locally. When a request is enqueued with its own conditions, the built-in
		 * response cache won't be used. */
		public final boolean isConditional(
			HttpRequest3 request)
		{
			return request.header("If-Modified-Since") != null ||
				request.header("If-None-Match") != null;
		}

		/** Returns a strategy to use assuming the request can use the network. */
		public final CacheStrategy getCandidate()
		{
			if (this.cacheResponse == null)
			{
				return new CacheStrategy(this.request,
					null);
			}
			// HTTPS responses cached without a handshake are not reused.
			if (this.request.isHttps() &&
				this.cacheResponse.getHandshake() == null)
			{
				return new CacheStrategy(this.request,
					null);
			}
			if (!CacheStrategy.FACTORY.isCacheable(this.cacheResponse,
				this.request))
			{
				return new CacheStrategy(this.request,
					null);
			}
			final CacheControl requestCaching = this.request.cacheControl();
			// A request with no-cache, or with its own conditions, goes straight to the network
			// without the cache.
			if (requestCaching.noCache() ||
				isConditional(this.request))
			{
				return new CacheStrategy(this.request,
					null);
			}
			final CacheControl responseCaching = this.cacheResponse.cacheControl();
			final long ageMillis = computeAge();
			long freshMillis = computeFreshnessLifetime();
			if (requestCaching.maxAgeSeconds() != -1)
			{
				freshMillis = Math.min(freshMillis,
					TimeUnit.SECONDS.toMillis(requestCaching.
						maxAgeSeconds()));
			}
			long minFreshMillis = 0;
			if (requestCaching.minFreshSeconds() != -1)
			{
				minFreshMillis = (TimeUnit.SECONDS.toMillis(requestCaching.
					minFreshSeconds()));
			}
			long maxStaleMillis = 0;
			// must-revalidate on the response makes the request's max-stale ignored.
			if (!responseCaching.mustRevalidate() &&
				requestCaching.maxStaleSeconds() != -1)
			{
				maxStaleMillis = TimeUnit.SECONDS.toMillis(requestCaching.
					maxStaleSeconds());
			}
			if (!responseCaching.noCache())
			{
				final long ageWithMinFreshMillis = ageMillis +
					minFreshMillis;
				// The cache serves while age plus min-fresh is under freshness plus max-stale.
				// With freshness 60 s, max-stale 30 s and age 70 s, the cached response is used
				// with warning 110.
				if (ageWithMinFreshMillis < freshMillis +
					maxStaleMillis)
				{
					final Response.Builder
						responseBuilder = this.cacheResponse.newBuilder();
					if (ageWithMinFreshMillis >= freshMillis)
					{
						responseBuilder.
							addHeader("Warning",
								"110 HttpURLConnection " +
									"\"Response is stale\"");
					}
					// Warning 113 is added only when a heuristic lifetime served a response older
					// than one day.
					final long oneDayMillis = 86_400_000;
					if (ageMillis > oneDayMillis &&
						isHeuristicCandidate())
					{
						responseBuilder.
							addHeader("Warning",
							"113 HttpURLConnection \"Heuristic expiration\"");
					}
					return new CacheStrategy(null,
						responseBuilder.build());
				}
			}
			String conditionName;
			String conditionValue;
			// Validator preference is ETag, then Last-Modified, then the Date header. With none of
			// them the request goes out unchanged.
			if (this.etag != null)
			{
				conditionName = "If-None-Match";
				conditionValue = this.etag;
			}
			else
			{
				if (this.lastModified != null)
				{
					conditionName = "If-Modified-Since";
					conditionValue = this.lastModifiedString;
				}
				else
				{
					if (this.servedDate == null)
					{
						return new CacheStrategy(this.request,
							null);
					}
					conditionName = "If-Modified-Since";
					conditionValue = this.servedDateString;
				}
			}
			final Headers headers = this.request.headers();
			final Headers.Builder headersBuilder = headers.newBuilder();
			Intrinsics.checkNotNull(conditionValue);
			// The stored value is copied back as received, so non-ASCII characters are allowed.
			headersBuilder.addUnsafeNonAscii(conditionName,
				conditionValue);
			final HttpRequest3 conditionalRequest = this
				.request.newBuilder().headers(headersBuilder.build()).build();
			// Both are set: the request carries the validator and the cached response is kept
			// alongside it.
			return new CacheStrategy(conditionalRequest,
				this.cacheResponse);
		}
	}
}
