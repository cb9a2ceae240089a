/*
 * Orders lessons by lesson id from smallest to largest, and equal ids compare as ties. For
 * example, ids 7, 2 and 5 sort to 2, 5, 7.
 */
package com.selnolio.kanjiotd;

import app.dictionary.model.Lesson;

import java.util.Comparator;

class RadicalAscendingComparator implements Comparator<Lesson> {

    final RadicalFragment fragment;

    RadicalAscendingComparator(RadicalFragment fgm) {
        this.fragment = fgm;
    }

    @Override
    public int compare(Lesson lesson, Lesson t1) {
        if (lesson.getLessonId() < t1.getLessonId()) {
            return -1;
        } else if (lesson.getLessonId() == t1.getLessonId()) {
            return 0;
        } else {
            return 1;
        }
    }
}
