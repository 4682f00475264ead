/*
 * Builds the fixed set of report reasons with ids 1 to 4 in display order; toString gives the
 * name, so an adapter that shows objects as text lists the names.
 */
package app.main.model.data.entity;

import java.util.Arrays;
import java.util.List;

/**
 * A reason a user can be reported for; reasonId is the type the server takes.
 */
public class ReportReason {
    public final int reasonId;
    private final String name;

    private ReportReason(int reasonId, String name) {
        this.reasonId = reasonId;
        this.name = name;
    }

    /**
     * Builds a new list on each call; Arrays.asList makes it fixed-size, so add or remove throws.
     */
    public static List<ReportReason> getReasons() {
        return Arrays.asList(new ReportReason(1, "色情低俗"), new ReportReason(2, "骚扰谩骂"),
                new ReportReason(3, "广告欺诈"), new ReportReason(4, "其他"));
    }

    @Override
    public String toString() {
        return name;
    }
}
