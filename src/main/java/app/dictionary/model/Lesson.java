/*
 * Wraps one lesson row from a dictionary cursor and formats its fields for display. The String
 * getters return "-" for null or empty values, and the topic and both reading getters also
 * lower-case their text. getLocalizedTopic picks among the topic and the two readings by the app's
 * current language, and getTitleInitial and getSubtitleSummary derive display text from the stored
 * fields.
 */
package app.dictionary.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.selnolio.business.DictionaryColumns;
import com.selnolio.kanjiotd.AppKOTD;

@SuppressWarnings({"ALL", "unused", "WeakerAccess"})
public class Lesson
{
    private int lessonId;
    private String title;
    // topic, hiraganaReading and kanaReading are the three alternatives that getLocalizedTopic
    // chooses from.
    private String topic;
    private String code;
    private int count;
    private int position;
    private String hiraganaReading;
    private String kanaReading;
    // extraNote and notes come from separate columns, and each has its own getter and "-"
    // fallback.
    private String extraNote;
    private String description;
    private int level;
    private String subtitle;
    private String summary;
    private String notes;

    public Lesson()
    {

    }

    /**Used to construct a Lesson object just by passing a cursor*/
    public Lesson(Cursor cursor)
    {
        // The cursor must be on a row and must include every LESSON_ column read here, since
        // getColumnIndex returns -1 for an unknown name.
        this.lessonId = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.LESSON_ID));
        this.title = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_TITLE));
        this.code = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_CODE));
        this.count = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.LESSON_COUNT));
        this.position = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.LESSON_POSITION));
        this.level = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.LESSON_LEVEL));
        this.description = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_DESCRIPTION));
        this.subtitle = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_SUBTITLE));
        this.summary = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_SUMMARY));
        this.topic = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_TOPIC));
        this.hiraganaReading = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_HIRAGANA_READING));
        this.kanaReading = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_KANA_READING));
        this.notes = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_NOTES));
        this.extraNote = cursor.getString(cursor.getColumnIndex(DictionaryColumns.LESSON_EXTRA_NOTE));
    }

    /**Gets lesson extra note*/
    public String getExtraNote()
    {
        return TextUtils.isEmpty(extraNote) ? "-" : extraNote ;
    }

    /**Gets lesson id*/
    public int getLessonId()
    {
        return lessonId ;
    }

    /**Gets lesson topic in Romaji*/
    public String getTopic()
    {
        // Lower-casing uses the device's default locale, as String.toLowerCase() does.
        return TextUtils.isEmpty(topic) ? "-" : topic.toLowerCase();
    }

    /**Gets the lesson topic for the current app language, the romaji topic by default*/
    public String getLocalizedTopic()
    {
        // The language is read on every call, so the topic follows language changes without
        // rebuilding the lesson.
        String language = AppKOTD.getInstance().getBusiness().getLanguage();
        switch (language) {
            case "en":
                return getTopic();
            // "pt" returns the hiragana reading and "es" the kana reading; "en" and any other code
            // return the topic.
            case "pt":
                return getHiraganaReading();
            case "es":
                return getKanaReading();
            default:
                return getTopic();
        }
    }

    /**Gets lesson topic in Hiragana*/
    public String getHiraganaReading()
    {
        return TextUtils.isEmpty(hiraganaReading) ? "-" : hiraganaReading.toLowerCase();
    }

    /**Gets lesson topic in Kana*/
    public String getKanaReading()
    {
        return TextUtils.isEmpty(kanaReading) ? "-" : kanaReading.toLowerCase();
    }

    /**Gets lesson word count*/
    public int getCount()
    {
        return count;
    }

    /**Gets lesson first title letter*/
    public String getTitleInitial()
    {
        // The emptiness check must come first, because substring(0, 1) on an empty title would
        // throw; null or empty gives "-", and "Greetings" gives "G".
        return TextUtils.isEmpty(title) ? "-" : title.substring(0, 1);
    }

    /**Gets lesson subtitle*/
    public String getSubtitle()
    {
        return TextUtils.isEmpty(subtitle) ? "-" : subtitle;
    }

    /**Gets lesson summary*/
    public String getSummary()
    {
        return TextUtils.isEmpty(summary) ? "-" : summary;
    }

    /**Gets lesson combined subtitle and summary*/
    public String getSubtitleSummary()
    {
        // Each half falls back on its own, e.g. subtitle "Basics" with no summary gives "Basics /
        // -".
        return getSubtitle() + " / " + getSummary();
    }

    /**Gets lesson level*/
    public int getLevel()
    {
        return level ;
    }

    /**Gets lesson notes*/
    public String getNotes()
    {
        return TextUtils.isEmpty(notes) ? "-" : notes ;
    }
}
