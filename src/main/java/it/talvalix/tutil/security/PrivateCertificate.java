/*
 * Loads a PKCS12 certificate through the parent constructor, then splits the subject's CN into
 * codiceFiscale and sede for the getters.
 */
package it.talvalix.tutil.security;

import java.io.File;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class PrivateCertificate extends CertificateTutil {

	String codiceFiscale = null;
	String sede = null;

	public PrivateCertificate(File file, String password) throws Exception {
		super(file, password);
		extractCFAndSede();
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getSede() {
		return sede;
	}

	private void extractCFAndSede() throws InvalidNameException {

		String cfAndSede = null;

		LdapName ldapName = new LdapName(certificate.getSubjectX500Principal().getName());

		for(Rdn rdn: ldapName.getRdns()) {
			// The first CN in getRdns order wins.
			if(rdn.getType().equalsIgnoreCase("CN")){
				cfAndSede = (String)rdn.getValue();
				break;
			}

		}

		int indexMinus = cfAndSede.indexOf("-");

		// CN nel formato codicefiscale-sede; senza trattino la sede e' "000"
		if ( indexMinus != -1 ) {

			// Splits at the first hyphen: "AB-001" gives "AB" and "001"; "AB-0-1" gives sede
			// "0-1".
			codiceFiscale = cfAndSede.substring(0, indexMinus);
			sede = cfAndSede.substring(indexMinus + 1, cfAndSede.length());
		}
		else {

			codiceFiscale = cfAndSede;
			sede="000";
		}
	}

}
