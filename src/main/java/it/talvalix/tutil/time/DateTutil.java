package it.talvalix.tutil.time;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import it.talvalix.tutil.lang.IllegalArgumentException;

/**
 * Utility per la gestione di date e orari
 *
 */
public class DateTutil {
	
	private LocalDateTime localDateTime;
	
	/**
	 * DateTimeFormatter is immutable and thread-safe, so these shared statics are safe to use
	 * concurrently.
	 */
	private static final DateTimeFormatter formatterDate = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	
	private static final DateTimeFormatter formatterTime = DateTimeFormatter.ofPattern("HH:mm:ss");
	
	private static final DateTimeFormatter formatterDateTime = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

	private static final DateTimeFormatter formatterDateFile = DateTimeFormatter.ofPattern("yyyyMMdd");
	
	private static final DateTimeFormatter formatterDateTimeFile = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
	
	private static final DateTimeFormatter formatterDateTimeFileAttached = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	
	/**
	 * Day first with no separators, so 5 March 2024 becomes "05032024".
	 */
	private static final DateTimeFormatter formatterDateProp = DateTimeFormatter.ofPattern("ddMMyyyy");

	/**
	 * Captures the current local date and time in the system default zone once, at construction.
	 */
	public DateTutil() {
		localDateTime = LocalDateTime.now();
	}
	
	public DateTutil(LocalDateTime localDateTime) {
		this.localDateTime = localDateTime;
	}
	
	/**
     * Costruisce un LocalDateTime dalla stringa sDate in formato dd/MM/yyyy
     * @param sDate - da utlizzare nel formato dd/MM/yyyy
     */
	public DateTutil(String sDate) {
		try {
			LocalDate localDate = LocalDate.parse(sDate, formatterDate);
			// A date-only string sets the time to midnight, 00:00.
			localDateTime = LocalDateTime.of(localDate, LocalTime.of(0,0));
		} catch (DateTimeParseException pe) {
			// This IllegalArgumentException is the one from it.talvalix.tutil.lang, not java.lang.
			throw new IllegalArgumentException("Invalid date", sDate);
		}
	}
	
	/**
	 * Costruisce un LocalDateTime dalla stringa sDate in formato dd/MM/yyyy e dalla stringa sTime in formato HH:mm:ss
	 * @param sDate - da utlizzare nel formato dd/MM/yyyy
	 * @param sTime - da utlizzare nel formato HH:mm:ss
	 */
	public DateTutil(String sDate, String sTime) {
		// Both parts must parse; a failure in either one reports the two strings joined by a
		// space.
		try {
			LocalDate localDate = LocalDate.parse(sDate, formatterDate);
			LocalTime localTime = LocalTime.parse(sTime, formatterTime);
			localDateTime = LocalDateTime.of(localDate, localTime);
		} catch (DateTimeParseException pe) {
			throw new IllegalArgumentException("Invalid date and time", sDate + " " + sTime);
		}
	}
	
	public LocalDateTime getLocalDateTime() {
		return localDateTime;
	}
	
	public String getDateAsString() {
		return formatterDate.format(localDateTime);
	}
	
	public String getTimeAsString() {
		return formatterTime.format(localDateTime);
	}
	
	public String getDateTimeAsString() {
		return formatterDateTime.format(localDateTime);
	}

	public String getDateFileAsString() {
		return formatterDateFile.format(localDateTime);
	}
	
	public String getDateTimeFileAsString() {
		return formatterDateTimeFile.format(localDateTime);
	}
	
	public String getDateTimeFileAttachedAsString() {
		return formatterDateTimeFileAttached.format(localDateTime);
	}

	public String getDatePropAsString() {
		return formatterDateProp.format(localDateTime);
	}

	/**
	 * Restituisce la data di convertita in un LocalDateTime
	 * @param date data da convertire in LocalDateTime
	 * @return LocalDateTime
	 */
	public static LocalDateTime asLocalDateTime(Date date) {
		// Converted through the system default zone, so the same Date can give a different local
		// time on another host.
		return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();
	}
	
	/**
	 * Restituisce la data di convertita in una stringa con formato dd/MM/yyyy.
	 * @param date data da convertire
	 * @return dd/MM/yyyy
	 * @throws ParseException
	 */
	public static String getDateAsString(Date date) throws ParseException {
		// ParseException is declared but never thrown; only a null date (NullPointerException)
		// makes this fail.
		return formatterDate.format(asLocalDateTime(date));
	}

	/**
	 * Restituisce la data di convertita in una stringa con formato dd/MM/yyyy HH:mm:ss
	 * @param date data da convertire
	 * @return dd/MM/yyyy HH:mm:ss
	 * @throws ParseException
	 */
	public static String getDateTimeAsString(Date date) throws ParseException {
		return formatterDateTime.format(asLocalDateTime(date));
	}
	
	/**
	 * Metodo che verifica se i' LocalDatetime corrente e' precedente a quello passato
	 * @param dateTutil - DateTutil da controllare 
	 * @return  true se this e' precedente a dateTutil
	 */
	public boolean isBefore(DateTutil dateTutil) {
		// A null argument throws NullPointerException.
		return localDateTime.isBefore(dateTutil.getLocalDateTime());
	}
	
	/**
	 * Metodo che verifica se i' LocalDatetime corrente e' successivo a quello passato
	 * @param dateTutil
	 * @return true se this e' successivo a dateTutil
	 */
	public boolean isAfter(DateTutil dateTutil) {
		return localDateTime.isAfter(dateTutil.getLocalDateTime());
	}
	
	/**
	 * Metodo che verifica se i' LocalDatetime corrente e' uguale a quello passato
	 * @param dateTutil
	 * @return true se this e' uguale a dateTutil
	 */
	public boolean isEqual(DateTutil dateTutil) {
		return localDateTime.isEqual(dateTutil.getLocalDateTime());
	}
	
	/**
	 * Metodo che calcola il numero di giorni che intercorrono tra 2 date
	 * @param dateBefore data iniziale
	 * @param dateAfter data finale
	 * @return numero di giorni intercorrenti tra 2 date
	 */
	public static long dayBetween(DateTutil dateBefore, DateTutil dateAfter) {
		// Counts whole 24-hour periods, truncated: from 01/01 23:00 to 02/01 01:00 gives 0. The
		// result is negative if dateAfter is earlier.
		return ChronoUnit.DAYS.between(dateBefore.getLocalDateTime(), dateAfter.getLocalDateTime());
	}
}
