/*
 * Holds one topic's data: id, name, type, author, content, favourite flag, and its image, drawable
 * and font. Parcelable lets the topic travel between Android components: writeToParcel writes the
 * nine fields in one fixed order, and CREATOR calls the Parcel constructor, which reads them back
 * in that same order.
 */
package fendetra.com.speakingenglishbeginner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Topic implements Parcelable {
    public int id;
    public String name;
    public String type;
    public String author;
    public String content;
    public boolean favourite;
    public String image;
    public int drawable;
    public String font;

    public Topic(int id, String type, String name, String author, String content, boolean favourite, String image, int drawable, String font) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.author = author;
        this.content = content;
        this.favourite = favourite;
        this.drawable = drawable;
        this.font = font;
        this.image = image;
    }

    /**
     * Leaves image and font null and drawable 0, and these defaults are what get parceled.
     */
    public Topic(int id, String type, String name, String author, String content, boolean favourite) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.author = author;
        this.content = content;
        this.favourite = favourite;
    }

    /**
     * Creates a topic with every field at its Java default: 0, null or false.
     */
    public Topic() {

    }

    /**
     * Must mirror writeToParcel's order exactly (int, five strings, byte, string, int, string),
     * because a Parcel is read by position and a mismatch shifts every later value.
     */
    protected Topic(Parcel in) {
        id = in.readInt();
        type = in.readString();
        name = in.readString();
        author = in.readString();
        content = in.readString();
        // Parcel here stores the boolean as a byte; the writer sends 1 for true and 0 for false,
        // so any nonzero byte reads back as true.
        favourite = in.readByte() != 0;
        image = in.readString();
        drawable = in.readInt();
        font = in.readString();
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(author);
        parcel.writeString(content);
        parcel.writeByte((byte) (favourite ? 1 : 0));
        parcel.writeString(image);
        parcel.writeInt(drawable);
        parcel.writeString(font);
    }
}
