/*
 * Wraps one X509Certificate, taken either as an object, parsed from an X.509 certificate file, or
 * read as the first entry of a password-protected PKCS12 file. Every other method reads the shared
 * certificate field, so a constructor must have set it first. The getters report the validity
 * dates, the current validity status, the RSA key length, the signature algorithm and a key-usage
 * label.
 */
package it.talvalix.tutil.security;

import it.talvalix.tutil.time.DateTutil;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;

public class CertificateTutil {
	
	private static final String KEYSTORE_TYPE = "PKCS12";
	private static final String KEY_USAGE_SIGN = "Firma";
	private static final String KEY_USAGE_CIPHER = "Cifra";
	
	public static final String VALIDITY_STATUS_VALID = "Valido";
	public static final String VALIDITY_STATUS_NOT_VALID_YET = "Non ancora valido";
	public static final String VALIDITY_STATUS_EXPIRED = "Scaduto";
	
	/**
	 * Package-private, so subclasses in this package read it directly after the super constructor
	 * returns.
	 */
	X509Certificate certificate;

	/**
	 * Costruttore con argomento un certificato decodificato installato a sistema 
	 */
	public CertificateTutil(X509Certificate certificate) {
		this.certificate = certificate;
	}
	
	/**
	 * Costruttore per un file di tipo certificato
	 * @param file 
	 * @throws Exception 
	 */
	public CertificateTutil(File file) throws Exception {
		FileInputStream fin = null;
		try{
			fin = new FileInputStream(file);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		    certificate = (X509Certificate) certFactory.generateCertificate(fin);		   
		}finally {
			// The stream is closed in finally whether or not parsing succeeded.
			if(fin != null)
				fin.close();
		}
	}
	
	/**
	 * Costruttore per un file di tipo PFX 
	 * @param file ed eventuale password in caso di PFX
	 * @throws Exception 
	 */
	public CertificateTutil(File file, String password) throws Exception {
		KeyStore keystore = KeyStore.getInstance(KEYSTORE_TYPE);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// A null password fails here with a NullPointerException, which the catch below turns
			// into the same generic message.
			keystore.load(fis, password.toCharArray());
		}catch(Exception ex) {
			ex.printStackTrace();
			// The cause is printed but not chained, so callers see only this message.
			throw new Exception("Verificare che l'ambiente di sicurezza e la password inserita siano corretti.");
		}
		finally {
			if(fis != null)
				fis.close();
		}
		Enumeration<String> e = keystore.aliases();
		// Only the first alias is used; an empty keystore makes nextElement throw
		// NoSuchElementException.
		String alias = e.nextElement();
		certificate = (X509Certificate) keystore.getCertificate(alias);
	}


	public X509Certificate getCertificate() {
		return certificate;
	}

	public Date getStartValidity() {
		return certificate.getNotBefore();
	}

	public Date getEndValidity() {
		return certificate.getNotAfter();
	}
	
	public String validityDescription() throws ParseException {
		// Both dates are formatted as dd/MM/yyyy in the system default time zone.
		return "Periodo di validita' del certificato: " + DateTutil.getDateAsString(this.getStartValidity()) + " - " + DateTutil.getDateAsString(this.getEndValidity());
	    
	}
	
	public int getLength() {
		// The cast throws ClassCastException for a non-RSA key; a 2048-bit RSA key gives 2048.
		RSAPublicKey rsaPk = (RSAPublicKey) certificate.getPublicKey();
		return rsaPk.getModulus().bitLength();
	}
	
	public String getSigAlgName() {
		return certificate.getSigAlgName();
	}
	
	public String getKeyUsageDescription() {
		String keyUsageDesc = "";
		// Bit 1 is nonRepudiation, bits 2 and 3 keyEncipherment and dataEncipherment; e.g. bits 1
		// and 2 set give "Firma, Cifra", while a null array gives "".
		boolean[] keyUsage = certificate.getKeyUsage();
		if(keyUsage != null) {
			if(keyUsage[1])
				keyUsageDesc = KEY_USAGE_SIGN;
			if(keyUsage[2] || keyUsage[3]) {
				if(keyUsageDesc.equals(""))
					keyUsageDesc = KEY_USAGE_CIPHER;
				else
					keyUsageDesc = keyUsageDesc + ", " + KEY_USAGE_CIPHER;
			}	
		} 
		return keyUsageDesc;		
	}
	
	public String getValidityStatus() {
		String status = "";
		try {
			// checkValidity compares against the current time, throwing one of the two exceptions
			// below when outside the window.
			certificate.checkValidity();
			status = VALIDITY_STATUS_VALID;
		} catch (CertificateExpiredException cee) {
			status = VALIDITY_STATUS_EXPIRED;
		} catch (CertificateNotYetValidException cnyve) {
			status = VALIDITY_STATUS_NOT_VALID_YET;
		}
		return status;
	}

	public boolean isValid(){
		boolean isValid=true;
		try {
			certificate.checkValidity();		
		} catch (Exception e) {
			isValid=false;
		} 
		return isValid;
	}
	    
}
