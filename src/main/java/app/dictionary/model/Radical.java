package app.dictionary.model;

import android.text.TextUtils;

@SuppressWarnings("unused")
public class Radical
{
    private int    id;
    private String title;
    private String kana;
    private String romaji;
    private String pronunciation;
    private String meaning;
    private String note;
    private String kanji;

    public Radical()
    {

    }

    public Radical(int id, String title, String kana, String romaji, String pronunciation, String meaning, String note, String kanji)
    {
        this.id = id;
        this.title = title;
        this.kana = kana;
        this.romaji = romaji;
        this.pronunciation = pronunciation;
        this.meaning = meaning;
        this.note = note;
        this.kanji = kanji;
    }

    /**Gets radical pronunciation*/
    public String getPronunciation()
    {
        // Unlike getTitle, the other text getters return the stored value as is, which may be
        // null.
        return pronunciation;
    }

    /**Gets radical kanji*/
    public String getAudio()
    {
        return kanji;
    }

    /**Gets radical id*/
    public int getId()
    {
        return id;
    }

    /**Gets radical kana*/
    public String getKana()
    {
        return kana;
    }

    /**Gets radical title*/
    public String getTitle()
    {
        return TextUtils.isEmpty(title) ? "-" : title ;
    }

    /**Gets radical meaning*/
    public String getMeaning()
    {
        return meaning  ;
    }

    /**Gets radical note*/
    public String getNote()
    {
        return note;
    }

    /**Gets radical romaji*/
    public String getRomaji()
    {
        return romaji;
    }

    /**Sets objects properties as the compare analysis basis*/
    @Override
    public boolean equals(Object object)
    {
        // Equality uses only the title, compared case-insensitively. Two radicals without titles
        // are equal, since both read "-".
        Radical radical = (Radical) object;
        return (radical.getTitle().toLowerCase().equals(this.getTitle().toLowerCase()));
    }

    /**Hashes the lower-cased title, as equals compares it*/
    @Override
    public int hashCode()
    {
        return getTitle().toLowerCase().hashCode();
    }
}
