/*
 * Turns the app's kanji selections into queries on KanjiSymbolRepository, mostly by direct
 * delegation. A selection arrives as an int flag array in which 1 marks a chosen slot, read either
 * as seven school grades or as five JLPT levels depending on filterByGrades. filterKanjisByLevel
 * concatenates one query per chosen slot, while pickNextKanji passes all chosen values to a single
 * random query. The last kanji picked is kept so that consecutive picks differ.
 */
package com.selnolio.business;

import android.content.Context;

import com.selnolio.dataaccess.KanjiSymbolRepository;

import app.dictionary.model.Kanji;
import app.dictionary.model.Lesson;

import java.util.ArrayList;
import java.util.List;

public class KanjiQuery{

    /**
     * Set only by pickNextKanji and compared by character, not by id, so two entries sharing a
     * character count as a repeat.
     */
    private Kanji lastKanji;
    private KanjiSymbolRepository kanjiDao;

    public KanjiQuery(Context context) {
        kanjiDao = new KanjiSymbolRepository(context);
    }

    public Kanji getKanji(int id) {
        return kanjiDao.getKanjiById(id);
    }

    public List<Lesson> getRadicals() {
        return kanjiDao.getRadicals();
    }

    public List<Kanji> searchKanjis(String search) {
        return kanjiDao.getKanjiByRadical(search);
    }

    public List<Kanji> searchKanjisFiltered(String search, int type, boolean filterByGrades, boolean filterByLevels) {
        return kanjiDao.searchKanji(search,type,filterByGrades,filterByLevels);
    }

    public List<Kanji> getKanjisByGroup(int group, boolean filterByGrades) {
        // With filterByGrades true the group goes to getKanjiUpToGrade, otherwise to
        // getKanjiByGradeLevel; filterKanjisByLevel always passes false.
        return filterByGrades ? kanjiDao.getKanjiUpToGrade(group) : kanjiDao.getKanjiByGradeLevel(group);
    }

    public List<Kanji> filterKanjis(int[] flags) {
        return kanjiDao.getKanjiByIds(flags);
    }

    public List<Kanji> filterKanjisByLevel(int[] flags, boolean filterByGrades) {
        List<Kanji> list = new ArrayList<>();

        // flags needs at least seven entries in this branch and five in the other, or the array
        // access throws; any value other than 1 leaves a slot out, and results are appended in
        // slot order with duplicates across queries kept.
        if(filterByGrades)
        {
            if(flags[0]==1) //grade 1 is array position 0 (zero)
                list.addAll(getKanjisByGroup(1,false));
            if(flags[1]==1)
                list.addAll(getKanjisByGroup(2,false));
            if(flags[2]==1)
                list.addAll(getKanjisByGroup(3,false));
            if(flags[3]==1)
                list.addAll(getKanjisByGroup(4,false));
            if(flags[4]==1)
                list.addAll(getKanjisByGroup(5,false));
            if(flags[5]==1)
                list.addAll(getKanjisByGroup(6,false));
            if(flags[6]==1)
                list.addAll(getKanjisByGroup(7,false));
        }
        else
        {
            // Slots run from N5 down to N1, so slot i asks for level 5 - i; for example flags
            // {0,1,0,0,1} yields the level 4 kanji followed by the level 1 kanji.
            if(flags[0]==1) //N5 is array position 0 (zero)
                list.addAll(getKanjisByRadical(5,false));
            if(flags[1]==1)
                list.addAll(getKanjisByRadical(4,false));
            if(flags[2]==1)
                list.addAll(getKanjisByRadical(3,false));
            if(flags[3]==1)
                list.addAll(getKanjisByRadical(2,false));
            if(flags[4]==1)
                list.addAll(getKanjisByRadical(1,false));
        }

        return list;
    }

    // retries until a kanji different from the previous one is returned
    public Kanji pickNextKanji(int[] flags, boolean filterByGrades) {

        // Collects the chosen grade or level numbers with the same slot mapping as
        // filterKanjisByLevel; for instance flags {1,0,1,0,0} with filterByGrades false gives [5,
        // 3].
        List<Integer> grades = new ArrayList<>();

        if(filterByGrades)
        {
            if(flags[0]==1) //grade 1 is array position 0 (zero)
                grades.add(1);
            if(flags[1]==1)
                grades.add(2);
            if(flags[2]==1)
                grades.add(3);
            if(flags[3]==1)
                grades.add(4);
            if(flags[4]==1)
                grades.add(5);
            if(flags[5]==1)
                grades.add(6);
            if(flags[6]==1)
                grades.add(7);
        }
        else
        {
            if(flags[0]==1) //N5 is array position 0 (zero)
                grades.add(5);
            if(flags[1]==1)
                grades.add(4);
            if(flags[2]==1)
                grades.add(3);
            if(flags[3]==1)
                grades.add(2);
            if(flags[4]==1)
                grades.add(1);
        }

        Kanji entry = kanjiDao.getRandomKanji(grades,filterByGrades);

        // A null result or a repeat of lastKanji's character triggers another full call with no
        // limit, so the chosen pool must yield a non-null kanji whose character differs from the
        // previous pick, or the recursion ends in StackOverflowError.
        if(entry!=null&&(lastKanji==null||!entry.getCharacter().equals(lastKanji.getCharacter())))
        {
            lastKanji = entry;
            return entry;
        }
        else
            return pickNextKanji(flags,filterByGrades);
    }

    public List<Lesson> getRadicalsSorted() {
        return kanjiDao.getRadicalsWithCount();
    }

    public List<Kanji> getKanjisByRadical(int group, boolean filterByGrade) {
        return filterByGrade ? kanjiDao.getKanjiFromJlptLevel(group) : kanjiDao.getKanjiByJlptLevel(group);
    }

    public long[] getKanjiIds()
    {
        return kanjiDao.getGradeCounts();
    }

    public long[] getRadicalIds()
    {
        return kanjiDao.getJlptCountsReversed();
    }
}
