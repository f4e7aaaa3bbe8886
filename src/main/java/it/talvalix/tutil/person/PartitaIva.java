package it.talvalix.tutil.person;

public class PartitaIva 
{
	private String partitaiva;
	
	public PartitaIva()
	{}
	
	public boolean isValid(String s)
	{
		try {
			PartitaIva pi = new PartitaIva();
			pi.setPartitaIva(s);
			
			int totale = 0;
			
			if (s.length() != 11 || s.equals("00000000000")) return false;
			
			for(int i=1;i<11;i+=2)
	        {
	            String elem = pi.getPartitaIva().substring(i, i+1);
	            Integer appoggio = Integer.valueOf(elem);
	            int appo = appoggio * 2;
	            String s2 = String.valueOf(appo);
	            
	            for (int j = 0; j < s2.length(); j++)
	            {
	                String elem1 = s2.substring(j, j+1);
	                totale += pi.daStringaaIntero(elem1);
	            }
	        }
			
			for(int k=0;k<9;k+=2)
	        {
	            String elem2 = pi.getPartitaIva().substring(k, k+1);
	            totale += pi.daStringaaIntero(elem2);
	        }
			
			String elem = pi.getPartitaIva().substring(10, 11);
            Integer appoggio = Integer.valueOf(elem);
            int ultimocarattere = appoggio;

            if ((totale%10) == 0)
            {
                if ((totale%10) == ultimocarattere) return true;
                return false;
            }
            
            if ((10 - (totale%10)) == ultimocarattere) return true;
            return false;

		 } catch (Exception e) {}
		return false;
	}
	
	
	private int daStringaaIntero(String elem1)
	{
		Integer appoggio1 = Integer.valueOf(elem1);
		return appoggio1;
	}
	
	public String getPartitaIva()
	{
		String s = new String(partitaiva);
		return s;
	}
	
	public void setPartitaIva(String s1)
	{
		partitaiva = new String(s1);
	}

}
