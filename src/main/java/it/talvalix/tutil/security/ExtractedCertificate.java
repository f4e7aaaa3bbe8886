package it.talvalix.tutil.security;

import java.security.cert.X509Certificate;

/**
 * 
 * Certificato estratto da un documento.
 *
 */
public class ExtractedCertificate extends CertificateTutil {

	String codiceFiscale = null;

	/**
	 * costruttore, partendo dal certificato appartenente all'oggetto x509Certificate
	 * @param certificate
	 */
	public ExtractedCertificate(X509Certificate certificate) {
		
		super(certificate);
		
		extractCF();
	}

	/**
	 * restituisce il codice fiscale del firmatario
	 * @return
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * estrae il codice fiscale dal SERIALNUMBER del subject, dopo il primo '-' o ':'
	 */
	private void extractCF() {

		String cf = null;
		
		// Relies on the subject DN text containing "SERIALNUMBER=".
		String sdn = certificate.getSubjectDN().getName();
		
		// ne estraggo il SERIALNUMBER		
		int start = sdn.indexOf("SERIALNUMBER=");
		
		// 13 is the length of "SERIALNUMBER=". With no such attribute the value is empty, and the
		// extraction fails below.
		String serialNumber = start != -1 ? sdn.substring(start + 13) : "";
		
		// If SERIALNUMBER is the last attribute there is no comma, and the value runs to the end.
		int end = serialNumber.indexOf(",");
		
		String quasiCF = end != -1 ? serialNumber.substring(0, end) : serialNumber;
		
		int indexMinus = quasiCF.indexOf("-");
		
		int indexColon = quasiCF.indexOf(":");

		// A hyphen takes precedence over a colon, whatever their order; "TINIT-ABC" gives "ABC".
		if ( indexMinus != -1 ) {
			
			cf = quasiCF.substring(indexMinus + 1);
		}
		else if ( indexColon != -1 ) {
			
			cf = quasiCF.substring(indexColon + 1);
		}
		else {
			
			throw new IllegalArgumentException("Errore nell'estrazione del codice fiscale del firmatario");
			
		}
		
		this.codiceFiscale = cf;
	}

}
