/*
 * A tariff record with final fields, assembled through TariffInfoBuilder, whose build copies the
 * collected date, day count, region, carrier, category and name. getDateString formats the start
 * date, and getExpiryDate formats that date moved forward by validDays, both through one shared
 * static SimpleDateFormat. Region and Carrier are closed choices whose allValues returns a fresh
 * array in declaration order.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TariffInfo {
	public final Date date;

	public final int validDays;

	public final Region region;

	public final Carrier carrier;

	public final RouteRequests.Validity category;

	public final String name;

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("");

	public TariffInfo(TariffInfo.TariffInfoBuilder builder) {
		this.date = builder.date;
		this.validDays = builder.validDays;
		this.region = builder.region;
		this.carrier = builder.carrier;
		this.category = builder.category;
		this.name = builder.name;
	}

	public RouteRequests.Validity getCategory() {
		return category;
	}

	public Carrier getCarrier() {
		return carrier;
	}

	public int getValidDays() {
		return validDays;
	}

	/**
	 * Adds validDays as milliseconds to the start time; for example, 30 days adds 2,592,000,000
	 * ms. If the builder never set a date, date is null and this call throws NullPointerException.
	 */
	public String getExpiryDate() {
		Date dateExp = new Date();
		dateExp.setTime(date.getTime() + TimeUnit.DAYS.toMillis(validDays));
		return dateFormat.format(dateExp);
	}

	public String getDateString() {
		return dateFormat.format(date);
	}

	public String getName() {
		return name;
	}

	public Region getRegion() {
		return region;
	}

	/**
	 * Setters return this for chaining. Unset fields stay null, or 0 for validDays, and build
	 * copies the values, so later setter calls do not change a TariffInfo that was already built.
	 */
	public static final class TariffInfoBuilder {
		public Date date;

		public int validDays;

		public Region region;

		public Carrier carrier;

		public RouteRequests.Validity category;

		public String name;

		public TariffInfoBuilder setDate(Date value) {
			date = value;
			return this;
		}

		public TariffInfoBuilder setValidDays(int value) {
			validDays = value;
			return this;
		}

		public TariffInfoBuilder setRegion(Region value) {
			region = value;
			return this;
		}

		public TariffInfoBuilder setCarrier(Carrier value) {
			carrier = value;
			return this;
		}

		public TariffInfoBuilder setCategory(RouteRequests.Validity value) {
			category = value;
			return this;
		}

		public TariffInfoBuilder setName(String value) {
			name = value;
			return this;
		}

		public TariffInfo build() {
			return new TariffInfo(this);
		}
	}

	public enum Region {
		PL, EU;

		Region() {
		}

		public static Region[] allValues() {
			return new Region[] {PL, EU};
		}
	}

	public enum Carrier {
		GP, OTHER, MOBILE, T_MOBILE, PLUS, ORANGE, PLAY;

		Carrier() {
		}

		public static Carrier[] allValues() {
			return new Carrier[] {GP, OTHER, MOBILE, T_MOBILE, PLUS, ORANGE, PLAY};
		}
	}

}
