package fendetra.com.speakingenglishbeginner.utils;

import java.text.Normalizer;

public class VNCharacterUtils {

    /**
     * The text without its Vietnamese marks: "Trần Đức" gives "Tran Duc".
     */
    public static String removeAccent(String text) {
        String letters = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return letters.replace('đ', 'd').replace('Đ', 'D');
    }
}
