/*
 * Fisconline credentials: setAuthenticationPin stores the value in the inherited field only when
 * it is exactly ten decimal digits, else throws IllegalArgumentException.
 */
package it.talvalix.tutil.pin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinCodeFisconline extends PinCode {

	
	@Override
	public void setAuthenticationPin(String authenticationPin) {
		
		String regola = "[0-9]{10}";
		
		Pattern pattern = Pattern.compile(regola);
		
		 Matcher matcher = pattern.matcher(authenticationPin);
		 
		 // matches() needs the whole string to fit, so eleven digits fail.
		 if (!matcher.matches()) {
			 
			 throw new IllegalArgumentException("Credenziali non valide.");

		 }
		
		 
		this.authenticationPin = authenticationPin;

	}
	
	

}
