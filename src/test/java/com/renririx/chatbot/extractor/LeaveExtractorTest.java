/*
 * Tests leave extraction over four fixed categories. Misspelled keywords still match and carry
 * per-keyword scores. The "all" category expands to every other category without a score. The two
 * sick categories are ranked by best score and then by the count of matching keywords. An empty
 * question yields no result.
 */
package com.renririx.chatbot.extractor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LeaveExtractorTest {
    /**
     * Both sick categories share "sick", so ranking between them can be tested.
     */
    private final Set<LeaveCategory> categories = Set.of(
            new LeaveCategory("all", Set.of("all types", "every type")),
            new LeaveCategory("Annual Leave", Set.of("annual", "vacation")),
            new LeaveCategory("Sick Leave", Set.of("sick", "unwell")),
            new LeaveCategory("Sick leave from work", Set.of("sick", "office")));

    /**
     * The same set goes to the constructor and to leaveExtract.
     */
    private Set<LeaveResult> extract(String question) {
        return new LeaveExtractor(categories).leaveExtract(question, categories);
    }

    /**
     * Keeps only the names, in a set, so checks ignore order and scores.
     */
    private Set<String> names(Set<LeaveResult> results) {
        return results.stream().map(LeaveResult::getPossibleCategory).collect(Collectors.toSet());
    }

    @Test
    void matchingKeywordsGiveTheCategoryWithItsScores() {
        Set<LeaveResult> results = extract("how many anual vacation days are left");

        assertEquals(1, results.size());
        LeaveResult result = results.iterator().next();
        assertEquals("Annual Leave", result.getPossibleCategory());
        // The expected score is the list entries written one after another: 100, then 83.
        assertEquals("100083", result.getScore());
        assertEquals(List.of(100, 83), result.getScoreList());
    }

    @Test
    void allKeywordGivesEveryOtherCategoryWithoutScore() {
        Set<LeaveResult> results = extract("show me all types of leave");

        assertEquals(Set.of("Annual Leave", "Sick Leave", "Sick leave from work"), names(results));
        results.forEach(result -> assertNull(result.getScore()));
        // "any type" scores 75 on "all types": too low for every category, and "all" is no match itself
        assertTrue(extract("any type").isEmpty());
    }

    @Test
    void onlyTheHigherRankedSickLeaveComesBack() {
        // best score 100 against 83
        assertEquals(Set.of("Sick Leave"), names(extract("I am unwell at the ofice")));
        // same best score, two matching keywords against one
        assertEquals(Set.of("Sick leave from work"), names(extract("sick at the office")));
        // a tie keeps both
        assertEquals(Set.of("Sick Leave", "Sick leave from work"), names(extract("I am sick")));
    }

    @Test
    void emptyQuestionGivesNoCategory() {
        // The result must be an empty set, not null, or isEmpty would throw.
        assertTrue(extract("").isEmpty());
    }
}
