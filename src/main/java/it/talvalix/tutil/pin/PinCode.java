package it.talvalix.tutil.pin;

/**
 * 
 * Classe che rappresenta le credenziali di accesso ad un sito Entratel o Fisconline.
 *
 */
public abstract class PinCode {

	/**
	 * Set only by the subclasses' setAuthenticationPin, so a non-null value has passed their
	 * pattern check.
	 */
	String authenticationPin;
	
	public String getAuthenticationPin() {
		return authenticationPin;
	}

	/**
	 * imposta le credenziali, facendo un controllo di validità
	 * @param authenticationPin
	 */
	public abstract void setAuthenticationPin(String authenticationPin);

}
