package fendetra.com.speakingenglishbeginner;

public class Constant {
    // SOAP methods of the lesson service
    public static final String GET_CATEGORY_LIST = "getCategoryList";
    public static final String GET_STATUS_WITH_CATEGORY = "getStatusWithCategory";

    // Which list the main screen shows
    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_FAVOURITE = 1;
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_NEW = 3;

    // Intent extras
    public static final String TOPIC_ID = "topic_id";
    public static final String IS_FAVOURITE = "is_favourite";
    public static final String TOPIC_POSITION = "topic_position";
    public static final String TOPIC_QUOTE = "topic_quote";
    public static final String TOPIC_KEY_SEARCH = "topic_key_search";
    public static final String TOPIC = "topic";
    public static final String ADS_CONTENT = "ads_content";

    // Folder of the saved pictures
    public static final String FOLDER_NAME = "SpeakingEnglish";

    // Text sizes offered in the settings; a saved size is an index into this array
    public static final String[] fontSize = {"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
            "19", "20", "21", "22", "23", "24", "25", "26", "28", "30"};
}
