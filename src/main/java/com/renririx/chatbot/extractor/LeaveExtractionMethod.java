/*
 * Ranks leave categories against a question by fuzzy keyword matching. getCategoryMatch scores
 * each keyword with FuzzySearch.partialRatio and keeps the scores above 70 in descending order.
 * getSortingIndex encodes those scores as a string, and compareScore turns both maps into one
 * LeaveResult per category. When both sick-leave categories match, getRealSickLeave keeps the
 * higher-ranked one, or both on a tie, and strips them from the ranked map before the rest are
 * added. getAllCategory instead lists every category without scores, skipping the one named "all".
 */
package com.renririx.chatbot.extractor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import me.xdrop.fuzzywuzzy.FuzzySearch;

public class LeaveExtractionMethod {
    /**
     * The categories and keywords that every method reads; the public constructor sets it.
     */
    private Set<LeaveCategory> categoryList;

    LeaveExtractionMethod() {
    }

    public LeaveExtractionMethod(Set<LeaveCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public Set<LeaveResult> getAllCategory() {
        Set<LeaveResult> results = new HashSet<>();

        for (LeaveCategory category : categoryList) {
            if (!"all".equals(category.getLeaveCategoryName().toLowerCase())) {
                LeaveResult result = new LeaveResult();
                result.setPossibleCategory(category.getLeaveCategoryName());
                results.add(result);
            }
        }
        return results;
    }

    /**
     * A category qualifies when at least one keyword scores above 70 on FuzzySearch.partialRatio
     * (0 to 100). Categories with no such keyword, and the one named "all" (any case), are left out.
     */
    public Set<LeaveResult> getCategoryMatch(String question) {
        Map<String, String> categoryMap = new HashMap<>();
        Map<String, List<Integer>> categoryMapWithSortedList = new HashMap<>();

        // iterate each category
        for (LeaveCategory category : categoryList) {
            String categoryName = category.getLeaveCategoryName();
            Set<String> matchingList = category.getKeywords();
            List<Integer> scoreList = new ArrayList<>();

            //iterate each matching list
            for (String match : matchingList) {
                int score = FuzzySearch.partialRatio(match, question);
                if (score > 70) {
                    scoreList.add(score);
                }
            }
            // Descending order puts the best score first, so the encoded string compares
            // categories by their top score, then by the next one.
            Collections.sort(scoreList, Collections.reverseOrder());

            //compare the maximum score
            if (!scoreList.isEmpty() && scoreList.get(0) > 70 && !"all".equals(categoryName.toLowerCase())) {
                String scoreSorting = getSortingIndex(scoreList);

                //put the category and its sorting index in map
                categoryMap.put(categoryName, scoreSorting);
                categoryMapWithSortedList.put(categoryName, scoreList);
            }
        }
        return compareScore(categoryMap, categoryMapWithSortedList);
    }

    /**
     * Turns each positive score into three digits and joins them, so [95, 80] becomes "095080".
     * Since partialRatio is at most 100, every score fits in three digits and the strings compare
     * as text in score order. On a shared prefix the longer list wins.
     */
    public String getSortingIndex(List<Integer> scoreList) {

        DecimalFormat numberFormat = new DecimalFormat("000");
        List<String> scoreListFormatString = scoreList.stream().filter(score -> score > 0).map(numberFormat::format).collect(Collectors.toList());
        return String.join("", scoreListFormatString);
    }


    /**
     * Orders categories by their encoded string, highest first. The sick-leave pair must be
     * resolved before the loop, because getRealSickLeave removes both keys from results so they
     * are not added again with scores.
     */
    public Set<LeaveResult> compareScore(Map<String, String> categoryMap, Map<String, List<Integer>> categoryMapWithSortedList) {
        //sort the overall category in descending order
        Map<String, String> results = categoryMap.entrySet()
                .stream()
                .sorted((Map.Entry.<String, String>comparingByValue().reversed()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oldValue, newValue) -> oldValue, LinkedHashMap::new));

        Set<LeaveResult> resultList = new HashSet<>();

        if (results.get("Sick leave from work") != null && results.get("Sick Leave") != null) {
            getRealSickLeave(results, resultList);
        }

        for (Map.Entry<String, String> entry : results.entrySet()) {
            LeaveResult leaveResult = new LeaveResult();
            leaveResult.setPossibleCategory(entry.getKey());
            leaveResult.setScore(entry.getValue());
            leaveResult.setScoreList(categoryMapWithSortedList.get(entry.getKey()));
            resultList.add(leaveResult);
        }

        return resultList;
    }

    public void getRealSickLeave(Map<String, String> results, Set<LeaveResult> resultList) {
        Map<String, String> sickLeave = new HashMap<>();
        sickLeave.put("Sick leave from work", results.get("Sick leave from work"));
        sickLeave.put("Sick Leave", results.get("Sick Leave"));

        Map<String, String> sickResult = sickLeave.entrySet()
                .stream()
                .sorted((Map.Entry.<String, String>comparingByValue().reversed()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oldValue, newValue) -> oldValue, LinkedHashMap::new));

        // After the descending sort the first entry holds the higher string: "095080" for "Sick
        // leave from work" beats "095" for "Sick Leave", so only the former is added. Equal
        // strings add both. Results built here carry a name only, with no score or score list.
        String firstSickLeaveValue = sickResult.entrySet().iterator().next().getValue();

        for (Map.Entry<String, String> entry : sickResult.entrySet()) {

            if (firstSickLeaveValue.equals(entry.getValue())) {
                LeaveResult leaveResult = new LeaveResult();
                leaveResult.setPossibleCategory(entry.getKey());
                resultList.add(leaveResult);
            }
        }
        // Removing both names makes the loop in compareScore skip them.
        results.remove("Sick leave from work");
        results.remove("Sick Leave");
    }
}
