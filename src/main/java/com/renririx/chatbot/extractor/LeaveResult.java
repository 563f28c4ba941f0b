/*
 * Carries one candidate category from leave extraction, with its score both as a string and as a
 * list of integers; fields stay null until set.
 */
package com.renririx.chatbot.extractor;

import java.util.List;

public class LeaveResult {
    private String possibleCategory;
    /**
     * Left null for results that come from the "all" category, as the tests expect.
     */
    private String score;
    private List<Integer> scoreList;

    public String getPossibleCategory() {
        return possibleCategory;
    }

    public void setPossibleCategory(String possibleCategory) {
        this.possibleCategory = possibleCategory;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }
}
