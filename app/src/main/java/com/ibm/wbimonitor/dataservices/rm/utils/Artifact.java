package com.ibm.wbimonitor.dataservices.rm.utils;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;

/**
 * This class represents an artifact.
 * 
 */
public class Artifact {

	private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
	protected FileOutputStream fos = null ;
	protected PrintWriter templateFile = null;

	// Instance variables
	protected String FileName = null;
	protected String Artifact = null;
	protected String Generator = null;
	protected String Consumer = null;
	
	/**
	 * Create a new instance of an Artifact object with 
	 * specified data.
	 * 
	 * @param generator Formatter Data Service template identifier that generated this artifact.
	 * @param consumer  Data Service file that will process artifact.
	 * @param content   The artifact's actual content.
	 * 
	 */
	public Artifact(String generator, String consumer, String content) throws IllegalArgumentException {

		// Checks run in the order generator, consumer, content, so when several arguments are bad
		// only the generator's error is reported. Empty strings are rejected as well as null.
		if( (generator != null) && (generator.length() != 0) ){
			if( (consumer != null) && (consumer.length() != 0) ){
				if( (content != null) && (content.length() != 0) ){

					// This constructor leaves FileName null, so write() returns false until
					// write(String) supplies a name.
					this.Generator = generator;
					this.Consumer = consumer;
					this.Artifact = content;

				}else{
					throw new IllegalArgumentException("Parameter <ArtifactContent> is null or empty.");
				}
			}else{
				throw new IllegalArgumentException("Parameter <ArtifactConsumer> is null or empty.");
			}
		}else{
			throw new IllegalArgumentException("Parameter <ArtifactGenerator> is null or empty.");
		}

	}

	/**
	 * Create a new instance of an Artifact object with 
	 * specified data and file name.
	 * 
	 * @param generator Formatter Data Service template identifier that generated this artifact.
	 * @param consumer  Data Service file that will process artifact.
	 * @param content   The artifact's actual content.
	 * @param fileName  The file that the content should be written to.
	 * 
	 */
	public Artifact(String generator, String consumer, String content, String fileName) throws IllegalArgumentException {

		// Same checks as the three-argument form, with the file name checked first and its error
		// reported first.
		if( (generator != null) && (generator.length() != 0) ){
			if( (consumer != null) && (consumer.length() != 0) ){
				if( (content != null) && (content.length() != 0) ){
					if( (fileName != null) && (fileName.length() != 0) ){

						this.FileName = fileName;
						this.Generator = generator;
						this.Consumer = consumer;
						this.Artifact = content;

					}else{
						throw new IllegalArgumentException("Parameter <fileName> is null or empty.");
					}
				}else{
					throw new IllegalArgumentException("Parameter <ArtifactContent> is null or empty.");
				}
			}else{
				throw new IllegalArgumentException("Parameter <ArtifactConsumer> is null or empty.");
			}
		}else{
			throw new IllegalArgumentException("Parameter <ArtifactGenerator> is null or empty.");
		}
	}

	/**
	 * Return the identity of the template that produced this artifact.
	 * 
	 * @return Identity of template formatter that produced this artifact.
	 */
	public String getGenerator(){
		return this.Generator;
	}

	/**
	 * Return the consumer of this artifact.
	 * 
	 * @return Id of the consumer of this artifact.
	 */
	public String getConsumer(){
		return this.Consumer;
	}

	/**
	 * Return the content of this artifact.
	 * 
	 * @return content of this artifact. 
	 */
	public String getContent(){
		// The constructors never leave the content null, but the field is protected; a null is
		// returned as an empty string.
		if(this.Artifact == null){
			return "";
		}else{
			return this.Artifact;
		}
	}


	/**
	 * Return the file name that is associated with this artifact.
	 * 
	 * @return file name for this artifact.
	 */
	public String getFileName(){
		return this.FileName;
	}


	/**
	 * Write the artifact out to the pre-assigned file name.
	 * 
	 * @return True if successful.
	 */
	public boolean write(){

		boolean result = false;

		// FileName is null for objects built without a file name; in that case nothing is opened
		// and false is returned.
		if( (this.FileName == null) || (this.Artifact == null) ){
			result = false;
		}else{

			try {
				// Opening truncates any existing file of that name.
				this.fos = new FileOutputStream( new File(this.FileName) );
				// The charset is UTF-8 whatever the platform default is.
				OutputStreamWriter outStr = new OutputStreamWriter(this.fos, Charset.forName("UTF-8"));
				this.templateFile = new PrintWriter(outStr);
				// println adds the platform line separator after the content.
				this.templateFile.println(this.Artifact);
				// Closing flushes the writer's buffer to the file. The result is true only if no
				// write, flush or close error was recorded.
				this.templateFile.close();
				result = !this.templateFile.checkError();
			} catch (FileNotFoundException e) {
								// Only a failure to open the file is caught. It is recorded
								// through FFDC and the method returns false.
								FFDCFilter.processException(
										e, "com.ibm.wbimonitor.dataservices.rm.utils.Artifact.write", "141", this);	
								e.printStackTrace();
			}
		}	
		return result;
	}



	/**
	 * Write the artifact out to the given file name.
	 * 
	 * @param fileName name of the file to write this artifact to.
	 * 
	 * @return True if successful.
	 */
	public boolean write(String fileName){

		boolean result = false;

		if( fileName == null ){
			result = false;
		}else{
			// The name is stored before writing, so it stays assigned even if the write fails, and
			// later calls to write() reuse it. An empty name is not rejected here.
			this.FileName = fileName;
			result = this.write();
		}

		return result;
	}


	/**
	 * Prints to standard output. The file name shows as "null" when none was assigned.
	 */
	public void dump() {	
		System.out.println("-------- BEGIN ARTIFACT DUMP ---------------");
		System.out.println("Artifact generator: " + this.getGenerator());
		System.out.println("Artifact consumer : " + this.getConsumer());
		System.out.println("Artifact content  : " + this.getContent());
		System.out.println("Artifact file name: " + this.getFileName());
		System.out.println("-------- END ARTIFACT DUMP ---------------");
	}

}
