/*
 * Holds the outcome of one API request (success flag, message, error code) and moves it across
 * Binder as a Parcelable; writeToParcel and readFromParcel must keep the same field order.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of an API request. Parcel layout, in order: success as an int (1 or 0), msg, errorCode.
 */
public class ResultStatus implements Parcelable {
	private boolean success;
	private String msg;
	private int errorCode;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		return "ResultStatus [success=" + success + ", msg=" + msg + ", errorCode=" + errorCode + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The boolean goes out as 1 or 0, and reading treats any non-zero int as success; for
		// example ResultStatus(true, "ok", 0) writes 1, "ok", 0.
		out.writeInt(success ? 1 : 0);
		out.writeString(msg);
		out.writeInt(errorCode);
	}

	public static final Parcelable.Creator<ResultStatus> CREATOR = new Parcelable.Creator<ResultStatus>() {

		@Override
		public ResultStatus createFromParcel(Parcel source) {
			return new ResultStatus(source);
		}

		@Override
		public ResultStatus[] newArray(int size) {
			return new ResultStatus[size];
		}
	};

	/**
	 * Leaves success false, msg null and errorCode 0 until the setters run.
	 */
	public ResultStatus() {
		super();
	}

	public ResultStatus(boolean success, String msg, int errorCode) {
		super();
		this.success = success;
		this.msg = msg;
		this.errorCode = errorCode;
	}

	/**
	 * Public, so an existing object can be refilled from a parcel; it reads exactly three values
	 * and moves the parcel's position past them.
	 */
	public void readFromParcel(Parcel source) {
		success = source.readInt() != 0;
		msg = source.readString();
		errorCode = source.readInt();
	}

	public ResultStatus(Parcel source) {
		readFromParcel(source);
	}
}
