package it.talvalix.tutil.pin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Classe che rappresenta le credenziali di accesso al sito Entratel.
 *
 */
public class PinCodeEntratel extends PinCode {

	private String parte1;
	
	private String parte2;

	/**
	 * restituisce la prima parte delle credenziali 
	 * @return
	 */
	public String getParte1() {
		return parte1;
	}

	/**
	 * imposta la prima parte delle credenziali, facendo un controllo di validità
	 * @param parte1
	 */
	public void setParte1(String parte1) {
		
		// Exactly 16 hex digits of either case; matches() tests the whole string, so
		// "0123456789abcdef" passes and a 17th character fails.
		String regola = "[0-9a-fA-F]{16}";
		
		Pattern pattern = Pattern.compile(regola);
		
		 // A null argument makes matcher throw NullPointerException instead of
		 // IllegalArgumentException.
		 Matcher matcher = pattern.matcher(parte1);
		 
		 if (!matcher.matches()) {
			 
			 throw new IllegalArgumentException("Pin non valido.");

		 }
		
		this.parte1 = parte1;
	}

	/**
	 * restituisce la seconda parte delle credenziali
	 * @return
	 */
	public String getParte2() {
		return parte2;
	}

	/**
	 * imposta la seconda parte delle credenziali, facendo un controllo di validità
	 * @param parte2
	 */
	public void setParte2(String parte2) {
		
		// Exactly 4 hex digits, such as "0aF9".
		String regola = "[0-9a-fA-F]{4}";
		
		Pattern pattern = Pattern.compile(regola);
		
		 Matcher matcher = pattern.matcher(parte2);
		 
		 if (!matcher.matches()) {
			 
			 throw new IllegalArgumentException("Pin non valido.");

		 }
		
		this.parte2 = parte2;
	}
	
	
	@Override
	public void setAuthenticationPin(String authenticationPin) {
		
		// Entratel accepts exactly 8 hex digits here, unlike the 16 and 4 of the two parts.
		String regola = "[0-9a-fA-F]{8}";
		
		Pattern pattern = Pattern.compile(regola);
		
		 Matcher matcher = pattern.matcher(authenticationPin);
		 
		 if (!matcher.matches()) {
			 
			 throw new IllegalArgumentException("Credenziali non valide.");

		 }
		
		// Assigned only after the check, so a rejected value leaves the previous one unchanged.
		this.authenticationPin = authenticationPin;

		
	}


}
