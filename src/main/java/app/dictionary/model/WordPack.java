/*
 * Groups up to five Word objects in named slots, each set and read on its own. A slot that was
 * never set returns null, and nothing links the slots or checks for duplicates.
 */
package app.dictionary.model;

@SuppressWarnings({"ALL", "unused"})
public class WordPack
{
    private Word first;
    private Word second;
    private Word third;
    private Word fourth;
    private Word fifth;

    public Word getFirst()
    {
        return first;
    }

    public void setFirst(Word word)
    {
        this.first = word;
    }

    public Word getSecond()
    {
        return second;
    }

    public void setSecond(Word word)
    {
        this.second = word;
    }

    public Word getThird()
    {
        return third;
    }

    public void setThird(Word word)
    {
        this.third = word;
    }

    public Word getFourth()
    {
        return fourth;
    }

    public void setFourth(Word word)
    {
        this.fourth = word;
    }

    public Word getFifth()
    {
        return fifth;
    }

    public void setFifth(Word word)
    {
        this.fifth = word;
    }

}
