/*
 * Checks the check digit of an 11-digit VAT number, and separately holds one number as a string
 * field; isValid neither reads nor sets that field.
 */
package it.talvalix.tutil.person;

public class PartitaIva 
{
	private String partitaiva;
	
	public PartitaIva()
	{}
	
	public boolean isValid(String s)
	{
		try {
			int totale = 0;
			
			// All zeros would pass the checksum (total 0, last digit 0), so it is rejected
			// explicitly.
			if (s.length() != 11 || s.equals("00000000000")) return false;
			
			// For odd indices 1,3,…,9, each digit is doubled and the digits of the product are
			// summed; for example 7 becomes 14, which adds 1+4=5.
			for(int i=1;i<11;i+=2)
	        {
	            String elem = s.substring(i, i+1);
	            String s2 = String.valueOf(Integer.parseInt(elem) * 2);
	            
	            for (int j = 0; j < s2.length(); j++)
	            {
	                String elem1 = s2.substring(j, j+1);
	                totale += daStringaaIntero(elem1);
	            }
	        }
			
			// Even indices 0,2,…,8 add their digit unchanged.
			for(int k=0;k<9;k+=2)
	        {
	            String elem2 = s.substring(k, k+1);
	            totale += daStringaaIntero(elem2);
	        }
			
			String elem = s.substring(10, 11);
            int ultimocarattere = Integer.parseInt(elem);

            // The expected last digit is (10 − total%10) mod 10: total 47 needs 3, total 50 needs
            // 0.
            if ((totale%10) == 0)
            {
                if ((totale%10) == ultimocarattere) return true;
                return false;
            }
            
            if ((10 - (totale%10)) == ultimocarattere) return true;
            return false;

		 } catch (Exception e) {}
		// Null input or any non-digit character throws inside the try, and ends here as false.
		return false;
	}
	
	
	private int daStringaaIntero(String elem1)
	{
		return Integer.parseInt(elem1);
	}
	
	public String getPartitaIva()
	{
		return new String(partitaiva);
	}
	
	public void setPartitaIva(String s1)
	{
		partitaiva = new String(s1);
	}

}
