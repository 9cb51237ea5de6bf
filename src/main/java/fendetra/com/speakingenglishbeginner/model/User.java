/*
 * Plain holder of a person's record: id, names, email and gender, all as text, set by the
 * constructor into public fields.
 */
package fendetra.com.speakingenglishbeginner.model;

public class User {
    public String id;
    public String first_name;
    public String last_name;
    public String email;
    public String gender;

    public User(String id, String first_name, String last_name, String email, String gender) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.gender = gender;
    }
}
