/*
 * Declares a write-only sink of numbered setters for texts, times as long, counts as int and one
 * LicenseInfo; the interface fixes only the value types, leaving what each slot means and when it
 * is set to implementers.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;

public interface Setters{
	void setText1(String text);
	void setText2(String text);
	void setTime1(long time);
	void setText3(String text);
	void setText4(String text);
	void setText5(String text);
	void setText6(String text);
	void setText7(String text);
	void setText8(String text);
	void setTime2(long time);
	void setCount1(int m);
	void setTime3(long time);
	void setText9(String text);
	void setText10(String text);
	void setText11(String text);
	void setText12(String text);
	void setCount2(int m);
	void setText13(String text);
	void setText14(String text);
	void setText15(String text);
	void setText16(String text);
	void setText17(String text);
	void setText18(String text);
	void setCount3(int m);
	void setLicenseInfo(LicenseInfo info);
	void setText19(String value);
}
