package it.talvalix.tutil.security;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * I certificati in src/test/resources sono stati creati con il keytool del JDK 17 (password "segreta"):
 * keytool -genkeypair -keystore privato.p12 -storetype PKCS12 -storepass segreta -alias privato -keyalg RSA -keysize 2048
 *   -validity 36500 -dname "CN=RSSMRA85T10A562S-001" -ext KeyUsage=nonRepudiation,keyEncipherment
 * keytool -genkeypair -keystore senzasede.p12 -storetype PKCS12 -storepass segreta -alias senzasede -keyalg RSA -keysize 2048
 *   -startdate 2100/01/01 -validity 365 -dname "SERIALNUMBER=TINIT-RSSMRA85T10A562S, CN=RSSMRA85T10A562S"
 * keytool -genkeypair -keystore f.p12 -storetype PKCS12 -storepass segreta -alias firmatario -keyalg RSA -keysize 2048
 *   -startdate 2020/01/01 -validity 30 -dname "CN=Mario Rossi, SERIALNUMBER=TINIT-RSSMRA85T10A562S"
 * keytool -exportcert -keystore f.p12 -storepass segreta -alias firmatario -file firmatario.cer
 */
class SecurityTest {

	/**
	 * Resources are resolved relative to this class's package on the test classpath.
	 */
	private File resource(String name) throws Exception {
		return new File(getClass().getResource(name).toURI());
	}

	@Test
	void dettagliDelCertificato() throws Exception {
		CertificateTutil pfx = new CertificateTutil(resource("privato.p12"), "segreta");
		assertEquals(CertificateTutil.VALIDITY_STATUS_VALID, pfx.getValidityStatus());
		assertTrue(pfx.isValid());
		assertEquals(2048, pfx.getLength());
		assertEquals("SHA256withRSA", pfx.getSigAlgName());
		// nonRepudiation and keyEncipherment from the keytool command read as Firma, Cifra.
		assertEquals("Firma, Cifra", pfx.getKeyUsageDescription());
		assertTrue(pfx.validityDescription().matches("Periodo di validita' del certificato: \\d\\d/\\d\\d/\\d{4} - \\d\\d/\\d\\d/\\d{4}"));

		CertificateTutil cer = new CertificateTutil(resource("firmatario.cer"));
		// Thirty days of validity from 01/01/2020 end on 31/01/2020.
		assertEquals("Periodo di validita' del certificato: 01/01/2020 - 31/01/2020", cer.validityDescription());
		// A certificate without a KeyUsage extension gives an empty description.
		assertEquals("", cer.getKeyUsageDescription());
	}

	@Test
	void statiDiValiditaEPasswordErrata() throws Exception {
		// Its validity ended in 2020.
		assertEquals(CertificateTutil.VALIDITY_STATUS_EXPIRED, new CertificateTutil(resource("firmatario.cer")).getValidityStatus());
		CertificateTutil future = new CertificateTutil(resource("senzasede.p12"), "segreta");
		// Its validity starts in 2100.
		assertEquals(CertificateTutil.VALIDITY_STATUS_NOT_VALID_YET, future.getValidityStatus());
		assertFalse(future.isValid());

		// A wrong password is reported with a fixed message.
		Exception e = assertThrows(Exception.class, () -> new CertificateTutil(resource("privato.p12"), "sbagliata"));
		assertEquals("Verificare che l'ambiente di sicurezza e la password inserita siano corretti.", e.getMessage());
	}

	@Test
	void codiceFiscaleDelFirmatario() throws Exception {
		// SERIALNUMBER ultimo attributo del subject
		ExtractedCertificate last = new ExtractedCertificate(new CertificateTutil(resource("firmatario.cer")).getCertificate());
		// The TINIT- prefix of SERIALNUMBER is stripped.
		assertEquals("RSSMRA85T10A562S", last.getCodiceFiscale());
		// SERIALNUMBER seguito da altri attributi
		ExtractedCertificate first = new ExtractedCertificate(new CertificateTutil(resource("senzasede.p12"), "segreta").getCertificate());
		assertEquals("RSSMRA85T10A562S", first.getCodiceFiscale());
		// senza SERIALNUMBER
		Exception e = assertThrows(IllegalArgumentException.class,
				() -> new ExtractedCertificate(new CertificateTutil(resource("privato.p12"), "segreta").getCertificate()));
		assertEquals("Errore nell'estrazione del codice fiscale del firmatario", e.getMessage());
	}

	@Test
	void codiceFiscaleESedeDelCertificatoPrivato() throws Exception {
		PrivateCertificate privato = new PrivateCertificate(resource("privato.p12"), "segreta");
		assertEquals("RSSMRA85T10A562S", privato.getCodiceFiscale());
		// The sede comes from the -001 suffix of the CN.
		assertEquals("001", privato.getSede());

		PrivateCertificate senzaSede = new PrivateCertificate(resource("senzasede.p12"), "segreta");
		assertEquals("RSSMRA85T10A562S", senzaSede.getCodiceFiscale());
		// Without a suffix the sede defaults to 000.
		assertEquals("000", senzaSede.getSede());
	}
}
