/*
 * Holds a leave category's name and the keywords that identify it; both are stored as passed, so
 * the keyword set is not copied.
 */
package com.renririx.chatbot.extractor;

import java.util.Set;

public class LeaveCategory {
    private String leaveCategoryName;
    private Set<String> keywords;

    public LeaveCategory(String leaveCategoryName, Set<String> keywords) {
        this.leaveCategoryName = leaveCategoryName;
        this.keywords = keywords;
    }

    public String getLeaveCategoryName() {
        return leaveCategoryName;
    }

    public Set<String> getKeywords() {
        return keywords;
    }
}
