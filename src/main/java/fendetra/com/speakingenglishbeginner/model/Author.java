/*
 * Plain holder pairing a name with an image string.
 */
package fendetra.com.speakingenglishbeginner.model;

public class Author {
	public String name;
	public String image;

	public Author(String name, String image) {
		this.name = name;
		this.image = image;

	}
}
