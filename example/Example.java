/*
 * Command-line demo that runs leave extraction on the first argument against four sample
 * categories. Each result is printed as name, score and score list. The second argument goes to
 * money extraction, which prints its own output. Both arguments are required, since a missing one
 * makes args indexing throw.
 */
import java.util.Set;

import com.renririx.chatbot.extractor.LeaveCategory;
import com.renririx.chatbot.extractor.LeaveExtractor;
import com.renririx.chatbot.extractor.LeaveResult;
import com.renririx.chatbot.extractor.MoneyExtractor;

public class Example {

    public static void main(String[] args) {
        Set<LeaveCategory> categories = Set.of(
                new LeaveCategory("all", Set.of("all types", "every type")),
                new LeaveCategory("Annual Leave", Set.of("annual", "vacation", "holiday")),
                new LeaveCategory("Sick Leave", Set.of("sick", "unwell", "doctor")),
                new LeaveCategory("Sick leave from work", Set.of("sick", "office", "injured at work")));

        for (LeaveResult result : new LeaveExtractor(categories).leaveExtract(args[0], categories)) {
            System.out.println(result.getPossibleCategory() + " " + result.getScore() + " " + result.getScoreList());
        }
        MoneyExtractor.moneyExtraction(args[1]);
    }
}
