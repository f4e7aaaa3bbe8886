package it.talvalix.tutil;

import it.talvalix.tutil.time.DateTutil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * class version
 *
 */
public class Version {

	private String number;
	private DateTutil date;

	public Version() {
	}

	/**
	 * Version contruttore
	 * @param number X.Y.Z
	 * @param date data
	 */
	public Version(String number, String date) {
		setNumber(number);
		setDate(date);
	}

	/**
	 * setNumber
	 * @param number numero della versione X.Y.Z
	 */
	public void setNumber(String number) {
		// Exactly three dot-separated digit groups, e.g. "1.10.3"; a "v" prefix or a fourth group
		// is rejected.
		String regola = "^(\\d+\\.\\d+\\.\\d+)$";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(number);

		if (!matcher.matches()) {
			// A null number throws from the matcher before this check.
			throw new it.talvalix.tutil.lang.IllegalArgumentException("Invalid version number", number);
		} else {
			this.number = number;
		}
	}

	/**
	 * setDate
	 * @param date data
	 */
	public void setDate(String date) {
		this.date = new DateTutil(date);
	}

	/**
	 * getNumber
	 * @return numero di versione X.Y.Z
	 */
	public String getNumber() {
		return number;
	}
	
	/**
	 * getNumberWithoutDots
	 * @return numero di versione senza i punti
	 */
	public String getNumberWithoutDots() {
		// E.g. "1.10.3" gives "1103", so different versions can map to the same string.
		return number.replaceAll("\\.", "");
	}

	/**
	 * getNumberDoubleDigit
	 * @return numero di versione con almeno due cifre per la major, minor e patch version
	 */
	public String getNumberDoubleDigit() {
		// Groups of one digit get a leading zero, e.g. "1.10.3" gives "011003"; longer groups are
		// kept unchanged.
		String ret = "";
		String[] digits = number.split("\\.");
		for(int i=0; i<3; i++) {
			if(digits[i].length()==1) {
				digits[i]= "0"+digits[i];
			}
			ret = ret+digits[i];
		}
		return ret;
	}

	/**
	 * getDate
	 * @return data
	 */
	public DateTutil getDate() {
		// Null until a date is set, because the no-argument constructor leaves it empty.
		return date;
	}

	/**
	 * setDate
	 * @param date
	 */
	public void setDate(DateTutil date) {
		this.date = date;
	}

}
