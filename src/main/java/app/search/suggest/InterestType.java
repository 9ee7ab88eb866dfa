/*
 * Fixed set of interest categories, each carrying a display string that value() returns.
 */
package app.search.suggest;

public enum InterestType {
	MUSIC("Music"), MOVIE("Movies"), BOOKS("Books"), TRAVEL("Travel"), FOOD(
			"Food"), BING("Bing");

	public String interest;

	private InterestType(String interest) {
		this.interest = interest;
	}

	public String value() {
		return this.interest;
	}

}
