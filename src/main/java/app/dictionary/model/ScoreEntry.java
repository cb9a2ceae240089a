/*
 * Holds a label and a point value; streak starts as "0" and active as false, and only points and
 * label have getters.
 */
package app.dictionary.model;

public class ScoreEntry {
    private int points;
    private String label;
    private String streak = "0";
    private boolean active = false;

    public ScoreEntry() { }

    public ScoreEntry(String label, int points) {
        this.label = label;
        this.points = points;
    }

    public int getPoints() {
        return points;
    }

    public String getLabel() {
        return label;
    }
}
