/*
 * Orders lessons by count from largest to smallest by inverting the usual sign, so counts 3, 9 and
 * 5 sort to 9, 5, 3. Equal counts compare as ties.
 */
package com.selnolio.kanjiotd;

import app.dictionary.model.Lesson;

import java.util.Comparator;

class RadicalDescendingComparator implements Comparator<Lesson> {

    final RadicalFragment fragment;

    RadicalDescendingComparator(RadicalFragment fgm) {
        this.fragment = fgm;
    }

    @Override
    public int compare(Lesson lesson, Lesson t1) {
        if (lesson.getCount() < t1.getCount()) {
            return 1;
        } else if (lesson.getCount() == t1.getCount()) {
            return 0;
        } else {
            return -1;
        }
    }
}
