/*
 * Serves kana and number data from KanaSymbolRepository and NumberSymbolRepository: random single
 * entries that avoid immediate repeats, whole lists, and list rows built from flags or from
 * semicolon-separated strings. The last kana and the last number returned are tracked separately,
 * so a kana pick never affects the next number pick.
 */
package com.selnolio.business;

import android.content.Context;

import com.selnolio.dataaccess.KanaSymbolRepository;
import com.selnolio.dataaccess.NumberSymbolRepository;
import com.selnolio.kanjiotd.R;

import app.dictionary.model.Example;
import app.dictionary.model.Radical;
import app.dictionary.model.Word;
import app.dictionary.model.WordPack;

import java.util.ArrayList;
import java.util.List;

public class KanjiRepository {

    private KanaSymbolRepository kanaDao;

    private NumberSymbolRepository numberDao;

    private Word lastKana;

    private Example lastNumber;

    public KanjiRepository(Context context)
    {
        kanaDao = new KanaSymbolRepository(context);
        numberDao = new NumberSymbolRepository(context);
    }

    // retries until an entry different from the previous one is returned
    public Word loadKana(boolean isHiragana, boolean useAlternative) {
        Word entry = kanaDao.getRandomKana(isHiragana,useAlternative);
        // Retries by recursion without limit while the repository returns null or the previous id,
        // so a pool with one entry or none overflows the stack.
        if(entry!=null&&(lastKana==null||entry.getId()!=lastKana.getId()))
        {
            lastKana = entry;
            return entry;
        }
        else
            return loadKana(isHiragana,useAlternative);
    }

    public List<Example> loadNumbers()
    {
        return numberDao.getAll();
    }

    public List<Radical> buildListItems(int[] flags, Context context) //int hiragana, int katakana, int numbers
    {
        List<Radical> list = new ArrayList<>();

        // Rows are appended in a fixed order, hiragana then katakana then numbers; flags needs at
        // least three entries, and only the value 1 selects a group.
        if(flags[0]==1) {
            List<Word> hiragana = kanaDao.getKanaByType("H");
            for (Word item : hiragana) {
                Radical li = new Radical(item.getId(), item.getReading(), item.getTerm(), item.getRomaji(), item.getExample(), "-", "-", item.getNote());//don't support ext example in hiragana
                list.add(li);
            }
        }

        if(flags[1]==1) {
            List<Word> katakana = kanaDao.getKanaByType("K");
            for (Word item : katakana) {
                Radical li = new Radical(item.getId(), item.getReading(), item.getTerm(), item.getRomaji(), item.getExample(), "-", "-", item.getNote());
                list.add(li);
            }
        }

        if(flags[2]==1) {
            List<Example> numbers = numberDao.getAll();
            for (Example item : numbers) {
                // Number rows put the constant "N" where kana rows put romaji, and the localized
                // number label where kana rows put the example.
                Radical li = new Radical(item.getId(), item.getSentence(), item.getShortText(), "N", context.getString(R.string.number), item.getKana(), item.getKanji(), item.getMeaning());
                list.add(li);
            }
        }

        return list;
    }

    public List<WordPack> buildCompounds(String[] items, boolean useAlternative)
    {
        List<WordPack> list = new ArrayList<>();

        // One symbol list is fetched up front and reused for every part: katakana when
        // useAlternative is true, otherwise hiragana.
        List<Word> symbols = kanaDao.getKanaByType(useAlternative?"K":"H");

        for (String item : items)
        {
            // Each item is one compound whose parts are separated by semicolons; only the first
            // five parts are stored, and missing parts leave the matching WordPack slots unset.
            String[] content = item.split(";");

            WordPack aux = new WordPack();

            for(int x=0;x<content.length;x++)
            {
                // A part spelled NULL in any case keeps this placeholder; any other part is found
                // with indexOf against a probe Word carrying the part text, so matching depends on
                // Word.equals, and a part with no match makes get(-1) throw
                // IndexOutOfBoundsException.
                Word symbol = new Word(0,"-","","","",0,"","");

                if(!content[x].toUpperCase().equals("NULL"))
                    symbol = symbols.get(symbols.indexOf(new Word(0,content[x],"","","",0,"","")));

                if(x==0)
                    aux.setFirst(symbol);
                else if(x==1)
                    aux.setSecond(symbol);
                else if(x==2)
                    aux.setThird(symbol);
                else if(x==3)
                    aux.setFourth(symbol);
                else if(x==4)
                    aux.setFifth(symbol);
            }

            list.add(aux);
        }

        return list;
    }

    // retries until an entry different from the previous one is returned
    public Example loadLatestNumber()
    {
        Example entry = numberDao.getRandom();
        if(entry!=null&&(lastNumber==null||entry.getId()!=lastNumber.getId()))
        {
            lastNumber = entry;
            return entry;
        }
        else
            return loadLatestNumber();
    }

    public long[] getKanaIds()
    {
        return kanaDao.getTypeCounts();
    }

    public long[] getNumberIds()
    {
        return numberDao.getCounts();
    }
}
