/*
 * Tests the PIN holders. PinCodeEntratel takes two hex parts of 16 and 4 characters and an
 * 8-character hex authentication PIN, accepting either letter case. PinCodeFisconline takes a
 * 10-digit authentication PIN.
 */
package it.talvalix.tutil.pin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PinTest {

	@Test
	void pinEntratelEFisconline() {
		PinCodeEntratel entratel = new PinCodeEntratel();
		entratel.setParte1("0123456789abcDEF");
		entratel.setParte2("0aF9");
		entratel.setAuthenticationPin("89abCDEF");
		assertEquals("0123456789abcDEF", entratel.getParte1());
		assertEquals("0aF9", entratel.getParte2());
		assertEquals("89abCDEF", entratel.getAuthenticationPin());

		PinCodeFisconline fisconline = new PinCodeFisconline();
		fisconline.setAuthenticationPin("0123456789");
		assertEquals("0123456789", fisconline.getAuthenticationPin());
	}

	@Test
	void rifiutaPinNonValidiETieneIlVecchio() {
		PinCodeEntratel entratel = new PinCodeEntratel();
		entratel.setParte1("0123456789abcdef");
		entratel.setParte2("0aF9");
		entratel.setAuthenticationPin("89abcdef");
		// A non-hex g, a part one character short and a PIN one character too long are each
		// rejected. The getters below show that the earlier values are kept.
		assertThrows(IllegalArgumentException.class, () -> entratel.setParte1("0123456789abcdeg"));
		assertThrows(IllegalArgumentException.class, () -> entratel.setParte2("0aF"));
		assertThrows(IllegalArgumentException.class, () -> entratel.setAuthenticationPin("89abcdef0"));
		assertEquals("0123456789abcdef", entratel.getParte1());
		assertEquals("0aF9", entratel.getParte2());
		assertEquals("89abcdef", entratel.getAuthenticationPin());

		PinCodeFisconline fisconline = new PinCodeFisconline();
		fisconline.setAuthenticationPin("0123456789");
		// A letter makes the Fisconline PIN fail, so it takes digits only, unlike the hex Entratel
		// values.
		assertThrows(IllegalArgumentException.class, () -> fisconline.setAuthenticationPin("012345678a"));
		assertEquals("0123456789", fisconline.getAuthenticationPin());
	}
}
