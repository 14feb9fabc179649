/*
 * Mutable bag of navigation readings: distance and time to finish, speed, chainage, via-point
 * state, drive progress and the off-road flag. Each setter returns this, so one instance can be
 * built in a chain such as new Metrics().setSpeed(50).setSpeedUnits(units). Values are stored as
 * given, with no checks or conversions, and display strings keep their unit labels in separate
 * fields. equals and hashCode both cover all sixteen fields, so two snapshots match only when
 * every reading matches.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;
import java.util.Arrays;

public class Metrics implements Serializable
{


	private boolean outOfRoad;
	private String nextManeuverStreetName;

	/**
	 * Stored beside the timeToDestination string; nothing here derives one from the other.
	 */
	private int etaToFinishInSeconds;
	/**
	 * Raw long stored unchanged; nothing in this class fixes its unit or epoch.
	 */
	private long departureTime;
	private double distanceToFinish;
	private String distanceToFinishUnits;
	private String timeToDestination;
	private String chainage;
	private String chainageUnits;
	private boolean viaMode;
	private int currentViaPointNumber;
	private int speed;
	private String speedUnits;
	/**
	 * Kept apart from speed; no code here links the two, so a caller changing one has to set the
	 * other itself.
	 */
	private int speedInUnits;

	/**
	 * Written by setSpeedLimitExceeded, whose parameter name differs from this field's name.
	 */
	private boolean isSpeedLimitExceeded;
	private int routeDriveProgress;

	public String getDistanceToFinishUnits() {
		return distanceToFinishUnits;
	}

	public Metrics setSpeedInUnits(int speedInUnits) {
		this.speedInUnits = speedInUnits;
		return this;
	}

	public int getSpeedInUnits() {
		return speedInUnits;
	}

	public String getChainageUnits() {
		return chainageUnits;
	}

	public Metrics setDepartureTime(long departureTime) {
		this.departureTime = departureTime;
		return this;
	}

	public boolean isOutOfRoad() {
		return outOfRoad;
	}

	public String getSpeedUnits() {
		return speedUnits;
	}

	public Metrics setOutOfRoad(boolean outOfRoad) {
		this.outOfRoad = outOfRoad;
		return this;
	}

	public Metrics setDistanceToFinishUnits(String distanceToFinishUnits) {
		this.distanceToFinishUnits = distanceToFinishUnits;
		return this;
	}

	public Metrics setChainage(String chainage) {
		this.chainage = chainage;
		return this;
	}

	public int getCurrentViaPointNumber() {
		return currentViaPointNumber;
	}

	public String getChainage() {
		return chainage;
	}

	/**
	 * Primitive fields are compared first and the chain short-circuits, so the Strings are reached
	 * only when all numbers match. At that point each String field on this instance must be
	 * non-null, because equals is called on it. distanceToFinish uses Double.compare, so NaN
	 * equals NaN while 0.0 and -0.0 differ.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Metrics metrics = (Metrics) o;

		return
				outOfRoad == metrics.outOfRoad &&
						etaToFinishInSeconds == metrics.etaToFinishInSeconds &&
						departureTime == metrics.departureTime &&
						Double.compare(metrics.distanceToFinish, distanceToFinish) == 0 && viaMode == metrics.viaMode && currentViaPointNumber == metrics.currentViaPointNumber && speed == metrics.speed && speedInUnits == metrics.speedInUnits && isSpeedLimitExceeded == metrics.isSpeedLimitExceeded && routeDriveProgress == metrics.routeDriveProgress &&
						nextManeuverStreetName.equals(metrics.nextManeuverStreetName) &&
						distanceToFinishUnits.equals(metrics.distanceToFinishUnits) &&
						timeToDestination.equals(metrics.timeToDestination) &&
						chainage.equals(metrics.chainage) &&
						chainageUnits.equals(metrics.chainageUnits) &&
						speedUnits.equals(metrics.speedUnits);

	}

	public Metrics setSpeedUnits(String speedUnits) {
		this.speedUnits = speedUnits;
		return this;
	}

	public boolean isViaMode() {
		return viaMode;
	}

	public Metrics setTimeToDestination(String timeToDestination) {
		this.timeToDestination = timeToDestination;
		return this;
	}

	/**
	 * Boxes the same sixteen fields that equals checks. A boxed Double hashes by its bit pattern,
	 * which agrees with the Double.compare rule in equals, so equal objects hash alike.
	 * Arrays.hashCode gives a null String element the hash 0.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{outOfRoad, nextManeuverStreetName, etaToFinishInSeconds, departureTime, distanceToFinish, distanceToFinishUnits, timeToDestination, chainage, chainageUnits, viaMode, currentViaPointNumber, speed, speedUnits, speedInUnits, isSpeedLimitExceeded, routeDriveProgress});
	}

	public Metrics setEtaToFinishInSeconds(int etaToFinishInSeconds) {
		this.etaToFinishInSeconds = etaToFinishInSeconds;
		return this;
	}

	public Metrics setChainageUnits(String chainageUnits) {
		this.chainageUnits = chainageUnits;
		return this;
	}

	public int getSpeed() {
		return speed;
	}

	public Metrics setRouteDriveProgress(int routeDriveProgress) {
		this.routeDriveProgress = routeDriveProgress;
		return this;
	}

	public Metrics setSpeed(int speed) {
		this.speed = speed;
		return this;
	}

	public Metrics setSpeedLimitExceeded(boolean speedLimitExceeded) {
		isSpeedLimitExceeded = speedLimitExceeded;
		return this;
	}


	public long getDepartureTime() {
		return departureTime;
	}

	public Metrics setNextManeuverStreetName(String nextManeuverStreetName) {
		this.nextManeuverStreetName = nextManeuverStreetName;
		return this;
	}

	public Metrics setCurrentViaPointNumber(int currentViaPointNumber) {
		this.currentViaPointNumber = currentViaPointNumber;
		return this;
	}

	public int getEtaToFinishInSeconds() {
		return etaToFinishInSeconds;
	}

	public String getTimeToDestination() {
		return timeToDestination;
	}

	public int getRouteDriveProgress() {
		return routeDriveProgress;
	}

	public Metrics setViaMode(boolean viaMode) {
		this.viaMode = viaMode;
		return this;
	}

	public Metrics setDistanceToFinish(double distanceToFinish) {
		this.distanceToFinish = distanceToFinish;
		return this;
	}

	public String getNextManeuverStreetName() {
		return nextManeuverStreetName;
	}


	public double getDistanceToFinish() {
		return distanceToFinish;
	}
}
