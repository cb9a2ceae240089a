/*
 * Wraps one example-sentence row read from a dictionary cursor and formats its fields for display.
 * The String getters return "-" for null or empty values, and the romaji and translation getters
 * also lower-case their text. getLocalizedText picks a field by the app's current language, and
 * getShortText trims that choice to its first comma-separated entry.
 */
package app.dictionary.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.selnolio.business.DictionaryColumns;
import com.selnolio.kanjiotd.AppKOTD;

@SuppressWarnings({"ALL", "unused", "WeakerAccess"})
public class Example
{
    private int id;
    private String sentence;
    private int order;
    private String translation;
    private int rank;
    private String pronunciation;
    private String notes;
    private String kana;
    private String kanji;
    private String romaji;
    private String english;
    private String spanish;
    private String meaning;

    public Example()
    {

    }

    // Reads the row the cursor currently points at; each named column must be in the cursor, since
    // getColumnIndex returns -1 for an unknown name.
    public Example(Cursor cursor)
    {
        this.id = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_ID));
        this.sentence = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_SENTENCE));
        this.order = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_ORDER));
        this.translation = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_TRANSLATION));
        this.rank = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_RANK));
        this.pronunciation = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_PRONUNCIATION));
        this.notes = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_NOTES));
        this.kana = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_KANA));
        this.kanji = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_KANJI));
        this.romaji = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_ROMAJI));
        this.english = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_ENGLISH));
        this.spanish = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_SPANISH));
        this.meaning = cursor.getString(cursor.getColumnIndex(DictionaryColumns.EXAMPLE_MEANING));
    }

    /**Gets example sentence*/
    public String getSentence()
    {
        return TextUtils.isEmpty(sentence) ? "-" : sentence;
    }

    /**Gets example meaning*/
    public String getMeaning()
    {
        return TextUtils.isEmpty(meaning) ? "-" : meaning;
    }

    /**Gets example id*/
    public int getId()
    {
        return id;
    }

    /**Gets example romaji*/
    public String getRomaji()
    {
        // Lower-casing uses the device's default locale, as String.toLowerCase() does.
        return TextUtils.isEmpty(romaji) ? "-" : romaji.toLowerCase();
    }

    /**Gets the example text for the current app language, romaji by default*/
    public String getLocalizedText()
    {
        // The language is read on every call, so the result follows language changes without
        // rebuilding the object.
        String language = AppKOTD.getInstance().getBusiness().getLanguage();
        switch (language) {
            case "en":
                return getRomaji();
            // "pt" maps to the English field, while "en" and any unknown code map to romaji.
            case "pt":
                return getEnglish();
            case "es":
                return getSpanish();
            default:
                return getRomaji();
        }
    }

    /**Gets the first entry of the localized text, keeping an opened parenthesis closed*/
    public String getShortText()
    {
        String shortName = getLocalizedText();

        // Keeps only the text before the first comma, e.g. "go, walk" becomes "go".
        if(shortName.contains(","))
            shortName =  shortName.split(",")[0];

        // If the cut split a parenthesis, e.g. "eat (food, meal)" cut to "eat (food", the full
        // text is returned up to and including its first ")", giving "eat (food, meal)". If the
        // full text has no ")", indexOf gives -1 and substring(0, 0) returns the empty string.
        if(shortName.contains("(") && !shortName.contains(")"))
            return getLocalizedText().substring(0, getLocalizedText().indexOf(')') + 1);

        return shortName;
    }

    /**Gets example english translation*/
    public String getEnglish()
    {
        return TextUtils.isEmpty(english) ? "-" : english.toLowerCase();
    }

    /**Gets example spanish translation*/
    public String getSpanish()
    {
        return TextUtils.isEmpty(spanish) ? "-" : spanish.toLowerCase();
    }

    /**Gets example kana*/
    public String getKana()
    {
        return TextUtils.isEmpty(kana) ? "-" : kana ;
    }

    /**Gets example kanji*/
    public String getKanji()
    {
        return TextUtils.isEmpty(kanji) ? "-" : kanji;
    }

    /**Gets example kana kanji*/
    public String getKanaKanji()
    {
        // Each half falls back to "-" on its own, e.g. kana "abc" with no kanji gives "abc / -".
        return getKana() + " / " + getKanji();
    }

    /**Gets example rank*/
    public int getRank()
    {
        return rank ;
    }

    /**Gets example translation*/
    public String getTranslation()
    {
        // Unlike the English, Spanish and romaji getters, the translation keeps its original case.
        return TextUtils.isEmpty(translation) ? "-" : translation ;
    }

    /**Gets example order*/
    public int getOrder()
    {
        return order;
    }
}
