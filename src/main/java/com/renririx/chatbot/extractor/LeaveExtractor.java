/*
 * Decides whether a question asks about all leave types. If any keyword of the category named
 * "all" scores above 75 by FuzzySearch.partialRatio, every other category is returned without
 * scores. Otherwise LeaveExtractionMethod ranks categories by keyword match.
 */
package com.renririx.chatbot.extractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.xdrop.fuzzywuzzy.FuzzySearch;

public class LeaveExtractor {

    private Set<LeaveCategory> categoryList;

    public LeaveExtractor(Set<LeaveCategory> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Matching uses the set given to the constructor, not the categoryList parameter.
     */
    public Set<LeaveResult> leaveExtract(String question, Set<LeaveCategory> categoryList) {
        LeaveExtractionMethod leaveExtractionMethod = new LeaveExtractionMethod(this.categoryList);
        Set<LeaveResult> results;
        boolean isMatchAll = false;
        List<String> keywordsForAll = new ArrayList<>();
        //collect the keywords of the 'all' category
        for (LeaveCategory category : this.categoryList) {
            if ("all".equals(category.getLeaveCategoryName().toLowerCase())) {
                keywordsForAll.addAll(category.getKeywords());
                // Only the first category named "all", in any case, supplies keywords.
                break;
            }
        }

        for (String keyword : keywordsForAll) {

            if (FuzzySearch.partialRatio(keyword, question) > 75) {
                isMatchAll = true;

            }
        }

        if (isMatchAll) {
            results = leaveExtractionMethod.getAllCategory();

        } else {
            results = leaveExtractionMethod.getCategoryMatch(question);
        }
        return results;
    }
}
