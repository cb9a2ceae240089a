/*
 * String constants that name database columns, grouped by the kind of row each group reads: kanji,
 * word, example and lesson. Only the quoted string reaches the database, so the column read is the
 * one in quotes, whatever the constant is called. Several constants hold the same string and
 * therefore read the same column.
 */
package com.selnolio.business;

/**
 * Column names of the app database (src/main/sql/kotd.sql) read by the model classes. Two names
 * may share a column.
 */
public class DictionaryColumns {

    // KanjiSymbol (Kanji)
    public static final String KANJI_ID = "Id";
    /**
     * Go by the string, not the constant's name. KANJI_CHARACTER reads "NewKanji" and KANJI_KANJI
     * reads "OldKanji", so swapping the constant a model uses swaps the two columns.
     */
    public static final String KANJI_CHARACTER = "NewKanji";
    public static final String KANJI_KANJI = "OldKanji";
    public static final String KANJI_STROKES = "Strokes";
    public static final String KANJI_READING = "Radical";
    public static final String KANJI_GRADE = "YearAdded";
    public static final String KANJI_FREQUENCY = "Frequency";
    /**
     * KANJI_RADICAL reads the "Unicode" column and KANJI_READING reads "Radical"; use the string
     * when matching a constant to a column in the table.
     */
    public static final String KANJI_RADICAL = "Unicode";
    public static final String KANJI_ONYOMI = "JIS208";
    public static final String KANJI_JLPT = "Grade";
    public static final String KANJI_KUNYOMI = "KunYomi";
    public static final String KANJI_MEANING = "NewJLPT";
    /**
     * Holds the same string as KANJI_STROKES, so both constants read the one "Strokes" column.
     */
    public static final String KANJI_EXAM_LEVEL = "Strokes";
    public static final String KANJI_EXAMPLE = "Halpern";
    public static final String KANJI_USAGE = "KLD";
    public static final String KANJI_MNEMONIC = "KLD2ED";
    public static final String KANJI_HINT = "SkipCode";
    public static final String KANJI_TRANSLATION = "FourCorner";
    public static final String KANJI_SENTENCE = "Nelson";
    public static final String KANJI_SENTENCE_TRANSLATION = "NelsonNew";
    public static final String KANJI_VARIANT = "Heisig";
    public static final String KANJI_COMPOUND = "Kodansha";
    public static final String KANJI_RELATED_WORD = "Tuttle";
    public static final String KANJI_ALTERNATE_READING = "PinYin";
    public static final String KANJI_RADICAL_NAME = "OnYomi";
    /**
     * Holds the same string as KANJI_KUNYOMI, so both read "KunYomi".
     */
    public static final String KANJI_SOURCE = "KunYomi";
    public static final String KANJI_NAME = "Kanas";
    public static final String KANJI_NAME_ALT = "Romaji";
    public static final String KANJI_ENGLISH = "Meanings_English";
    public static final String KANJI_PORTUGUESE = "Meanings_Portuguese";
    public static final String KANJI_SPANISH = "Meanings_Spanish";
    public static final String KANJI_SOURCE_LINK = "Audio";

    // KanaSymbol (Word)
    public static final String WORD_ID = "Id";
    /**
     * Word rows use column names that kanji rows also use, such as "Unicode", "Strokes" and
     * "Audio". The string alone does not show which group a constant belongs to.
     */
    public static final String WORD_TERM = "Romaji";
    public static final String WORD_READING = "Symbol";
    public static final String WORD_ROMAJI = "Type";
    public static final String WORD_MEANING = "Unicode";
    public static final String WORD_LEVEL = "Strokes";
    public static final String WORD_EXAMPLE = "KanaGroup";
    public static final String WORD_NOTE = "Audio";

    // NumberSymbol (Example)
    public static final String EXAMPLE_ID = "Id";
    public static final String EXAMPLE_SENTENCE = "Symbol";
    public static final String EXAMPLE_ORDER = "Value";
    public static final String EXAMPLE_TRANSLATION = "Unicode";
    public static final String EXAMPLE_RANK = "Strokes";
    /**
     * EXAMPLE_PRONUNCIATION and EXAMPLE_KANA both read "Kanas", and EXAMPLE_NOTES and
     * EXAMPLE_KANJI both read "Romaji".
     */
    public static final String EXAMPLE_PRONUNCIATION = "Kanas";
    public static final String EXAMPLE_NOTES = "Romaji";
    public static final String EXAMPLE_KANA = "Kanas";
    public static final String EXAMPLE_KANJI = "Romaji";
    public static final String EXAMPLE_ROMAJI = "Meanings_English";
    public static final String EXAMPLE_ENGLISH = "Meanings_Portuguese";
    public static final String EXAMPLE_SPANISH = "Meanings_Spanish";
    public static final String EXAMPLE_MEANING = "Audio";

    // KangxiRadical with the computed Quantity (Lesson)
    public static final String LESSON_ID = "Id";
    public static final String LESSON_TITLE = "Title";
    public static final String LESSON_CODE = "Unicode";
    public static final String LESSON_COUNT = "Quantity";
    /**
     * Reuses "Id", so a lesson's position is read from the same column as its id.
     */
    public static final String LESSON_POSITION = "Id";
    public static final String LESSON_LEVEL = "Strokes";
    public static final String LESSON_DESCRIPTION = "Meanings_English";
    public static final String LESSON_SUBTITLE = "Kanas";
    public static final String LESSON_SUMMARY = "Romaji";
    /**
     * LESSON_TOPIC and LESSON_DESCRIPTION both read "Meanings_English", and LESSON_NOTES and
     * LESSON_CODE both read "Unicode".
     */
    public static final String LESSON_TOPIC = "Meanings_English";
    public static final String LESSON_HIRAGANA_READING = "Meanings_Portuguese";
    public static final String LESSON_KANA_READING = "Meanings_Spanish";
    public static final String LESSON_NOTES = "Unicode";
    public static final String LESSON_EXTRA_NOTE = "Audio";
}
