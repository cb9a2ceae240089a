/*
 * Holds one kanji entry loaded from a dictionary cursor row and formats it for display. Each
 * getter that returns a single String field, except getSourceLink, returns "-" for a null or empty
 * value, so callers can join or slice results without null checks. The English, Portuguese and
 * Spanish translations are also lower-cased. getLocalizedName picks among those translations by
 * the app's current language, and getShortName, getFullName and getReadingInitial are built on the
 * getters rather than on the raw fields. Integer fields are returned as stored.
 */
package app.dictionary.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.selnolio.business.DictionaryColumns;
import com.selnolio.kanjiotd.AppKOTD;

@SuppressWarnings({"ALL", "unused", "WeakerAccess"})
public class Kanji
{

    // Each field is filled from its own KANJI_ column, and only by the cursor constructor. The
    // no-argument constructor leaves Strings null and ints 0, and the String getters then show
    // those Strings as "-".
    private int    id;
    private String character;
    private String kanji;
    private int    strokes;
    private String reading;
    private int    grade;
    private int    frequency;
    private String radical;
    private String onyomi;
    private int    jlpt;
    private String kunyomi;
    private String meaning;
    private int    examLevel;
    private String example;
    private String usage;
    private String mnemonic;
    private String hint;
    private String translation;
    private String sentence;
    private String sentenceTranslation;
    private String variant;
    private String compound;
    private String relatedWord;
    private String alternateReading;
    private String radicalName;
    private String kanjiSource;
    private String kanjiName;
    private String kanjiNameAlt;
    private String english;
    private String portuguese;
    private String spanish;
    private String sourceLink;

    public Kanji()
    {

    }

