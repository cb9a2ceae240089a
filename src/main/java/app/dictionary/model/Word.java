/*
 * Holds one vocabulary word, built either from separate values or from a dictionary cursor row.
 * The String getters return "-" for null or empty text without changing its case. Equality and
 * hashing both use the lower-cased term, so words that differ only in letter case count as the
 * same word.
 */
package app.dictionary.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.selnolio.business.DictionaryColumns;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Word
{
    private            int    id;
    private            String term;
    private            String reading;
    private            String romaji;
    private            String meaning;
    private            int    level;
    private            String example;
    private            String note;

    public Word()
    {

    }

    // Stores the values exactly as given; null or empty strings are replaced only when read
    // through the getters.
    public Word(int id, String term, String reading, String romaji, String meaning, int level, String example, String note)
    {
        this.id = id;
        this.term = term;
        this.reading = reading;
        this.romaji = romaji;
        this.meaning = meaning;
        this.level = level;
        this.example = example;
        this.note = note;
    }

    // Reads the current cursor row; every WORD_ column used here must be in the cursor, since
    // getColumnIndex returns -1 for an unknown name.
    public Word(Cursor cursor)
    {
        this.id = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.WORD_ID));
        this.term = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_TERM));
        this.reading = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_READING));
        this.romaji = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_ROMAJI));
        this.meaning = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_MEANING));
        this.level = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.WORD_LEVEL));
        this.example = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_EXAMPLE));
        this.note = cursor.getString(cursor.getColumnIndex(DictionaryColumns.WORD_NOTE));
    }

    /** Gets word reading */
    public String getReading()
    {
        if(TextUtils.isEmpty(reading))
            return "-";
        return reading;
    }

    /** Gets word example */
    public String getExample()
    {
        if(TextUtils.isEmpty(example))
            return "-";
        return example;
    }

    /** Gets word note */
    public String getNote()
    {
        if(TextUtils.isEmpty(note))
            return "-";
        return note;
    }

    /**Gets word id*/
    public int getId()
    {
        return id;
    }

    /**Gets word term*/
    public String getTerm()
    {
        if(TextUtils.isEmpty(term))
            return "-";
        return term;
    }

    /**Dictates whether two words are equal*/
    @Override
    public boolean equals(Object obj)
    {
        Word comparedTo = (Word) obj;

        // Terms are compared through getTerm, so two words whose terms are both null or empty both
        // compare as "-" and are equal, and "Cat" equals "cat".
        return (comparedTo.getTerm().toLowerCase().equals(this.getTerm().toLowerCase()));
    }

    /**Hashes the lower-cased term, as equals compares it*/
    @Override
    public int hashCode()
    {
        // Hashes the same lower-cased getTerm value that equals compares, so equal words always
        // produce equal hashes in sets and maps.
        return getTerm().toLowerCase().hashCode();
    }

    /**Gets word level*/
    public int getLevel()
    {
        return level;
    }

    /**Gets word romaji*/
    public String getRomaji()
    {
        if(TextUtils.isEmpty(romaji))
            return "-";
        return romaji;
    }

    /**Gets word meaning*/
    public String getMeaning()
    {
        if(TextUtils.isEmpty(meaning))
            return "-";
        return meaning;
    }
}
