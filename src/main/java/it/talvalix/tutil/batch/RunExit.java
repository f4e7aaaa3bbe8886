package it.talvalix.tutil.batch;

/**
 * esito dell'esecuzione di uno script: codice di uscita e standard output
 *
 */
public class RunExit {

	/**
	 * Plain holder: exitCode stays 0 and output stays null until their setters are called.
	 */
	private int exitCode;
	private String output;

	/**
	 * getExitCode
	 * @return codice di uscita dello script
	 */
	public int getExitCode() {
		return exitCode;
	}

	/**
	 * setExitCode
	 * @param exitCode
	 */
	public void setExitCode(int exitCode) {
		this.exitCode = exitCode;
	}

	/**
	 * getOutput
	 * @return standard output dello script
	 */
	public String getOutput() {
		return output;
	}

	/**
	 * setOutput
	 * @param output
	 */
	public void setOutput(String output) {
		this.output = output;
	}

}