    // Reads the row the cursor is positioned on; the cursor must include every KANJI_ column,
    // since getColumnIndex gives -1 for a missing name.
    public Kanji(Cursor cursor)
    {
        // Integer columns are read with getInt and have no fallback in any getter, unlike the
        // String columns.
        this.id = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_ID));
        this.character = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_CHARACTER));
        this.kanji = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_KANJI));
        this.strokes = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_STROKES));
        this.reading = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_READING));
        this.grade = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_GRADE));
        this.frequency = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_FREQUENCY));
        this.radical = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_RADICAL));
        this.onyomi = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_ONYOMI));
        this.jlpt = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_JLPT));
        this.kunyomi = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_KUNYOMI));
        this.meaning = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_MEANING));
        this.examLevel = cursor.getInt(cursor.getColumnIndex(DictionaryColumns.KANJI_EXAM_LEVEL));
        this.example = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_EXAMPLE));
        this.usage = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_USAGE));
        this.mnemonic = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_MNEMONIC));
        this.hint = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_HINT));

        this.translation = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_TRANSLATION));
        this.sentence = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_SENTENCE));
        this.sentenceTranslation = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_SENTENCE_TRANSLATION));
        this.variant = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_VARIANT));
        this.compound = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_COMPOUND));
        this.relatedWord = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_RELATED_WORD));
        this.alternateReading = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_ALTERNATE_READING));
        this.radicalName = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_RADICAL_NAME));
        this.kanjiSource = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_SOURCE));
        this.kanjiName = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_NAME));
        this.kanjiNameAlt = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_NAME_ALT));
        this.english = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_ENGLISH));
        this.portuguese = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_PORTUGUESE));
        this.spanish = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_SPANISH));
        this.sourceLink = cursor.getString(cursor.getColumnIndex(DictionaryColumns.KANJI_SOURCE_LINK));
    }

    /**Gets kanji translation*/
    public String getTranslation()
    {
        // TextUtils.isEmpty maps both null and "" to "-"; whitespace-only text passes through
        // unchanged.
        if(TextUtils.isEmpty(translation))
            return "-";
        // The original case is kept; only getEnglish, getPortuguese and getSpanish lower-case
        // their result.
        return translation;
    }

    /**Gets kanji frequency*/
    public int getFrequency()
    {
        return frequency;
    }

    /**Gets kanji jlpt level*/
    public int getJlpt()
    {
        return jlpt;
    }

    /**Gets kanji example*/
    public String getExample()
    {
        if(TextUtils.isEmpty(example))
            return "-";
        return example;
    }

    /**Gets kanji source link*/
    public String getSourceLink()
    {
        // This is the one String getter with no fallback, so it can return null or an empty
        // string, and callers must handle both.
        return sourceLink;
    }

    /**Gets kanji variant*/
    public String getVariant()
    {
        if(TextUtils.isEmpty(variant))
            return "-";
        return variant;
    }

    /**Gets kanji id*/
    public int getId()
    {
        return id;
    }

    /**Gets kanji strokes*/
    public int getStrokes()
    {
        return strokes;
    }

    /**Gets kanji onyomi*/
    public String getOnyomi()
    {
        if(TextUtils.isEmpty(onyomi))
            return "-";
        return onyomi;
    }

    /**Gets kanji usage*/
    public String getUsage()
    {
        if(TextUtils.isEmpty(usage))
            return "-";
        return usage;
    }

    /**Gets kanji mnemonic*/
    public String getMnemonic()
    {
        if(TextUtils.isEmpty(mnemonic))
            return "-";
        return mnemonic;
    }

    /**Gets kanji compound*/
    public String getCompound()
    {
        if(TextUtils.isEmpty(compound))
            return "-";
        return compound;
    }

    /**Gets kanji english translation*/
    public String getEnglish()
    {
        if(TextUtils.isEmpty(english))
            return "-";
        // Lower-casing uses the device's default locale, so the exact result can depend on that
        // locale.
        return english.toLowerCase();
    }

    /**Gets the kanji translation for the current app language, english by default*/
    public String getLocalizedName()
    {
        // The language is read on every call, so a language change shows on the next call without
        // reloading the row.
        String language = AppKOTD.getInstance().getBusiness().getLanguage();
        switch (language)
        {
            // Only "pt" and "es" pick other fields; "en" and any unrecognised code return English.
            case "en":
                return getEnglish();
            case "pt":
                return getPortuguese();
            case "es":
                return getSpanish();
            default:
                return getEnglish();
        }
    }

    /**Gets the first entry of the localized translation, keeping an opened parenthesis closed*/
    public String getShortName()
    {
        // Starts from the localized, lower-cased translation, so the short name follows the
        // current language.
        String shortName = getLocalizedName();

        // Keeps the part before the first comma, e.g. "sun, day" becomes "sun".
        if(shortName.contains(","))
            shortName =  shortName.split(",")[0];

        // If the cut split a parenthesis, e.g. "day (of week, month)" cut to "day (of week", the
        // full text is returned up to its first ")", giving "day (of week, month)". If the full
        // text has no ")", indexOf gives -1 and substring(0, 0) returns "".
        if(shortName.contains("(") && !shortName.contains(")"))
            return getLocalizedName().substring(0, getLocalizedName().indexOf(')') + 1);

        return shortName;
    }

    /**Gets kanji portuguese translation*/
    public String getPortuguese()
    {
        if(TextUtils.isEmpty(portuguese))
            return "-";
        // Lower-cased like getEnglish, so getLocalizedName gives lower case in every language.
        return portuguese.toLowerCase();
    }

    /**Gets kanji spanish translation*/
    public String getSpanish()
    {
        if(TextUtils.isEmpty(spanish))
            return "-";
        return spanish.toLowerCase();
    }

    /**Gets kanji sentence*/
    public String getSentence()
    {
        if(TextUtils.isEmpty(sentence))
            return "-";
        return sentence;
    }

    /**Gets kanji sentence translation*/
    public String getSentenceTranslation()
    {
        if(TextUtils.isEmpty(sentenceTranslation))
            return "-";
        return sentenceTranslation;
    }

    /**Gets kanji meaning*/
    public String getMeaning()
    {
        if(TextUtils.isEmpty(meaning))
            return "-";
        return meaning;
    }

    /**Gets kanji character*/
    public String getCharacter()
    {
        // character and kanji are separate columns, and each has its own "-" fallback.
        if(TextUtils.isEmpty(character))
            return "-";
        return character;
    }

    /**Gets kanji kanji*/
    public String getKanji()
    {
        if(TextUtils.isEmpty(kanji))
            return "-";
        return kanji;
    }

    /**Gets kanji reading initial*/
    public String getReadingInitial()
    {
        // Cannot fail on missing data: getReading returns "-" for null or empty, so the initial is
        // then "-"; for "kawa" it is "k".
        return getReading().substring(0, 1);
    }

    /**Gets kanji reading*/
    public String getReading()
    {
        if(TextUtils.isEmpty(reading))
            return "-";
        return reading;
    }

    /**Gets kanji name*/
    public String getKanjiName()
    {
        if(TextUtils.isEmpty(kanjiName))
            return "-";
        return kanjiName;
    }

    /**Gets kanji source*/
    public String getKanjiSource()
    {
        if(TextUtils.isEmpty(kanjiSource))
            return "-";
        return kanjiSource;
    }

    /**Gets kanji radical name*/
    public String getRadicalName()
    {
        if(TextUtils.isEmpty(radicalName))
            return "-";
        return radicalName;
    }

    /**Gets kanji alternate reading*/
    public String getAlternateReading()
    {
        if(TextUtils.isEmpty(alternateReading))
            return "-";
        return alternateReading;
    }

    /**Gets kanji alternate name*/
    public String getKanjiNameAlt()
    {
        if(TextUtils.isEmpty(kanjiNameAlt))
            return "-";
        return kanjiNameAlt;
    }

    /**Gets kanji full name*/
    public String getFullName()
    {
        // Each half falls back on its own, e.g. name "x" with no alternate name gives "x / -".
        return getKanjiName() + " / " + getKanjiNameAlt();
    }

    /**Gets kanji hint*/
    public String getHint()
    {
        if(TextUtils.isEmpty(hint))
            return "-";
        return hint;
    }

    /**Gets kanji exam level*/
    public int getExamLevel()
    {
        return examLevel ;
    }

    /**Gets kanji related word*/
    public String getRelatedWord()
    {
        if(TextUtils.isEmpty(relatedWord))
            return "-";
        return relatedWord;
    }

    /**Gets kanji radical*/
    public String getRadical()
    {
        if(TextUtils.isEmpty(radical))
            return "-";
        return radical;
    }

    /**Gets kanji grade*/
    public int getGrade()
    {
        return grade;
    }
}
