package nl.elbenix.jesper;

/**
 * Keeps the plug-in's texts in messages.yml in its data folder.
 */
public class Messages extends Data {

	/**
	 * A separate instance from Data's, with its own file; setup must be called on it as well.
	 */
	private static Messages instance = new Messages();

	private Messages() {
		super("messages.yml");
	}

	public static Messages getInstance() {
		return instance;
	}
}
