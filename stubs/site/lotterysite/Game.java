// Stand-in lottery site (stubs/site, see README): one game of the site, its draws made from a
// fixed seed, and the odds of its prize tiers worked out from its number ranges.
package lotterysite;

import java.math.BigInteger;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Game {
    /** The day of the newest draws. */
    static final LocalDate LAST_DAY = LocalDate.of(2026, 12, 14);
    /**
     * Every history holds exactly this many draws per draw time, where a real site's history grows
     * with each draw.
     */
    static final int DRAWS = 120;
    static final String[] TIMES = {"Morning", "Day", "Evening", "Night"};
    /** The draw times as the frequency chart names them. */
    static final String[] TIME_CODES = {"MOR", "DAY", "EVE", "NGT"};
    private static final Set<DayOfWeek> MON_TO_SAT = EnumSet.complementOf(EnumSet.of(DayOfWeek.SUNDAY));

    /** One draw: its numbers in draw order, and a bonus and multiplier where the game has them. */
    static final class Draw {
        final LocalDate date;
        final int[] numbers;
        final Integer bonus;
        final Integer multiplier;

        Draw(LocalDate date, int[] numbers, Integer bonus, Integer multiplier) {
            this.date = date;
            this.numbers = numbers;
            this.bonus = bonus;
            this.multiplier = multiplier;
        }
    }

    final String name;
    final String folder;
    final String stem;
    final String code;
    final int count;
    final int low;
    final int high;
    final int bonusHigh;
    final boolean digits;
    final String bonusClass;
    final boolean multiplier;
    /**
     * Fixed text, where a real jackpot changes from draw to draw.
     */
    final String jackpot;
    final boolean fourADay;
    /** Prize tiers: numbers matched, and 1 when the bonus must match too. */
    final int[][] tiers;
    private final Set<DayOfWeek> days;
    /** Draws oldest first, by draw time ("" for games drawn once a day). */
    final Map<String, List<Draw>> draws = new LinkedHashMap<String, List<Draw>>();

    private Game(String name, String folder, String stem, String code, int count, int low, int high,
                 int bonusHigh, String bonusClass, boolean multiplier, String jackpot, boolean fourADay,
                 Set<DayOfWeek> days, int[][] tiers) {
        this.name = name;
        this.folder = folder;
        this.stem = stem;
        this.code = code;
        this.count = count;
        this.low = low;
        this.high = high;
        this.bonusHigh = bonusHigh;
        this.digits = low == 0;
        this.bonusClass = bonusClass;
        this.multiplier = multiplier;
        this.jackpot = jackpot;
        this.fourADay = fourADay;
        this.days = days;
        this.tiers = tiers;
        // String.hashCode is fixed by the Java spec, so every run makes the same draws, unlike a
        // real drawing.
        Random random = new Random(name.hashCode());
        for (String time : fourADay ? TIMES : new String[] {""}) {
            draws.put(time, makeDraws(random));
        }
    }

    static final List<Game> ALL = Arrays.asList(
        new Game("Powerball", "Powerball", "powerball", "MUPB", 5, 1, 69, 26, "sprite-ball-red", true,
                 "$267 Million", false, EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY),
                 new int[][] {{5, 1}, {5, 0}, {4, 1}, {4, 0}, {3, 1}, {3, 0}, {2, 1}, {1, 1}, {0, 1}}),
        new Game("Mega Millions", "Mega_Millions", "megamillions", "MUMM", 5, 1, 70, 24, "sprite-ball-gold", true,
                 "$185 Million", false, EnumSet.of(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY),
                 new int[][] {{5, 1}, {5, 0}, {4, 1}, {4, 0}, {3, 1}, {3, 0}, {2, 1}, {1, 1}, {0, 1}}),
        new Game("Lotto Texas", "Lotto_Texas", "lottotexas", "TXLOT", 6, 1, 54, 0, null, false,
                 "$12.5 Million", false, EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY),
                 new int[][] {{6, 0}, {5, 0}, {4, 0}, {3, 0}}),
        new Game("Texas Two Step", "Texas_Two_Step", "texastwostep", "TXTWOSTEP", 4, 1, 35, 35, "sprite-ball-red",
                 false, "$450,000", false, EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.THURSDAY),
                 new int[][] {{4, 1}, {4, 0}, {3, 1}, {3, 0}, {2, 1}, {1, 1}, {0, 1}}),
        new Game("Cash Five", "Cash_Five", "cashfive", "TXCASH5", 5, 1, 35, 0, null, false,
                 "$25,000", false, MON_TO_SAT, new int[][] {{5, 0}, {4, 0}, {3, 0}, {2, 0}}),
        new Game("All or Nothing", "All_or_Nothing", "allornothing", "12", 12, 1, 24, 0, null, false,
                 "$250,000", true, MON_TO_SAT,
                 new int[][] {{12, 0}, {11, 0}, {10, 0}, {9, 0}, {8, 0}, {4, 0}, {3, 0}, {2, 0}, {1, 0}, {0, 0}}),
        new Game("Pick 3", "Pick_3", "pick3", "3", 3, 0, 9, 0, "sprite-ball-sum", false, null, true, MON_TO_SAT,
                 new int[0][]),
        new Game("Daily 4", "Daily_4", "daily4", "4", 4, 0, 9, 0, "sprite-ball-sum", false, null, true, MON_TO_SAT,
                 new int[0][]));

    static Game byFolder(String folder) {
        for (Game game : ALL) {
            if (game.folder.equals(folder)) return game;
        }
        return null;
    }

    boolean hasBonus() {
        return bonusClass != null;
    }

    /**
     * Counts on from LAST_DAY, not from today, so the next draw never moves as a real one does.
     */
    LocalDate nextDrawDay() {
        LocalDate day = LAST_DAY.plusDays(1);
        while (!days.contains(day.getDayOfWeek())) day = day.plusDays(1);
        return day;
    }

    private List<Draw> makeDraws(Random random) {
        List<LocalDate> dates = new ArrayList<LocalDate>();
        for (LocalDate day = LAST_DAY; dates.size() < DRAWS; day = day.minusDays(1)) {
            if (days.contains(day.getDayOfWeek())) dates.add(0, day);
        }
        List<Draw> list = new ArrayList<Draw>();
        for (LocalDate date : dates) {
            int[] numbers = new int[count];
            int sum = 0;
            for (int i = 0; i < count; i++) {
                int n;
                do {
                    n = low + random.nextInt(high - low + 1);
                } while (!digits && contains(numbers, i, n));
                numbers[i] = n;
                sum += n;
            }
            if (!digits) Arrays.sort(numbers);
            Integer bonus = digits ? Integer.valueOf(sum) : bonusHigh > 0 ? Integer.valueOf(1 + random.nextInt(bonusHigh)) : null;
            Integer times = multiplier ? Integer.valueOf(new int[] {2, 3, 4, 5, 10}[random.nextInt(5)]) : null;
            list.add(new Draw(date, numbers, bonus, times));
        }
        return list;
    }

    private static boolean contains(int[] numbers, int length, int n) {
        for (int i = 0; i < length; i++) {
            if (numbers[i] == n) return true;
        }
        return false;
    }

    /** Odds of a tier as "1 in N": the ways to match it among all the ways a ticket can go. */
    double oddsOf(int[] tier) {
        int pool = high - low + 1;
        BigInteger all = choose(pool, count);
        BigInteger ways = choose(count, tier[0]).multiply(choose(pool - count, count - tier[0]));
        if (bonusHigh > 0) {
            all = all.multiply(BigInteger.valueOf(bonusHigh));
            ways = ways.multiply(BigInteger.valueOf(tier[1] == 1 ? 1 : bonusHigh - 1));
        }
        return all.doubleValue() / ways.doubleValue();
    }

    private static BigInteger choose(int n, int k) {
        BigInteger result = BigInteger.ONE;
        for (int i = 0; i < k; i++) {
            result = result.multiply(BigInteger.valueOf(n - i)).divide(BigInteger.valueOf(i + 1));
        }
        return result;
    }
}
