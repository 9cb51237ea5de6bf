package fendetra.com.speakingenglishbeginner.model;

/**
 * A category of topics: count is the number of its topics, position its place in the list.
 */
public class Catelog {
    private int id;
    private String name;
    public int count;
    public int position;

    public Catelog() {
    }

    public Catelog(int id, String name, int count, int position) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
