// Stand-in lottery site (stubs/site, see README): builds each page of the lottery site and the
// store's app page from the games' draws, on every request.
package lotterysite;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Each method returns a complete page or CSV text built from Game's draw lists; gamePage and
 * drawPage both use prizeTable to produce the match and odds table. The frequency method tallies
 * the numbers or bonus balls of the last 20, 50 or 100 draws into a bar-chart page, scaled at six
 * pixels per hit.
 */
final class Pages {
    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US);
    static final String GAMES = "/export/sites/lottery/Games/";

    private Pages() {
    }

    /** The latest draws of every game, a row each; a game drawn four times a day gets a row a draw. */
    static String results(boolean maintenance) {
        StringBuilder page = new StringBuilder("<html><body><h1>Latest Winning Numbers</h1><table>\n");
        for (Game game : maintenance ? Collections.<Game>emptyList() : Game.ALL) {
            for (String time : game.draws.keySet()) {
                if (time.length() > 1 && !time.equals(Game.TIMES[0])) page.append("<tr class=\"spacer\"><td></td></tr>\n");
                List<Game.Draw> draws = game.draws.get(time);
                Game.Draw draw = draws.get(draws.size() - 1);
                page.append("<tr>");
                page.append(time.equals(Game.TIMES[0]) || time.isEmpty()
                    ? "<td class=\"gameLogo\"><img src=\"/imgs/" + game.stem + ".png\" alt=\"" + game.name + "\"></td>"
                    : "<td>" + time + "</td>");
                page.append("<td class=\"resultsDrawDate\">").append(LONG_DATE.format(draw.date)).append("</td>");
                page.append("<td class=\"resultsRow\">");
                for (int i = 0; i < draw.numbers.length; i++) {
                    page.append("<ins class=\"sprite-ball\" title=\"Ball ").append(i + 1).append("\">").append(draw.numbers[i]).append("</ins> ");
                }
                if (draw.bonus != null) {
                    page.append("<ins class=\"").append(game.bonusClass).append("\">").append(draw.bonus).append("</ins> ");
                }
                if (draw.multiplier != null) {
                    page.append("<ins class=\"sprite-ball-multiplier\">").append(draw.multiplier).append("</ins>");
                }
                page.append("</td>");
                if (game.jackpot != null) page.append("<td class=\"resultsJackpot\">").append(game.jackpot).append("</td>");
                page.append("<td class=\"resultsNextDrawInfo\"><p>").append(LONG_DATE.format(game.nextDrawDay()))
                    .append("</p></td></tr>\n");
            }
        }
        return page.append("</table></body></html>").toString();
    }

    /** The game's (or the draw time's) draws as CSV, a header line then a row a draw, oldest first. */
    static String history(Game game, String time) {
        StringBuilder csv = new StringBuilder("Game Name,Month,Day,Year,Numbers");
        csv.append(game.hasBonus() ? ",Bonus" : "").append(game.multiplier ? ",Multiplier" : "").append("\n");
        for (Game.Draw draw : game.draws.get(time)) {
            csv.append(game.name).append(',').append(draw.date.getMonthValue()).append(',')
               .append(draw.date.getDayOfMonth()).append(',').append(draw.date.getYear());
            for (int n : draw.numbers) csv.append(',').append(n);
            if (draw.bonus != null) csv.append(',').append(draw.bonus);
            if (draw.multiplier != null) csv.append(',').append(draw.multiplier);
            csv.append("\n");
        }
        return csv.toString();
    }

    /** A game's page: its prize table; All or Nothing's is an index of its four draws' pages. */
    static String gamePage(Game game) {
        StringBuilder page = new StringBuilder("<html><body><h1>" + game.name + "</h1>\n");
        if (game.fourADay) {
            for (String time : Arrays.copyOf(Game.TIMES, LotterySite.drawLinks)) {
                page.append("<p><a class=\"detailsLink\" href=\"").append(GAMES).append(game.folder).append('/')
                    .append(time).append(".html\">").append(time).append(" draw details</a></p>\n");
            }
        } else {
            page.append(prizeTable(game, null));
        }
        return page.append("</body></html>").toString();
    }

    /** One draw time's page: its latest numbers and the prize table. */
    static String drawPage(Game game, String time) {
        List<Game.Draw> draws = game.draws.get(time);
        return "<html><body><h1>" + game.name + " " + time + "</h1>\n"
            + prizeTable(game, time + " " + LONG_DATE.format(draws.get(draws.size() - 1).date) + ": "
                         + join(draws.get(draws.size() - 1).numbers)) + "</body></html>";
    }

    private static String prizeTable(Game game, String caption) {
        StringBuilder table = new StringBuilder("<table class=\"large-only\">");
        if (caption != null) table.append("<caption>").append(caption).append("</caption>");
        table.append("<tr><th><a href=\"").append(GAMES).append(game.folder)
             .append("/How_to_Play.html\">Match</a></th><th>Odds</th></tr>");
        for (int[] tier : game.tiers) {
            table.append("<tr><td>").append(tier[0]).append(" of ").append(game.count)
                 .append(tier[1] == 1 ? " + Bonus" : "").append("</td><td>")
                 .append(String.format(Locale.US, "1 in %,.2f", game.oddsOf(tier))).append("</td></tr>");
        }
        return table.append("</table>\n").toString();
    }

    /**
     * How often each number came in the chosen draw set (0, 1, 2: the last 20, 50, 100 draws), counting
     * the bonus balls for ball=ALL_BON. Its first two and last center blocks are the site's frame.
     */
    static String frequency(Game game, String time, int drawSet, boolean bonus) {
        List<Game.Draw> draws = game.draws.get(time);
        int last = new int[] {20, 50, 100}[drawSet];
        int low = bonus ? 1 : game.low;
        int high = bonus ? game.bonusHigh : game.high;
        int[] counts = new int[high + 1];
        for (Game.Draw draw : draws.subList(draws.size() - last, draws.size())) {
            if (bonus) {
                counts[draw.bonus]++;
            } else {
                for (int n : draw.numbers) counts[n]++;
            }
        }
        StringBuilder page = new StringBuilder("<html><body><center><img src=\"/imgs/logo.gif\"></center>\n");
        page.append("<center><b>Frequency Chart</b></center>\n<center><h2>").append(game.name)
            .append(time.isEmpty() ? "" : " " + time).append(bonus ? " bonus balls" : " numbers")
            .append(", last ").append(last).append(" draws</h2><table><tr><th>Number</th><th>Times drawn</th><th></th></tr>");
        for (int n = low; n <= high; n++) {
            page.append("<tr><td>").append(n).append("</td><td>").append(counts[n])
                .append("</td><td><img src=\"/imgs/bar.gif\" height=\"8\" width=\"").append(counts[n] * 6)
                .append("\"><font color=\"#ff0000\">").append(counts[n]).append("</font></td></tr>");
        }
        return page.append("</table></center>\n<center>Texas Lottery Commission</center></body></html>").toString();
    }

    static String store(String version) {
        return "<html><body><div itemprop=\"name\">App</div><div itemprop=\"softwareVersion\"> " + version
            + " </div></body></html>";
    }

    private static String join(int[] numbers) {
        StringBuilder sb = new StringBuilder();
        for (int n : numbers) sb.append(sb.length() > 0 ? " " : "").append(n);
        return sb.toString();
    }
}
